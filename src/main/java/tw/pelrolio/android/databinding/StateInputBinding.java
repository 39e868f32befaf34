/*
 * Holds typed references to a layout with a state label, a text entry and two buttons under a root
 * LinearLayout. Several public fields are aliases: each of the four views found by id is stored
 * under two or three names. There are no includes or variables, so the dirty-flag methods track
 * only this binding's own flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class StateInputBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Slots 1 to 4 follow id order; slot 0 is the root.
		viewIdMap.put(R.id.tv_state, 1);
		viewIdMap.put(R.id.et_content, 2);
		viewIdMap.put(R.id.bt_cancel, 3);
		viewIdMap.put(R.id.bt_confirm, 4);
	}
	
	@NonNull
	public final Button cancelButton;
	@NonNull
	public final Button btnCancel;
	@NonNull
	public final Button confirmButton;
	@NonNull
	public final Button btnConfirm;
	@NonNull
	public final EditText contentEdit;
	@NonNull
	public final EditText etNumber;
	@NonNull
	public final EditText etInput;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final TextView stateText;
	@NonNull
	public final TextView tvTitle;
	
	public StateInputBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,0);
		Object[] views = mapBindings(bindingComponent, view, 5,includedLayouts,viewIdMap);
		this.cancelButton = (Button)views[3];
		// btnCancel and cancelButton hold the same Button from slot 3, so a listener set through
		// either name applies to both.
		this.btnCancel = (Button)views[3];
		this.confirmButton = (Button)views[4];
		this.btnConfirm = (Button)views[4];
		this.contentEdit = (EditText)views[2];
		this.etNumber = (EditText)views[2];
		// contentEdit, etNumber and etInput all refer to the slot-2 EditText.
		this.etInput = (EditText)views[2];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.stateText = (TextView)views[1];
		// stateText and tvTitle are the same slot-1 TextView.
		this.tvTitle = (TextView)views[1];
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			// 1 marks pending work until executeBindings clears it.
			this.dirtyFlags = 1;
		}
		this.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(this.dirtyFlags!=0){
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected void executeBindings(){
		synchronized(this){
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
