/*
 * Holds typed references to the 45 identified views of the fragment_shu layout, so fragment code
 * can fill them in directly; the layout binds no variables or expressions. The static id table
 * tells mapBindings which array slot each view lands in, and the constructor casts each slot into
 * its public field. One dirty-flag word, guarded by the instance lock, tracks whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_shu.xml.
 */
public class FragmentShuBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so no slot of the mapped array holds a
     * nested binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is not listed
        // because it belongs to the root view, and the listed slots run from 1 to 45 without gaps.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id tv_number is stored at bindings[1] and becomes tvNumber in
        // the constructor. A slot number changed here must also be changed in the matching cast,
        // or the field gets the wrong view or the cast fails.
        sViewsWithIds.put(R.id.tv_number, 1);
        sViewsWithIds.put(R.id.tv_source, 2);
        sViewsWithIds.put(R.id.tv_incident_date, 3);
        sViewsWithIds.put(R.id.tv_incident_man, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.btn_call_phone, 6);
        sViewsWithIds.put(R.id.tv_room_sign, 7);
        sViewsWithIds.put(R.id.tv_room_name, 8);
        sViewsWithIds.put(R.id.ll_area, 9);
        sViewsWithIds.put(R.id.tv_room_sign_area, 10);
        sViewsWithIds.put(R.id.ll_device, 11);
        sViewsWithIds.put(R.id.tv_device, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.ll_complain, 14);
        sViewsWithIds.put(R.id.tv_complain, 15);
        sViewsWithIds.put(R.id.ll_duty, 16);
        sViewsWithIds.put(R.id.tv_duty, 17);
        sViewsWithIds.put(R.id.tv_big_type_name, 18);
        sViewsWithIds.put(R.id.tv_fine, 19);
        sViewsWithIds.put(R.id.tv_incident_data, 20);
        sViewsWithIds.put(R.id.tv_disp_data, 21);
        sViewsWithIds.put(R.id.tv_allot, 22);
        sViewsWithIds.put(R.id.tv_deal_man, 23);
        sViewsWithIds.put(R.id.ll_assistant_man, 24);
        sViewsWithIds.put(R.id.tv_assistant_man, 25);
        sViewsWithIds.put(R.id.tv_receiving_date, 26);
        sViewsWithIds.put(R.id.tv_arrive_data, 27);
        sViewsWithIds.put(R.id.tv_deal_limit, 28);
        sViewsWithIds.put(R.id.tv_end_data, 29);
        sViewsWithIds.put(R.id.tv_overdue, 30);
        sViewsWithIds.put(R.id.tv_deal_situation, 31);
        sViewsWithIds.put(R.id.tv_close_user, 32);
        sViewsWithIds.put(R.id.tv_close_time, 33);
        sViewsWithIds.put(R.id.tv_close_type, 34);
        sViewsWithIds.put(R.id.tv_close_situation, 35);
        sViewsWithIds.put(R.id.ll_version_optional, 36);
        sViewsWithIds.put(R.id.ll_sign, 37);
        sViewsWithIds.put(R.id.ll_sign_user, 38);
        sViewsWithIds.put(R.id.im_sign_user, 39);
        sViewsWithIds.put(R.id.rv_file, 40);
        sViewsWithIds.put(R.id.ll_schedule, 41);
        sViewsWithIds.put(R.id.rv_schedule, 42);
        sViewsWithIds.put(R.id.btn_follow, 43);
        sViewsWithIds.put(R.id.btn_cancel, 44);
        sViewsWithIds.put(R.id.btn_close, 45);
    }

    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvIncidentDate;
    @NonNull
    public final TextView tvIncidentMan;
    @NonNull
    public final TextView tvPhone;
    /**
     * Typed as ImageView, not Button, matching the cast of slot 6 in the constructor.
     */
    @NonNull
    public final ImageView btnCallPhone;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final TextView tvRoomSignArea;
    @NonNull
    public final LinearLayout llDevice;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout llComplain;
    @NonNull
    public final TextView tvComplain;
    @NonNull
    public final LinearLayout llDuty;
    @NonNull
    public final TextView tvDuty;
    @NonNull
    public final TextView tvBigTypeName;
    @NonNull
    public final TextView tvFine;
    @NonNull
    public final TextView tvIncidentData;
    @NonNull
    public final TextView tvDispData;
    @NonNull
    public final TextView tvAllot;
    @NonNull
    public final TextView tvDealMan;
    @NonNull
    public final LinearLayout llAssistantMan;
    @NonNull
    public final TextView tvAssistantMan;
    @NonNull
    public final TextView tvReceivingDate;
    @NonNull
    public final TextView tvArriveData;
    @NonNull
    public final TextView tvDealLimit;
    @NonNull
    public final TextView tvEndData;
    @NonNull
    public final TextView tvOverdue;
    @NonNull
    public final TextView tvDealSituation;
    @NonNull
    public final TextView tvCloseUser;
    @NonNull
    public final TextView tvCloseTime;
    @NonNull
    public final TextView tvCloseType;
    @NonNull
    public final TextView tvCloseSituation;
    @NonNull
    public final LinearLayout llVersionOptional;
    @NonNull
    public final LinearLayout llSign;
    @NonNull
    public final LinearLayout llSignUser;
    @NonNull
    public final ImageView imSignUser;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final LinearLayout llSchedule;
    @NonNull
    public final RecyclerView rvSchedule;
    @NonNull
    public final Button btnFollow;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnClose;
    /**
     * The root LinearLayout from slot 0. It has no entry in the id table and stays private;
     * callers reach the root through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set (-1), so the binding counts as pending from the start.
     * invalidateAll in the constructor then narrows it to the single bit 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentShuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable local fields. It is zero here, which fits
        // onFieldChange never reacting to any field.
        super(bindingComponent, root, 0);
        // Walks the inflated hierarchy once and returns an array with one entry per slot. Its
        // size, 46, is the highest slot in the table (45) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        // Each cast relies on the view type in the layout matching the declared field type; a
        // mismatch throws ClassCastException while the binding is constructed.
        this.tvNumber = (TextView) bindings[1];
        this.tvSource = (TextView) bindings[2];
        this.tvIncidentDate = (TextView) bindings[3];
        this.tvIncidentMan = (TextView) bindings[4];
        this.tvPhone = (TextView) bindings[5];
        this.btnCallPhone = (ImageView) bindings[6];
        this.tvRoomSign = (TextView) bindings[7];
        this.tvRoomName = (TextView) bindings[8];
        this.llArea = (LinearLayout) bindings[9];
        this.tvRoomSignArea = (TextView) bindings[10];
        this.llDevice = (LinearLayout) bindings[11];
        this.tvDevice = (TextView) bindings[12];
        this.tvContent = (TextView) bindings[13];
        this.llComplain = (LinearLayout) bindings[14];
        this.tvComplain = (TextView) bindings[15];
        this.llDuty = (LinearLayout) bindings[16];
        this.tvDuty = (TextView) bindings[17];
        this.tvBigTypeName = (TextView) bindings[18];
        this.tvFine = (TextView) bindings[19];
        this.tvIncidentData = (TextView) bindings[20];
        this.tvDispData = (TextView) bindings[21];
        this.tvAllot = (TextView) bindings[22];
        this.tvDealMan = (TextView) bindings[23];
        this.llAssistantMan = (LinearLayout) bindings[24];
        this.tvAssistantMan = (TextView) bindings[25];
        this.tvReceivingDate = (TextView) bindings[26];
        this.tvArriveData = (TextView) bindings[27];
        this.tvDealLimit = (TextView) bindings[28];
        this.tvEndData = (TextView) bindings[29];
        this.tvOverdue = (TextView) bindings[30];
        this.tvDealSituation = (TextView) bindings[31];
        this.tvCloseUser = (TextView) bindings[32];
        this.tvCloseTime = (TextView) bindings[33];
        this.tvCloseType = (TextView) bindings[34];
        this.tvCloseSituation = (TextView) bindings[35];
        this.llVersionOptional = (LinearLayout) bindings[36];
        this.llSign = (LinearLayout) bindings[37];
        this.llSignUser = (LinearLayout) bindings[38];
        this.imSignUser = (ImageView) bindings[39];
        this.rvFile = (RecyclerView) bindings[40];
        this.llSchedule = (LinearLayout) bindings[41];
        this.rvSchedule = (RecyclerView) bindings[42];
        this.btnFollow = (Button) bindings[43];
        this.btnCancel = (Button) bindings[44];
        this.btnClose = (Button) bindings[45];
        // Slot 0 always holds the root of the layout, which here is the outer LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets the root's plain view tag to null once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Must come after every field is assigned. It replaces the initial -1 with 0x1 and
        // schedules a rebind, which for this layout only clears the flag.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock so that a concurrent hasPendingBindings or executeBindings
     * sees a consistent value. requestRebind then queues executeBindings for a later frame.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because only the initial -1 and
     * invalidateAll make the flag nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no binding expressions, so a rebind only clears the dirty flag and never
     * writes to any view. View content is set by the caller through the public fields.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id because the layout declares no variables, which tells the caller
     * the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no change is ever handled here and no rebind is
     * requested from this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
