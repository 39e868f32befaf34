/*
 * Gives typed access to a detail screen inside a nested scroll view, under an included title bar
 * bound as a child. The screen holds text rows for the alarm's fields and handling state, an
 * incident row with a divider, a handling-result block, an input area with a text field and a
 * list, and an action row with two buttons. The constructor fills a 25-slot array from the
 * inflated tree in one pass and casts each slot to its field. No variables or observable fields
 * are declared, so callers fill these views directly and rebinding only clears a flag and forwards
 * to the title-bar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

public class ActivityIotWarningDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvAlarmNo;
    @NonNull
    public final TextView tvAlarmDeviceName;
    @NonNull
    public final TextView tvAlarmDeviceAddress;
    @NonNull
    public final TextView tvAlarmLevel;
    @NonNull
    public final TextView tvAlarmTime;
    @NonNull
    public final TextView tvAlarmType;
    @NonNull
    public final TextView tvAlarmDescription;
    @NonNull
    public final TextView tvAlarmSource;
    @NonNull
    public final TextView tvDealState;
    @NonNull
    public final LinearLayout llIncident;
    @NonNull
    public final TextView tvIncidentId;
    /**
     * Typed as plain View, so any widget with this id passes the constructor's cast.
     */
    @NonNull
    public final View viewIncidentLine;
    @NonNull
    public final LinearLayout llDealResult;
    @NonNull
    public final TextView tvDealUser;
    @NonNull
    public final TextView tvDealTime;
    @NonNull
    public final LinearLayout llDealContent;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout llDealActions;
    @NonNull
    public final Button btnMisreport;
    @NonNull
    public final Button btnTransferOrder;
    static {
        // 25 slots: root 0, title bar 1, and the id-mapped views at 2 to 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // Each value is the slot the constructor casts, e.g. R.id.et_content goes to slot 20 and
        // becomes etContent as an EditText; keep the table, the slot count and the casts in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_alarm_no, 4);
        sViewsWithIds.put(R.id.tv_alarm_device_name, 5);
        sViewsWithIds.put(R.id.tv_alarm_device_address, 6);
        sViewsWithIds.put(R.id.tv_alarm_level, 7);
        sViewsWithIds.put(R.id.tv_alarm_time, 8);
        sViewsWithIds.put(R.id.tv_alarm_type, 9);
        sViewsWithIds.put(R.id.tv_alarm_description, 10);
        sViewsWithIds.put(R.id.tv_alarm_source, 11);
        sViewsWithIds.put(R.id.tv_deal_state, 12);
        sViewsWithIds.put(R.id.ll_incident, 13);
        sViewsWithIds.put(R.id.tv_incident_id, 14);
        sViewsWithIds.put(R.id.view_incident_line, 15);
        sViewsWithIds.put(R.id.ll_deal_result, 16);
        sViewsWithIds.put(R.id.tv_deal_user, 17);
        sViewsWithIds.put(R.id.tv_deal_time, 18);
        sViewsWithIds.put(R.id.ll_deal_content, 19);
        sViewsWithIds.put(R.id.et_content, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.ll_deal_actions, 22);
        sViewsWithIds.put(R.id.btn_misreport, 23);
        sViewsWithIds.put(R.id.btn_transfer_order, 24);
    }
    /**
     * All bits set, so hasPendingBindings is true from construction until the first pass.
     */
    private long mPendingFlags = -1L;

    public ActivityIotWarningDetailBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        // One local observable field slot is declared to the base class.
        super(bindingComponent, view, 1);
        // Walks the inflated tree once; views nested deep inside the scroll view are found by id
        // just like direct children of the root.
        final Object[] bindings = mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Makes the title-bar binding a child so its rebinds follow this one's.
        this.setContainedBinding(this.toolbarLayout);
        this.scrollView = (NestedScrollView) bindings[2];
        this.llContent = (LinearLayout) bindings[3];
        this.tvAlarmNo = (TextView) bindings[4];
        this.tvAlarmDeviceName = (TextView) bindings[5];
        this.tvAlarmDeviceAddress = (TextView) bindings[6];
        this.tvAlarmLevel = (TextView) bindings[7];
        this.tvAlarmTime = (TextView) bindings[8];
        this.tvAlarmType = (TextView) bindings[9];
        this.tvAlarmDescription = (TextView) bindings[10];
        this.tvAlarmSource = (TextView) bindings[11];
        this.tvDealState = (TextView) bindings[12];
        this.llIncident = (LinearLayout) bindings[13];
        this.tvIncidentId = (TextView) bindings[14];
        this.viewIncidentLine = (View) bindings[15];
        this.llDealResult = (LinearLayout) bindings[16];
        this.tvDealUser = (TextView) bindings[17];
        this.tvDealTime = (TextView) bindings[18];
        this.llDealContent = (LinearLayout) bindings[19];
        this.etContent = (EditText) bindings[20];
        this.recyclerView = (RecyclerView) bindings[21];
        this.llDealActions = (LinearLayout) bindings[22];
        this.btnMisreport = (Button) bindings[23];
        this.btnTransferOrder = (Button) bindings[24];
        this.setRootTag(view);
        // Runs last because invalidateAll calls toolbarLayout.invalidateAll on the field assigned
        // above.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending.
            mPendingFlags = 1L;
        }
        toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        // Reset before the child pass so a later invalidateAll schedules another pass.
        synchronized (this) {
            mPendingFlags = 0;
        }
        this.executeBindingsOn(toolbarLayout);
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
