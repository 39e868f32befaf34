/*
 * Holds a tab strip, a view pager and an included title bar under a root LinearLayout, all filled
 * from the mapBindings array. The dirty-flag methods cover this binding and the title-bar binding
 * together. No variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class TabViewPagerBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;
	static{
		// There are four slots: the root at 0, the title-bar include at 1, R.id.my_tab at 2 and
		// R.id.my_viewpager at 3.
		includedLayouts = new ViewDataBinding.IncludedLayouts(4);
		includedLayouts.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{ R.layout.include_title_bar});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.my_tab, 2);
		viewIdMap.put(R.id.my_viewpager, 3);
	}
	
	@NonNull
	private final LinearLayout rootLayout;
	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final ViewPager viewPager;
	
	public TabViewPagerBinding(@NonNull  android.databinding.DataBindingComponent bindingComponent, @NonNull View view){
		super(bindingComponent,view,1);
		Object[] views = mapBindings(bindingComponent, view, 4,includedLayouts,viewIdMap);
		this.rootLayout = (LinearLayout)views[0];
		this.rootLayout.setTag(null);
		this.titleBar = (ToolbarBinding)views[1];
		// Registers the title-bar binding as a child of this one.
		this.setContainedBinding(this.titleBar);
		this.tabLayout = (TabLayout)views[2];
		this.viewPager = (ViewPager)views[3];
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	private long dirtyFlags = -1L;
	
	@Override
	public void invalidateAll(){
		synchronized(this){
			this.dirtyFlags = 2;
		}
		// Invalidates the title bar too, so hasPendingBindings reports true through either path
		// until both have run.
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
		// Pending work in the included binding counts as pending here.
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
		// Runs only the title bar's pending bindings.
		executeBindingsOn(titleBar);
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
