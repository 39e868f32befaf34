/*
 * Holds typed references to seven text views under a root LinearLayout: six status options and a
 * cancel option. mapBindings finds the views by id and puts them in slots 1 to 7. There are no
 * includes or variables, so the dirty-flag methods track only this binding's own flag.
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

public class MaintenanceStateBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// The field numbers do not follow the slots: R.id.btn_normal at slot 1 becomes tvStatus0,
		// and R.id.btn_abnormal_shutdown at slot 6 becomes tvStatus5.
		viewIdMap.put(R.id.btn_normal, 1);
		viewIdMap.put(R.id.btn_repair, 2);
		viewIdMap.put(R.id.btn_maintenance, 3);
		viewIdMap.put(R.id.btn_fault, 4);
		viewIdMap.put(R.id.btn_normal_shutdown, 5);
		viewIdMap.put(R.id.btn_abnormal_shutdown, 6);
		// Slot 7 is the cancel view, tvCancel.
		viewIdMap.put(R.id.bt_cancel, 7);
	}
	
	@NonNull
	public final TextView tvCancel;
	@NonNull
	public final TextView tvStatus5;
	@NonNull
	public final TextView tvStatus3;
	@NonNull
	public final TextView tvStatus2;
	@NonNull
	public final TextView tvStatus0;
	@NonNull
	public final TextView tvStatus4;
	@NonNull
	public final TextView tvStatus1;
	@NonNull
	private final LinearLayout rootLayout;
	
	public MaintenanceStateBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,0);
		// The count 8 covers slot 0 plus the seven mapped ids.
		Object[] views = mapBindings(bindingComponent, view, 8,includedLayouts,viewIdMap);
		this.tvCancel = (TextView)views[7];
		this.tvStatus5 = (TextView)views[6];
		this.tvStatus3 = (TextView)views[4];
		this.tvStatus2 = (TextView)views[3];
		this.tvStatus0 = (TextView)views[1];
		this.tvStatus4 = (TextView)views[5];
		this.tvStatus1 = (TextView)views[2];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			// The flag stays nonzero until executeBindings resets it.
			this.dirtyFlags = 1;
		}
		this.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			// Reads under the lock that invalidateAll and executeBindings also use.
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
		// Returns false for any id, since no variables exist.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
