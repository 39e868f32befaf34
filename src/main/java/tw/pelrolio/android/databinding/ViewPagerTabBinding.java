/*
 * Binds a plain tab-and-pager layout with no included layouts: a LinearLayout root at slot 0, a
 * ViewPager at slot 1 and a TabLayout at slot 2. With nothing included and no local fields, a
 * rebind pass does nothing beyond clearing the dirty flag, and the pending check looks only at
 * that flag.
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
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class ViewPagerTabBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    private long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Stays null because the layout has no include; mapBindings then resolves only the root
        // and the id'd views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_viewpager, 1);
        sViewsWithIds.put(R.id.my_tab, 2);
    }

    public ViewPagerTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so bit 0 is free and full invalidation uses the value 1.
        super(bindingComponent, root, 0);
        dirtyFlags = -1;
        // Three slots: the root and the two ids from the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 replaces any earlier bits; there is no child binding to invalidate.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included binding to ask, the answer rests on the flag alone, read under the
        // lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view is written during the pass.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
