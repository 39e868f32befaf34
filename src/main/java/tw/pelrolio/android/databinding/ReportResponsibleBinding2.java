/*
 * Holds typed references to a form layout with an included title bar, a radio group of two
 * choices, two text views, a text entry and a button. The constructor fills them from the
 * mapBindings array using the static tables. The dirty-flag methods keep this binding and the
 * included title-bar binding in step, and no variables are bound.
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
		// Slot 0, the root, includes include_title_bar, whose binding lands in slot 1 and becomes
		// includeToolbar.
		includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{ R.layout.include_title_bar});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.rg_report_responsible, 2);
		viewIdMap.put(R.id.rb_report_responsible_1, 3);
		viewIdMap.put(R.id.rb_report_responsible_2, 4);
		viewIdMap.put(R.id.tv_report_big_type, 5);
		viewIdMap.put(R.id.tv_deal_user, 6);
		// The field names differ from the ids: R.id.et_report_del_reason at slot 7 becomes
		// etContent, and R.id.tv_deal_user at slot 6 becomes tvDispatchUser.
		viewIdMap.put(R.id.et_report_del_reason, 7);
		viewIdMap.put(R.id.btn_relay, 8);
	}
	
	@NonNull
	public final Button btnRelay;
	@NonNull
	public final EditText etContent;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final RadioButton rbResponsible1;
	@NonNull
	public final RadioButton rbResponsible2;
	@NonNull
	public final RadioGroup rgResponsible;
	@Nullable
	public final ToolbarBinding includeToolbar;
	@NonNull
	public final TextView tvDispatchUser;
	@NonNull
	public final TextView tvReportType;
	
	public ReportResponsibleBinding2(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,1);
		// The size 9 covers the root, the include and the seven mapped ids.
		Object[] views = mapBindings(bindingComponent, view, 9,includedLayouts,viewIdMap);
		this.btnRelay = (Button)views[8];
		this.etContent = (EditText)views[7];
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.rbResponsible1 = (RadioButton)views[3];
		this.rbResponsible2 = (RadioButton)views[4];
		this.rgResponsible = (RadioGroup)views[2];
		this.includeToolbar = (ToolbarBinding)views[1];
		// Registers the title-bar binding as a child of this one.
		this.setContainedBinding(this.includeToolbar);
		this.tvDispatchUser = (TextView)views[6];
		this.tvReportType = (TextView)views[5];
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			// 2 is nonzero, so pending work is reported until executeBindings clears it.
			this.dirtyFlags = 2;
		}
		this.includeToolbar.invalidateAll();
		this.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(this.dirtyFlags!=0){
				return true;
			}
		}
		// This binding's own flag may be 0 while the title bar still has work.
		if(this.includeToolbar.hasPendingBindings()){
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
		// Runs the title bar's pending bindings; this binding has none of its own to apply.
		executeBindingsOn(includeToolbar);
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
