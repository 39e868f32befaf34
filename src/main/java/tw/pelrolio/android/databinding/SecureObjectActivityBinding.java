/*
 * Gives typed access to a screen made of a root LinearLayout, an included title bar, a TabLayout
 * and a ViewPager. Four slots from the static tables are cast into fields. The title bar binding
 * is attached as a child and is invalidated, checked and executed along with this one. The only
 * state is the dirty flag, since no variables or observed fields exist.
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

/**
 * Binding for the security patrol point screen: title bar, tabs and pages.
 */
public class SecureObjectActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root, slot 1 is the title bar included under it, and slots 2 and 3 are the
        // tab layout and the pager from the id map.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tab_layout, 2);
        viewIds.put(R.id.view_pager, 3);
    }

    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Set to -1 at creation and reset to 1 by invalidateAll. Zero means no binding pass is
     * pending.
     */
    private long dirtyFlags = -1L;

    public SecureObjectActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings read while mapping.
        this.rootView.setTag(null);
        this.layoutToolbar = (ToolbarBinding) bindings[1];
        // Links the title bar as a child binding so its work is tied to this one.
        setContainedBinding(this.layoutToolbar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // A full invalidation also marks the title bar dirty before a binding pass is requested.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child keeps this binding reported as pending.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag first means a change made while the child executes is kept for the
            // next pass.
            dirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
