/*
 * Holds the views of the visit list layout, found once by mapBindings: the root LinearLayout,
 * included title-bar and no-content bindings, a MaterialRefreshLayout and a RecyclerView. Each of
 * the three non-root pieces apart from the refresh layout is exposed under two field names that
 * point to the same object, so callers may use either name. The layout binds no data.
 * invalidateAll marks the binding dirty and fans out to both includes, hasPendingBindings reports
 * dirty if any of the three is, and executeBindings clears the flag and then runs the includes.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Binding for activity_visit (visit task list, also the visit history list).
 */
public class ActivityVisitBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, 1 title bar, 2 no-content panel, 3 refresh layout from
        // R.id.refresh_layout, 4 RecyclerView from R.id.rv_main.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.rv_main, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    @Nullable
    public final NoContentBinding includeLayout;
    @Nullable
    public final NoContentBinding noContentLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public ActivityVisitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both fields take slot 1. Only includeTitleBar is registered as contained and used by the
        // lifecycle methods, which reach the same object that toolbarLayout names.
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.includeLayout = (NoContentBinding) bindings[2];
        this.noContentLayout = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeLayout);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        // rvMain and recyclerView are the one RecyclerView from slot 4.
        this.rvMain = (RecyclerView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; 4 is written here and only zero is ever tested.
            mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includeTitleBar.hasPendingBindings() || includeLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(includeLayout);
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
