/*
 * Binds a layout with a selectable inner LinearLayout and seven TextViews (receipt sign, name,
 * price, quantity, number, property, specification) to typed fields through nine slots. There are
 * no includes, variables or observed fields. A binding pass only clears a dirty flag, so any text
 * must be set by callers directly on the fields.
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

public class SelectMaterielBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 8 in the order the constructor casts them. Slot 0 is always the
        // root.
        sViewsWithIds.put(R.id.select_view, 1);
        sViewsWithIds.put(R.id.tv_receipt_sign, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_quantity, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.tv_property, 7);
        sViewsWithIds.put(R.id.tv_specification, 8);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final LinearLayout selectView;
    @NonNull
    public final TextView tvReceiptSign;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvProperty;
    @NonNull
    public final TextView tvSpecification;
    /**
     * -1 until the constructor's invalidateAll sets it to 1, and 0 after a binding pass.
     */
    private long mDirtyFlags = -1L;

    public SelectMaterielBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight mapped ids. The count must be at least the highest
        // slot plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to identify the root.
        this.mRoot.setTag(null);
        this.selectView = (LinearLayout) bindings[1];
        this.tvReceiptSign = (TextView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[4];
        this.tvQuantity = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[6];
        this.tvProperty = (TextView) bindings[7];
        this.tvSpecification = (TextView) bindings[8];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass whose only effect is resetting the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local flag matters, because no child bindings exist here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no observable fields are tracked, so no change triggers a rebind.
        return false;
    }
}
