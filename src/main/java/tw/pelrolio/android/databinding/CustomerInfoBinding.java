/*
 * Binds a customer detail layout: a root LinearLayout with sixteen TextViews, each exposed as a
 * public field, and no includes, variables or observed fields. The constructor has the library map
 * the tree into a 17-slot array, casts every slot, clears the root's plain tag, stores this
 * binding on the root and marks it dirty. invalidateAll only sets the flag and schedules a rebind.
 * executeBindings only clears it, so the binding itself writes nothing into the views.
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

public class CustomerInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 is the root view. The map holds 16 ids, which
        // fill slots 1 to 16 of the 17 passed to mapBindings.
        viewIdMap.put(R.id.tv_customer_apellation, 1);
        viewIdMap.put(R.id.tv_customer_type, 2);
        viewIdMap.put(R.id.tv_customer_sex, 3);
        viewIdMap.put(R.id.tv_nationality, 4);
        viewIdMap.put(R.id.tv_customer, 5);
        viewIdMap.put(R.id.tv_customer_number, 6);
        viewIdMap.put(R.id.tv_date, 7);
        viewIdMap.put(R.id.tv_unit, 8);
        viewIdMap.put(R.id.tv_vocation, 9);
        viewIdMap.put(R.id.tv_customer_landlinephone, 10);
        viewIdMap.put(R.id.tv_customer_mobilephone, 11);
        viewIdMap.put(R.id.tv_customer_id, 12);
        viewIdMap.put(R.id.tv_customer_email, 13);
        viewIdMap.put(R.id.tv_customer_recipients, 14);
        viewIdMap.put(R.id.tv_interest, 15);
        viewIdMap.put(R.id.tv_remark, 16);
    }

    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView customerAppellation;
    @NonNull
    public final TextView customerEmail;
    @NonNull
    public final TextView customerId;
    @NonNull
    public final TextView customerLandlinePhone;
    @NonNull
    public final TextView customerMobilePhone;
    @NonNull
    public final TextView customerNumber;
    @NonNull
    public final TextView customerRecipients;
    @NonNull
    public final TextView customerSex;
    @NonNull
    public final TextView customerType;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView interest;
    @NonNull
    public final TextView nationality;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView unit;
    @NonNull
    public final TextView vocation;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CustomerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero local fields, so nothing observable is tracked. The all-dirty mark below is the
        // lowest bit, 1L.
        super(bindingComponent, view, 0);
        final Object[] os = mapBindings(bindingComponent, view, 17, includes, viewIdMap);
        this.rootLayout = (LinearLayout) os[0];
        // The plain tag carried the layout marker used during mapping, and it is cleared
        // afterwards. setRootTag below stores this binding under a keyed tag, so the two do not
        // collide.
        this.rootLayout.setTag(null);
        // The field names do not all follow the ids. customerName is slot 5, the view with id
        // tv_customer, and customerAppellation is slot 1 (tv_customer_apellation). Each cast must
        // match the view's class in the layout, or ClassCastException is thrown here.
        this.customerName = (TextView) os[5];
        this.customerAppellation = (TextView) os[1];
        this.customerEmail = (TextView) os[13];
        this.customerId = (TextView) os[12];
        this.customerLandlinePhone = (TextView) os[10];
        this.customerMobilePhone = (TextView) os[11];
        this.customerNumber = (TextView) os[6];
        this.customerRecipients = (TextView) os[14];
        this.customerSex = (TextView) os[3];
        this.customerType = (TextView) os[2];
        this.date = (TextView) os[7];
        this.interest = (TextView) os[15];
        this.nationality = (TextView) os[4];
        this.remark = (TextView) os[16];
        this.unit = (TextView) os[8];
        this.vocation = (TextView) os[9];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under one lock means a concurrent invalidateAll() either lands before
        // the read or leaves the flag set for the next pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
