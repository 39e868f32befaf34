/*
 * Holds a screen made of a title bar include, a TabLayout, a MaterialRefreshLayout pull-to-refresh
 * container and a RecyclerView. The constructor resolves them from five slots, using the ids
 * listed in the static block. The included title bar is this binding's one local field, so its own
 * invalidate bit is 2L. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * title bar binding. No variables are bound; callers configure the tabs, the refresh listener and
 * the list through the public fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public RefreshTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Five slots: root 0, the include at 1, my_tab at 2, my_fresh at 3 and rl_view at 4. The
        // casts below follow that numbering, so my_fresh becomes refreshLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 5, RefreshTabBinding.includes, RefreshTabBinding.viewIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.rootLayout.setTag((Object) null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.tabLayout = (TabLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (parent slot 0) and fills slot 1.
        RefreshTabBinding.includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        RefreshTabBinding.viewIds.put(R.id.my_tab, 2);
        RefreshTabBinding.viewIds.put(R.id.my_fresh, 3);
        RefreshTabBinding.viewIds.put(R.id.rl_view, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2L is bit 1, just above the bit reserved for the one included binding.
            this.dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding is clean; the child then decides the result.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings in the same pass, after this binding's flags are
        // reset.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
