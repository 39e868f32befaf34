/*
 * Binds a screen made of an included title bar, a tab strip and a MyViewPager under a root
 * LinearLayout. The constructor fills four slots from mapBindings, and the title bar comes back as
 * its own ToolbarBinding, which is registered as contained. Each dirty-flag method then cascades
 * into that include: invalidating it, asking whether it is pending, and running its pass. There
 * are no variables or observed fields, so nothing outside invalidateAll ever marks the binding
 * dirty.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;
import tw.pelrolio.android.view.MyViewPager;

import tw.pelrolio.android.R;

public class OnDutyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Four slots in total: 0 the root, 1 the title bar binding, 2 the tab layout, 3 the pager;
        // the leading 0 says the include sits directly inside slot 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tab_layout, 2);
        VIEW_IDS.put(R.id.view_pager, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MyViewPager viewPager;
    private long mDirtyFlags = -1L;

    public OnDutyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registering the title bar as contained ties it to this binding, so its rebinds are
        // driven by this binding's passes.
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (MyViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the include as well, so the next pass re-applies the title bar's views and
        // not just this binding's own state.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty title bar counts as pending here, so callers still see work while only the
        // include is dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass, since a contained binding is
        // driven by its parent.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so no change is ever
        // reported as needing a rebind.
        return false;
    }
}
