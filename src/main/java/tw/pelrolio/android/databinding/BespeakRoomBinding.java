/*
 * Holds typed references to the views of a form layout and its included title bar. The constructor
 * fills them once from the array mapBindings returns, using the static tables to put each view in
 * a slot. invalidateAll, hasPendingBindings and executeBindings keep this binding and the
 * title-bar binding in step through the dirtyFlags field. No variables are bound.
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

public class BespeakRoomBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		includedLayouts = new ViewDataBinding.IncludedLayouts(9);
		// Slot 0, the root layout, includes include_title_bar, whose binding goes to slot 1.
		includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{ R.layout.include_title_bar});
		viewIdMap = new SparseIntArray();
		// Maps view ids to slots: for example, R.id.bt_save goes to slot 8, which the constructor
		// casts to Button.
		viewIdMap.put(R.id.tv_room_sign, 2);
		viewIdMap.put(R.id.tv_bespeak_user, 3);
		viewIdMap.put(R.id.tv_bespeak_object, 4);
		viewIdMap.put(R.id.tv_mobile, 5);
		viewIdMap.put(R.id.tv_time, 6);
		viewIdMap.put(R.id.tv_state, 7);
		viewIdMap.put(R.id.bt_save, 8);
	}
	
	@NonNull
	public final Button btnSave;
	@Nullable
	public final ToolbarBinding toolbarLayout;
	@NonNull
	public final EditText tvBespeakObject;
	@NonNull
	public final TextView tvBespeakUser;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final EditText tvMobile;
	@NonNull
	public final TextView tvRoomSign;
	@NonNull
	public final TextView tvState;
	@NonNull
	public final TextView tvTime;
	
	public BespeakRoomBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,1);
		Object[] views = mapBindings(bindingComponent, view, 9,includedLayouts,viewIdMap);
		this.btnSave = (Button)views[8];
		this.rootLayout = (LinearLayout)views[0];
		// Clears the root's tag, which mapBindings has already read.
		this.rootLayout.setTag(null);
		this.toolbarLayout = (ToolbarBinding)views[1];
		this.setContainedBinding(this.toolbarLayout);
		this.tvBespeakObject = (EditText)views[4];
		this.tvBespeakUser = (TextView)views[3];
		this.tvMobile = (EditText)views[5];
		this.tvRoomSign = (TextView)views[2];
		this.tvState = (TextView)views[7];
		this.tvTime = (TextView)views[6];
		// Stores this binding on the root view so it can be looked up from that view.
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			// Any nonzero value, here 2, makes hasPendingBindings return true until
			// executeBindings resets it to 0.
			this.dirtyFlags = 2;
		}
		this.toolbarLayout.invalidateAll();
		this.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(this.dirtyFlags!=0){
				return true;
			}
		}
		// This binding's own flags may be clear while the title bar still has work pending.
		if(this.toolbarLayout.hasPendingBindings()){
			return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings(){
		synchronized(this){
			long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(toolbarLayout);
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
