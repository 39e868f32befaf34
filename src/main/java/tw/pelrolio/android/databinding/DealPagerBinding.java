/*
 * Binds a LinearLayout screen made of an included title bar, a row of three text views with a
 * cursor view, a select bar and a ViewPager. mapBindings fills eight slots: 0 is the root, 1 is
 * the ToolbarBinding built from include_title_bar, and 2 to 7 are the ids listed below. The screen
 * has no variables of its own. Its dirty checks and rebinds carry one own bit and otherwise
 * forward to the included title bar.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DealPagerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // Declares that slot 0, the root, contains one include_title_bar include, and that its
        // binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_select_bar, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_deal_info, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_deal_follow_up, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_deal_forword, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.v_cursor, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.viewpager, 7);
    }
    // views
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final android.widget.LinearLayout llSelectBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvDealFollowUp;
    @NonNull
    public final android.widget.TextView tvDealForword;
    @NonNull
    public final android.widget.TextView tvDealInfo;
    @NonNull
    public final android.view.View vCursor;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    private long mDirtyFlags = -1;

    public DealPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With one local field counted here, invalidateAll below uses bit 0x2, the bit just above
        // that count.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registers titleBar as a child binding. Its views are still refreshed only through the
        // explicit calls in invalidateAll, hasPendingBindings and executeBindings.
        setContainedBinding(this.titleBar);
        this.llSelectBar = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDealFollowUp = (android.widget.TextView) bindings[4];
        this.tvDealForword = (android.widget.TextView) bindings[5];
        this.tvDealInfo = (android.widget.TextView) bindings[3];
        this.vCursor = (android.view.View) bindings[6];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests its own rebind, so the pass that
        // follows finds both dirty.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Runs after this object's lock is released, so this lock and the child's are never held
        // at once. A pending title bar alone is enough to return true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout itself is bound; running the included binding is the only work.
        executeBindingsOn(titleBar);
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
