/*
 * Exposes the views of a layout with a TabLayout, a ViewPager, seven TextViews, four LinearLayouts
 * counting the root, a Button and an included title bar as public final fields. One mapBindings
 * call fills 15 slots, 13 of them from VIEW_IDS, and the constructor casts each slot, links the
 * title bar as a child binding and tags the root. The constructor's final invalidateAll marks this
 * binding and the title bar dirty and schedules a rebind. Later passes clear dirtyFlags under the
 * lock and forward only to the title bar, since no variables or field changes are handled.
 */
package tw.pelrolio.android.databinding;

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

public class TabScoreBinding extends ViewDataBinding {
    /**
     * 15 covers slots 0 to 14, the highest being R.id.bt_save at 14, cast to Button for
     * btnComplete.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    public final Button btnComplete;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final LinearLayout mustCheckLayout;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final LinearLayout llCurrencyPoint;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView viewUnPointBadge;
    @NonNull
    public final TextView viewCompleteBadge;
    @NonNull
    public final TextView badgeThree;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView tvScore;
    /**
     * All bits are set, so the binding counts as pending from construction. The invalidateAll() call in
     * the constructor then replaces this with 2.
     */
    private long dirtyFlags = -1L;

    public TabScoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS);
        this.btnComplete = (Button) bindings[14];
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.mustCheckLayout = (LinearLayout) bindings[7];
        this.llScore = (LinearLayout) bindings[11];
        // R.id.ll_view, not an id named after the field, fills slot 6, so llCurrencyPoint is the
        // container with that id.
        this.llCurrencyPoint = (LinearLayout) bindings[6];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewUnPointBadge = (TextView) bindings[3];
        this.viewCompleteBadge = (TextView) bindings[4];
        this.badgeThree = (TextView) bindings[5];
        this.tvMustCheckPoint = (TextView) bindings[8];
        this.tvOtherCheckPoint = (TextView) bindings[9];
        this.rightText = (TextView) bindings[10];
        this.tvScore = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.m_tab_layout, 2);
        // Three badge TextViews take consecutive slots 3 to 5, read back as viewUnPointBadge,
        // viewCompleteBadge and badgeThree.
        VIEW_IDS.put(R.id.tv_badge_1, 3);
        VIEW_IDS.put(R.id.tv_badge_2, 4);
        VIEW_IDS.put(R.id.tv_badge_3, 5);
        VIEW_IDS.put(R.id.ll_view, 6);
        VIEW_IDS.put(R.id.ll_must_check, 7);
        VIEW_IDS.put(R.id.tv_must_check_point, 8);
        VIEW_IDS.put(R.id.tv_other_check_point, 9);
        VIEW_IDS.put(R.id.tv_right, 10);
        VIEW_IDS.put(R.id.ll_score, 11);
        // Resource ids are case sensitive, so the layout must use R.id.tv_Score with a capital S
        // for tvScore to be found at slot 12.
        VIEW_IDS.put(R.id.tv_Score, 12);
        VIEW_IDS.put(R.id.m_view_pager, 13);
        VIEW_IDS.put(R.id.bt_save, 14);
    }

    /**
     * The flag is set before the title bar is invalidated and a rebind is requested, so the
     * scheduled pass sees pending work. includeToolbar is dereferenced without a null check, so the
     * layout must include it.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as the local flag is nonzero, without consulting the title bar;
     * otherwise the result is the title bar's own pending state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flag in one synchronized step, then executes the title bar outside the
     * lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includeToolbar);
        // batch finished
    }

    /**
     * No variable ids are recognised; every call returns false.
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
