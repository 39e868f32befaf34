/*
 * Holds the views of a screen built from a title bar include, a tab holder with a TabLayout and
 * four badge text views, and linear sections with title, check point and score text views. It also
 * has a ViewPager and a save button. The constructor resolves all of them from nineteen slots,
 * numbered by the id table in the static block. The included title bar is the one local field
 * passed to super, so this binding's own dirty bit is 2L. invalidateAll, hasPendingBindings and
 * executeBindings each handle that bit and then forward to the title bar binding. Nothing is
 * bound, so callers set badge counts, scores and pager pages directly.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ScoreTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Button saveButton;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final LinearLayout mustCheckLayout;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RelativeLayout tabHolder;
    @NonNull
    public final TextView badgeOneText;
    @NonNull
    public final TextView badgeTwoText;
    @NonNull
    public final TextView badgeThreeText;
    @NonNull
    public final TextView badgeFourText;
    @NonNull
    public final TextView mustCheckPointText;
    @NonNull
    public final TextView mustTitleText;
    @NonNull
    public final TextView otherCheckPointText;
    @NonNull
    public final TextView pointRightText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView unmustTitleText;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public ScoreTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts the included title bar as a local field, which places this binding's
        // invalidate bit at 2L.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // 19 slots: root 0, the include at 1, and the ids from the static block at 2 through 18.
        // For example, m_view_pager goes to slot 17, which becomes viewPager, and bt_save goes to
        // slot 18, which becomes saveButton.
        Object[] bindings = mapBindings(bindingComponent, root, 19, ScoreTabBinding.includes, ScoreTabBinding.viewIds);
        this.saveButton = (Button) bindings[18];
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.mustCheckLayout = (LinearLayout) bindings[9];
        this.scoreLayout = (LinearLayout) bindings[15];
        this.viewLayout = (LinearLayout) bindings[8];
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.rootLayout.setTag((Object) null);
        this.tabHolder = (RelativeLayout) bindings[2];
        this.badgeOneText = (TextView) bindings[4];
        this.badgeTwoText = (TextView) bindings[5];
        this.badgeThreeText = (TextView) bindings[6];
        this.badgeFourText = (TextView) bindings[7];
        this.mustCheckPointText = (TextView) bindings[11];
        this.mustTitleText = (TextView) bindings[10];
        this.otherCheckPointText = (TextView) bindings[13];
        this.pointRightText = (TextView) bindings[14];
        this.scoreText = (TextView) bindings[16];
        this.unmustTitleText = (TextView) bindings[12];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The include's parent is the root (slot 0), and the include lands in slot 1.
        ScoreTabBinding.includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        ScoreTabBinding.viewIds.put(R.id.rl_tab, 2);
        ScoreTabBinding.viewIds.put(R.id.m_tab_layout, 3);
        // The badges take consecutive slots in id order: tv_badge_1 through tv_badge_4 go to slots
        // 4 to 7, cast in the constructor to badgeOneText through badgeFourText.
        ScoreTabBinding.viewIds.put(R.id.tv_badge_1, 4);
        ScoreTabBinding.viewIds.put(R.id.tv_badge_2, 5);
        ScoreTabBinding.viewIds.put(R.id.tv_badge_3, 6);
        ScoreTabBinding.viewIds.put(R.id.tv_badge_4, 7);
        ScoreTabBinding.viewIds.put(R.id.ll_view, 8);
        ScoreTabBinding.viewIds.put(R.id.ll_must_check, 9);
        ScoreTabBinding.viewIds.put(R.id.tv_must_title, 10);
        ScoreTabBinding.viewIds.put(R.id.tv_must_check_point, 11);
        ScoreTabBinding.viewIds.put(R.id.tv_unmust_title, 12);
        ScoreTabBinding.viewIds.put(R.id.tv_other_check_point, 13);
        ScoreTabBinding.viewIds.put(R.id.tv_point_right, 14);
        ScoreTabBinding.viewIds.put(R.id.ll_score, 15);
        // The id is spelled tv_Score with an upper-case S. R.id names are case-sensitive, so
        // renaming it in the layout also requires changing it here.
        ScoreTabBinding.viewIds.put(R.id.tv_Score, 16);
        ScoreTabBinding.viewIds.put(R.id.m_view_pager, 17);
        ScoreTabBinding.viewIds.put(R.id.bt_save, 18);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks this binding; bit 0 belongs to the included title bar.
            this.dirtyFlags = 2L;
        }
        // The child is invalidated too, so the title bar is rebound along with this binding.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Only reached when this binding's own flags are clear; the title bar then decides the
        // answer.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The title bar's pending bindings run in the same pass, after this binding's flags are
        // reset.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind here.
        return false;
    }
}
