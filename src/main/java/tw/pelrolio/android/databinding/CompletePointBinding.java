/*
 * Holds typed references for the completed-points screen of an inspection plan: an included
 * empty-state layout, a RecyclerView of points and a complete Button, under a private root
 * LinearLayout. Each of the three slots is read into two fields, so noContent and layoutNoContent,
 * rvPoints and recyclerView, and btnComplete and btnAction refer to the same objects.
 * invalidateAll, hasPendingBindings and executeBindings use mDirtyFlags and also forward to the
 * included binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_inspection_plan_complete_point.xml: completed points of a plan, and completing the plan
 */
public class CompletePointBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        // The include sits under the root in slot 0 and takes slot 1; the two ids take slots 2 and
        // 3, within the size of 4.
        sIncludes.setIncludes(0, new String[] {"include_no_content"},
                new int[] {1},
                new int[] {R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_points, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
    }

    @Nullable
    public final NoContentBinding noContent;
    @Nullable
    public final NoContentBinding layoutNoContent;
    @NonNull
    public final RecyclerView rvPoints;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final Button btnAction;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CompletePointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, reserves one observed local field slot in the base class.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noContent = (NoContentBinding) bindings[1];
        setContainedBinding(this.noContent);
        // Only noContent is registered as the contained binding. layoutNoContent is the same
        // object, so a call made through either field reaches the same include.
        this.layoutNoContent = (NoContentBinding) bindings[1];
        this.rvPoints = (RecyclerView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[2];
        this.btnComplete = (Button) bindings[3];
        this.btnAction = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
        // Checked only when this binding is clean; a pending include still counts as pending.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
