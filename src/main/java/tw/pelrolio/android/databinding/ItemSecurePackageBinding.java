/*
 * Exposes the group name text view and root of a group chip layout, collected in one mapBindings
 * pass. The constructor clears the root tag, attaches itself to the root and marks itself dirty.
 * The binding framework's later pass only clears that flag, so the group name text is always set
 * by the caller.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for one group chip of a security patrol task.
 */
public class ItemSecurePackageBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slot 1 is read back in the constructor; slot 0 is reserved for the root.
        viewIds.put(R.id.tv_group_name, 1);
    }

    @NonNull
    public final TextView tvGroupName;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starting at -1 means pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ItemSecurePackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The size of 2 holds the root and the single mapped text view.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, includes, viewIds);
        this.rootView = (LinearLayout) bindings[0];
        // The tag was used by mapBindings, so it is cleared afterward.
        this.rootView.setTag(null);
        this.tvGroupName = (TextView) bindings[1];
        setRootTag(view);
        // Queues the initial pass; hasPendingBindings is true until it runs.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so resetting the flag finishes the pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is reported.
        return false;
    }
}
