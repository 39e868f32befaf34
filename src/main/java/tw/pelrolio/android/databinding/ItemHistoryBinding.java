/*
 * Binds one history row of three text views: cost name, year-month and charge amount. The id table
 * in the static block places each view in a slot of the array mapBindings returns. The constructor
 * casts the slots into public fields, then attaches the binding to the root and requests a first
 * rebind. mPendingFlags acts as the dirty flag: nonzero means a rebind is due.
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

public class ItemHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final TextView tvYearMonth;
    @NonNull
    public final TextView tvChargeAmount;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cost_name, 1);
        sViewsWithIds.put(R.id.tv_year_month, 2);
        sViewsWithIds.put(R.id.tv_charge_amount, 3);
    }
    /**
     * Starts at -1, which hasPendingBindings already treats as pending; invalidateAll in the
     * constructor changes it to 1.
     */
    private long mPendingFlags = -1L;

    public ItemHistoryBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 0);
        // Four slots: 0 is the root, then tv_cost_name at 1, tv_year_month at 2 and
        // tv_charge_amount at 3.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCostName = (TextView) bindings[1];
        this.tvYearMonth = (TextView) bindings[2];
        this.tvChargeAmount = (TextView) bindings[3];
        // The parameter view is the same root passed to super and mapBindings, so the binding is
        // attached to the row's root.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the long inside the lock keeps it consistent with concurrent writes from
            // invalidateAll or executeBindings. Java does not make writes to a plain long atomic.
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag to 0 without touching any view text.
            mPendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
