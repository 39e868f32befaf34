/*
 * Binds a screen built from a toolbar include, a LinearLayout, three text views, a cursor image
 * and a ViewPager, resolving every view once through mapBindings. Only the toolbar has bindings to
 * run. This class keeps its own dirty state in mDirtyFlags under the instance lock and forwards
 * invalidate, pending and execute calls to the toolbar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_report_deal_detail.xml.
 */
public class ActivityReportDealDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        // Slot 1 takes the toolbar include under the root at slot 0. Slots 2 to 7 follow, eight in
        // all.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab, 2);
        sViewsWithIds.put(R.id.tv_deal_info, 3);
        sViewsWithIds.put(R.id.tv_deal_follow_up, 4);
        sViewsWithIds.put(R.id.tv_deal_forward, 5);
        sViewsWithIds.put(R.id.cursor, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final TextView tvDealInfo;
    @NonNull
    public final TextView tvDealFollowUp;
    @NonNull
    public final TextView tvDealForward;
    @NonNull
    public final ImageView cursor;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set, so the binding reports pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityReportDealDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of local observable fields the base class tracks for
        // this binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.llTab = (LinearLayout) bindings[2];
        this.tvDealInfo = (TextView) bindings[3];
        this.tvDealFollowUp = (TextView) bindings[4];
        this.tvDealForward = (TextView) bindings[5];
        this.cursor = (ImageView) bindings[6];
        this.viewPager = (ViewPager) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, because it reaches into includeToolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; this class never reads the specific bit.
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is reset before the toolbar executes, so an invalidation during that call
            // remains pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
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
