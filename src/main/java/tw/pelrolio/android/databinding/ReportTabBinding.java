/*
 * Binds a screen layout made of a toolbar include, a TabLayout and a MyViewPager, resolved from
 * four slots in one mapBindings pass. Only the toolbar binding takes part in invalidation, pending
 * checks and execution. The tab strip and pager are exposed as fields for callers to set up.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyViewPager;

public class ReportTabBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new IncludedLayouts(4);
		sIncludes.setIncludes(0, new String[] { "include_title_bar" },
				new int[] { 1 },
				new int[] { R.layout.include_title_bar });
		sViewsWithIds = new SparseIntArray();
		// tb_report maps to slot 2 (tabLayout) and viewpager maps to slot 3. The slot 3 view must
		// be a MyViewPager or a subclass for the constructor's cast to succeed.
		sViewsWithIds.put(R.id.tb_report, 2);
		sViewsWithIds.put(R.id.viewpager, 3);
	}

	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final MyViewPager viewPager;

	@NonNull
	private final LinearLayout rootLayout;

	public ReportTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		super(bindingComponent, view, 1);
		final Object[] os = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
		this.titleBar = (ToolbarBinding) os[1];
		setContainedBinding(this.titleBar);
		this.rootLayout = (LinearLayout) os[0];
		this.rootLayout.setTag(null);
		this.tabLayout = (TabLayout) os[2];
		this.viewPager = (MyViewPager) os[3];
		setRootTag(view);
		invalidateAll();
	}

	/**
	 * The initializer sets -1 once super() returns, before the constructor body continues, and
	 * invalidateAll() then replaces it.
	 */
	private long dirtyFlags = -1L;

	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		this.titleBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The snapshot is taken and cleared under the lock. The toolbar's pass runs afterward
		// without holding the lock.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(this.titleBar);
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
