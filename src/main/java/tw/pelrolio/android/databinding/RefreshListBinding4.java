/*
 * Binds a list screen with a MaterialRefreshLayout. mapBindings fills four slots: the root
 * LinearLayout at 0, the title bar include binding at 1, the MaterialRefreshLayout at 2 and the
 * RecyclerView at 3. Nothing data-driven is bound, so invalidateAll(), hasPendingBindings() and
 * executeBindings() manage one local flag and forward to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding4
        extends ViewDataBinding {
    /**
     * Slot 0 holds the include_title_bar layout, and its binding goes to slot 1 of the 4-slot
     * array.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * R.id.my_refresh maps to slot 2 and R.id.rv_main maps to slot 3.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @Nullable
    public final ToolbarBinding titleBar;

    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() returns true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public RefreshListBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4
                , INCLUDES, VIEWS_WITH_IDS);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that located the root. setRootTag then attaches this binding to
        // it.
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Must follow every field assignment, because invalidateAll() dereferences titleBar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings() true until executeBindings() runs.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation to the title bar binding before requesting a rebind.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zeroed in one locked step, so a concurrent invalidateAll() is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    static {
        INCLUDES =
                new IncludedLayouts(4);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.my_refresh, 2);
        VIEWS_WITH_IDS.put(R.id.rv_main, 3);
    }

    /**
     * No variables are declared, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
