/*
 * Holds typed references to the views of a report or complaint form: a ScrollView root with text
 * fields, radio groups, buttons, image views, two lists and several sections. Every reference is
 * resolved once in the constructor from a 61-slot array that mapBindings builds with the ID table.
 * After that the class does no binding work of its own. It has no variables, observed fields or
 * included layouts, so a bind pass just clears the pending flag, and any content shown in these
 * views has to be set by code that reads the fields.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportComplaintFormBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseViewIds;

    @NonNull
    public final TextView tvAllot;

    @NonNull
    public final TextView tvAreaName;

    @NonNull
    public final TextView tvArriveTime;

    @NonNull
    public final Button btArrive;

    @NonNull
    public final Button btAmount;

    @NonNull
    public final TextView tvAssistantMan;

    @NonNull
    public final Button btAssist;

    /**
     * Filled from the iv_call view at slot 21.
     */
    @NonNull
    public final ImageView ivCallContact;

    /**
     * Filled from the im_clean view at slot 16.
     */
    @NonNull
    public final ImageView ivDeviceClean;

    /**
     * Filled from the btn_camera view at slot 58.
     */
    @NonNull
    public final Button btSelectCamera;

    @NonNull
    public final TextView tvReportCategory;

    /**
     * Filled from the tv_cause view at slot 36.
     */
    @NonNull
    public final TextView causeText;

    @NonNull
    public final Button btComplete;

    /**
     * The only EditText here; it comes from et_report_complete_content at slot 35.
     */
    @NonNull
    public final EditText etDealInfo;

    @NonNull
    public final TextView tvReportNum;

    @NonNull
    public final RadioButton rbResult2;

    @NonNull
    public final RadioButton rbResult1;

    @NonNull
    private final ScrollView scrollRoot;

    @NonNull
    public final TextView tvReportContact;

    @NonNull
    public final TextView tvDealLimit;

    /**
     * Filled from btn_delay_apply at slot 25.
     */
    @NonNull
    public final Button btDelay;

    @NonNull
    public final LinearLayout llDeal;

    @NonNull
    public final TextView tvDealMan;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * Typed as RelativeLayout and filled from the ll_device view at slot 13.
     */
    @NonNull
    public final RelativeLayout llStatus;

    @NonNull
    public final TextView tvDispatchTime;

    @NonNull
    public final TextView tvDueAmount;

    @NonNull
    public final Button btDel;

    @NonNull
    public final Button btFollowup;

    @NonNull
    public final Button btForward;

    @NonNull
    public final Button btConfirm;

    /**
     * Filled from the im_delete view at slot 38.
     */
    @NonNull
    public final ImageView ivOverDueReasonClean;

    @NonNull
    public final TextView tvIncidentDate;

    /**
     * Filled from rg_conclusion at slot 49; rbResult1 and rbResult2 come from rb_conclusion_true
     * and rb_conclusion_false at slots 50 and 51.
     */
    @NonNull
    public final RadioGroup rgResult;

    @NonNull
    public final TextView tvKpiRatio;

    @NonNull
    public final TextView tvOverDueReason;

    @NonNull
    public final TextView tvRatedWorkHour;

    @NonNull
    public final TextView tvReceivingTime;

    /**
     * Declared as TextView, so any TextView subclass found at et_report_content, slot 7, passes
     * the cast.
     */
    @NonNull
    public final TextView etReportContent;

    @NonNull
    public final TextView tvComplaint;

    @NonNull
    public final TextView tvReportRoomName;

    @NonNull
    public final TextView tvReportRoomSign;

    @NonNull
    public final Button btReceiving;

    /**
     * Filled from rg_report_complaints at slot 3, with its two buttons at slots 4 and 5.
     */
    @NonNull
    public final RadioGroup rgReportCompliant;

    @NonNull
    public final RadioButton rbReportComplaints1;

    @NonNull
    public final RadioButton rbReportComplaints2;

    @NonNull
    public final TextView tvReportSmallType;

    @NonNull
    public final LinearLayout llSchedule;

    /**
     * Filled from the rv_main view at slot 57; rvSchedule comes from slot 60.
     */
    @NonNull
    public final RecyclerView rvFile;

    @NonNull
    public final RecyclerView rvSchedule;

    @NonNull
    public final TextView tvReportUserName;

    @NonNull
    public final TextView tvReserveTime;

    @NonNull
    public final TextView tvSignUser;

    /**
     * Filled from rg_report_responsible at slot 8, with its buttons at slots 9 and 10.
     */
    @NonNull
    public final RadioGroup responsibleGroup;

    @NonNull
    public final RadioButton rbReportResponsible1;

    @NonNull
    public final RadioButton rbReportResponsible2;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final ImageView ivSignUser;

    @NonNull
    public final LinearLayout llSignUserPreview;

    @NonNull
    public final LinearLayout llSign;

    /**
     * Filled from tv_view_name at slot 14.
     */
    @NonNull
    public final TextView viewNameText;

    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1L;
    static {
        // The layout has no include tags, so mapBindings gets null here and works only from tags
        // and IDs.
        includedLayouts = null;
        // IDs take slots 1 to 60 in order, and slot 0 is left for the tagged root ScrollView.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.tv_report_num, 1);
        sparseViewIds.put(R.id.tv_complaint, 2);
        sparseViewIds.put(R.id.rg_report_complaints, 3);
        sparseViewIds.put(R.id.rb_report_complaints_1, 4);
        sparseViewIds.put(R.id.rb_report_complaints_2, 5);
        sparseViewIds.put(R.id.tv_source, 6);
        sparseViewIds.put(R.id.et_report_content, 7);
        sparseViewIds.put(R.id.rg_report_responsible, 8);
        sparseViewIds.put(R.id.rb_report_responsible_1, 9);
        sparseViewIds.put(R.id.rb_report_responsible_2, 10);
        sparseViewIds.put(R.id.tv_report_category, 11);
        sparseViewIds.put(R.id.tv_area_name, 12);
        sparseViewIds.put(R.id.ll_device, 13);
        sparseViewIds.put(R.id.tv_view_name, 14);
        sparseViewIds.put(R.id.tv_device_name, 15);
        sparseViewIds.put(R.id.im_clean, 16);
        sparseViewIds.put(R.id.tv_report_room_sign, 17);
        sparseViewIds.put(R.id.tv_report_room_name, 18);
        sparseViewIds.put(R.id.tv_report_username, 19);
        sparseViewIds.put(R.id.tv_report_contact, 20);
        sparseViewIds.put(R.id.iv_call, 21);
        sparseViewIds.put(R.id.tv_incident_date, 22);
        sparseViewIds.put(R.id.tv_reserve_time, 23);
        sparseViewIds.put(R.id.tv_deal_limit, 24);
        // Later entries do not always follow the field names; for example, btn_delay_apply at slot
        // 25 is what the constructor casts to btDelay.
        sparseViewIds.put(R.id.btn_delay_apply, 25);
        sparseViewIds.put(R.id.tv_dispatch_time, 26);
        sparseViewIds.put(R.id.tv_allot, 27);
        sparseViewIds.put(R.id.tv_receiving_time, 28);
        sparseViewIds.put(R.id.btn_receiving, 29);
        sparseViewIds.put(R.id.tv_arrive_time, 30);
        sparseViewIds.put(R.id.btn_arrive, 31);
        sparseViewIds.put(R.id.tv_report_small_type, 32);
        sparseViewIds.put(R.id.tv_rated_work_hour, 33);
        sparseViewIds.put(R.id.tv_kpi_ratio, 34);
        sparseViewIds.put(R.id.et_report_complete_content, 35);
        sparseViewIds.put(R.id.tv_cause, 36);
        sparseViewIds.put(R.id.tv_overdue_reason, 37);
        sparseViewIds.put(R.id.im_delete, 38);
        sparseViewIds.put(R.id.tv_due_amount, 39);
        sparseViewIds.put(R.id.btn_amount, 40);
        sparseViewIds.put(R.id.ll_sign, 41);
        sparseViewIds.put(R.id.tv_sign_user, 42);
        sparseViewIds.put(R.id.bt_confirm, 43);
        sparseViewIds.put(R.id.ll_sign_user_preview, 44);
        sparseViewIds.put(R.id.iv_sign_user, 45);
        sparseViewIds.put(R.id.tv_deal_man, 46);
        sparseViewIds.put(R.id.btn_assist_apply, 47);
        sparseViewIds.put(R.id.tv_assistant_man, 48);
        sparseViewIds.put(R.id.rg_conclusion, 49);
        sparseViewIds.put(R.id.rb_conclusion_true, 50);
        sparseViewIds.put(R.id.rb_conclusion_false, 51);
        sparseViewIds.put(R.id.ll_deal, 52);
        sparseViewIds.put(R.id.btn_follow_up, 53);
        sparseViewIds.put(R.id.btn_forward, 54);
        sparseViewIds.put(R.id.btn_complete, 55);
        sparseViewIds.put(R.id.btn_del, 56);
        // rv_main takes slot 57, which becomes rvFile; RecyclerView IDs in this table do not have
        // to match field names.
        sparseViewIds.put(R.id.rv_main, 57);
        sparseViewIds.put(R.id.btn_camera, 58);
        sparseViewIds.put(R.id.ll_schedule, 59);
        // Slot 60 is the highest index, which is why the constructor asks for 61 slots.
        sparseViewIds.put(R.id.rv_schedule, 60);
    }

    public ReportComplaintFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero local field slots put the invalidate-all bit at 1 << 0 = 0x1.
        super(bindingComponent, view, 0);
        // 61 slots means the root at 0 plus the 60 IDs; any index added to the table has to stay
        // below this count.
        final Object[] views = mapBindings(bindingComponent, view, 61,
                includedLayouts, sparseViewIds);
        // Each cast has to match the type of the view found for that ID, or construction throws
        // ClassCastException; an ID that is not in the tree leaves its slot and field null.
        this.btConfirm = (Button) views[43];
        this.btAmount = (Button) views[40];
        this.btArrive = (Button) views[31];
        this.btAssist = (Button) views[47];
        this.btSelectCamera = (Button) views[58];
        this.btComplete = (Button) views[55];
        this.btDel = (Button) views[56];
        this.btDelay = (Button) views[25];
        this.btFollowup = (Button) views[53];
        this.btForward = (Button) views[54];
        this.btReceiving = (Button) views[29];
        this.etDealInfo = (EditText) views[35];
        this.etReportContent = (TextView) views[7];
        this.ivDeviceClean = (ImageView) views[16];
        this.ivOverDueReasonClean = (ImageView) views[38];
        this.ivCallContact = (ImageView) views[21];
        this.ivSignUser = (ImageView) views[45];
        this.llDeal = (LinearLayout) views[52];
        this.llStatus = (RelativeLayout) views[13];
        this.llSchedule = (LinearLayout) views[59];
        this.llSign = (LinearLayout) views[41];
        this.llSignUserPreview = (LinearLayout) views[44];
        this.scrollRoot = (ScrollView) views[0];
        // Removes the lookup tag from the root now that it has been captured.
        this.scrollRoot.setTag(null);
        this.rbResult2 = (RadioButton) views[51];
        this.rbResult1 = (RadioButton) views[50];
        this.rbReportComplaints1 = (RadioButton) views[4];
        this.rbReportComplaints2 = (RadioButton) views[5];
        this.rbReportResponsible1 = (RadioButton) views[9];
        this.rbReportResponsible2 = (RadioButton) views[10];
        this.rgResult = (RadioGroup) views[49];
        this.rgReportCompliant = (RadioGroup) views[3];
        this.responsibleGroup = (RadioGroup) views[8];
        this.rvFile = (RecyclerView) views[57];
        this.rvSchedule = (RecyclerView) views[60];
        this.tvAllot = (TextView) views[27];
        this.tvAreaName = (TextView) views[12];
        this.tvArriveTime = (TextView) views[30];
        this.tvAssistantMan = (TextView) views[48];
        this.causeText = (TextView) views[36];
        this.tvComplaint = (TextView) views[2];
        this.tvDealLimit = (TextView) views[24];
        this.tvDealMan = (TextView) views[46];
        this.tvDeviceName = (TextView) views[15];
        this.tvDispatchTime = (TextView) views[26];
        this.tvDueAmount = (TextView) views[39];
        this.tvIncidentDate = (TextView) views[22];
        this.tvKpiRatio = (TextView) views[34];
        this.tvOverDueReason = (TextView) views[37];
        this.tvRatedWorkHour = (TextView) views[33];
        this.tvReceivingTime = (TextView) views[28];
        this.tvReportCategory = (TextView) views[11];
        this.tvReportContact = (TextView) views[20];
        this.tvReportNum = (TextView) views[1];
        this.tvReportRoomName = (TextView) views[18];
        this.tvReportRoomSign = (TextView) views[17];
        this.tvReportSmallType = (TextView) views[32];
        this.tvReportUserName = (TextView) views[19];
        this.tvReserveTime = (TextView) views[23];
        this.tvSignUser = (TextView) views[42];
        this.tvSource = (TextView) views[6];
        this.viewNameText = (TextView) views[14];
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(view);
        // Called after every field is set, so the first pass is scheduled only once construction
        // is complete.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only this binding's flag is set, because no child bindings exist to invalidate.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, because nothing here writes to the views.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is rejected, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }
}
