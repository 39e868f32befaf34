/*
 * Exposes two text views of a layout rooted in a LinearLayout. tvBillsDate comes from tv_time in
 * slot 1 and tvChargeMode from tv_mode in slot 2. The constructor maps three slots and then calls
 * invalidateAll, whose rebind only clears the dirty flag because nothing is bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TimeModeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding pending until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvChargeMode;
    @NonNull
    public final TextView tvBillsDate;

    static {
        viewsWithIds.put(R.id.tv_time, 1);
        viewsWithIds.put(R.id.tv_mode, 2);
    }

    public TimeModeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus two ids. TimeModeBinding.viewsWithIds is the same static map
        // the other bindings pass unqualified.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, TimeModeBinding.viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.tvChargeMode = (TextView) bindings[2];
        this.tvBillsDate = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then schedules executeBindings through requestRebind.
     */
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
     * Reads and zeroes the flag under the lock; no view values are set.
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
     * Returns false for every id, since no variables are declared.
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
