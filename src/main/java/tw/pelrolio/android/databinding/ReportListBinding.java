/*
 * Binds a list screen layout with a toolbar include, a tab strip, a refresh container, a
 * RecyclerView and a second include of include_no_content. It manages two child bindings.
 * invalidateAll, hasPendingBindings and executeBindings each handle the toolbar first and then the
 * no-content binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class ReportListBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new IncludedLayouts(7);
		// include_no_content is placed inside the view at slot 1 (contentLayout) and bound at slot
		// 3, while include_title_bar sits in the root and is bound at slot 2. Both include slots
		// come before the id-mapped views at 4 to 6.
		sIncludes.setIncludes(1, new String[] { "include_no_content" },
				new int[] { 3 },
				new int[] { R.layout.include_no_content });
		sIncludes.setIncludes(0, new String[] { "include_title_bar" },
				new int[] { 2 },
				new int[] { R.layout.include_title_bar });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tab, 4);
		sViewsWithIds.put(R.id.refresh, 5);
		sViewsWithIds.put(R.id.rv_main, 6);
	}

	@Nullable
	public final ToolbarBinding titleBar;
	@NonNull
	public final MaterialRefreshLayout refresh;
	@Nullable
	public final NoContentBinding noContent;
	@NonNull
	public final RecyclerView rvMain;
	@NonNull
	public final TabLayout tabLayout;

	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final RelativeLayout contentLayout;

	public ReportListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// Passes 2 as the base class's local field count, where the single-include bindings pass
		// 1.
		super(bindingComponent, view, 2);
		final Object[] os = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
		this.titleBar = (ToolbarBinding) os[2];
		setContainedBinding(this.titleBar);
		this.rootLayout = (LinearLayout) os[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (RelativeLayout) os[1];
		// The inner RelativeLayout is the parent of an include, so it also carried a tag that
		// mapBindings read. It is cleared the same way as the root.
		this.contentLayout.setTag(null);
		this.refresh = (MaterialRefreshLayout) os[5];
		this.noContent = (NoContentBinding) os[3];
		setContainedBinding(this.noContent);
		this.rvMain = (RecyclerView) os[6];
		this.tabLayout = (TabLayout) os[4];
		setRootTag(view);
		invalidateAll();
	}

	private long dirtyFlags = -1L;

	public void invalidateAll() {
		synchronized (this) {
			// This binding uses 4 where the others use 2. Any nonzero value makes
			// hasPendingBindings return true.
			dirtyFlags = 4L;
		}
		this.titleBar.invalidateAll();
		this.noContent.invalidateAll();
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
		if (this.noContent.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(this.titleBar);
		executeBindingsOn(this.noContent);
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
