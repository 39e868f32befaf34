/*
 * Exposes a layout with a plan section and a fact section, each with an image and a list, together
 * with two included no-content layouts. mapBindings fills 8 slots. Slot 0 is the root, slot 1 is
 * the LinearLayout that holds both includes, slots 2 and 3 are the two NoContentBinding children
 * made from include_no_content, and slots 4 to 7 are the ID-mapped views. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's own flags and then pass
 * through to both children.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class PlanFactBinding extends ViewDataBinding {

    /**
     * Records that the view at slot 1 holds two include_no_content layouts, whose bindings go to
     * slots 2 and 3. The argument 8 is the total slot count.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"include_no_content", "include_no_content"}, new int[]{2, 3}, new int[]{R.layout.include_no_content, R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_plan, 4);
        sViewsWithIds.put(R.id.rl_plan, 5);
        sViewsWithIds.put(R.id.im_fact, 6);
        sViewsWithIds.put(R.id.rl_fact, 7);
    }
    /**
     * Every bit is set at first. invalidateAll then narrows the flags to 0x4, the bit just above
     * the two local field slots reserved in super.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView imFact;
    @NonNull
    public final ImageView imPlan;
    @NonNull
    private final LinearLayout planLayout;
    /**
     * Slot 1, the parent of both included layouts. Its tag is cleared in the constructor as the
     * root's is.
     */
    @NonNull
    private final LinearLayout factLayout;
    /**
     * planInclude, layoutContent and includeContent all refer to the one child binding in slot 2.
     * Only planInclude is used by the rebind methods.
     */
    @Nullable
    public final NoContentBinding planInclude;
    @NonNull
    public final NoContentBinding layoutContent;
    @NonNull
    public final NoContentBinding includeContent;
    /**
     * factRecycler and rvFact both hold the rl_fact view at slot 7.
     */
    @NonNull
    public final RecyclerView factRecycler;
    @NonNull
    public final RecyclerView rvFact;
    /**
     * factInclude, layoutNoContent and includeNoContent all refer to the child binding in slot 3.
     * Only factInclude takes part in the rebind methods.
     */
    @Nullable
    public final NoContentBinding factInclude;
    @NonNull
    public final NoContentBinding layoutNoContent;
    @NonNull
    public final NoContentBinding includeNoContent;
    /**
     * planRecycler and rvPlan both hold the rl_plan view at slot 5.
     */
    @NonNull
    public final RecyclerView planRecycler;
    @NonNull
    public final RecyclerView rvPlan;

    public PlanFactBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two local field slots with the base class. onFieldChange below reacts to none
        // of them.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imFact = (ImageView) bindings[6];
        this.imPlan = (ImageView) bindings[4];
        this.planLayout = (LinearLayout) bindings[0];
        this.planLayout.setTag(null);
        this.factLayout = (LinearLayout) bindings[1];
        this.factLayout.setTag(null);
        this.planInclude = (NoContentBinding) bindings[2];
        this.layoutContent = (NoContentBinding) bindings[2];
        this.includeContent = (NoContentBinding) bindings[2];
        // Links the plan child to this binding as its parent. The fact child is linked the same
        // way below.
        setContainedBinding(this.planInclude);
        this.factRecycler = (RecyclerView) bindings[7];
        this.rvFact = (RecyclerView) bindings[7];
        this.factInclude = (NoContentBinding) bindings[3];
        this.layoutNoContent = (NoContentBinding) bindings[3];
        this.includeNoContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.factInclude);
        this.planRecycler = (RecyclerView) bindings[5];
        this.rvPlan = (RecyclerView) bindings[5];
        setRootTag(root);
        // Runs last, because invalidateAll reaches into both children, and they must already be
        // assigned.
        invalidateAll();
    }

    /**
     * Both children are invalidated before requestRebind. After this call, this binding and each
     * child all report pending work.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        planInclude.invalidateAll();
        factInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then each child outside the lock. Returns true if any
     * one of the three has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (planInclude.hasPendingBindings()) {
            return true;
        }
        if (factInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * After clearing its own flags, runs the plan child's pending bindings and then the fact
     * child's, in that order.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(planInclude);
        executeBindingsOn(factInclude);
    }

    /**
     * No variables exist in this layout, so every ID is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so no rebind is ever requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
