/*
 * Exposes the thirteen text views of a layout rooted in a LinearLayout, so callers can set their
 * text directly. The static block fixes the slot each view id gets, and the constructor casts
 * those slots from the mapBindings array into fields. It then calls invalidateAll to schedule a
 * first rebind. That rebind only clears the dirty flag: no variables or observed fields are
 * declared, so setVariable rejects every id and onFieldChange never requests a rebind.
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

public class CarportInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
     * runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvParkStartDate;
    @NonNull
    public final TextView tvChargeCycleName;
    @NonNull
    public final TextView tvParkArea;
    @NonNull
    public final TextView tvParkName;
    @NonNull
    public final TextView tvCarparkName;
    @NonNull
    public final TextView tvParkType;
    @NonNull
    public final TextView tvStanName;
    @NonNull
    public final TextView tvUseState;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView tvParkEndDate;
    @NonNull
    public final TextView tvCarNum;
    @NonNull
    public final TextView tvParkingCarSign;
    @NonNull
    public final TextView tvRoomSign;

    static {
        // Ids take slots 1 to 13 in this order. The fields below follow slots, not id names:
        // tvParkName reads slot 1 (tv_carport_num) and tvCarNum reads slot 10
        // (tv_license_plate_num).
        viewsWithIds.put(R.id.tv_carport_num, 1);
        viewsWithIds.put(R.id.tv_carport_region, 2);
        viewsWithIds.put(R.id.tv_carport_type, 3);
        viewsWithIds.put(R.id.tv_carport_area, 4);
        viewsWithIds.put(R.id.tv_charge_standard, 5);
        viewsWithIds.put(R.id.tv_current_state, 6);
        viewsWithIds.put(R.id.tv_custom_name, 7);
        viewsWithIds.put(R.id.tv_room_sign, 8);
        viewsWithIds.put(R.id.tv_parkingcard_num, 9);
        viewsWithIds.put(R.id.tv_license_plate_num, 10);
        viewsWithIds.put(R.id.tv_begin_time, 11);
        viewsWithIds.put(R.id.tv_end_time, 12);
        viewsWithIds.put(R.id.tv_billing_cycle, 13);
    }

    public CarportInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A length of 14 covers slot 0 for the root plus slots 1 to 13 from viewsWithIds. Adding a
        // view means adding an id above and raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assignments go in field order, not slot order. For example, tvParkStartDate takes slot
        // 11 (tv_begin_time) and tvChargeCycleName takes slot 13 (tv_billing_cycle).
        this.tvParkStartDate = (TextView) bindings[11];
        this.tvChargeCycleName = (TextView) bindings[13];
        this.tvParkArea = (TextView) bindings[4];
        this.tvParkName = (TextView) bindings[1];
        this.tvCarparkName = (TextView) bindings[2];
        this.tvParkType = (TextView) bindings[3];
        this.tvStanName = (TextView) bindings[5];
        this.tvUseState = (TextView) bindings[6];
        this.tvCustName = (TextView) bindings[7];
        this.tvParkEndDate = (TextView) bindings[12];
        this.tvCarNum = (TextView) bindings[10];
        this.tvParkingCarSign = (TextView) bindings[9];
        this.tvRoomSign = (TextView) bindings[8];
        setRootTag(root);
        // Called last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock, then requestRebind schedules executeBindings.
     * Repeated calls before that run only set the same bit again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock its writers hold, so it sees a value set by invalidateAll
     * or executeBindings on another thread.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Reads and zeroes the flags in one locked step, so hasPendingBindings returns false afterward
     * until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    /**
     * Returns false for every id, since this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for every change, so no observed field can trigger requestRebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
