/*
 * Binds the report detail form. mapBindings fills 29 slots: the root RelativeLayout at 0, the
 * title bar include binding at 1, and 27 id-matched views at 2 to 28. The constructor casts each
 * slot to its field type. Fields are declared in a different order from their slots, so the
 * VIEWS_WITH_IDS table shows which id feeds which field. No variables or observable fields exist,
 * so the binding methods only keep a local dirty flag and forward each invalidation, pending check
 * and execution to the title bar binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportFormBinding2
        extends ViewDataBinding{
    /**
     * Slot 0, the root, contains include_title_bar, and its binding is built into slot 1 of the
     * 29-slot array.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Id-to-slot table for slots 2 to 28. Each cast in the constructor reads the slot listed here.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView reportContentEdit;

    @Nullable
    public final ToolbarBinding titleBar;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final View lineTitle;

    @NonNull
    public final LinearLayout areaLayout;

    @NonNull
    public final LinearLayout equipmentLayout;

    @NonNull
    public final LinearLayout robSingleLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RadioButton complaintRadio1;

    @NonNull
    public final RadioButton complaintRadio2;

    @NonNull
    public final RadioButton responsibleRadio1;

    @NonNull
    public final RadioButton responsibleRadio2;

    @NonNull
    public final RadioGroup complaintGroup;

    @NonNull
    public final RadioGroup responsibleGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView areaText;

    @NonNull
    public final TextView complaintText;

    @NonNull
    public final TextView equipmentNameText;

    @NonNull
    public final TextView incidentDateText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final TextView reportNumText;

    @NonNull
    public final TextView roomNameText;

    @NonNull
    public final TextView roomSignText;

    @NonNull
    public final TextView usernameText;

    @NonNull
    public final TextView reserveTimeText;

    @NonNull
    public final TextView sourceText;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() returns true from construction until the first executeBindings()
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ReportFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 29
                , INCLUDES, VIEWS_WITH_IDS);
        // R.id.btn_del maps to 27 and R.id.btn_ok maps to 26, so deleteButton and okButton take
        // slots in reverse declaration order.
        this.deleteButton = (Button) bindings[27];
        this.okButton = (Button) bindings[26];
        // Slot 9, R.id.et_report_content, is cast to TextView, so this field exposes only TextView
        // methods whatever subclass the view is.
        this.reportContentEdit = (TextView) bindings[9];
        this.titleBar = (ToolbarBinding) bindings[1];
        // Links the title bar binding so its rebind requests go through this binding.
        setContainedBinding(titleBar);
        this.callIcon = (ImageView) bindings[22];
        // Slot 2 is R.id.line_title, typed as plain View, so any view class passes the cast.
        this.lineTitle = (View) bindings[2];
        this.areaLayout = (LinearLayout) bindings[14];
        this.equipmentLayout = (LinearLayout) bindings[16];
        this.robSingleLayout = (LinearLayout) bindings[25];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root is found by binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        // The complaint radio buttons take slots 6 and 7, right after complaintGroup at slot 5.
        this.complaintRadio1 = (RadioButton) bindings[6];
        this.complaintRadio2 = (RadioButton) bindings[7];
        // The responsible radio buttons take slots 11 and 12, right after responsibleGroup at slot
        // 10.
        this.responsibleRadio1 = (RadioButton) bindings[11];
        this.responsibleRadio2 = (RadioButton) bindings[12];
        this.complaintGroup = (RadioGroup) bindings[5];
        this.responsibleGroup = (RadioGroup) bindings[10];
        // Slot 28, R.id.rv_main, is the highest slot, which is why the array size is 29.
        this.recyclerView = (RecyclerView) bindings[28];
        this.areaText = (TextView) bindings[15];
        this.complaintText = (TextView) bindings[4];
        this.equipmentNameText = (TextView) bindings[17];
        this.incidentDateText = (TextView) bindings[23];
        // categoryText holds R.id.tv_report_category at slot 13.
        this.categoryText = (TextView) bindings[13];
        this.contactText = (TextView) bindings[21];
        this.reportNumText = (TextView) bindings[3];
        this.roomNameText = (TextView) bindings[19];
        // In slot order the room sign comes before the room name: 18, then 19.
        this.roomSignText = (TextView) bindings[18];
        this.usernameText = (TextView) bindings[20];
        this.reserveTimeText = (TextView) bindings[24];
        this.sourceText = (TextView) bindings[8];
        setRootTag(root);
        // Runs last because invalidateAll() dereferences titleBar, which is only assigned above.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2. That value is nonzero, so hasPendingBindings() returns true until executeBindings() runs. Then
     * calls titleBar.invalidateAll() and requestRebind().
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flags are nonzero. Otherwise it returns whatever the title
     * bar binding reports.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A flag set by invalidateAll() on another thread is
        // either taken here or left for the next call.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the title bar binding has pending work. None of this layout's views are written
        // here.
        executeBindingsOn(titleBar);
    }
    static {
        INCLUDES =
                new IncludedLayouts(29);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.line_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_report_num, 3);
        VIEWS_WITH_IDS.put(R.id.tv_complaint, 4);
        VIEWS_WITH_IDS.put(R.id.rg_report_complaints, 5);
        VIEWS_WITH_IDS.put(R.id.rb_report_complaints_1, 6);
        VIEWS_WITH_IDS.put(R.id.rb_report_complaints_2, 7);
        VIEWS_WITH_IDS.put(R.id.tv_source, 8);
        VIEWS_WITH_IDS.put(R.id.et_report_content, 9);
        VIEWS_WITH_IDS.put(R.id.rg_report_responsible, 10);
        VIEWS_WITH_IDS.put(R.id.rb_report_responsible_1, 11);
        VIEWS_WITH_IDS.put(R.id.rb_report_responsible_2, 12);
        VIEWS_WITH_IDS.put(R.id.tv_report_category, 13);
        VIEWS_WITH_IDS.put(R.id.ll_area, 14);
        VIEWS_WITH_IDS.put(R.id.tv_area, 15);
        VIEWS_WITH_IDS.put(R.id.ll_equipment, 16);
        VIEWS_WITH_IDS.put(R.id.tv_equipment_name, 17);
        VIEWS_WITH_IDS.put(R.id.tv_report_room_sign, 18);
        VIEWS_WITH_IDS.put(R.id.tv_report_room_name, 19);
        VIEWS_WITH_IDS.put(R.id.tv_report_username, 20);
        VIEWS_WITH_IDS.put(R.id.tv_report_contact, 21);
        VIEWS_WITH_IDS.put(R.id.iv_call, 22);
        VIEWS_WITH_IDS.put(R.id.tv_incident_date, 23);
        VIEWS_WITH_IDS.put(R.id.tv_reserve_time, 24);
        VIEWS_WITH_IDS.put(R.id.ll_rob_single, 25);
        VIEWS_WITH_IDS.put(R.id.btn_ok, 26);
        VIEWS_WITH_IDS.put(R.id.btn_del, 27);
        VIEWS_WITH_IDS.put(R.id.rv_main, 28);
    }

    /**
     * No variables are declared, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so nothing here requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
