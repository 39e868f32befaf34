/*
 * Gives typed access to a plan card's views. The constructor asks mapBindings() for 15 slots and
 * stores each one in a final field. Slot 0 is the card, and slots 1 to 14 come from viewsWithIds:
 * two images, two inner layouts and ten text views. It then marks the binding dirty. No variables
 * or expressions exist, so the dirty flag is the only state. invalidateAll() sets it, and
 * executeBindings() clears it under the lock that hasPendingBindings() also takes.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanItemBinding2 extends ViewDataBinding {
    /**
     * Every bit is set at first, so the card counts as dirty before invalidateAll() runs.
     */
    private long dirtyFlags = -1;
    /**
     * Slots 9 and 7 respectively, filled from the views with IDs R.id.im_completed and
     * R.id.im_doing.
     */
    @NonNull
    public final ImageView ivRateThree;
    @NonNull
    public final ImageView ivRateTwo;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final LinearLayout mustCheckLayout;
    /**
     * Slot 0, the card passed to the constructor; it is private and only used to clear its tag.
     */
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView btnComplete;
    @NonNull
    public final TextView tvTransferDuty;
    @NonNull
    public final TextView tvMustCheckCount;
    @NonNull
    public final TextView tvOtherCheckCount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvTaskNo;
    @NonNull
    public final TextView tvStageThree;
    @NonNull
    public final TextView tvStageTwo;
    @NonNull
    public final TextView tvStageOne;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Fourteen IDs in slots 1 to 14, which with root slot 0 make the 15 passed to mapBindings().
     * Adding a view means adding an entry here and raising that count.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_plan_name, 2);
        viewsWithIds.put(R.id.tv_plan_num, 3);
        viewsWithIds.put(R.id.tv_plan_date, 4);
        viewsWithIds.put(R.id.tv_decorate_plan_liable_man, 5);
        viewsWithIds.put(R.id.tv_plan_status_unstart, 6);
        viewsWithIds.put(R.id.im_doing, 7);
        viewsWithIds.put(R.id.tv_plan_status_doing, 8);
        viewsWithIds.put(R.id.im_completed, 9);
        viewsWithIds.put(R.id.tv_plan_status_completed, 10);
        viewsWithIds.put(R.id.ll_must_check, 11);
        viewsWithIds.put(R.id.tv_must_check_point, 12);
        viewsWithIds.put(R.id.tv_other_check_point, 13);
        viewsWithIds.put(R.id.tv_complete, 14);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Flags all bindings as dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public PlanItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.tv_plan_status_unstart maps to 6 and becomes tvStageOne, while
        // R.id.tv_plan_status_completed maps to 10 and becomes tvStageThree. The field names
        // differ from the IDs, so the slot number is what links them.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.ivRateThree = (ImageView) bindings[9];
        this.ivRateTwo = (ImageView) bindings[7];
        // Slot 1 comes from R.id.ll_container, the same ID other card bindings map to their own
        // slot 1.
        this.layoutItem = (LinearLayout) bindings[1];
        this.mustCheckLayout = (LinearLayout) bindings[11];
        this.rootCard = (CardView) bindings[0];
        // Clears the card's plain tag once lookup is done; setRootTag(root) then ties the root
        // view to this binding.
        this.rootCard.setTag(null);
        this.btnComplete = (TextView) bindings[14];
        this.tvTransferDuty = (TextView) bindings[5];
        this.tvMustCheckCount = (TextView) bindings[12];
        this.tvOtherCheckCount = (TextView) bindings[13];
        this.tvTime = (TextView) bindings[4];
        this.tvPlanName = (TextView) bindings[2];
        this.tvTaskNo = (TextView) bindings[3];
        this.tvStageThree = (TextView) bindings[10];
        this.tvStageTwo = (TextView) bindings[8];
        this.tvStageOne = (TextView) bindings[6];
        setRootTag(root);
        // Runs after every field is assigned, leaving the binding dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock. A invalidateAll() racing with
            // this either lands before the reset and is cleared, or lands after and stays set.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since this binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field change triggers a rebind.
        return false;
    }
}
