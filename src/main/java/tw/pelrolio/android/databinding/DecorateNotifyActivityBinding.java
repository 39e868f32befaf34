/*
 * Caches the views of a screen built from a title bar include, a no-content include, a
 * RecyclerView and a submit text view. The constructor maps a 5-slot array: slots 1 and 2 hold the
 * two included bindings, which are registered as children, and slots 3 and 4 hold the views. Every
 * invalidate, pending check and execution fans out to both child bindings, toolbar first and then
 * no-content.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for the rectification notice screen: title bar, the notice items, a no-content view and
 * the submit button.
 */
public class DecorateNotifyActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // These are parallel arrays: the include names, their slots 1 and 2, and their layouts
        // line up by position. Reordering one array without the others swaps which binding lands
        // in which slot.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }

    @NonNull
    private final LinearLayout llRoot;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSubmit;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    private long mDirtyFlags = -1L;

    public DecorateNotifyActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Declares two local fields to the base class, yet onFieldChange never acts on a change.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.noContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvSubmit = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Both includes are invalidated, so a full refresh of the screen also refreshes the title
        // bar and the empty-state view.
        this.toolbarLayout.invalidateAll();
        this.noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the no-content binding is asked only when the toolbar has nothing
        // pending.
        return toolbarLayout.hasPendingBindings() || noContent.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.noContent);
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
