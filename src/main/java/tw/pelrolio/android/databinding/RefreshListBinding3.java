/*
 * Binds a pull-to-refresh list layout: mapBindings fills six slots, with the root in 0, a
 * RelativeLayout content container in 1, the title bar and no-content include bindings in 2 and 3,
 * and the refresh layout and RecyclerView in 4 and 5. With no variables or observed fields, its
 * binding work is its own dirty flag plus invalidating, polling and executing both nested
 * bindings.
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
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding3 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(
            6);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout contentLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final RecyclerView rvOrderPool;
    private long m_dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    static {
        // The first argument is the parent slot: the no-content include sits inside contentLayout
        // (slot 1) and binds to slot 3, while the title bar sits in the root (slot 0) and binds to
        // slot 2.
        includes.setIncludes(1, new String[]{"include_no_content"}, new
                int[]{3}, new int[]{R.layout.include_no_content});
        includes.setIncludes(0, new String[]{"include_title_bar"}, new
                int[]{2}, new int[]{R.layout.include_title_bar});
        // Only slots 4 and 5 come from ids; the two include slots come from the table above, and
        // slot 1 has no entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh, 4);
        viewsWithIds.put(R.id.rv_main, 5);
    }

    public RefreshListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull
    View view) {
        // The local field count is 2 here, though onFieldChange ignores every field.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 6, includes,
                viewsWithIds);
        this.includeToolbar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.includeToolbar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // Slot 1 is not in viewsWithIds, so it is reached through its layout tag, which is cleared
        // here like the root's.
        this.contentLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.includeNoContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.includeNoContent);
        this.rvOrderPool = (RecyclerView) bindings[5];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is nonzero, so hasPendingBindings returns true until executeBindings resets it to
            // 0.
            this.m_dirtyFlags = 4L;
        }
        this.includeToolbar.invalidateAll();
        // Both included bindings must be assigned before this runs, which is why the constructor
        // calls invalidateAll() last.
        this.includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.m_dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked first; the no-content binding is checked only when neither this
        // binding nor the toolbar is dirty.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        } else if (this.includeNoContent.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.m_dirtyFlags;
            this.m_dirtyFlags = 0L;
        }
        // Both nested bindings run after this binding's flags are cleared, the toolbar before the
        // no-content view.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeNoContent);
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
