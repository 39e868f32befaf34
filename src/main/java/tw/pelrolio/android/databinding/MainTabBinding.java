/*
 * Wires up a tab screen: an included title bar, a TabLayout and a ViewPager under a root
 * LinearLayout. The title bar's own binding is nested inside this one. The static tables tell
 * mapBindings to put the root in slot 0, the included layout's binding in slot 1, and the two
 * paging views in slots 2 and 3. Invalidation, pending checks and rebinding are forwarded to the
 * child binding, so the parent and the title bar are refreshed together.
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

public class MainTabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Size 4 matches the bindings array. setIncludes on slot 0 says the root holds one include
        // tagged include_title_bar; its binding goes to slot 1 and is inflated from
        // R.layout.include_title_bar.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.m_tab_layout, 2);
        viewIds.put(R.id.m_view_pager, 3);
    }

    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed fields; this binding passes 1, where the item
        // bindings in this package pass 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        // titleBar and toolbarLayout are the same ToolbarBinding object, taken from slot 1.
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Registers the title bar as a child, so a rebind that the title bar requests is routed
        // through this binding.
        setContainedBinding(titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 2 here rather than 1; any nonzero value marks the binding as pending.
            dirtyFlags = 2;
        }
        // Forwarding makes the child pending too, so hasPendingBindings on this binding stays true
        // until the child is rebound.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included title bar has any.
        if (titleBar.hasPendingBindings()) {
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
        // Runs the child's pending bindings after this binding's own flag has been cleared.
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
