/*
 * Binds the eleven id-tagged views of a fee row to public fields that callers set directly: a
 * status icon, two inner linear layouts and eight text views. mapBindings places each id-tagged
 * view in the slot given by the static table and puts the outer root layout in slot 0. Nothing is
 * bound through expressions, so invalidateAll and executeBindings only set and clear the pending
 * flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class FeeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Slots run from 1 to 11, and the constructor's array length of 12 leaves slot 0 for the
        // root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_view, 1);
        viewIds.put(R.id.im_status, 2);
        viewIds.put(R.id.tv_fee_name, 3);
        viewIds.put(R.id.tv_time, 4);
        viewIds.put(R.id.tv_park_name, 5);
        viewIds.put(R.id.tv_debt, 6);
        viewIds.put(R.id.tv_damage, 7);
        viewIds.put(R.id.tv_press_count, 8);
        viewIds.put(R.id.tv_etc_count, 9);
        viewIds.put(R.id.ll_reason, 10);
        viewIds.put(R.id.tv_reason, 11);
    }

    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout reasonLayout;
    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    public final TextView damageText;
    @NonNull
    public final TextView debtText;
    @NonNull
    public final TextView etcCountText;
    @NonNull
    public final TextView feeNameText;
    @NonNull
    public final TextView parkNameText;
    @NonNull
    public final TextView pressCountText;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final TextView timeText;
    /**
     * -1 means every bit is set; the invalidateAll call in the constructor replaces it with 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FeeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 12, includes, viewIds);
        // Each cast must match the type of the view mapped to that slot. For example, im_status is
        // slot 2, so it must be an ImageView for statusIcon, or this cast throws
        // ClassCastException.
        this.statusIcon = (ImageView) bindings[2];
        this.reasonLayout = (LinearLayout) bindings[10];
        this.viewLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag on the root is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.damageText = (TextView) bindings[7];
        this.debtText = (TextView) bindings[6];
        this.etcCountText = (TextView) bindings[9];
        this.feeNameText = (TextView) bindings[3];
        this.parkNameText = (TextView) bindings[5];
        this.pressCountText = (TextView) bindings[8];
        this.reasonText = (TextView) bindings[11];
        this.timeText = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is copied and zeroed together under the lock, so hasPendingBindings, which
        // takes the same lock, reads either the value before the reset or 0.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification is reported as not
        // handled.
        return false;
    }
}
