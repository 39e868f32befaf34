/*
 * Gives callers typed references to a fees screen's views: a root FrameLayout wrapping a
 * RelativeLayout that holds a list, a fees panel with two buttons, a floating add button and an
 * included no-content layout. The constructor resolves every reference once through mapBindings,
 * using the static include and ID tables, and then forces a first pass with invalidateAll. There
 * are no variables or observed fields, so a bind pass only clears the pending flags and runs the
 * included binding. invalidateAll, hasPendingBindings and executeBindings all treat that child
 * binding as part of this binding's state.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class FeesFabBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sparseViewIds;

    @NonNull
    public final Button btFees;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final LinearLayout llFees;

    @NonNull
    public final Button btPush;

    @NonNull
    private final FrameLayout frameRoot;

    @NonNull
    private final RelativeLayout relativeRoot;

    @Nullable
    public final NoContentBinding layoutNoContent;

    @NonNull
    public final RecyclerView recyclerView;

    private long dirtyFlags = -1L;
    static {
        // Eight slots: 0 and 1 are the tagged container views, 2 is the included binding, and 3 to
        // 7 are the ID-matched views.
        includedLayouts = new IncludedLayouts(8);
        // The include_no_content layout found inside the view at slot 1 becomes its own binding in
        // slot 2.
        includedLayouts.setIncludes
                (1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        sparseViewIds = new SparseIntArray();
        // Each ID fixes a slot; for example, fab_add lands in slot 7, which the constructor casts
        // to FloatingActionButton, so the table and the casts must change together.
        sparseViewIds.put(R.id.rv_main, 3);
        sparseViewIds.put(R.id.ll_fees, 4);
        sparseViewIds.put(R.id.bt_push, 5);
        sparseViewIds.put(R.id.bt_fees, 6);
        sparseViewIds.put(R.id.fab_add, 7);
    }

    public FeesFabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One local field slot, which puts the invalidate-all bit at 1 << 1 = 0x2.
        super(bindingComponent, view, 1);
        final Object[] views = mapBindings(bindingComponent, view, 8,
                includedLayouts, sparseViewIds);
        this.btFees = (Button) views[6];
        this.btPush = (Button) views[5];
        this.fabAdd = (FloatingActionButton) views[7];
        this.llFees = (LinearLayout) views[4];
        this.frameRoot = (FrameLayout) views[0];
        // Clears the tag that mapBindings used to find this container.
        this.frameRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) views[1];
        this.relativeRoot.setTag(null);
        this.layoutNoContent = (NoContentBinding) views[2];
        // Links the child so that its rebind requests go through this binding.
        setContainedBinding(this.layoutNoContent);
        this.recyclerView = (RecyclerView) views[3];
        setRootTag(view);
        // Runs last because invalidateAll dereferences layoutNoContent, which is only assigned
        // above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so one call refreshes the whole tree.
        layoutNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's lock is released.
        if (layoutNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a flag set during the pass schedules a
            // new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(layoutNoContent);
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
