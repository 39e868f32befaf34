/*
 * Exposes a tabbed screen as typed fields: a tab strip, a ViewPager, three badge texts, must-check
 * and other-check counts, a score row and a save button, plus an included title bar. mapBindings
 * fills 15 slots, with the ToolbarBinding for include_title_bar at slot 1 directly under the root.
 * Several views are stored in two fields each, so either name reaches the same object. The title
 * bar child follows this binding through invalidation, pending checks and execution.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TabPagerBinding3 extends ViewDataBinding {

    /**
     * The root holds one include_title_bar, whose binding is slot 1. The 13 ID-mapped views fill
     * slots 2 to 14.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_tab_layout, 2);
        sViewsWithIds.put(R.id.tv_badge_1, 3);
        sViewsWithIds.put(R.id.tv_badge_2, 4);
        sViewsWithIds.put(R.id.tv_badge_3, 5);
        sViewsWithIds.put(R.id.ll_must_check, 6);
        sViewsWithIds.put(R.id.tv_must_check_point, 7);
        sViewsWithIds.put(R.id.ll_unmust_check, 8);
        sViewsWithIds.put(R.id.tv_other_check_point, 9);
        sViewsWithIds.put(R.id.tv_right, 10);
        sViewsWithIds.put(R.id.ll_score, 11);
        sViewsWithIds.put(R.id.tv_Score, 12);
        sViewsWithIds.put(R.id.m_view_pager, 13);
        sViewsWithIds.put(R.id.bt_save, 14);
    }
    /**
     * Every bit is set at first. invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final Button saveButton;
    /**
     * btnComplete and saveButton both hold the bt_save button at slot 14.
     */
    @NonNull
    public final Button btnComplete;
    /**
     * titleBar and includeToolbar share the ToolbarBinding from slot 1. Only titleBar is used by
     * the rebind methods.
     */
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final LinearLayout mustCheckLayout;
    /**
     * scoreLayout and llScore both hold ll_score at slot 11.
     */
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final LinearLayout llScore;
    /**
     * Filled from ll_unmust_check at slot 8.
     */
    @NonNull
    public final LinearLayout unmustCheckLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * tvBadge1 and viewMustBadge both hold tv_badge_1 at slot 3. tvBadge2 and viewOtherBadge
     * likewise share tv_badge_2 at slot 4.
     */
    @NonNull
    public final TextView tvBadge1;
    @NonNull
    public final TextView viewMustBadge;
    @NonNull
    public final TextView tvBadge2;
    @NonNull
    public final TextView viewOtherBadge;
    @NonNull
    public final TextView tvBadge3;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final TextView tvRight;
    /**
     * Filled from the tv_Score ID, with a capital S, at slot 12.
     */
    @NonNull
    public final TextView tvScore;

    public TabPagerBinding3(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field slot, and onFieldChange reacts to none.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.saveButton = (Button) bindings[14];
        this.btnComplete = (Button) bindings[14];
        this.titleBar = (ToolbarBinding) bindings[1];
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Links the title bar child before invalidateAll calls into it.
        setContainedBinding(this.titleBar);
        this.mustCheckLayout = (LinearLayout) bindings[6];
        this.scoreLayout = (LinearLayout) bindings[11];
        this.llScore = (LinearLayout) bindings[11];
        this.unmustCheckLayout = (LinearLayout) bindings[8];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBadge1 = (TextView) bindings[3];
        this.viewMustBadge = (TextView) bindings[3];
        this.tvBadge2 = (TextView) bindings[4];
        this.viewOtherBadge = (TextView) bindings[4];
        this.tvBadge3 = (TextView) bindings[5];
        this.tvMustCheckPoint = (TextView) bindings[7];
        this.tvOtherCheckPoint = (TextView) bindings[9];
        this.tvRight = (TextView) bindings[10];
        this.tvScore = (TextView) bindings[12];
        setRootTag(root);
        // Runs last, after titleBar is assigned, because invalidateAll uses it.
        invalidateAll();
    }

    /**
     * Sets its own flag, invalidates the title bar binding and then schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then asks the title bar binding. Returns true if either
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Zeroes its own flags, then executes the title bar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * No variables are declared, so every ID is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
