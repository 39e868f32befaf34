/*
 * Finds and holds the views of the vacant-room task list layout: the root LinearLayout, the
 * included title bar and no-content layouts, a MaterialRefreshLayout and a RecyclerView. The
 * binding declares no variables and observes no fields, so its binding pass only resets
 * mDirtyFlags and then runs any pending bindings of the two included layouts. The dirty flag is
 * read and written only inside synchronized(this) blocks, while calls into the included bindings
 * happen outside the lock.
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
 * Binding for the vacant-room patrol task list.
 */
public class ActivityVacantBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, 1 toolbar include, 2 no-content include, 3 refresh layout, 4
        // RecyclerView. The includes are declared under slot 0.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final NoContentBinding noContentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    /**
     * Starts with all bits set, so the binding counts as pending from the moment it exists.
     * invalidateAll then narrows it to the single flag 4, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityVacantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.noContentLayout = (NoContentBinding) bindings[2];
        setContainedBinding(this.noContentLayout);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        this.toolbarLayout.invalidateAll();
        this.noContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include still has work. The short-circuit skips the
        // no-content check once the toolbar reports pending.
        return toolbarLayout.hasPendingBindings() || noContentLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.noContentLayout);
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
