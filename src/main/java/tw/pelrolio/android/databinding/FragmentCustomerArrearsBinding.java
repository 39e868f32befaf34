/*
 * Gives typed access to a LinearLayout with five TextViews, two Buttons and an
 * AnimatedExpandableListView. mapBindings walks the inflated tree once into a nine-slot array,
 * with the root at 0 and the eight id-mapped views at 1 to 8. The constructor casts each slot into
 * a public final field. With no variables or observable fields, the rebinding methods only set and
 * clear a dirty flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;

public class FragmentCustomerArrearsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match the bindings[] index read in the constructor. Adding a view
        // means a new slot here, a count larger than 9 in mapBindings and a new cast.
        sViewsWithIds.put(R.id.customer_name, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.principal_amount, 3);
        sViewsWithIds.put(R.id.late_fee_amount, 4);
        sViewsWithIds.put(R.id.total_amount, 5);
        sViewsWithIds.put(R.id.call_button_one, 6);
        sViewsWithIds.put(R.id.call_button_two, 7);
        sViewsWithIds.put(R.id.rv_main, 8);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView principalAmount;
    @NonNull
    public final TextView lateFeeAmount;
    @NonNull
    public final TextView totalAmount;
    @NonNull
    public final Button callButtonOne;
    @NonNull
    public final Button callButtonTwo;
    @NonNull
    public final AnimatedExpandableListView recyclerView;
    private long mDirtyFlags = -1L;

    public FragmentCustomerArrearsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.customerName = (TextView) bindings[1];
        this.count = (TextView) bindings[2];
        this.principalAmount = (TextView) bindings[3];
        this.lateFeeAmount = (TextView) bindings[4];
        this.totalAmount = (TextView) bindings[5];
        this.callButtonOne = (Button) bindings[6];
        this.callButtonTwo = (Button) bindings[7];
        // The view with id rv_main must be an AnimatedExpandableListView or a subclass, otherwise
        // this cast throws ClassCastException when the binding is built.
        this.recyclerView = (AnimatedExpandableListView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; there is no included binding to consult.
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
