/*
 * Gives typed access to a tabbed screen: a tab bar over a view pager, under an included title bar
 * bound as a child binding. The constructor fills a 4-slot array from the inflated tree and casts
 * each slot to its field: root 0, title bar 1, tab bar 2, pager 3. With no variables or
 * expressions, each rebind just clears the pending flag and forwards to the title-bar binding.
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

public class ActivityExaminationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    static {
        // 4 must match the slot count given to mapBindings and stay above the highest index in the
        // id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    private long mPendingFlags = -1L;

    public ActivityExaminationBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        // Declares one local observable field slot in the base class.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbarLayout);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.setRootTag(view);
        // Kept last because it calls into toolbarLayout, which is assigned only a few lines above.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending, since hasPendingBindings only compares
            // with zero.
            mPendingFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // Once the own flag is clear, the answer depends on the title-bar child alone.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
        }
        // Carries the rebind into the included title bar after the own flag is reset.
        this.executeBindingsOn(toolbarLayout);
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
