/*
 * Binds a layout with only a root linear layout: no included layouts, no id-mapped views and no
 * variables. Its only state is a pending flag that invalidateAll sets and executeBindings clears.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityErrorBinding extends ViewDataBinding {
    /**
     * Both tables are null because the layout has no includes or ids, so mapBindings fills a
     * single slot, the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so the binding is pending until the first pass.
     */
    private long mPendingFlags = -1L;

    public ActivityErrorBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 1L;
        }
        // Schedules a pass so the flag set above is cleared by executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        // Reads and clears the flag in one locked step, so an invalidateAll arriving afterwards
        // sets a fresh flag for the next pass instead of being lost.
        synchronized (this) {
            flag = mPendingFlags;
            mPendingFlags = 0;
        }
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
