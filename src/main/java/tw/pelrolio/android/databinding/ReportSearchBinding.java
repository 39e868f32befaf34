/*
 * Provides typed references to the views of a report search form, plus an included title bar. The
 * form has a project field, an incident-number field, start, end and handling-time fields with
 * clear icons, two radio groups, a state spinner, selection text views and a search button. The
 * constructor maps 33 slots, makes the title bar a child binding, tags the root and invalidates.
 * The pending-flag methods keep mPendingFlags under the instance lock and pass invalidation,
 * pending checks and execution on to the title bar, so it rebinds together with this binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final EditText incidentNumEdit;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ImageView chooseProjectCleanIcon;
    @NonNull
    public final ImageView dealEndCleanIcon;
    @NonNull
    public final ImageView dealStartCleanIcon;
    @NonNull
    public final ImageView endTimeCleanIcon;
    @NonNull
    public final ImageView startTimeCleanIcon;
    @NonNull
    public final View chooseProjectLine;
    @NonNull
    public final View incidentNumLine;
    @NonNull
    public final LinearLayout chooseProjectLayout;
    @NonNull
    public final LinearLayout incidentNumLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioButton tousu1Radio;
    @NonNull
    public final RadioButton tousu2Radio;
    @NonNull
    public final RadioButton reportType1Radio;
    @NonNull
    public final RadioButton reportType2Radio;
    @NonNull
    public final RadioGroup tousuGroup;
    @NonNull
    public final RadioGroup reportTypeGroup;
    @NonNull
    public final Spinner stateSpinner;
    @NonNull
    public final TextView chooseProjectText;
    @NonNull
    public final TextView dealEndTimeText;
    @NonNull
    public final TextView dealStartTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView reportSourceText;
    @NonNull
    public final TextView reportStatusText;
    @NonNull
    public final TextView selectDealUserText;
    @NonNull
    public final TextView selectHousekeeperText;
    @NonNull
    public final TextView selectPublicText;
    @NonNull
    public final TextView selectResponsibleText;
    @NonNull
    public final TextView selectRoomText;
    @NonNull
    public final TextView startTimeText;
    static {
        // 33 slots: 0 is the root, 1 the included title bar and 2 to 32 the ids below. The include
        // is registered under parent slot 0, so the title bar is a direct child of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        // Fields are read by slot, so each follows these rows; for example, dealStartCleanIcon is
        // slot 15 (R.id.iv_deal_start_time_clean) and searchButton is slot 32 (R.id.btn_search).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_choose_project, 2);
        sViewsWithIds.put(R.id.tv_choose_project, 3);
        sViewsWithIds.put(R.id.iv_choose_project_clean, 4);
        sViewsWithIds.put(R.id.line_choose_project, 5);
        sViewsWithIds.put(R.id.ll_incident_num, 6);
        sViewsWithIds.put(R.id.ed_incident_num, 7);
        sViewsWithIds.put(R.id.line_incident_num, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.iv_start_time_clean, 10);
        sViewsWithIds.put(R.id.tv_end_time, 11);
        sViewsWithIds.put(R.id.iv_end_time_clean, 12);
        sViewsWithIds.put(R.id.ll_search, 13);
        sViewsWithIds.put(R.id.tv_deal_start_time, 14);
        sViewsWithIds.put(R.id.iv_deal_start_time_clean, 15);
        sViewsWithIds.put(R.id.tv_deal_end_time, 16);
        sViewsWithIds.put(R.id.iv_deal_end_time_clean, 17);
        sViewsWithIds.put(R.id.rg_report_type, 18);
        sViewsWithIds.put(R.id.rb_report_type_1, 19);
        sViewsWithIds.put(R.id.rb_report_type_2, 20);
        // Slots 21 to 23 feed tousuGroup, tousu1Radio and tousu2Radio.
        sViewsWithIds.put(R.id.rg_report_tousu, 21);
        sViewsWithIds.put(R.id.rb_report_tousu_1, 22);
        sViewsWithIds.put(R.id.rb_report_tousu_2, 23);
        sViewsWithIds.put(R.id.tv_report_source, 24);
        sViewsWithIds.put(R.id.tv_report_status, 25);
        sViewsWithIds.put(R.id.tv_select_deal_user, 26);
        // selectResponsibleText is slot 27 and selectHousekeeperText is slot 28; this follows the
        // order of these rows, not the order of the fields.
        sViewsWithIds.put(R.id.tv_select_responsible_user, 27);
        sViewsWithIds.put(R.id.tv_select_housekeeper_user, 28);
        sViewsWithIds.put(R.id.tv_select_room, 29);
        sViewsWithIds.put(R.id.tv_select_public, 30);
        sViewsWithIds.put(R.id.spinner_report_state, 31);
        sViewsWithIds.put(R.id.btn_search, 32);
    }
    /**
     * Starts at -1 so the fresh binding counts as pending.
     */
    private long mPendingFlags = -1L;

    public ReportSearchBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View view) {
        // Declares one observed local field to the base class.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 33, sIncludes, sViewsWithIds);
        this.searchButton = (Button) bindings[32];
        this.incidentNumEdit = (EditText) bindings[7];
        // The included title bar arrives in slot 1 as a binding object, not as a view.
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registers this binding as the title bar's parent before invalidateAll passes work on to
        // it.
        this.setContainedBinding(titleBar);
        this.chooseProjectCleanIcon = (ImageView) bindings[4];
        this.dealEndCleanIcon = (ImageView) bindings[17];
        this.dealStartCleanIcon = (ImageView) bindings[15];
        this.endTimeCleanIcon = (ImageView) bindings[12];
        this.startTimeCleanIcon = (ImageView) bindings[10];
        this.chooseProjectLine = (View) bindings[5];
        this.incidentNumLine = (View) bindings[8];
        this.chooseProjectLayout = (LinearLayout) bindings[2];
        this.incidentNumLayout = (LinearLayout) bindings[6];
        this.searchLayout = (LinearLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is found by its tag, and the tag is cleared once it is found.
        this.rootLayout.setTag(null);
        this.tousu1Radio = (RadioButton) bindings[22];
        this.tousu2Radio = (RadioButton) bindings[23];
        this.reportType1Radio = (RadioButton) bindings[19];
        this.reportType2Radio = (RadioButton) bindings[20];
        this.tousuGroup = (RadioGroup) bindings[21];
        this.reportTypeGroup = (RadioGroup) bindings[18];
        this.stateSpinner = (Spinner) bindings[31];
        this.chooseProjectText = (TextView) bindings[3];
        this.dealEndTimeText = (TextView) bindings[16];
        this.dealStartTimeText = (TextView) bindings[14];
        this.endTimeText = (TextView) bindings[11];
        this.reportSourceText = (TextView) bindings[24];
        this.reportStatusText = (TextView) bindings[25];
        this.selectDealUserText = (TextView) bindings[26];
        this.selectHousekeeperText = (TextView) bindings[28];
        this.selectPublicText = (TextView) bindings[30];
        this.selectResponsibleText = (TextView) bindings[27];
        this.selectRoomText = (TextView) bindings[29];
        this.startTimeText = (TextView) bindings[9];
        this.setRootTag(view);
        // This is the last step, since invalidateAll uses titleBar.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock first, then the child is invalidated, then one rebind
            // is requested for both.
            mPendingFlags = 2L;
        }
        titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending while the title bar has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        // Takes and clears the flags in one locked step, so later invalidations start a new pass.
        synchronized (this) {
            flag = mPendingFlags;
            mPendingFlags = 0;
        }
        // Hands the pass to the title bar, because this binding has no expressions of its own.
        this.executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }
}
