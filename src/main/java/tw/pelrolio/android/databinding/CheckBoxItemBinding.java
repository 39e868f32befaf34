/*
 * Gives direct access to the check box in a layout rooted in a LinearLayoutCompat. The constructor
 * maps two slots, then invalidateAll schedules a rebind that only clears the dirty flag, because
 * the layout has no variables or observed fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

public class CheckBoxItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings zeroes
     * it.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final AppCompatCheckBox subjectCheckBox;
    @NonNull
    private final LinearLayoutCompat rootLayout;

    static {
        // Puts cb_subject in slot 1; slot 0 is the root.
        viewsWithIds.put(R.id.cb_subject, 1);
    }

    public CheckBoxItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots. The AppCompatCheckBox cast throws ClassCastException if slot 1 holds a
        // different view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.subjectCheckBox = (AppCompatCheckBox) bindings[1];
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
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

    /**
     * Reads and clears the flag under the lock; no view values are set, since nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    /**
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
