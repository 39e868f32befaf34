/*
 * Holds typed references to the views of a two-button dialog layout: a title, a message field, an
 * image, and negative and positive buttons. There are no included layouts, so the constructor
 * fills slots 1 to 5 by view id, with slot 0 as the root. The dirty-flag methods track only this
 * binding's own flag, and nothing is bound to the views.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DialogConfirmBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		// There are no includes, so mapBindings gets no include rules.
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Maps ids to slots: for example, R.id.btn_pos goes to slot 5, which is cast to Button as
		// positiveButton.
		viewIdMap.put(R.id.txt_title, 1);
		viewIdMap.put(R.id.txt_msg, 2);
		viewIdMap.put(R.id.btn_neg, 3);
		viewIdMap.put(R.id.img_line, 4);
		viewIdMap.put(R.id.btn_pos, 5);
	}
	
	@NonNull
	public final Button negativeButton;
	@NonNull
	public final Button positiveButton;
	@NonNull
	public final ImageView lineImage;
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final EditText messageEdit;
	@NonNull
	public final TextView titleText;
	
	public DialogConfirmBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,0);
		Object[] views = mapBindings(bindingComponent, view, 6,includedLayouts,viewIdMap);
		this.negativeButton = (Button)views[3];
		this.positiveButton = (Button)views[5];
		this.lineImage = (ImageView)views[4];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.messageEdit = (EditText)views[2];
		this.titleText = (TextView)views[1];
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			// 1 marks the binding dirty; executeBindings sets it back to 0, and hasPendingBindings
			// reports which of the two it holds.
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
		// No variables are declared, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
