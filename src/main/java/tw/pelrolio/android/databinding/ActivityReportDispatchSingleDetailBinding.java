/*
 * Binds a long detail form, finding the toolbar include and all 30 views in one mapBindings call
 * into a 32-slot array. The form has text rows, a call image and area and equipment rows. It also
 * has two radio groups with their buttons, a file list, a dispatch section with remark and button,
 * and a schedule list. No data is bound. Every runtime method consists of mDirtyFlags, under the
 * instance lock, and forwarding to the toolbar binding.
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
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_report_dispatch_single_detail.xml.
 */
public class ActivityReportDispatchSingleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 32 is one more than the highest view index, 31, and must equal the size passed to
        // mapBindings. The toolbar include under the root takes slot 1.
        sIncludes = new IncludedLayouts(32);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        // Each id maps to the array slot its view lands in. Adding a view means a new index here,
        // a raised count in both places, a new field and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_report_num, 2);
        sViewsWithIds.put(R.id.tv_source, 3);
        sViewsWithIds.put(R.id.tv_incident_date, 4);
        sViewsWithIds.put(R.id.tv_reserve_time, 5);
        sViewsWithIds.put(R.id.tv_report_user_name, 6);
        sViewsWithIds.put(R.id.tv_report_contact, 7);
        // The view at slot 8 is cast to ImageView, not Button, and its field is typed to match.
        sViewsWithIds.put(R.id.btn_call_contact, 8);
        sViewsWithIds.put(R.id.tv_report_room_sign, 9);
        sViewsWithIds.put(R.id.tv_report_room_name, 10);
        sViewsWithIds.put(R.id.ll_area, 11);
        sViewsWithIds.put(R.id.tv_area, 12);
        sViewsWithIds.put(R.id.ll_equipment, 13);
        sViewsWithIds.put(R.id.tv_equipment, 14);
        sViewsWithIds.put(R.id.et_report_content, 15);
        sViewsWithIds.put(R.id.tv_complaint, 16);
        // Each radio group is followed by its two buttons, at slots 17 to 19 and 20 to 22, so the
        // buttons are bound individually.
        sViewsWithIds.put(R.id.rg_report_compliant, 17);
        sViewsWithIds.put(R.id.rb_report_complaints_1, 18);
        sViewsWithIds.put(R.id.rb_report_complaints_2, 19);
        sViewsWithIds.put(R.id.rg_report_responsible, 20);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 21);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 22);
        sViewsWithIds.put(R.id.tv_report_category, 23);
        sViewsWithIds.put(R.id.rv_file, 24);
        sViewsWithIds.put(R.id.ll_power, 25);
        sViewsWithIds.put(R.id.tv_dispatch_user, 26);
        sViewsWithIds.put(R.id.tv_assistant_man, 27);
        sViewsWithIds.put(R.id.et_dispatch_remark, 28);
        sViewsWithIds.put(R.id.btn_dispatch, 29);
        sViewsWithIds.put(R.id.ll_schedule, 30);
        sViewsWithIds.put(R.id.rv_schedule, 31);
    }

    /**
     * Every override below reaches the toolbar binding only through this field.
     */
    @Nullable
    public final ToolbarBinding includeTitle;
    @NonNull
    public final TextView tvReportNum;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvIncidentDate;
    @NonNull
    public final TextView tvReserveTime;
    @NonNull
    public final TextView tvReportUserName;
    @NonNull
    public final TextView tvReportContact;
    @NonNull
    public final ImageView btnCallContact;
    @NonNull
    public final TextView tvReportRoomSign;
    @NonNull
    public final TextView tvReportRoomName;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final LinearLayout llEquipment;
    @NonNull
    public final TextView tvEquipment;
    @NonNull
    public final EditText etReportContent;
    @NonNull
    public final TextView tvComplaint;
    @NonNull
    public final RadioGroup rgReportCompliant;
    @NonNull
    public final RadioButton rbReportComplaints1;
    @NonNull
    public final RadioButton rbReportComplaints2;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    @NonNull
    public final TextView tvReportCategory;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final LinearLayout llPower;
    @NonNull
    public final TextView tvDispatchUser;
    @NonNull
    public final TextView tvAssistantMan;
    @NonNull
    public final EditText etDispatchRemark;
    @NonNull
    public final Button btnDispatch;
    @NonNull
    public final LinearLayout llSchedule;
    @NonNull
    public final RecyclerView rvSchedule;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set at the start, so the binding is pending before the constructor's
     * invalidateAll. Afterwards, only zero counts as clean.
     */
    private long mDirtyFlags = -1L;

    public ActivityReportDispatchSingleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // This yields 32 entries, one per index above. The casts that follow must agree with each
        // view's type, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.includeTitle = (ToolbarBinding) bindings[1];
        // This is set before invalidateAll at the end of the constructor, which calls
        // includeTitle.invalidateAll.
        setContainedBinding(this.includeTitle);
        this.tvReportNum = (TextView) bindings[2];
        this.tvSource = (TextView) bindings[3];
        this.tvIncidentDate = (TextView) bindings[4];
        this.tvReserveTime = (TextView) bindings[5];
        this.tvReportUserName = (TextView) bindings[6];
        this.tvReportContact = (TextView) bindings[7];
        this.btnCallContact = (ImageView) bindings[8];
        this.tvReportRoomSign = (TextView) bindings[9];
        this.tvReportRoomName = (TextView) bindings[10];
        this.llArea = (LinearLayout) bindings[11];
        this.tvArea = (TextView) bindings[12];
        this.llEquipment = (LinearLayout) bindings[13];
        this.tvEquipment = (TextView) bindings[14];
        this.etReportContent = (EditText) bindings[15];
        this.tvComplaint = (TextView) bindings[16];
        this.rgReportCompliant = (RadioGroup) bindings[17];
        this.rbReportComplaints1 = (RadioButton) bindings[18];
        this.rbReportComplaints2 = (RadioButton) bindings[19];
        this.rgReportResponsible = (RadioGroup) bindings[20];
        this.rbReportResponsible1 = (RadioButton) bindings[21];
        this.rbReportResponsible2 = (RadioButton) bindings[22];
        this.tvReportCategory = (TextView) bindings[23];
        this.rvFile = (RecyclerView) bindings[24];
        this.llPower = (LinearLayout) bindings[25];
        this.tvDispatchUser = (TextView) bindings[26];
        this.tvAssistantMan = (TextView) bindings[27];
        this.etDispatchRemark = (EditText) bindings[28];
        this.btnDispatch = (Button) bindings[29];
        this.llSchedule = (LinearLayout) bindings[30];
        this.rvSchedule = (RecyclerView) bindings[31];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view so
        // it can be looked up from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; no code here tests the individual bit.
            mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        // This schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        // This line is reached only when neither binding has pending work.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset first, so an invalidation during the toolbar's execution leaves it
            // set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this always returns false, no field change ever triggers a rebind of this
        // binding.
        return false;
    }
}
