/*
 * Gives a warning list row typed access to its item container and five text fields: alarm number,
 * device name, device address, level and time. Construction maps each view ID to a fixed array
 * slot, clears the root tag, attaches the binding to the root and schedules an initial rebind. The
 * rebind pass only clears the dirty flag, so whoever holds this binding must set all the text.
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

public class ItemIotWarningBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView alarmNoText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView deviceAddressText;
    @NonNull
    public final TextView alarmLevelText;
    @NonNull
    public final TextView alarmTimeText;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 must match the indexes the constructor reads; slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.alarm_no_text, 2);
        sViewsWithIds.put(R.id.device_name_text, 3);
        sViewsWithIds.put(R.id.device_address_text, 4);
        sViewsWithIds.put(R.id.alarm_level_text, 5);
        sViewsWithIds.put(R.id.alarm_time_text, 6);
    }
    /**
     * A value of -1 marks everything dirty from the start, and any nonzero value counts as
     * pending.
     */
    private long mPendingFlags = -1L;

    public ItemIotWarningBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 0);
        // The seven slots are the root plus six ID-mapped views; the size must exceed the highest
        // slot number.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        // This cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was consumed by mapBindings, so clearing it frees the root's tag.
        this.rootLayout.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.alarmNoText = (TextView) bindings[2];
        this.deviceNameText = (TextView) bindings[3];
        this.deviceAddressText = (TextView) bindings[4];
        this.alarmLevelText = (TextView) bindings[5];
        this.alarmTimeText = (TextView) bindings[6];
        this.setRootTag(view);
        // Queues the first binding pass; hasPendingBindings stays true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is only one thing to invalidate.
            mPendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets to zero, so hasPendingBindings returns false until the next invalidateAll.
            mPendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so no change is ever handled.
        return false;
    }
}
