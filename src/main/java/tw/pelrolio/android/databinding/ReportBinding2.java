/*
 * Exposes typed references to every identified view of a report form. The form has four radio
 * groups of two buttons each, several edit and text fields, a clean icon, four buttons, a list,
 * and an included title bar whose binding is kept as includeToolbar. The constructor has the base
 * class walk the inflated tree into 35 slots, with the root at 0, the title bar at 1 and the
 * identified views at 2 to 34. It then casts each slot to its field and registers the title bar as
 * a contained binding. Each flag operation handles this binding's own bit first and then the title
 * bar binding.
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

public class ReportBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnIat;
    @NonNull
    public final Button btnSaveLocal;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final EditText etReportPerson;
    @NonNull
    public final EditText etReportPhone;
    @NonNull
    public final ImageView imClean;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final LinearLayout llAreaName;
    @NonNull
    public final RelativeLayout llDevice;
    @NonNull
    public final LinearLayout llReportSmallType;
    @NonNull
    public final LinearLayout llRoomSign;
    @NonNull
    public final RadioButton rbReportComplaints1;
    @NonNull
    public final RadioButton rbReportComplaints2;
    @NonNull
    public final RadioButton rbReportFrom1;
    @NonNull
    public final RadioButton rbReportFrom2;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    @NonNull
    public final RadioButton rbReportType1;
    @NonNull
    public final RadioButton rbReportType2;
    @NonNull
    public final RadioGroup rgReportComplaints;
    @NonNull
    public final RadioGroup rgReportFrom;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final RadioGroup rgReportType;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAreaName;
    @NonNull
    public final TextView tvDealTime;
    @NonNull
    public final TextView tvEquipment;
    @NonNull
    public final TextView tvReportBigType;
    @NonNull
    public final TextView tvReportSmallType;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvViewName;
    /**
     * Pending bits. invalidateAll writes 2L, bit 1, because the super call declares one observed
     * field at bit 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ReportBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 35 slots: the root at 0, the title bar include at 1, and ids 2 to 34 from the static
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.btnCamera = (Button) bindings[31];
        this.btnIat = (Button) bindings[22];
        // Holds the view with id btn_local, slot 33.
        this.btnSaveLocal = (Button) bindings[33];
        this.btnSubmit = (Button) bindings[32];
        // Holds the view with id et_report_content, slot 21.
        this.edContent = (EditText) bindings[21];
        this.etReportPerson = (EditText) bindings[19];
        this.etReportPhone = (EditText) bindings[20];
        this.imClean = (ImageView) bindings[16];
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Makes the title bar rebind as part of this binding's pass instead of on its own
        // schedule.
        setContainedBinding(this.includeToolbar);
        this.llAreaName = (LinearLayout) bindings[11];
        this.llDevice = (RelativeLayout) bindings[13];
        this.llReportSmallType = (LinearLayout) bindings[27];
        this.llRoomSign = (LinearLayout) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbReportComplaints1 = (RadioButton) bindings[9];
        this.rbReportComplaints2 = (RadioButton) bindings[10];
        this.rbReportFrom1 = (RadioButton) bindings[3];
        this.rbReportFrom2 = (RadioButton) bindings[4];
        this.rbReportResponsible1 = (RadioButton) bindings[24];
        this.rbReportResponsible2 = (RadioButton) bindings[25];
        this.rbReportType1 = (RadioButton) bindings[6];
        this.rbReportType2 = (RadioButton) bindings[7];
        this.rgReportComplaints = (RadioGroup) bindings[8];
        this.rgReportFrom = (RadioGroup) bindings[2];
        this.rgReportResponsible = (RadioGroup) bindings[23];
        this.rgReportType = (RadioGroup) bindings[5];
        // Comes from id rv_main, slot 34.
        this.recyclerView = (RecyclerView) bindings[34];
        this.tvAreaName = (TextView) bindings[12];
        this.tvDealTime = (TextView) bindings[30];
        // Holds the view with id tv_device_name, slot 15.
        this.tvEquipment = (TextView) bindings[15];
        this.tvReportBigType = (TextView) bindings[26];
        this.tvReportSmallType = (TextView) bindings[28];
        this.tvRoomSign = (TextView) bindings[18];
        this.tvTime = (TextView) bindings[29];
        this.tvViewName = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Also marks the title bar dirty, so both layouts refresh on the next pass.
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are tested under the lock, and the title bar's pending
            // state outside it. Either one being dirty makes the result true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clears this binding's flags before delegating, so a check made during the pass sees
            // only the title bar's state.
            this.mDirtyFlags = 0;
        }
        // Runs any pending work in the title bar binding.
        executeBindingsOn(this.includeToolbar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Parent slot 0 means the title bar sits directly under the root, and it is assigned slot
        // 1 from include_title_bar.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each radio group takes slot n and its two buttons take n+1 and n+2. For example,
        // rg_report_from is 2 with buttons 3 and 4; rg_report_responsible is 23 with buttons 24
        // and 25.
        sViewsWithIds.put(R.id.rg_report_from, 2);
        sViewsWithIds.put(R.id.rb_report_from_1, 3);
        sViewsWithIds.put(R.id.rb_report_from_2, 4);
        sViewsWithIds.put(R.id.rg_report_type, 5);
        sViewsWithIds.put(R.id.rb_report_type_1, 6);
        sViewsWithIds.put(R.id.rb_report_type_2, 7);
        sViewsWithIds.put(R.id.rg_report_complaints, 8);
        sViewsWithIds.put(R.id.rb_report_complaints_1, 9);
        sViewsWithIds.put(R.id.rb_report_complaints_2, 10);
        sViewsWithIds.put(R.id.ll_area_name, 11);
        sViewsWithIds.put(R.id.tv_area_name, 12);
        sViewsWithIds.put(R.id.ll_device, 13);
        sViewsWithIds.put(R.id.tv_view_name, 14);
        sViewsWithIds.put(R.id.tv_device_name, 15);
        sViewsWithIds.put(R.id.im_clean, 16);
        sViewsWithIds.put(R.id.ll_room_sign, 17);
        sViewsWithIds.put(R.id.tv_room_sign, 18);
        sViewsWithIds.put(R.id.et_report_person, 19);
        sViewsWithIds.put(R.id.et_report_phone, 20);
        sViewsWithIds.put(R.id.et_report_content, 21);
        sViewsWithIds.put(R.id.btn_iat, 22);
        sViewsWithIds.put(R.id.rg_report_responsible, 23);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 24);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 25);
        sViewsWithIds.put(R.id.tv_report_big_type, 26);
        sViewsWithIds.put(R.id.ll_report_small_type, 27);
        sViewsWithIds.put(R.id.tv_report_small_type, 28);
        sViewsWithIds.put(R.id.tv_time, 29);
        sViewsWithIds.put(R.id.tv_deal_time, 30);
        sViewsWithIds.put(R.id.btn_camera, 31);
        sViewsWithIds.put(R.id.btn_submit, 32);
        sViewsWithIds.put(R.id.btn_local, 33);
        sViewsWithIds.put(R.id.rv_main, 34);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
