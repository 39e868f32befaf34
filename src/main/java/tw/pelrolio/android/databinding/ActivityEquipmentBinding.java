/*
 * Gives typed access to an equipment picker screen's views: a search field with a clear icon, a
 * pull-to-refresh list, and included title-bar and empty-state layouts bound as children.
 * Construction maps the inflated tree into a 7-slot array once and casts each slot. The included
 * layouts sit at slots 1 and 4, interleaved with the id-mapped views at 2, 3, 5 and 6.
 * Invalidation, pending checks and execution only set, test or clear one flag and forward the same
 * call to the two child bindings.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Equipment picker: search, list with refresh, empty view.
 */
public class ActivityEquipmentBinding extends ViewDataBinding {
	@Nullable
	public final ToolbarBinding toolbarLayout;
	@NonNull
	public final android.widget.EditText etSearch;
	@NonNull
	public final android.widget.ImageView ivClear;
	@Nullable
	public final NoContentBinding noContent;
	@NonNull
	public final com.cjj.MaterialRefreshLayout refreshLayout;
	@NonNull
	public final android.support.v7.widget.RecyclerView recyclerView;
	@NonNull
	private final android.widget.LinearLayout mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots cover indexes 0 to 6; the includes take 1 and 4, the id table below fills the
        // gaps, and the constructor's casts must follow the same numbers.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 4}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ActivityEquipmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 2 as the base class's local observable field count, though onFieldChange never
        // reports a change.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.etSearch = (android.widget.EditText) bindings[2];
        this.ivClear = (android.widget.ImageView) bindings[3];
        this.noContent = (NoContentBinding) bindings[4];
        setContainedBinding(this.noContent);
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        setRootTag(root);
        // Must come after toolbarLayout and noContent are assigned, because invalidateAll calls
        // into both.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus nonzero is ever tested, so this value simply marks the binding
                // pending until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noContent);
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
