/*
 * Keeps references to the visit detail layout's views: the included title bar, two rate text
 * views, a TabLayout, a ViewPager and the complete button. Unlike the list screens it has a single
 * include, so the lifecycle methods forward only to toolbarLayout. No data is bound, and callers
 * fill the views through the public fields. A binding pass merely resets mDirtyFlags under the
 * instance lock and executes the toolbar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for activity_visit_detail (one visit task: rates, three tabs, complete button).
 */
public class ActivityVisitDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 the title-bar include, and 2 to 6 the five views mapped by id
        // below.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_plan_rate, 2);
        sViewsWithIds.put(R.id.tv_real_rate, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.btn_complete, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TextView tvPlanRate;
    @NonNull
    public final TextView tvRealRate;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button btnComplete;
    private long mDirtyFlags = -1L;

    public ActivityVisitDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local observable field, one fewer than the list screens; onFieldChange
        // still reports no change for it.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.tvPlanRate = (TextView) bindings[2];
        this.tvRealRate = (TextView) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.btnComplete = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending. hasPendingBindings only asks whether the flag is nonzero,
            // so the exact value 2 does not change its answer.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, the result depends only on the included toolbar.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared first, so an invalidateAll arriving while the toolbar executes
        // leaves work for the next pass.
        executeBindingsOn(toolbarLayout);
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
