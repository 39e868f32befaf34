/*
 * Turns a summary layout into ten typed view references. The constructor has mapBindings() fill
 * slot 0 with the root and slots 1 to 9 with the views listed in viewsWithIds. It copies them into
 * final fields, then marks the binding dirty. Only the dirty flags change afterwards:
 * invalidateAll() sets them, and executeBindings() clears them without writing to any view.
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

public class OrderSummaryBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, so hasPendingBindings() is true before invalidateAll() first
     * stores 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView cardSumText;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final TextView finishDateText;
    @NonNull
    public final TextView orderSumText;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView unitText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Nine IDs in slots 1 to 9, which together with root slot 0 give the 10 passed to
     * mapBindings().
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_room_sign, 1);
        viewsWithIds.put(R.id.tv_start_date, 2);
        viewsWithIds.put(R.id.tv_end_date, 3);
        viewsWithIds.put(R.id.tv_finish_date, 4);
        viewsWithIds.put(R.id.tv_state, 5);
        viewsWithIds.put(R.id.tv_unit, 6);
        viewsWithIds.put(R.id.tv_card_sum, 7);
        viewsWithIds.put(R.id.tv_amount, 8);
        viewsWithIds.put(R.id.tv_order_sum, 9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Flags all bindings as dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public OrderSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.tv_card_sum maps to 7, so slot 7 becomes cardSumText, and
        // R.id.tv_order_sum maps to 9 and becomes orderSumText.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once lookup is finished; setRootTag(root) then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[8];
        this.cardSumText = (TextView) bindings[7];
        this.endDateText = (TextView) bindings[3];
        this.finishDateText = (TextView) bindings[4];
        this.orderSumText = (TextView) bindings[9];
        this.roomSignText = (TextView) bindings[1];
        this.startDateText = (TextView) bindings[2];
        this.stateText = (TextView) bindings[5];
        this.unitText = (TextView) bindings[6];
        setRootTag(root);
        // Called only after every final field is assigned, leaving the binding dirty with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped to zero under the lock, so hasPendingBindings() returns false afterwards until
            // invalidateAll() runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since there are no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change leads to a rebind.
        return false;
    }
}
