/*
 * Binds a layout whose root LinearLayout contains two included layouts, a title bar and a
 * no-content view, plus a RecyclerView found by id. The constructor fills 4 slots through
 * mapBindings, attaches both includes as child bindings, and calls invalidateAll, which marks this
 * binding and both children dirty. Each binding pass clears dirtyFlags and then runs the two
 * children in the same order, title bar first.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class RecyclerListBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1L;

    public RecyclerListBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The local field count is 2 here, one per included binding, against 1 in the
        // single-include bindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, RecyclerListBinding2.INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeNoContent);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Both includes hang under parent slot 0, the root: include_title_bar fills slot 1 and
        // include_no_content slot 2, with names, slots and layout ids paired by position across
        // the three arrays.
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar", "include_no_content"}
                , new int[]{1, 2}
                , new int[]{R.layout.include_title_bar,
                R.layout.include_no_content});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_main, 3);
    }

    /**
     * The flag is set to 4 here rather than 2; any nonzero value makes hasPendingBindings report
     * true. Both child bindings are dereferenced directly, so the layout must contain both
     * includes.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.includeToolbar.invalidateAll();
        this.includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includeNoContent.hasPendingBindings()) {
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
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeNoContent);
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
