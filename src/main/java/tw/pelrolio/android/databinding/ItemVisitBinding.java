/*
 * Wraps one visit task card: plan name, time, person on duty, three progress steps with icons for
 * steps two and three, and planned against real coverage. One mapBindings pass fills an 11-slot
 * array, and the fields are cast from fixed slots. Both rootLayout and llItem hold the root. No
 * variables are bound, so executeBindings only clears the dirty flag and all content is set
 * through the public fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for item_visit (one visit task card).
 */
public class ItemVisitBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 10 in top-to-bottom card order; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_duty_user, 3);
        sViewsWithIds.put(R.id.tv_step_one, 4);
        sViewsWithIds.put(R.id.iv_step_two, 5);
        sViewsWithIds.put(R.id.tv_step_two, 6);
        sViewsWithIds.put(R.id.iv_step_three, 7);
        sViewsWithIds.put(R.id.tv_step_three, 8);
        sViewsWithIds.put(R.id.tv_plan_coverage, 9);
        sViewsWithIds.put(R.id.tv_real_coverage, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Public handle on the card root, assigned from slot 0 like the private rootLayout. Code
     * outside can use it, for example to attach click listeners to the whole card.
     */
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvDutyUser;
    @NonNull
    public final TextView tvStepOne;
    @NonNull
    public final ImageView ivStepTwo;
    @NonNull
    public final TextView tvStepTwo;
    @NonNull
    public final ImageView ivStepThree;
    @NonNull
    public final TextView tvStepThree;
    @NonNull
    public final TextView tvPlanCoverage;
    @NonNull
    public final TextView tvRealCoverage;
    private long mDirtyFlags = -1L;

    public ItemVisitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: root plus the ten mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // llItem and rootLayout are the same LinearLayout, so the tag was already cleared above
        // for both.
        this.llItem = (LinearLayout) bindings[0];
        this.tvPlanName = (TextView) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvDutyUser = (TextView) bindings[3];
        // Step one has only a text view; steps two and three each pair an ImageView with a
        // TextView (slots 5 to 8).
        this.tvStepOne = (TextView) bindings[4];
        this.ivStepTwo = (ImageView) bindings[5];
        this.tvStepTwo = (TextView) bindings[6];
        this.ivStepThree = (ImageView) bindings[7];
        this.tvStepThree = (TextView) bindings[8];
        this.tvPlanCoverage = (TextView) bindings[9];
        this.tvRealCoverage = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 leaves hasPendingBindings true until the scheduled executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Evaluates nothing; the card's text and icons stay as the adapter set them.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false because the layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
