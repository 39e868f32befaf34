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
    public final TextView allotText;

    @NonNull
    public final TextView areaNameText;

    @NonNull
    public final TextView arriveTimeText;

    @NonNull
    public final Button arriveButton;

    @NonNull
    public final Button amountButton;

    @NonNull
    public final TextView assistantManText;

    @NonNull
    public final Button assistApplyButton;

    @NonNull
    public final ImageView callImage;

    @NonNull
    public final ImageView cleanImage;

    @NonNull
    public final Button cameraButton;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView causeText;

    @NonNull
    public final Button completeButton;

    @NonNull
    public final EditText completeContentEdit;

    @NonNull
    public final TextView reportNumText;

    @NonNull
    public final RadioButton conclusionFalseRadio;

    @NonNull
    public final RadioButton conclusionTrueRadio;

    @NonNull
    private final ScrollView scrollRoot;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final TextView dealLimitText;

    @NonNull
    public final Button delayApplyButton;

    @NonNull
    public final LinearLayout dealLayout;

    @NonNull
    public final TextView dealManText;

    @NonNull
    public final TextView deviceNameText;

    @NonNull
    public final RelativeLayout deviceLayout;

    @NonNull
    public final TextView dispatchTimeText;

    @NonNull
    public final TextView dueAmountText;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button followUpButton;

    @NonNull
    public final Button forwardButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final TextView incidentDateText;

    @NonNull
    public final RadioGroup conclusionGroup;

    @NonNull
    public final TextView kpiRatioText;

    @NonNull
    public final TextView overdueReasonText;

    @NonNull
    public final TextView ratedWorkHourText;

    @NonNull
    public final TextView receivingTimeText;

    @NonNull
    public final TextView reportContentView;

    @NonNull
    public final TextView complaintText;

    @NonNull
    public final TextView roomNameText;

    @NonNull
    public final TextView roomSignText;

    @NonNull
    public final Button receivingButton;

    @NonNull
    public final RadioGroup complaintsGroup;

    @NonNull
    public final RadioButton reportComplaints1Radio;

    @NonNull
    public final RadioButton reportComplaints2Radio;

    @NonNull
    public final TextView smallTypeText;

    @NonNull
    public final LinearLayout scheduleLayout;

    @NonNull
    public final RecyclerView mainRecycler;

    @NonNull
    public final RecyclerView scheduleRecycler;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final TextView reserveTimeText;

    @NonNull
    public final TextView signUserText;

    @NonNull
    public final RadioGroup responsibleGroup;

    @NonNull
    public final RadioButton responsible1Radio;

    @NonNull
    public final RadioButton responsible2Radio;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final ImageView signUserImage;

    @NonNull
    public final LinearLayout signUserPreviewLayout;

    @NonNull
    public final LinearLayout signLayout;

    @NonNull
    public final TextView viewNameText;

    private long dirtyFlags = -1L;
    static {
        includedLayouts = null;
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
        sparseViewIds.put(R.id.rv_main, 57);
        sparseViewIds.put(R.id.btn_camera, 58);
        sparseViewIds.put(R.id.ll_schedule, 59);
        sparseViewIds.put(R.id.rv_schedule, 60);
    }

    public ReportComplaintFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] views = mapBindings(bindingComponent, view, 61,
                includedLayouts, sparseViewIds);
        this.confirmButton = (Button) views[43];
        this.amountButton = (Button) views[40];
        this.arriveButton = (Button) views[31];
        this.assistApplyButton = (Button) views[47];
        this.cameraButton = (Button) views[58];
        this.completeButton = (Button) views[55];
        this.deleteButton = (Button) views[56];
        this.delayApplyButton = (Button) views[25];
        this.followUpButton = (Button) views[53];
        this.forwardButton = (Button) views[54];
        this.receivingButton = (Button) views[29];
        this.completeContentEdit = (EditText) views[35];
        this.reportContentView = (TextView) views[7];
        this.cleanImage = (ImageView) views[16];
        this.deleteImage = (ImageView) views[38];
        this.callImage = (ImageView) views[21];
        this.signUserImage = (ImageView) views[45];
        this.dealLayout = (LinearLayout) views[52];
        this.deviceLayout = (RelativeLayout) views[13];
        this.scheduleLayout = (LinearLayout) views[59];
        this.signLayout = (LinearLayout) views[41];
        this.signUserPreviewLayout = (LinearLayout) views[44];
        this.scrollRoot = (ScrollView) views[0];
        this.scrollRoot.setTag(null);
        this.conclusionFalseRadio = (RadioButton) views[51];
        this.conclusionTrueRadio = (RadioButton) views[50];
        this.reportComplaints1Radio = (RadioButton) views[4];
        this.reportComplaints2Radio = (RadioButton) views[5];
        this.responsible1Radio = (RadioButton) views[9];
        this.responsible2Radio = (RadioButton) views[10];
        this.conclusionGroup = (RadioGroup) views[49];
        this.complaintsGroup = (RadioGroup) views[3];
        this.responsibleGroup = (RadioGroup) views[8];
        this.mainRecycler = (RecyclerView) views[57];
        this.scheduleRecycler = (RecyclerView) views[60];
        this.allotText = (TextView) views[27];
        this.areaNameText = (TextView) views[12];
        this.arriveTimeText = (TextView) views[30];
        this.assistantManText = (TextView) views[48];
        this.causeText = (TextView) views[36];
        this.complaintText = (TextView) views[2];
        this.dealLimitText = (TextView) views[24];
        this.dealManText = (TextView) views[46];
        this.deviceNameText = (TextView) views[15];
        this.dispatchTimeText = (TextView) views[26];
        this.dueAmountText = (TextView) views[39];
        this.incidentDateText = (TextView) views[22];
        this.kpiRatioText = (TextView) views[34];
        this.overdueReasonText = (TextView) views[37];
        this.ratedWorkHourText = (TextView) views[33];
        this.receivingTimeText = (TextView) views[28];
        this.categoryText = (TextView) views[11];
        this.contactText = (TextView) views[20];
        this.reportNumText = (TextView) views[1];
        this.roomNameText = (TextView) views[18];
        this.roomSignText = (TextView) views[17];
        this.smallTypeText = (TextView) views[32];
        this.usernameText = (TextView) views[19];
        this.reserveTimeText = (TextView) views[23];
        this.signUserText = (TextView) views[42];
        this.sourceText = (TextView) views[6];
        this.viewNameText = (TextView) views[14];
        a(view);
        h();
    }

    public void h() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
