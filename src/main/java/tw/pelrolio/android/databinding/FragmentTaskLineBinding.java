/*
 * Wraps the task-line layout: two nested NoContentBinding objects for included empty-state
 * layouts, the plan image and two lists. Invalidation, the pending check and execution each act on
 * this binding's own flag first and then on both nested bindings. Because invalidateAll calls into
 * the nested bindings, the constructor must assign them before calling it.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_task_line.xml: the planned and the actual line of a task
 */
public class FragmentTaskLineBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 6 matches the mapBindings call. setIncludes says the root in slot 0 holds two
        // inclusions of include_no_content, which are bound into slots 1 and 2 as NoContentBinding
        // objects rather than plain views.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_no_content", "include_no_content"},
                new int[] {1, 2},
                new int[] {R.layout.include_no_content, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // Plain views follow the included slots and take slots 3 to 5.
        sViewsWithIds.put(R.id.im_plan, 3);
        sViewsWithIds.put(R.id.rv_plan, 4);
        sViewsWithIds.put(R.id.rv_fact, 5);
    }

    @Nullable
    public final NoContentBinding includeContent;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final ImageView imPlan;
    @NonNull
    public final RecyclerView rvPlan;
    @NonNull
    public final RecyclerView rvFact;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentTaskLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields, one for each included binding. The dirty bit used by invalidateAll is
        // 0x4, the bit just above those two.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeContent = (NoContentBinding) bindings[1];
        // Registers the nested binding as a child of this binding.
        setContainedBinding(this.includeContent);
        this.includeNoContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeNoContent);
        this.imPlan = (ImageView) bindings[3];
        this.rvPlan = (RecyclerView) bindings[4];
        this.rvFact = (RecyclerView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2. onFieldChange never reports a change, so 0x4 is the only nonzero value
            // this class writes.
            mDirtyFlags = 0x4L;
        }
        // Forwards the invalidation so that both included bindings rebind as well. This is why the
        // constructor assigns them before it calls invalidateAll.
        includeContent.invalidateAll();
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one, even when
        // this flag is 0.
        if (includeContent.hasPendingBindings()) {
            return true;
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included bindings' own pending bindings in the same pass, after this flag has
        // been cleared.
        executeBindingsOn(includeContent);
        executeBindingsOn(includeNoContent);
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
