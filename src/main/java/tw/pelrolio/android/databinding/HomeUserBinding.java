/*
 * Gives typed access to the views of a home layout: a title row, a scroll area with a user card
 * and a notice switcher, a pull-to-refresh list and an included reload layout. The constructor
 * maps all seventeen slots in one pass, using INCLUDES for the reload include at slot 2 and
 * VIEW_IDS for slots 3 to 16. It then calls invalidateAll() so a first rebind is requested.
 * dirtyFlags is shared by invalidateAll(), hasPendingBindings() and executeBindings() under the
 * instance lock, and each of these also drives reload, so pending state and rebinding cover both.
 * The layout has no variables: setVariable() and onFieldChange() return false for any input.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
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

public class HomeUserBinding extends ViewDataBinding {

    /**
     * Seventeen slots: 0 is the root, 1 is the view that holds the reload include, 2 is the
     * include, and 3 to 16 come from VIEW_IDS.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The first argument is the index of the parent view. The include_reload binding goes
        // inside the view at index 1 and is stored in slot 2.
        INCLUDES.setIncludes(
                1,
            new String[]{"include_reload"},
            new int[]{2},
            new int[]{R.layout.include_reload});
        // Field order does not follow these indices. For example, rl_main maps to 16, which the
        // constructor reads as mainList, and rl_view maps to 4, read as viewLayout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refresh, 3);
        VIEW_IDS.put(R.id.rl_view, 4);
        VIEW_IDS.put(R.id.tv_title, 5);
        VIEW_IDS.put(R.id.iv_right, 6);
        VIEW_IDS.put(R.id.scroll_view, 7);
        VIEW_IDS.put(R.id.ll_app_desktop, 8);
        VIEW_IDS.put(R.id.ll_user, 9);
        VIEW_IDS.put(R.id.card_user, 10);
        VIEW_IDS.put(R.id.tv_type_desktop, 11);
        VIEW_IDS.put(R.id.tv_user_name, 12);
        VIEW_IDS.put(R.id.ll_notice, 13);
        VIEW_IDS.put(R.id.tv_switcher, 14);
        VIEW_IDS.put(R.id.tv_notice_num, 15);
        VIEW_IDS.put(R.id.rl_main, 16);
    }
    /**
     * With all bits set, hasPendingBindings() stays true until executeBindings() has run once.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final CardView userCard;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout appDesktopLayout;
    @NonNull
    public final LinearLayout noticeLayout;
    @NonNull
    public final RelativeLayout userLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout mainLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.ReloadBinding reload;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final RelativeLayout viewLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView noticeCountText;
    @NonNull
    public final TextSwitcher noticeSwitcher;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView desktopTypeText;
    @NonNull
    public final TextView userNameText;

    public HomeUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 17 must be at least the largest index read (16) plus one, or the cast of
        // bindings[16] goes out of bounds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS);
        this.userCard = (CardView) bindings[10];
        this.rightIcon = (ImageView) bindings[6];
        this.appDesktopLayout = (LinearLayout) bindings[8];
        this.noticeLayout = (LinearLayout) bindings[13];
        this.userLayout = (RelativeLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the two slots not listed in VIEW_IDS, 0 and 1, have their tags reset.
        this.rootLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.reload = (tw.pelrolio.android.databinding.ReloadBinding) bindings[2];
        // Registers reload as a binding contained by this one.
        setContainedBinding(this.reload);
        this.mainList = (RecyclerView) bindings[16];
        this.viewLayout = (RelativeLayout) bindings[4];
        this.scrollView = (NestedScrollView) bindings[7];
        this.noticeCountText = (TextView) bindings[15];
        this.noticeSwitcher = (TextSwitcher) bindings[14];
        this.titleText = (TextView) bindings[5];
        this.desktopTypeText = (TextView) bindings[11];
        this.userNameText = (TextView) bindings[12];
        setRootTag(root);
        // Called after every field is assigned, because it dereferences reload.
        invalidateAll();
    }

    /**
     * Sets 2 (1 shifted by the one slot given to super). reload.invalidateAll() is called without a null
     * check, so the include must be in the layout.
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
        // Even when this binding's own flags are zero, a pending reload include keeps the whole
        // binding pending.
        if (reload.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are cleared first, and then the include's pending bindings are executed.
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
