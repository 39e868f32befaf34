/*
 * Binds a search result row made of an inner container and eleven labels for a customer's name,
 * phone, counts, amounts, a date and room data. mapBindings walks the inflated row, putting the
 * root in slot 0 and each id-mapped view in the slot its table entry gives. The constructor casts
 * the thirteen slots into fields. One dirty flag is guarded by the object's own monitor:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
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

public class SearchCustomerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_customer takes slot 1, so the labels start at 2 and run to 12.
        sViewsWithIds.put(R.id.layout_customer, 1);
        sViewsWithIds.put(R.id.tv_cust_name, 2);
        sViewsWithIds.put(R.id.tv_mobile_phone, 3);
        sViewsWithIds.put(R.id.tv_owe_count, 4);
        sViewsWithIds.put(R.id.tv_owe_amount, 5);
        sViewsWithIds.put(R.id.tv_owe_month, 6);
        sViewsWithIds.put(R.id.tv_prec_amount, 7);
        sViewsWithIds.put(R.id.tv_incident_count, 8);
        sViewsWithIds.put(R.id.tv_tousu_count, 9);
        sViewsWithIds.put(R.id.tv_reno_date, 10);
        sViewsWithIds.put(R.id.tv_room_count, 11);
        sViewsWithIds.put(R.id.tv_room_names, 12);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final LinearLayout layoutCustomer;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView tvMobilePhone;
    @NonNull
    public final TextView tvOweCount;
    @NonNull
    public final TextView tvOweAmount;
    @NonNull
    public final TextView tvOweMonth;
    @NonNull
    public final TextView tvPrecAmount;
    @NonNull
    public final TextView tvIncidentCount;
    @NonNull
    public final TextView tvTousuCount;
    @NonNull
    public final TextView tvRenoDate;
    @NonNull
    public final TextView tvRoomCount;
    @NonNull
    public final TextView tvRoomNames;
    /**
     * Set to -1, a value hasPendingBindings treats as pending, until the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SearchCustomerItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Must be 13, because the table's highest slot is 12 and slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // The cast order must match the table. Swapping two ids in the table would put a label
        // where the container is expected, and this cast would fail.
        this.layoutCustomer = (LinearLayout) bindings[1];
        this.tvCustName = (TextView) bindings[2];
        this.tvMobilePhone = (TextView) bindings[3];
        this.tvOweCount = (TextView) bindings[4];
        this.tvOweAmount = (TextView) bindings[5];
        this.tvOweMonth = (TextView) bindings[6];
        this.tvPrecAmount = (TextView) bindings[7];
        this.tvIncidentCount = (TextView) bindings[8];
        this.tvTousuCount = (TextView) bindings[9];
        this.tvRenoDate = (TextView) bindings[10];
        this.tvRoomCount = (TextView) bindings[11];
        this.tvRoomNames = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the framework for a pass; the pass itself only clears the flag.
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
            mDirtyFlags = 0;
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
