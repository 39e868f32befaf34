/*
 * Gives typed fields for the views of an incident detail layout, so callers read and fill them
 * directly. The constructor has ViewDataBinding.mapBindings walk the inflated tree once. That call
 * places each view whose ID is listed in sViewsWithIds into the array slot given there, with slot
 * 0 always the root, and the constructor then copies each slot into a final field. The layout has
 * no variables and observes no fields, so the rebind cycle only sets and clears the dirty flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentDetailBinding extends ViewDataBinding {

    /**
     * No include tags are handled for this layout, so mapBindings is given null for the includes
     * table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view ID to its slot in the bindings array. Slots 1 to 24 come from this table
     * and slot 0 is the root, which gives the size of 25 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_report_number, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_report_name, 4);
        sViewsWithIds.put(R.id.tv_incident_content, 5);
        sViewsWithIds.put(R.id.ll_area, 6);
        sViewsWithIds.put(R.id.tv_area, 7);
        sViewsWithIds.put(R.id.v_device, 8);
        sViewsWithIds.put(R.id.ll_device, 9);
        sViewsWithIds.put(R.id.tv_device_name, 10);
        sViewsWithIds.put(R.id.ll_room, 11);
        sViewsWithIds.put(R.id.tv_incident_place, 12);
        sViewsWithIds.put(R.id.tv_room_sign, 13);
        sViewsWithIds.put(R.id.v_room_name, 14);
        sViewsWithIds.put(R.id.ll_room_name, 15);
        sViewsWithIds.put(R.id.tv_room_name, 16);
        sViewsWithIds.put(R.id.tv_incident_time, 17);
        sViewsWithIds.put(R.id.tv_overtime, 18);
        sViewsWithIds.put(R.id.tv_allot, 19);
        sViewsWithIds.put(R.id.tv_username, 20);
        sViewsWithIds.put(R.id.tv_finish_time, 21);
        sViewsWithIds.put(R.id.tv_finish_situation, 22);
        sViewsWithIds.put(R.id.incident_view, 23);
        sViewsWithIds.put(R.id.dispose_view, 24);
    }
    /**
     * A bit set of pending rebind work. It starts at -1L so every bit is set before the first
     * pass, and invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final RecyclerView rvDispose;
    /**
     * This field and rvDispose above hold the RecyclerViews found under incident_view (slot 23)
     * and dispose_view (slot 24).
     */
    @NonNull
    public final RecyclerView rvIncident;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final LinearLayout llDevice;
    @NonNull
    public final LinearLayout llRoom;
    @NonNull
    public final LinearLayout llRoomName;
    /**
     * Slot 0, the layout root. It is private and is not exposed as a field.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvAllot;
    @NonNull
    public final TextView tvArea;
    /**
     * Filled from the tv_device_name ID at slot 10.
     */
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvFinishSituation;
    @NonNull
    public final TextView tvFinishTime;
    @NonNull
    public final TextView tvIncidentContent;
    /**
     * Filled from tv_incident_place at slot 12. The room row's sign text is kept separately in
     * tvRoom.
     */
    @NonNull
    public final TextView tvIncidentPlace;
    @NonNull
    public final TextView tvIncidentTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOvertime;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvReportName;
    @NonNull
    public final TextView tvReportNumber;
    @NonNull
    public final TextView tvRoomName;
    /**
     * Filled from the tv_room_sign ID at slot 13, not from an ID named after the field.
     */
    @NonNull
    public final TextView tvRoom;
    /**
     * Filled from tv_username at slot 20.
     */
    @NonNull
    public final TextView tvUserName;
    /**
     * v_device (slot 8) and v_room_name (slot 14) are kept as plain View, so the layout may use
     * any widget type for them.
     */
    @NonNull
    public final View vDevice;
    @NonNull
    public final View vRoomName;

    public IncidentDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable field slots are reserved with the base class, which matches
        // onFieldChange below reacting to nothing.
        super(bindingComponent, root, 0);
        // Returns 25 slots indexed as in sViewsWithIds. Each cast below assumes the widget type in
        // the layout, so changing a view's type there would throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.rvDispose = (RecyclerView) bindings[24];
        this.rvIncident = (RecyclerView) bindings[23];
        this.llArea = (LinearLayout) bindings[6];
        this.llDevice = (LinearLayout) bindings[9];
        this.llRoom = (LinearLayout) bindings[11];
        this.llRoomName = (LinearLayout) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAllot = (TextView) bindings[19];
        this.tvArea = (TextView) bindings[7];
        this.tvDevice = (TextView) bindings[10];
        this.tvFinishSituation = (TextView) bindings[22];
        this.tvFinishTime = (TextView) bindings[21];
        this.tvIncidentContent = (TextView) bindings[5];
        this.tvIncidentPlace = (TextView) bindings[12];
        this.tvIncidentTime = (TextView) bindings[17];
        this.tvName = (TextView) bindings[1];
        this.tvOvertime = (TextView) bindings[18];
        this.tvPhone = (TextView) bindings[3];
        this.tvReportName = (TextView) bindings[4];
        this.tvReportNumber = (TextView) bindings[2];
        this.tvRoomName = (TextView) bindings[16];
        this.tvRoom = (TextView) bindings[13];
        this.tvUserName = (TextView) bindings[20];
        this.vDevice = (View) bindings[8];
        this.vRoomName = (View) bindings[14];
        // Registers this binding on the root after every field is assigned, so looking up the
        // binding from the root view finds this instance.
        setRootTag(root);
        // Schedules the first pass from the constructor, so a new binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Writes the only dirty value this class uses, under the same lock that hasPendingBindings and
     * executeBindings take. It then asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or from any later invalidateAll, until executeBindings resets
     * the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Reads and zeroes the flags in one locked step. This layout has no expressions, so nothing is
     * written to the views after that.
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
     * The layout declares no variables, so every variable ID is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
