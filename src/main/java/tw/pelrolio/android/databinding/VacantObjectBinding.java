/*
 * Keeps typed references to a root layout, a TabLayout, a ViewPager and an included title-bar
 * binding, all found by mapBindings in one pass over four slots. Refreshing works through
 * mDirtyFlags, read and written under the object's lock, and is always forwarded to
 * includeToolbar. invalidateAll marks both dirty, hasPendingBindings reports either one, and
 * executeBindings clears its own flags and then runs the title bar's. No variables are bound, so
 * the tabs and pager are only exposed here and never filled by this binding.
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
 * Binding for the vacant-room registration screen: title bar, tabs and their pager.
 */
public class VacantObjectBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the title bar included inside it, and 2 and 3 the tab and pager
        // views mapped by id below.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final TabLayout tabLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to one nonzero flag.
     */
    private long mDirtyFlags = -1L;

    public VacantObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Makes the title bar a child binding that executeBindingsOn can run from this one.
        setContainedBinding(this.includeToolbar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Cascades the invalidation so the title bar rebinds in the same scheduled pass.
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports the title bar's pending work when this binding's own flags are clear.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so an invalidation arriving during the pass sets the
            // flag again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
