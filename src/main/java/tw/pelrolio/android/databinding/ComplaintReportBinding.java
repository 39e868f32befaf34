/*
 * Binds the complaint-report layout to typed view fields. A static table maps 53 view ids to slots
 * 2 through 54 of the array that mapBindings fills. Slot 0 holds the root LinearLayout and slot 1
 * the included title bar's binding, and the constructor casts each slot into its public field. The
 * binding declares no variables and observes no fields, so its only binding work is a dirty flag
 * plus forwarding to the toolbar binding: invalidateAll marks both dirty, hasPendingBindings
 * reports either, and executeBindings clears the flag then runs the toolbar's pending bindings.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * The public view fields are final, set once in the constructor from their mapped slots and never
 * reassigned.
 */
public class ComplaintReportBinding extends ViewDataBinding {
    /**
     * Sized 55 to match the slot count passed to mapBindings; the static block records that the
     * root (slot 0) contains the include_title_bar include, whose binding lands in slot 1.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(
            55);
    /**
     * Maps each layout view id to its slot in the bindings array; a view whose id is missing here
     * gets no slot from this table.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button btnAmount;
    @NonNull
    public final Button btnAssistApply;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final Button btDel;
    @NonNull
    public final Button btnDelayApply;
    @NonNull
    public final Button btnForward;
    @NonNull
    public final EditText tvDealInfo;
    @NonNull
    public final TextView etReportContent;
    @NonNull
    public final ImageView imClean;
    @NonNull
    public final ImageView imDelete;
    /**
     * Taken from slot 1 and dereferenced by invalidateAll, hasPendingBindings and executeBindings,
     * so that slot must hold the include's binding once the constructor finishes.
     */
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivSignUser;
    @NonNull
    public final LinearLayout llDeal;
    @NonNull
    public final RelativeLayout llStatus;
    @NonNull
    public final LinearLayout llSchedule;
    @NonNull
    public final LinearLayout llSignUserPreview;
    @NonNull
    public final RadioButton rbConclusionFalse;
    @NonNull
    public final RadioButton rbConclusionTrue;
    @NonNull
    public final RadioButton rbReportComplaints1;
    @NonNull
    public final RadioButton rbReportComplaints2;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    @NonNull
    public final RadioGroup rgConclusion;
    @NonNull
    public final RadioGroup rgReportCompliant;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final RecyclerView rvSchedule;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvArriveTime;
    @NonNull
    public final TextView tvAssistantMan;
    @NonNull
    public final TextView tvCause;
    @NonNull
    public final TextView tvComplaint;
    @NonNull
    public final TextView tvDealLimit;
    @NonNull
    public final TextView tvDealMan;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDispatchTime;
    @NonNull
    public final TextView tvDueAmount;
    @NonNull
    public final TextView tvDuty;
    @NonNull
    public final TextView tvKpiRatio;
    @NonNull
    public final TextView tvOverDueReason;
    @NonNull
    public final TextView tvRatedWorkHour;
    @NonNull
    public final TextView tvReceivingTime;
    @NonNull
    public final TextView tvReportCategory;
    @NonNull
    public final TextView tvReportContact;
    @NonNull
    public final TextView tvReportNum;
    @NonNull
    public final TextView tvReportRoomName;
    @NonNull
    public final TextView tvReportRoomSign;
    @NonNull
    public final TextView tvReportSmallType;
    @NonNull
    public final TextView tvReportUserName;
    @NonNull
    public final TextView tvReserveTime;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvViewName;
    /**
     * -1L sets every bit until the invalidateAll() call in the constructor narrows it to 2.
     */
    private long m_dirtyFlags = -1L;
    /**
     * Slot 0, the layout's top-level view; its tag is cleared in the constructor before setRootTag
     * runs.
     */
    @NonNull
    private final LinearLayout root;

    static {
        // The first argument is the parent slot (the root). The three arrays are parallel, one
        // entry per include: its layout name, the slot its binding goes to (1) and the layout
        // resource to inflate.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new
                int[]{1}, new int[]{R.layout.include_title_bar});
        // Slot numbers start at 2 because 0 and 1 are taken by the root and the include, and the
        // largest, 54, is why 55 slots are requested; for example R.id.rv_main gets slot 51, which
        // the constructor reads into rvFile.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_report_num, 2);
        viewsWithIds.put(R.id.tv_complaint, 3);
        viewsWithIds.put(R.id.rg_report_complaints, 4);
        viewsWithIds.put(R.id.rb_report_complaints_1, 5);
        viewsWithIds.put(R.id.rb_report_complaints_2, 6);
        viewsWithIds.put(R.id.tv_source, 7);
        viewsWithIds.put(R.id.et_report_content, 8);
        viewsWithIds.put(R.id.tv_duty, 9);
        viewsWithIds.put(R.id.rg_report_responsible, 10);
        viewsWithIds.put(R.id.rb_report_responsible_1, 11);
        viewsWithIds.put(R.id.rb_report_responsible_2, 12);
        viewsWithIds.put(R.id.tv_report_category, 13);
        viewsWithIds.put(R.id.tv_area_name, 14);
        viewsWithIds.put(R.id.ll_device, 15);
        viewsWithIds.put(R.id.tv_view_name, 16);
        viewsWithIds.put(R.id.tv_device_name, 17);
        viewsWithIds.put(R.id.im_clean, 18);
        viewsWithIds.put(R.id.tv_report_room_sign, 19);
        viewsWithIds.put(R.id.tv_report_room_name, 20);
        viewsWithIds.put(R.id.tv_report_username, 21);
        viewsWithIds.put(R.id.tv_report_contact, 22);
        viewsWithIds.put(R.id.iv_call, 23);
        viewsWithIds.put(R.id.tv_reserve_time, 24);
        viewsWithIds.put(R.id.tv_deal_limit, 25);
        viewsWithIds.put(R.id.btn_delay_apply, 26);
        viewsWithIds.put(R.id.tv_dispatch_time, 27);
        viewsWithIds.put(R.id.tv_receiving_time, 28);
        viewsWithIds.put(R.id.tv_arrive_time, 29);
        viewsWithIds.put(R.id.tv_report_small_type, 30);
        viewsWithIds.put(R.id.tv_rated_work_hour, 31);
        viewsWithIds.put(R.id.tv_kpi_ratio, 32);
        viewsWithIds.put(R.id.et_report_complete_content, 33);
        viewsWithIds.put(R.id.tv_cause, 34);
        viewsWithIds.put(R.id.tv_overdue_reason, 35);
        viewsWithIds.put(R.id.im_delete, 36);
        viewsWithIds.put(R.id.tv_due_amount, 37);
        viewsWithIds.put(R.id.btn_amount, 38);
        viewsWithIds.put(R.id.ll_sign_user_preview, 39);
        viewsWithIds.put(R.id.iv_sign_user, 40);
        viewsWithIds.put(R.id.tv_deal_man, 41);
        viewsWithIds.put(R.id.btn_assist_apply, 42);
        viewsWithIds.put(R.id.tv_assistant_man, 43);
        viewsWithIds.put(R.id.rg_conclusion, 44);
        viewsWithIds.put(R.id.rb_conclusion_true, 45);
        viewsWithIds.put(R.id.rb_conclusion_false, 46);
        viewsWithIds.put(R.id.ll_deal, 47);
        viewsWithIds.put(R.id.btn_complete, 48);
        viewsWithIds.put(R.id.btn_forward, 49);
        viewsWithIds.put(R.id.btn_del, 50);
        viewsWithIds.put(R.id.rv_main, 51);
        viewsWithIds.put(R.id.btn_camera, 52);
        viewsWithIds.put(R.id.ll_schedule, 53);
        viewsWithIds.put(R.id.rv_schedule, 54);
    }

    /**
     * Runs mapBindings over the inflated view, then casts each slot into its field; a cast throws
     * ClassCastException if the view found at that id has a different type than the field.
     */
    public ComplaintReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            view) {
        // The 1 is the local field count handed to ViewDataBinding; since onFieldChange ignores
        // every field, no observed field leads to a rebind.
        super(bindingComponent, view, 1);
        // Walks the view hierarchy once and returns 55 slots filled from the includes and
        // viewsWithIds tables.
        Object[] bindings = mapBindings(bindingComponent, view, 55, includes,
                viewsWithIds);
        this.btnAmount = (Button) bindings[38];
        this.btnAssistApply = (Button) bindings[42];
        this.btnCamera = (Button) bindings[52];
        this.btnComplete = (Button) bindings[48];
        this.btDel = (Button) bindings[50];
        this.btnDelayApply = (Button) bindings[26];
        this.btnForward = (Button) bindings[49];
        this.tvDealInfo = (EditText) bindings[33];
        this.etReportContent = (TextView) bindings[8];
        this.imClean = (ImageView) bindings[18];
        this.imDelete = (ImageView) bindings[36];
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so the two are treated as one
        // binding tree.
        setContainedBinding(this.includeToolbar);
        this.ivCall = (ImageView) bindings[23];
        this.ivSignUser = (ImageView) bindings[40];
        this.llDeal = (LinearLayout) bindings[47];
        this.llStatus = (RelativeLayout) bindings[15];
        this.llSchedule = (LinearLayout) bindings[53];
        this.llSignUserPreview = (LinearLayout) bindings[39];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads to find bound views, before setRootTag
        // below stores this binding on the view.
        this.root.setTag(null);
        this.rbConclusionFalse = (RadioButton) bindings[46];
        this.rbConclusionTrue = (RadioButton) bindings[45];
        this.rbReportComplaints1 = (RadioButton) bindings[5];
        this.rbReportComplaints2 = (RadioButton) bindings[6];
        this.rbReportResponsible1 = (RadioButton) bindings[11];
        this.rbReportResponsible2 = (RadioButton) bindings[12];
        this.rgConclusion = (RadioGroup) bindings[44];
        this.rgReportCompliant = (RadioGroup) bindings[4];
        this.rgReportResponsible = (RadioGroup) bindings[10];
        this.rvFile = (RecyclerView) bindings[51];
        this.rvSchedule = (RecyclerView) bindings[54];
        this.tvArea = (TextView) bindings[14];
        this.tvArriveTime = (TextView) bindings[29];
        this.tvAssistantMan = (TextView) bindings[43];
        this.tvCause = (TextView) bindings[34];
        this.tvComplaint = (TextView) bindings[3];
        this.tvDealLimit = (TextView) bindings[25];
        this.tvDealMan = (TextView) bindings[41];
        this.tvDeviceName = (TextView) bindings[17];
        this.tvDispatchTime = (TextView) bindings[27];
        this.tvDueAmount = (TextView) bindings[37];
        this.tvDuty = (TextView) bindings[9];
        this.tvKpiRatio = (TextView) bindings[32];
        this.tvOverDueReason = (TextView) bindings[35];
        this.tvRatedWorkHour = (TextView) bindings[31];
        this.tvReceivingTime = (TextView) bindings[28];
        this.tvReportCategory = (TextView) bindings[13];
        this.tvReportContact = (TextView) bindings[22];
        this.tvReportNum = (TextView) bindings[2];
        this.tvReportRoomName = (TextView) bindings[20];
        this.tvReportRoomSign = (TextView) bindings[19];
        this.tvReportSmallType = (TextView) bindings[30];
        this.tvReportUserName = (TextView) bindings[21];
        this.tvReserveTime = (TextView) bindings[24];
        this.tvSource = (TextView) bindings[7];
        this.tvViewName = (TextView) bindings[16];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // Last, because invalidateAll() calls includeToolbar.invalidateAll() and needs includeToolbar assigned.
        invalidateAll();
    }

    /**
     * Resets the flags to 2, which is nonzero, so hasPendingBindings reports true until
     * executeBindings clears them; the toolbar is invalidated too so both layouts rebind, and
     * requestRebind schedules the pass.
     */
    public void invalidateAll() {
        // The flag is guarded by this binding's monitor because hasPendingBindings and
        // executeBindings read and write it under the same lock.
        synchronized (this) {
            this.m_dirtyFlags = 2L;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's flags are nonzero or the toolbar has pending work; right after
     * construction the flags are 2, so it returns true without asking the toolbar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.m_dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then runs the toolbar's pending bindings; no view
     * of this layout is set from data here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.m_dirtyFlags;
            this.m_dirtyFlags = 0L;
        }
        // Runs outside the lock with the flags already at 0, so a hasPendingBindings call during
        // it depends only on the toolbar's state.
        executeBindingsOn(this.includeToolbar);
    }

    /**
     * No variable id is accepted: any id returns false, meaning nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always reports no change, so no field change triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
