/*
 * Holds direct references to the views of a calendar log screen and one included no-content
 * layout, resolving them once from an inflated view tree. The constructor finds every view through
 * mapBindings using the static slot tables, registers the included binding as a child, tags the
 * root and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mPendingFlags under the instance lock and pass each step on to the included binding, so the
 * child is refreshed whenever this binding is. No layout variables or observed fields exist, so a
 * binding pass only runs the child's work.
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
import tw.pelrolio.android.util.calendarview.CalendarView;

public class CalendarLogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btCreate;
    @NonNull
    public final Button btCreateNew;
    @NonNull
    public final Button btSave;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final LinearLayout llLog;
    @NonNull
    public final LinearLayout llSchedule;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    public final LinearLayout llViewNew;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView rvIdeas;
    @NonNull
    public final RecyclerView rvFiles;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNew;
    static {
        // 18 slots: 0 is the root, 1 the inner layout, 2 the included layout, and 3 to 17 the
        // views with ids below. The include is registered under parent slot 1, so the no-content
        // layout sits inside innerLayout and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"include_no_content"}, new int[] {2}, new int[] {R.layout.include_no_content});
        // Maps each resource id to its slot in the bindings array. Fields read by slot, so a field
        // gets whatever view carries the id on that row; for example, calendarView is slot 4,
        // R.id.cd_view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.cd_view, 4);
        sViewsWithIds.put(R.id.my_scrollView, 5);
        sViewsWithIds.put(R.id.ll_log, 6);
        sViewsWithIds.put(R.id.ll_view, 7);
        sViewsWithIds.put(R.id.bt_create, 8);
        sViewsWithIds.put(R.id.ll_view_new, 9);
        sViewsWithIds.put(R.id.tv_new, 10);
        sViewsWithIds.put(R.id.bt_create_new, 11);
        sViewsWithIds.put(R.id.ed_content, 12);
        sViewsWithIds.put(R.id.rl_view, 13);
        sViewsWithIds.put(R.id.ll_schedule, 14);
        sViewsWithIds.put(R.id.rl_flow, 15);
        sViewsWithIds.put(R.id.bt_save, 16);
        sViewsWithIds.put(R.id.btn_complete, 17);
    }
    /**
     * Bit set of pending rebinds. It starts at -1, with all bits set, so a fresh binding reports
     * pending work until the first executeBindings.
     */
    private long mPendingFlags = -1L;

    public CalendarLogBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View view) {
        // The third argument is the number of observed local fields declared to the base class.
        super(bindingComponent, view, 1);
        // Walks the view tree once and returns the views and the included binding at the slots
        // declared in the static tables; the count 18 matches the IncludedLayouts size.
        final Object[] bindings = mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds);
        this.btCreate = (Button) bindings[8];
        this.btCreateNew = (Button) bindings[11];
        this.btSave = (Button) bindings[16];
        this.btSubmit = (Button) bindings[17];
        this.calendarView = (CalendarView) bindings[4];
        this.edContent = (EditText) bindings[12];
        this.llLog = (LinearLayout) bindings[6];
        this.llSchedule = (LinearLayout) bindings[14];
        this.llView = (LinearLayout) bindings[7];
        this.llViewNew = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and inner layout have no entry in the id table and are found by their binding
        // tags, which are cleared once they are found.
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[5];
        this.noContent = (NoContentBinding) bindings[2];
        // Makes this binding the parent of the included one, so its rebinds are driven from here.
        this.setContainedBinding(noContent);
        // In the id table, slot 15 is R.id.rl_flow and slot 13 is R.id.rl_view, so rvIdeas and
        // rvFiles take those views.
        this.rvIdeas = (RecyclerView) bindings[15];
        this.rvFiles = (RecyclerView) bindings[13];
        this.tvDate = (TextView) bindings[3];
        this.tvNew = (TextView) bindings[10];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Comes last because invalidateAll reaches noContent, which must already be assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings and hasPendingBindings
        // take; only then is the child invalidated and a rebind scheduled.
        synchronized (this) {
            mPendingFlags = 2L;
        }
        noContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's flags are set or the included binding still has work; the
            // child is checked outside the lock.
            if (mPendingFlags != 0) {
                return true;
            }
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        // Reads and clears the flags in one locked step, so an invalidate arriving during the pass
        // sets them again and schedules a new pass instead of being lost.
        synchronized (this) {
            flag = mPendingFlags;
            mPendingFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        this.executeBindingsOn(noContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
