/*
 * Binds a list screen whose root LinearLayout includes a title bar and a no-content layout, and
 * holds a MaterialRefreshLayout with a RecyclerView. mapBindings returns the two includes as child
 * bindings, and every rebind call is passed on to them. invalidateAll invalidates both children.
 * hasPendingBindings is true if this binding or either child is dirty. executeBindings clears its
 * own flag and then runs the children's bindings. The binding itself takes no variables and writes
 * no view values.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

public class EquipmentMaintenanceRecordsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares two includes inside slot 0, the root. include_title_bar becomes bindings[1] and
        // include_no_content becomes bindings[2], each a binding object rather than a plain view.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // Ids of the views held directly continue after the include slots, at 3 and 4, which gives
        // the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_main, 4);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final NoContentBinding noContentLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public EquipmentMaintenanceRecordsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this parent instead of being scheduled on their own.
        setContainedBinding(this.toolbarLayout);
        this.noContentLayout = (NoContentBinding) bindings[2];
        setContainedBinding(this.noContentLayout);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbarLayout.invalidateAll();
        noContentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only after this binding's own flag is zero; the first dirty one
        // returns true at once.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (noContentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(noContentLayout);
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
