/*
 * Gives a forwarding record row typed access to five text views: transmitting user, transmit time,
 * corp type name, person liable and transmit reasons. The constructor fills them from one
 * mapBindings pass over the root, then clears the root tag, attaches the binding and requests a
 * first rebind. The rebind clears only the dirty flag, so callers set every text themselves.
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
 * Binding of layout/item_report_deal_forward.xml.
 */
public class ItemReportDealForwardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 5 must match the constructor's reads; index 0 is always the root.
        sViewsWithIds.put(R.id.tv_transmit_user, 1);
        sViewsWithIds.put(R.id.tv_transmit_time, 2);
        sViewsWithIds.put(R.id.tv_corp_type_name, 3);
        sViewsWithIds.put(R.id.tv_person_liable, 4);
        sViewsWithIds.put(R.id.tv_transmit_reasons, 5);
    }

    @NonNull
    public final TextView tvTransmitUser;
    @NonNull
    public final TextView tvTransmitTime;
    @NonNull
    public final TextView tvCorpTypeName;
    @NonNull
    public final TextView tvPersonLiable;
    @NonNull
    public final TextView tvTransmitReasons;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * A value of -1 keeps the binding pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemReportDealForwardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 6 is the root plus five mapped views; it must exceed the highest slot, 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvTransmitUser = (TextView) bindings[1];
        this.tvTransmitTime = (TextView) bindings[2];
        this.tvCorpTypeName = (TextView) bindings[3];
        this.tvPersonLiable = (TextView) bindings[4];
        this.tvTransmitReasons = (TextView) bindings[5];
        // Index 0 is the root; the cast throws if the layout root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was consumed during mapping, so it is cleared.
        this.mboundView0.setTag(null);
        // Attaches the binding to the root view so it can be found from it later.
        setRootTag(root);
        // Queues the initial pass; hasPendingBindings stays true until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is set because there is only one thing to invalidate.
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
            // Resetting to zero completes the pass, since no view value is computed.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }
}
