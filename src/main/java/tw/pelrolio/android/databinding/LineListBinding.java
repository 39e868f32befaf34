/*
 * Holds the views of a list screen: a line_title view, a RecyclerView and two included layouts.
 * The include_title_bar binding is kept in the field noContent, typed ToolbarBinding, and the
 * include_no_content binding in includeNoContent. The two included bindings count as two local
 * fields, which is why 2 is passed to super and the binding's own invalidate bit is 4L.
 * invalidateAll, hasPendingBindings and executeBindings each act on both children after handling
 * this binding's own flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class LineListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final View lineTitle;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ToolbarBinding noContent;
    @NonNull
    public final RecyclerView listView;
    private long dirtyFlags;

    public LineListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        // Five slots: root 0, the includes at 1 and 2, line_title at 3, and rl_view at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, LineListBinding.includes, LineListBinding.viewIds);
        this.includeNoContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeNoContent);
        this.lineTitle = (View) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.rootLayout.setTag((Object) null);
        this.noContent = (ToolbarBinding) bindings[1];
        setContainedBinding(this.noContent);
        this.listView = (RecyclerView) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off the root (parent slot 0). Position in the arrays pairs
        // include_title_bar with slot 1 and include_no_content with slot 2, so the casts in the
        // constructor must keep that order.
        LineListBinding.includes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        viewIds = new SparseIntArray();
        LineListBinding.viewIds.put(R.id.line_title, 3);
        LineListBinding.viewIds.put(R.id.rl_view, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4L is bit 2, above bits 0 and 1, which the two included bindings occupy.
            this.dirtyFlags = 4L;
        }
        this.noContent.invalidateAll();
        this.includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits: includeNoContent is consulted only when this binding and noContent are
        // both clean.
        return this.noContent.hasPendingBindings() || this.includeNoContent.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The title bar binding in noContent runs first, then includeNoContent, in the same order
        // used by invalidateAll.
        executeBindingsOn(this.noContent);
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
