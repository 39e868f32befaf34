/*
 * Holds typed references to the five text views of one arrears row, so an adapter can fill them
 * directly. The constructor asks mapBindings to find each view through the id-to-slot table built
 * in the static block. It then casts each slot into its field, attaches this binding to the root
 * and marks it dirty. dirtyFlags is the only mutable state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, all under the object's lock.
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
 * Binds item_arrears_fruit.xml (layout/item_arrears_fruit_0).
 */
public class ItemArrearsFruitBinding extends ViewDataBinding {
    /**
     * Starts at -1, so the binding already counts as dirty before the constructor's invalidateAll
     * runs and sets it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRoom;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCount;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so tv_cust_name lands in slot 1 and tv_count in slot 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_cust_name, 1);
        viewsWithIds.put(R.id.tv_phone, 2);
        viewsWithIds.put(R.id.tv_room, 3);
        viewsWithIds.put(R.id.tv_amount, 4);
        viewsWithIds.put(R.id.tv_count, 5);
    }

    public ItemArrearsFruitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers slots 0 to 5: the root plus the five mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once the views are mapped; setRootTag below then attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.tvCustName = (TextView) bindings[1];
        this.tvPhone = (TextView) bindings[2];
        this.tvRoom = (TextView) bindings[3];
        this.tvAmount = (TextView) bindings[4];
        this.tvCount = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
