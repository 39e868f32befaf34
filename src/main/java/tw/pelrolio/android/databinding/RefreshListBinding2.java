/*
 * Binds a layout with a root LinearLayout, a MaterialRefreshLayout, a RecyclerView and two
 * included layouts: a title bar and a no-content view. mapBindings fills 5 slots, the constructor
 * casts them, clears the tags of the two tag-located containers and registers both includes as
 * children. invalidateAll and each binding pass fan out to both child bindings, while dirtyFlags
 * records this binding's own pending state under its lock.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1L;

    public RefreshListBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, RefreshListBinding2.INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in VIEW_IDS, so the refresh container is found by its tag, like the
        // root at slot 0, and that tag is cleared after mapping.
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The first setIncludes argument names the parent slot: the title bar include sits
        // directly in the root (slot 0), while the next call puts the no-content include inside
        // the refresh container at slot 1.
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{2}
                , new int[]{R.layout.include_title_bar});
        INCLUDES.setIncludes(1
                , new String[]{"include_no_content"}
                , new int[]{3}
                , new int[]{R.layout.include_no_content});
        VIEW_IDS = new SparseIntArray();
        // R.id.rl_view is the only id-mapped view and fills slot 4, the last of the 5.
        VIEW_IDS.put(R.id.rl_view, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        this.noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // batch finished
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
