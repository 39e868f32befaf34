/*
 * Finds the apartment, name, phone, person-count and day text views of one item_decorate_clean row
 * and keeps them in public final fields. The slot numbers in the static table decide which view
 * each field receives. The table, the slot count passed to mapBindings and the casts in the
 * constructor must therefore stay in step. After construction the binding is attached to its root
 * and marked dirty, and dirtyFlags is its only changing state.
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
 * Binds item_decorate_clean.xml (layout/item_decorate_clean_0).
 */
public class ItemDecorateCleanBinding extends ViewDataBinding {
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView customerApartment;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView customerPhone;
    @NonNull
    public final TextView numberPersonText;
    @NonNull
    public final TextView dayInputText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Filled with slots 1 to 5, in the order the fields are assigned below; slot 0 is always the
     * root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.customer_apartment, 1);
        viewsWithIds.put(R.id.customer_name, 2);
        viewsWithIds.put(R.id.customer_phone, 3);
        viewsWithIds.put(R.id.number_person_text, 4);
        viewsWithIds.put(R.id.day_input_text, 5);
    }

    public ItemDecorateCleanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: one more than the highest mapped slot, 5 (day_input_text).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.customerApartment = (TextView) bindings[1];
        this.customerName = (TextView) bindings[2];
        this.customerPhone = (TextView) bindings[3];
        this.numberPersonText = (TextView) bindings[4];
        this.dayInputText = (TextView) bindings[5];
        setRootTag(root);
        // Changes dirtyFlags from the initial -1 to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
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
        // The rebind request sits outside the synchronized block; only the flag write needs the
        // lock.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
