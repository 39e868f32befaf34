/*
 * Gives callers typed references to a list screen: a root FrameLayout over a RelativeLayout with a
 * MaterialRefreshLayout, a RecyclerView, a floating add button and an included no-content layout.
 * Construction maps the view tree into six slots, assigns the fields from them and calls
 * invalidateAll to queue the first pass. Without variables or observed fields, a pass does no view
 * work here beyond clearing the flag and executing the included binding, whose pending state
 * hasPendingBindings also reports.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshFabListCopyBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseViewIds;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    private final FrameLayout frameRoot;

    @NonNull
    private final RelativeLayout relativeRoot;

    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    @Nullable
    public final NoContentBinding noContentBinding;

    @NonNull
    public final RecyclerView recyclerMain;

    private long dirtyFlags = -1L;
    static {
        // Six slots: the two tagged containers, the included binding at 2, and three views matched
        // by ID.
        includedLayouts = new IncludedLayouts(6);
        // The included no-content layout lives inside the view at slot 1, and its binding is
        // placed in slot 2.
        includedLayouts.setIncludes
                (1, new String[] {"include_no_content"}, new int[] {2}, new int[] {
                        R.layout.include_no_content});
        sparseViewIds = new SparseIntArray();
        // Slot numbers 3 to 5 match the indexes cast in the constructor, so a change to one side
        // needs a change to the other.
        sparseViewIds.put(R.id.refresh, 3);
        sparseViewIds.put(R.id.rv_main, 4);
        sparseViewIds.put(R.id.fab_add, 5);
    }

    public RefreshFabListCopyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // With one local field slot, the invalidate-all flag is 0x2.
        super(bindingComponent, view, 1);
        final Object[] views = mapBindings(bindingComponent, view, 6,
                includedLayouts, sparseViewIds);
        this.fabAdd = (FloatingActionButton) views[5];
        this.frameRoot = (FrameLayout) views[0];
        // Drops the tag that mapBindings read to place this view.
        this.frameRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) views[1];
        this.relativeRoot.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) views[3];
        this.noContentBinding = (NoContentBinding) views[2];
        // Makes this binding the container of the included binding.
        setContainedBinding(this.noContentBinding);
        this.recyclerMain = (RecyclerView) views[4];
        setRootTag(view);
        // Placed after the assignments because invalidateAll calls into noContentBinding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Cascades the invalidation into the included layout.
        noContentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock guards the flags, so the snapshot and reset are atomic with respect to
            // invalidateAll and hasPendingBindings.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(noContentBinding);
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
