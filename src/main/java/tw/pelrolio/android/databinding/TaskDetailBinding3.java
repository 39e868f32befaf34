/*
 * Holds typed references to the views of a task detail screen and an included title bar. The other
 * views are a warning container, text fields for project, task number, content, report date,
 * reporter, room, limits and overtime, a search container with a second set of task text fields,
 * dispatch and handling text, and a schedule container with its list. The constructor walks the
 * inflated tree into 24 slots, with the root at 0, the title bar at 1 and the identified views at
 * 2 to 23. It casts each slot to its field and registers the title bar as a contained binding.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's flag first and
 * then forward to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskDetailBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final LinearLayout llSchedule;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llWarning;
    @NonNull
    public final RecyclerView rvSchedule;
    @NonNull
    public final TextView tvDealLimit;
    @NonNull
    public final TextView tvDealName;
    @NonNull
    public final TextView tvDealState;
    @NonNull
    public final TextView tvDispatchLimit;
    @NonNull
    public final TextView tvDispatchType;
    @NonNull
    public final TextView tvOvertime;
    @NonNull
    public final TextView tvPhoneSearch;
    @NonNull
    public final TextView tvProjectName;
    @NonNull
    public final TextView tvReplyLimit;
    @NonNull
    public final TextView tvReportDate;
    @NonNull
    public final TextView tvReportDateSearch;
    @NonNull
    public final TextView tvReporterName;
    @NonNull
    public final TextView tvRoomNum;
    @NonNull
    public final TextView tvRoomNumSearch;
    @NonNull
    public final TextView tvTaskContent;
    @NonNull
    public final TextView tvTaskContentSearch;
    @NonNull
    public final TextView tvTaskNum;
    @NonNull
    public final TextView tvTaskNumSearch;
    /**
     * invalidateAll writes 2L: bit 1, just above the single observed-field bit declared in the
     * super call.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public TaskDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 24 slots: the root at 0, the title bar at 1, and 22 ids at 2 to 23.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.includeTitleBar = (ToolbarBinding) bindings[1];
        // Ties the title bar's rebinding to this binding's pass.
        setContainedBinding(this.includeTitleBar);
        this.llSchedule = (LinearLayout) bindings[22];
        // The ll_search view is slot 13. The search-suffixed text fields follow it at slots 14 to
        // 18.
        this.llSearch = (LinearLayout) bindings[13];
        this.llWarning = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The schedule list is slot 23, right after ll_schedule at 22.
        this.rvSchedule = (RecyclerView) bindings[23];
        this.tvDealLimit = (TextView) bindings[10];
        this.tvDealName = (TextView) bindings[20];
        this.tvDealState = (TextView) bindings[21];
        this.tvDispatchLimit = (TextView) bindings[9];
        this.tvDispatchType = (TextView) bindings[19];
        this.tvOvertime = (TextView) bindings[12];
        this.tvPhoneSearch = (TextView) bindings[18];
        this.tvProjectName = (TextView) bindings[3];
        this.tvReplyLimit = (TextView) bindings[11];
        this.tvReportDate = (TextView) bindings[6];
        this.tvReportDateSearch = (TextView) bindings[17];
        this.tvReporterName = (TextView) bindings[7];
        this.tvRoomNum = (TextView) bindings[8];
        this.tvRoomNumSearch = (TextView) bindings[15];
        this.tvTaskContent = (TextView) bindings[5];
        this.tvTaskContentSearch = (TextView) bindings[16];
        this.tvTaskNum = (TextView) bindings[4];
        this.tvTaskNumSearch = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the title bar, so both layouts refresh together.
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted outside the lock. The result is true if either this binding or the title bar
        // has work pending.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clears this binding's flags before delegating, so a check during the pass sees only
            // the title bar's state.
            this.mDirtyFlags = 0;
        }
        // Runs any pending title bar work.
        executeBindingsOn(this.includeTitleBar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Parent slot 0 places the title bar directly under the root, and it is assigned slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 23 follow the order of the ids below, and the constructor's casts must use
        // the same numbers. For example, tv_overtime is 12 and becomes tvOvertime.
        sViewsWithIds.put(R.id.ll_warning, 2);
        sViewsWithIds.put(R.id.tv_project_name, 3);
        sViewsWithIds.put(R.id.tv_task_num, 4);
        sViewsWithIds.put(R.id.tv_task_content, 5);
        sViewsWithIds.put(R.id.tv_report_date, 6);
        sViewsWithIds.put(R.id.tv_reporter_name, 7);
        sViewsWithIds.put(R.id.tv_room_num, 8);
        sViewsWithIds.put(R.id.tv_dispatch_limit, 9);
        sViewsWithIds.put(R.id.tv_deal_limit, 10);
        sViewsWithIds.put(R.id.tv_reply_limit, 11);
        sViewsWithIds.put(R.id.tv_overtime, 12);
        sViewsWithIds.put(R.id.ll_search, 13);
        sViewsWithIds.put(R.id.tv_task_num_search, 14);
        sViewsWithIds.put(R.id.tv_room_num_search, 15);
        sViewsWithIds.put(R.id.tv_task_content_search, 16);
        sViewsWithIds.put(R.id.tv_report_date_search, 17);
        sViewsWithIds.put(R.id.tv_phone_search, 18);
        sViewsWithIds.put(R.id.tv_dispatch_type, 19);
        sViewsWithIds.put(R.id.tv_deal_name, 20);
        sViewsWithIds.put(R.id.tv_deal_state, 21);
        sViewsWithIds.put(R.id.ll_schedule, 22);
        sViewsWithIds.put(R.id.rv_schedule, 23);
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
