/*
 * Holds typed references to the views of a one-button layout whose root is a FrameLayout. The
 * constructor maps the views once and then calls invalidateAll, which marks the binding dirty and
 * asks for a rebind. executeBindings only clears that mark, because no variables or observed
 * fields are declared.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import tw.pelrolio.android.R;

public class ButtonItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, which has all 64 bits set, so a new binding reports pending work until the
     * first executeBindings sets it to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final Button itemButton;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Puts the button's id in slot 1 of the array that mapBindings fills; slot 0 always holds
        // the root.
        viewsWithIds.put(R.id.btn_item, 1);
    }

    public ButtonItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for the button. The casts below throw ClassCastException
        // if the layout holds views of other types.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.itemButton = (Button) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then attaches this binding to the root so
        // it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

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
