/*
 * Wraps a screen with an included title bar, a row of five text tabs (basic info, salary, annual
 * holiday, leave record, performance results), a cursor view and a ViewPager. Ten slots from the
 * static tables are cast into fields. The title bar binding is linked as a child and is
 * invalidated, checked and executed together with this one. The only state is mPendingFlags, since
 * no variables exist.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

public class SelfExaminationActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Child binding for the title bar, taken from slot 1. The methods below call it directly.
     */
    @Nullable
    public final ToolbarBinding toolbar;
    /**
     * The LinearLayout holding the five tab TextViews.
     */
    @NonNull
    public final LinearLayout tabBar;
    @NonNull
    public final TextView basicInfoTab;
    @NonNull
    public final TextView salaryInfoTab;
    @NonNull
    public final TextView annualHolidayTab;
    @NonNull
    public final TextView leaveRecordTab;
    @NonNull
    public final TextView performanceResultsTab;
    @NonNull
    public final View cursor;
    @NonNull
    public final ViewPager viewPager;
    static {
        // Ten slots: 0 is the root, 1 is the include_title_bar layout under it, and 2 to 9 are the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_bar, 2);
        sViewsWithIds.put(R.id.basic_info_tab, 3);
        sViewsWithIds.put(R.id.salary_info_tab, 4);
        sViewsWithIds.put(R.id.annual_holiday_tab, 5);
        sViewsWithIds.put(R.id.leave_record_tab, 6);
        sViewsWithIds.put(R.id.performance_results_tab, 7);
        // The cursor view takes slot 8, and the pager takes the last slot, 9.
        sViewsWithIds.put(R.id.cursor, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    /**
     * Starts at -1 (all dirty), is set to 1 by invalidateAll and to 0 after a binding pass.
     */
    private long mPendingFlags = -1L;

    public SelfExaminationActivityBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used during mapping.
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the title bar as a child of this binding.
        this.setContainedBinding(this.toolbar);
        this.tabBar = (LinearLayout) bindings[2];
        this.basicInfoTab = (TextView) bindings[3];
        this.salaryInfoTab = (TextView) bindings[4];
        this.annualHolidayTab = (TextView) bindings[5];
        this.leaveRecordTab = (TextView) bindings[6];
        this.performanceResultsTab = (TextView) bindings[7];
        this.cursor = (View) bindings[8];
        this.viewPager = (ViewPager) bindings[9];
        // Stores this binding on the root view so it can be found from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 1L;
        }
        // The child is marked dirty as well, so the next pass refreshes the title bar too.
        toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // With no local work pending, the answer is whatever the title bar reports.
        return toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so an invalidation during the child's pass is kept.
            mPendingFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        this.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
