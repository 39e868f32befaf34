/*
 * Holds typed references to a hint layout under a root LinearLayout: a title text, a plain View,
 * two option texts and a cancel text. Many public fields are aliases, with each text view stored
 * under several names. There are no includes or variables, so the dirty-flag methods track only
 * this binding's own flag.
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

public class TaskHintBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Slots 1 to 5 follow id order; slot 2 is a plain View, not a TextView.
		viewIdMap.put(R.id.tv_hint, 1);
		viewIdMap.put(R.id.hint_view, 2);
		viewIdMap.put(R.id.tv_download_task, 3);
		viewIdMap.put(R.id.tv_upload_task, 4);
		viewIdMap.put(R.id.bt_cancel, 5);
	}
	
	@NonNull
	public final TextView cancelText;
	@NonNull
	public final TextView tvCancel;
	@NonNull
	public final View hintView;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final TextView downloadTaskText;
	@NonNull
	public final TextView tvFirstOption;
	@NonNull
	public final TextView tvNormal;
	@NonNull
	public final TextView tvFirst;
	@NonNull
	public final TextView tvDownload;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView uploadTaskText;
	@NonNull
	public final TextView tvSecondOption;
	@NonNull
	public final TextView tvProblem;
	@NonNull
	public final TextView tvSecond;
	@NonNull
	public final TextView tvUpload;
	
	public TaskHintBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,0);
		// The size 6 covers the root and the five mapped ids.
		Object[] views = mapBindings(bindingComponent, view, 6,includedLayouts,viewIdMap);
		this.cancelText = (TextView)views[5];
		// cancelText and tvCancel are the same slot-5 view.
		this.tvCancel = (TextView)views[5];
		this.hintView = (View)views[2];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.downloadTaskText = (TextView)views[3];
		this.tvFirstOption = (TextView)views[3];
		this.tvNormal = (TextView)views[3];
		this.tvFirst = (TextView)views[3];
		// Five names, from downloadTaskText to tvDownload, all point at the slot-3 TextView, so
		// changing its text through one changes what all five see.
		this.tvDownload = (TextView)views[3];
		this.hintText = (TextView)views[1];
		this.tvTitle = (TextView)views[1];
		this.uploadTaskText = (TextView)views[4];
		this.tvSecondOption = (TextView)views[4];
		this.tvProblem = (TextView)views[4];
		this.tvSecond = (TextView)views[4];
		// Likewise, uploadTaskText through tvUpload are the single slot-4 TextView.
		this.tvUpload = (TextView)views[4];
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			// The flag stays 1 until executeBindings resets it.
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
		// No fields are observed, so no change triggers a rebind.
		return false;
	}
}
