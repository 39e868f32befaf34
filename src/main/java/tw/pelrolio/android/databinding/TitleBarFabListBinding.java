/*
 * Gives typed access to a screen with an included title bar, a pull-to-refresh list, an included
 * empty-content layout and a floating add button. The constructor maps seven slots: the title-bar
 * include at 2 inside the root, the no-content include at 3 inside contentLayout, and VIEW_IDS
 * entries at 4 to 6. invalidateAll(), hasPendingBindings() and executeBindings() share dirtyFlags
 * under the instance lock. Each of them also acts on both includes, always title bar first and
 * no-content second. No variables are bound, so setVariable() and onFieldChange() always return
 * false.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class TitleBarFabListBinding extends ViewDataBinding {

    /**
     * Seven slots: root 0, container 1, includes 2 and 3, and id-mapped views 4 to 6.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The first argument is the parent view's index. The title bar sits in the root (0) at
        // slot 2, and no-content in contentLayout (1) at slot 3.
        INCLUDES.setIncludes(
                0,
            new String[]{"include_title_bar"},
            new int[]{2},
            new int[]{R.layout.include_title_bar});
        INCLUDES.setIncludes(
                1,
            new String[]{"include_no_content"},
            new int[]{3},
            new int[]{R.layout.include_no_content});
        // For example, rl_view at 5 is cast to RecyclerView as recyclerView, and fab_add at 6
        // becomes addButton.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.my_fresh, 4);
        VIEW_IDS.put(R.id.rl_view, 5);
        VIEW_IDS.put(R.id.fab_add, 6);
    }
    /**
     * All bits are set, so hasPendingBindings() is true until the first executeBindings().
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final FloatingActionButton addButton;
    @Nullable
    public final tw.pelrolio.android.databinding.ToolbarBinding titleBar;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final RecyclerView recyclerView;

    public TitleBarFabListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are passed here, one per include, so invalidateAll() uses 4 (1 shifted by 2).
        super(bindingComponent, root, 2);
        // The count 7 must exceed the highest index read, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS);
        this.addButton = (FloatingActionButton) bindings[6];
        this.titleBar = (tw.pelrolio.android.databinding.ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (FrameLayout) bindings[1];
        // Only slots 0 and 1, which are not in VIEW_IDS, get their tags reset.
        this.contentLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        // Runs after both includes are assigned, because invalidateAll() dereferences them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 4. It also calls invalidateAll() on both includes, so neither may be null.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // Checks the binding's own flags first, then titleBar, then noContent. The first pending
        // one makes the result true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noContent.hasPendingBindings()) {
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
        // Both includes run after the outer flags are cleared, in the same order as the other
        // methods.
        executeBindingsOn(titleBar);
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
