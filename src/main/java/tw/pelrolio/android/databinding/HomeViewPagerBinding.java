/*
 * Gives typed access to the views of a home layout with a title row, a scroll area holding a
 * custom view pager and a notice switcher, a pull-to-refresh list and an included reload layout.
 * The constructor fills fifteen slots in one mapBindings call: the reload include takes slot 2 via
 * INCLUDES, and slots 3 to 14 come from VIEW_IDS. It then invalidates to request the first rebind.
 * invalidateAll(), hasPendingBindings() and executeBindings() coordinate through dirtyFlags under
 * the instance lock and forward to reload. No variables are bound, and setVariable() and
 * onFieldChange() always return false.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.viewpager.ScrollerViewpager;

public class HomeViewPagerBinding extends ViewDataBinding {

    /**
     * Fifteen slots: the root at 0, the reload container at 1, the include at 2, then 3 to 14 from
     * VIEW_IDS.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(
                1,
            new String[]{"include_reload"},
            new int[]{2},
            new int[]{R.layout.include_reload});
        // For example, my_viewpager at 10 is cast to ScrollerViewpager as viewPager. rl_view at 4
        // becomes viewContainer, while ll_view at 9 becomes viewLayout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refresh, 3);
        VIEW_IDS.put(R.id.rl_view, 4);
        VIEW_IDS.put(R.id.tv_title, 5);
        VIEW_IDS.put(R.id.iv_right, 6);
        VIEW_IDS.put(R.id.scroll_view, 7);
        VIEW_IDS.put(R.id.ll_app_desktop, 8);
        VIEW_IDS.put(R.id.ll_view, 9);
        VIEW_IDS.put(R.id.my_viewpager, 10);
        VIEW_IDS.put(R.id.ll_notice, 11);
        VIEW_IDS.put(R.id.tv_switcher, 12);
        VIEW_IDS.put(R.id.tv_notice_num, 13);
        VIEW_IDS.put(R.id.rl_main, 14);
    }
    /**
     * All bits are set, which keeps hasPendingBindings() true until executeBindings() has run.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout appDesktopLayout;
    @NonNull
    public final LinearLayout noticeLayout;
    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout mainLayout;
    @NonNull
    public final ScrollerViewpager viewPager;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.ReloadBinding reload;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final RelativeLayout viewContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView noticeCountText;
    @NonNull
    public final TextSwitcher noticeSwitcher;
    @NonNull
    public final TextView titleText;

    public HomeViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 15 must exceed the highest index read, 14, which is read for mainList.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS);
        this.rightIcon = (ImageView) bindings[6];
        this.appDesktopLayout = (LinearLayout) bindings[8];
        this.noticeLayout = (LinearLayout) bindings[11];
        this.viewLayout = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slots 0 and 1 are not in VIEW_IDS, and only these have their tags reset.
        this.rootLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.viewPager = (ScrollerViewpager) bindings[10];
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.reload = (tw.pelrolio.android.databinding.ReloadBinding) bindings[2];
        // Registers reload as a child binding of this one.
        setContainedBinding(this.reload);
        this.mainList = (RecyclerView) bindings[14];
        this.viewContainer = (RelativeLayout) bindings[4];
        this.scrollView = (NestedScrollView) bindings[7];
        this.noticeCountText = (TextView) bindings[13];
        this.noticeSwitcher = (TextSwitcher) bindings[12];
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
        // Placed after all assignments because it calls into reload.
        invalidateAll();
    }

    /**
     * Replaces any flags with 2, which is 1 shifted by the one slot reserved in super. It then
     * invalidates reload before requesting a rebind, so reload must be non-null.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        reload.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after the binding's own flags are zero. A pending include alone is enough
        // to report true.
        if (reload.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Taking and zeroing the flags in one locked step means an invalidateAll() racing with this is kept for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the include's bindings after the outer flags are reset.
        executeBindingsOn(reload);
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
