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
		includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{ R.layout.include_title_bar});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tv_room_sign, 2);
		viewIdMap.put(R.id.tv_bespeak_user, 3);
		viewIdMap.put(R.id.tv_bespeak_object, 4);
		viewIdMap.put(R.id.tv_mobile, 5);
		viewIdMap.put(R.id.tv_time, 6);
		viewIdMap.put(R.id.tv_state, 7);
		viewIdMap.put(R.id.bt_save, 8);
	}
	
	@NonNull
	public final Button saveButton;
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final EditText objectEdit;
	@NonNull
	public final TextView userText;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final EditText mobileEdit;
	@NonNull
	public final TextView roomSignText;
	@NonNull
	public final TextView stateText;
	@NonNull
	public final TextView timeText;
	
	public BespeakRoomBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,1);
		Object[] views = mapBindings(bindingComponent, view, 9,includedLayouts,viewIdMap);
		this.saveButton = (Button)views[8];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.titleBar = (ToolbarBinding)views[1];
		this.setContainedBinding(this.titleBar);
		this.objectEdit = (EditText)views[4];
		this.userText = (TextView)views[3];
		this.mobileEdit = (EditText)views[5];
		this.roomSignText = (TextView)views[2];
		this.stateText = (TextView)views[7];
		this.timeText = (TextView)views[6];
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			this.dirtyFlags = 2;
		}
		this.titleBar.invalidateAll();
		this.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(this.dirtyFlags!=0){
				return true;
			}
		}
		if(this.titleBar.hasPendingBindings()){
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
		executeBindingsOn(titleBar);
	}
}
