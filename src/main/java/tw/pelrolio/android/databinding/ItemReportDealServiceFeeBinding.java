/*
 * Binds a service fee row: the cost name, standard name, due date, and due, paid and debts
 * amounts, plus the btnClean button. One mapBindings pass over the root fills an 8-slot array,
 * which the constructor copies into typed fields. It then clears the root tag, attaches the
 * binding and requests a first rebind. The rebind resets only the dirty flag, so callers supply
 * the texts and any click handling on btnClean.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout/item_report_deal_service_fee.xml.
 */
public class ItemReportDealServiceFeeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cost_name, 1);
        sViewsWithIds.put(R.id.tv_stan_name, 2);
        sViewsWithIds.put(R.id.tv_due_date, 3);
        sViewsWithIds.put(R.id.tv_due_amount, 4);
        sViewsWithIds.put(R.id.tv_paid_amount, 5);
        sViewsWithIds.put(R.id.tv_debts_amount, 6);
        // btn_clean is the only Button; the constructor's cast at slot 7 must match that type or
        // construction throws ClassCastException.
        sViewsWithIds.put(R.id.btn_clean, 7);
    }

    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final TextView tvStanName;
    @NonNull
    public final TextView tvDueDate;
    @NonNull
    public final TextView tvDueAmount;
    @NonNull
    public final TextView tvPaidAmount;
    @NonNull
    public final TextView tvDebtsAmount;
    @NonNull
    public final Button btnClean;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks the binding dirty from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public ItemReportDealServiceFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 8 holds the root at index 0 plus seven mapped views at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tvCostName = (TextView) bindings[1];
        this.tvStanName = (TextView) bindings[2];
        this.tvDueDate = (TextView) bindings[3];
        this.tvDueAmount = (TextView) bindings[4];
        this.tvPaidAmount = (TextView) bindings[5];
        this.tvDebtsAmount = (TextView) bindings[6];
        this.btnClean = (Button) bindings[7];
        // The root is read last but lives at index 0; it must be a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read this tag, so clearing it frees the root's tag.
        this.mboundView0.setTag(null);
        // Links the binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so no field change is ever handled.
        return false;
    }
}
