/*
 * Maps a refreshable RecyclerView layout into typed fields: the refresh container, the list and a
 * NoContentBinding for the included empty-state layout. The child binding is built by mapBindings
 * from slot 1. Each invalidate, pending check and execute step on this binding is repeated on that
 * child.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshRecyclerBinding2 extends ViewDataBinding {

    /**
     * The include_no_content layout sits directly in the root and its binding goes to slot 1.
     * refresh and rv_main take slots 2 and 3, for 4 slots in total.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_no_content"}, new int[] {1}, new int[] {R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rv_main, 3);
    }
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final RecyclerView recyclerView;

    public RefreshRecyclerBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved in the base class. None is observed.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.includeNoContent = (NoContentBinding) bindings[1];
        // Registers the included binding as a child of this one, before invalidateAll first
        // touches it.
        setContainedBinding(this.includeNoContent);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The child is invalidated between setting the flag and requestRebind, so both report pending
     * work when the pass is scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        includeNoContent.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock. The child is asked only if those flags are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Clears the flags under the lock, then runs any pending bindings of the included layout.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(includeNoContent);
    }

    /**
     * No variables are declared, so this returns false for any ID.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
