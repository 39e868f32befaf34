/*
 * Gives typed access to a list row's views: a container, seven text labels and edit and delete
 * buttons. mapBindings places each view in the slot given by the id table, and the constructor
 * casts those slots, so the table and the casts must agree on order. There are no variables,
 * includes or observed fields. The dirty flag only tracks whether a pass is due, and each pass
 * clears it without touching the views.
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
 * Binding of layout/item_reportlylc.xml.
 */
public class ReportLyLcItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is kept for the root LinearLayout.
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_receipt_sign, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_quantity, 6);
        sViewsWithIds.put(R.id.tv_property, 7);
        sViewsWithIds.put(R.id.tv_specification, 8);
        sViewsWithIds.put(R.id.btn_edit, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
    }

    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReceiptSign;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvProperty;
    @NonNull
    public final TextView tvSpecification;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final Button btnDelete;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts as all ones, so the row is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public ReportLyLcItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven covers slots 0 to 10; an index of 11 or more would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // A wrong cast here throws ClassCastException when the row is inflated, for example if
        // layout_item becomes a view type other than LinearLayout.
        this.layoutItem = (LinearLayout) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvReceiptSign = (TextView) bindings[3];
        this.tvNum = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[5];
        this.tvQuantity = (TextView) bindings[6];
        this.tvProperty = (TextView) bindings[7];
        this.tvSpecification = (TextView) bindings[8];
        this.btnEdit = (Button) bindings[9];
        this.btnDelete = (Button) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write takes the same lock that hasPendingBindings and executeBindings use.
        synchronized (this) {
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
