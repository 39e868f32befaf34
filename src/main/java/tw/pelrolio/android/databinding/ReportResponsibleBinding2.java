package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportResponsibleBinding2 extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		includedLayouts = new ViewDataBinding.IncludedLayouts(9);
		includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{ R.layout.include_title_bar});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.rg_report_responsible, 2);
		viewIdMap.put(R.id.rb_report_responsible_1, 3);
		viewIdMap.put(R.id.rb_report_responsible_2, 4);
		viewIdMap.put(R.id.tv_report_big_type, 5);
		viewIdMap.put(R.id.tv_deal_user, 6);
		viewIdMap.put(R.id.et_report_del_reason, 7);
		viewIdMap.put(R.id.btn_relay, 8);
	}
	
	@NonNull
	public final Button relayButton;
	@NonNull
	public final EditText delReasonEdit;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final RadioButton responsible1Radio;
	@NonNull
	public final RadioButton responsible2Radio;
	@NonNull
	public final RadioGroup responsibleGroup;
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final TextView dealUserText;
	@NonNull
	public final TextView bigTypeText;
	
	public ReportResponsibleBinding2(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,1);
		Object[] views = mapBindings(bindingComponent, view, 9,includedLayouts,viewIdMap);
		this.relayButton = (Button)views[8];
		this.delReasonEdit = (EditText)views[7];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.responsible1Radio = (RadioButton)views[3];
		this.responsible2Radio = (RadioButton)views[4];
		this.responsibleGroup = (RadioGroup)views[2];
		this.titleBar = (ToolbarBinding)views[1];
		this.setContainedBinding(this.titleBar);
		this.dealUserText = (TextView)views[6];
		this.bigTypeText = (TextView)views[5];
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
