/*
 * Binds the completed-points layout, whose root holds an included no-content layout and a list.
 * The include table puts the child binding in slot 1 and the id table puts the list in slot 2, so
 * mapBindings needs three slots. The child is registered with setContainedBinding, and every
 * lifecycle call is forwarded to it. invalidateAll invalidates it, and hasPendingBindings checks
 * it after this binding's own flag. executeBindings clears this binding's flag, then runs the
 * child's pending work.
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

import tw.pelrolio.android.R;

/**
 * Binding for the completed points page: empty view and the list.
 */
public class FragmentSecureCompleteBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Sized 3 to match the slot count. Entry 0 means the include is a direct child of the root
        // view in slot 0.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0,
                new String[]{"include_no_content"},
                new int[]{1},
                new int[]{R.layout.include_no_content});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final NoContentBinding layoutNoContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;
    private long dirtyFlags = -1L;

    public FragmentSecureCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.layoutNoContent = (NoContentBinding) bindings[1];
        setContainedBinding(this.layoutNoContent);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        layoutNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Clearing this binding's own flag is not enough: a child still waiting on its own rebind
        // keeps the whole binding pending.
        if (layoutNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(layoutNoContent);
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
