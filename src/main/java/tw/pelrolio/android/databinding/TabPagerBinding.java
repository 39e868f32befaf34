/*
 * Holds a screen made of a title bar include, a TabLayout and a ViewPager, resolved from four
 * slots. The include is read from slot 1 into two fields, titleBar and includeToolbar, so both
 * refer to the same ToolbarBinding. Only titleBar is named in the lifecycle calls, but since it is
 * the same object, includeToolbar's state follows. The single include is the one local field
 * passed to super, so this binding's own dirty bit is 2L. No variables are bound; callers attach a
 * pager adapter and link the tabs themselves.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class TabPagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public TabPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Four slots: root 0, the include at 1, m_tab_layout at 2 and m_view_pager at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, TabPagerBinding.includes, TabPagerBinding.viewIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Same slot as titleBar, so this field holds the identical binding object. Registering
        // titleBar below registers it too.
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The include's parent is the root (slot 0), and it occupies slot 1.
        TabPagerBinding.includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        TabPagerBinding.viewIds.put(R.id.m_tab_layout, 2);
        TabPagerBinding.viewIds.put(R.id.m_view_pager, 3);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (2L) marks this binding; bit 0 is reserved for the included title bar.
            this.dirtyFlags = 2L;
        }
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
        // Reached only when this binding is clean, so the shared title bar binding decides the
        // result.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The title bar runs its pending bindings in the same pass, after this binding's flags are
        // reset.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
