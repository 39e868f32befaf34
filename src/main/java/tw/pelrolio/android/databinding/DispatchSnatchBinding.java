/*
 * Holds typed references to a three-option layout's views: slot 0 is the root, and slots 1 to 3
 * hold text views found by id. There are no included layouts or variables, so the dirty-flag
 * methods only set and clear this binding's own flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DispatchSnatchBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// For example, R.id.bt_snatch goes to slot 2, which becomes btnRob.
		viewIdMap.put(R.id.bt_dispatch, 1);
		viewIdMap.put(R.id.bt_snatch, 2);
		viewIdMap.put(R.id.bt_cancel, 3);
	}
	
	@NonNull
	public final TextView btnCancel;
	@NonNull
	public final TextView btnDispatch;
	@NonNull
	public final TextView btnRob;
	@NonNull
	private final LinearLayout rootLayout;
	
	public DispatchSnatchBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,0);
		Object[] views = mapBindings(bindingComponent, view, 4,includedLayouts,viewIdMap);
		this.btnCancel = (TextView)views[3];
		this.btnDispatch = (TextView)views[1];
		this.btnRob = (TextView)views[2];
		this.rootLayout = (LinearLayout)views[0];
		// Clears the root's tag, which mapBindings has already read.
		this.rootLayout.setTag(null);
		this.setRootTag(view);
		// Sets the flag to 1 and requests a rebind, so the binding reports pending work straight
		// after construction.
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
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
		// No observable fields are tracked, so no change ever triggers a rebind.
		return false;
	}
}
