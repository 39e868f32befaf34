/*
 * Keeps references to two TextViews and two EditTexts under a LinearLayout root. The constructor
 * maps them through a five-slot array from mapBindings, with the root at 0. The rebinding methods
 * only toggle a dirty flag because the layout has no variables.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binds fragment_car.xml (layout/fragment_car_0).
 */
public class FragmentCarBinding extends ViewDataBinding {
    /**
     * Starts as -1 with all bits set; the constructor's invalidateAll resets it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final EditText etDueAmount;
    @NonNull
    public final EditText etFeeMemo;
    @NonNull
    public final TextView tvPay;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_amount, 1);
        viewsWithIds.put(R.id.et_due_amount, 2);
        viewsWithIds.put(R.id.et_fee_memo, 3);
        viewsWithIds.put(R.id.tv_pay, 4);
    }

    public FragmentCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count: the root plus the four ids in viewsWithIds. Raising an index in
        // the table past 4 needs this number raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount = (TextView) bindings[1];
        this.etDueAmount = (EditText) bindings[2];
        this.etFeeMemo = (EditText) bindings[3];
        this.tvPay = (TextView) bindings[4];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
