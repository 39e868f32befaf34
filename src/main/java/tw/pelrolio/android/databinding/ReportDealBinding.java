/*
 * Binds a screen made of a tab strip and a pull-to-refresh container holding a list, plus two
 * included sub-layouts whose bindings are nested here. The static tables tell mapBindings which
 * array slot each view or include fills. The constructor casts those slots into fields, registers
 * the nested bindings and then marks everything dirty. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flag and then forward to both nested bindings; this
 * class binds no expressions of its own.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_report_deal.xml.
 */
public class ReportDealBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot count of 6 covers indices 0 to 5 used below. Adding a view at index 6 means
        // raising both this number and the count passed to mapBindings.
        sIncludes = new IncludedLayouts(6);
        // Both includes hang off the root at slot 0 and land in slots 1 and 2, in the same order
        // as the layout names and resource ids.
        sIncludes.setIncludes(0, new String[] {"include_title_bar", "include_no_content"},
                new int[] {1, 2},
                new int[] {R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @Nullable
    public final ToolbarBinding titleBar;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ReportDealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 here is the local field count. The dirty bit set in invalidateAll, 0x4, is 1
        // shifted left by that count.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.noContent);
        this.tabLayout = (TabLayout) bindings[3];
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag write whole, because a plain long write is not guaranteed
        // to be atomic across threads.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the nested bindings run, so an invalidateAll that arrives
            // during them sets it again and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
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
