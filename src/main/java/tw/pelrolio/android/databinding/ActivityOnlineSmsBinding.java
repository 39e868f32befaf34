/*
 * Resolves the views of one layout into final fields in a single mapBindings pass: a toolbar
 * include, a no-content include, tabs, a refresh layout and a list. Invalidation, pending checks
 * and execution are passed on to both included bindings. mPendingFlags is read and written under
 * the instance lock and tracks this binding's own pending state.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class ActivityOnlineSmsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under the root at index 0, and their bindings land at indexes 1 and 2.
        // The named views continue at 3 to 5, for six slots in all.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    /**
     * All bits are set at the start, so the binding is pending from construction. Later, any
     * nonzero value means a rebind is still due.
     */
    private long mPendingFlags = -1L;

    public ActivityOnlineSmsBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        // The root's tag is cleared here, and setRootTag then leaves the root view tagged with
        // this binding instead of the marker mapBindings used to find it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.includeToolbar);
        this.noContent = (NoContentBinding) bindings[2];
        this.setContainedBinding(this.noContent);
        this.tabLayout = (TabLayout) bindings[3];
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 4L;
        }
        includeToolbar.invalidateAll();
        // Both includes are invalidated as well, so one requestRebind refreshes the whole screen.
        noContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // This short-circuits: the no-content binding is asked only when this binding and the
        // toolbar are both clean.
        return includeToolbar.hasPendingBindings() || noContent.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
        }
        this.executeBindingsOn(includeToolbar);
        this.executeBindingsOn(noContent);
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
