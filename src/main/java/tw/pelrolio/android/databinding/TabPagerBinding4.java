/*
 * Binds a layout made of an included title bar, a tab strip and a view pager under a LinearLayout
 * root. mapBindings fills four slots: the root at 0, the title-bar binding at 1, the tab layout at
 * 2 and the pager at 3. The constructor casts them into fields. Invalidation and rebind passes
 * touch only the dirty flag and the title bar.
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

public class TabPagerBinding4 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ViewPager viewPager;
    private long dirtyFlags;
    /**
     * The root at slot 0, kept private; getRoot() gives callers the same view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Four slots: the root, the include and the two id'd views.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_tab, 2);
        sViewsWithIds.put(R.id.my_viewpager, 3);
    }

    public TabPagerBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field for the include, so full invalidation uses the value 2.
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Runs only after every field is set, since it dereferences titleBar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-invalidation bit.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flags are zero; a pending title bar still makes this binding
        // report pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Cleared under the lock before the child runs, so a later invalidation is not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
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
