/*
 * Gives callers typed references to a titled list screen: a root LinearLayout holding an included
 * title bar and a FrameLayout with a MaterialRefreshLayout, a RecyclerView and an included
 * no-content layout. The constructor maps six slots, wires both included bindings as children and
 * ends with invalidateAll. There are no variables or observed fields, so each pass clears the
 * local flag and then runs the title bar and no-content bindings in that order. invalidateAll and
 * hasPendingBindings fan out to the same two children, so this binding is clean only when both of
 * them are clean.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class TitleRefreshListAltBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseViewIds;

    @NonNull
    private final LinearLayout linearRoot;

    @NonNull
    private final FrameLayout frameRoot;

    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    @Nullable
    public final NoContentBinding noContentBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public final ToolbarBinding titleBarBinding;

    private long dirtyFlags = -1L;
    static {
        // Six slots: root LinearLayout at 0, FrameLayout at 1, title bar binding at 2, no-content
        // binding at 3, and two views by ID.
        includedLayouts = new IncludedLayouts(6);
        // include_title_bar sits directly under the root view at slot 0, and its binding goes to
        // slot 2.
        includedLayouts.setIncludes
                (0, new String[] {"include_title_bar"}, new int[] {2}, new int[] {
                        R.layout.include_title_bar});
        // include_no_content sits inside the FrameLayout at slot 1, and its binding goes to slot
        // 3.
        includedLayouts.setIncludes
                (1, new String[] {"include_no_content"}, new int[] {3}, new int[] {
                        R.layout.include_no_content});
        sparseViewIds = new SparseIntArray();
        // my_fresh becomes the refresh layout at slot 4 and rl_view the RecyclerView at slot 5.
        sparseViewIds.put(R.id.my_fresh, 4);
        sparseViewIds.put(R.id.rl_view, 5);
    }

    public TitleRefreshListAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two local field slots, so the invalidate-all bit is 1 << 2 = 0x4.
        super(bindingComponent, view, 2);
        final Object[] views = mapBindings(bindingComponent, view, 6,
                includedLayouts, sparseViewIds);
        this.titleBarBinding = (ToolbarBinding) views[2];
        // Each included binding is registered as a child here so that its rebinds go through this
        // binding.
        setContainedBinding(this.titleBarBinding);
        this.linearRoot = (LinearLayout) views[0];
        this.linearRoot.setTag(null);
        this.frameRoot = (FrameLayout) views[1];
        this.frameRoot.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) views[4];
        this.noContentBinding = (NoContentBinding) views[3];
        setContainedBinding(this.noContentBinding);
        this.recyclerView = (RecyclerView) views[5];
        setRootTag(view);
        // Runs after both children are assigned, since invalidateAll dereferences each of them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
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
        // The children are checked in turn after the lock is released; either one being dirty
        // makes the whole screen pending.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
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
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen in one locked step, so an invalidation that arrives during
            // the pass sets a fresh bit for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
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
