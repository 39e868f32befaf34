/*
 * Binds the arrears-result screen: a root LinearLayout, an included title bar, four summary texts
 * for count, sum, penalty and total, a MaterialRefreshLayout and the arrears RecyclerView. It
 * declares no variables, so it only exposes the views and passes invalidation and rebinding on to
 * the toolbar binding.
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
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Binds activity_arrears_search_fruit.xml (layout/activity_arrears_search_fruit_0).
 */
public class ActivityArrearsSearchFruitBinding extends ViewDataBinding {
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvNumberNum;
    @NonNull
    public final TextView tvSumNum;
    @NonNull
    public final TextView tvPenaltyNum;
    @NonNull
    public final TextView tvTotalNum;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvArrears;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 is the title bar, 2 to 5 are the summary texts, 6 is the
        // refresh layout and 7 is the RecyclerView, each matched by its R.id in viewsWithIds.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_number_num, 2);
        viewsWithIds.put(R.id.tv_sum_num, 3);
        viewsWithIds.put(R.id.tv_penalty_num, 4);
        viewsWithIds.put(R.id.tv_total_num, 5);
        viewsWithIds.put(R.id.refresh_layout, 6);
        viewsWithIds.put(R.id.rv_arrears, 7);
    }

    public ActivityArrearsSearchFruitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.tvNumberNum = (TextView) bindings[2];
        this.tvSumNum = (TextView) bindings[3];
        this.tvPenaltyNum = (TextView) bindings[4];
        this.tvTotalNum = (TextView) bindings[5];
        // The refresh layout and the list get separate slots, so callers can reach each one
        // directly without searching the view tree.
        this.refreshLayout = (MaterialRefreshLayout) bindings[6];
        this.rvArrears = (RecyclerView) bindings[7];
        setRootTag(root);
        // This stays last because invalidateAll dereferences includeToolbar, which is assigned a
        // few steps above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1 and is set to 1 by invalidateAll; either nonzero value means
            // a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Invalidating the toolbar as well keeps hasPendingBindings true until both this
            // binding and the child have executed.
            dirtyFlags = 1;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock before executing the child keeps any invalidation made
            // during it for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so it never asks for a rebind here.
        return false;
    }
}
