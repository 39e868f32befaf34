/*
 * Turns a vacant-room patrol row into typed view fields: plan name, time, transfer link, start,
 * execute and finish steps with their rate icons, point counts and the complete button. The
 * constructor maps twelve ids plus the root into a 13-slot array in one pass and keeps the root
 * private. No variables are bound, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear mDirtyFlags. All display changes happen through the public fields.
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
 * Binding for one vacant-room patrol task row: name, time, transfer link, three progress steps,
 * point counts and the complete button.
 */
public class ItemVacantBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 13 slots as the bindings array. No setIncludes call follows, so this
        // object lists no included layouts.
        sIncludes = new IncludedLayouts(13);
        sViewsWithIds = new SparseIntArray();
        // Slots follow the visual order of the row: header texts 1 to 3, progress steps 4 to 8,
        // point area 9 to 11, button 12.
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_transfer, 3);
        sViewsWithIds.put(R.id.tv_step_start, 4);
        sViewsWithIds.put(R.id.iv_rate_execute, 5);
        sViewsWithIds.put(R.id.tv_step_execute, 6);
        sViewsWithIds.put(R.id.iv_rate_finish, 7);
        sViewsWithIds.put(R.id.tv_step_finish, 8);
        sViewsWithIds.put(R.id.layout_point, 9);
        sViewsWithIds.put(R.id.tv_must_check_point, 10);
        sViewsWithIds.put(R.id.tv_other_point, 11);
        sViewsWithIds.put(R.id.tv_complete, 12);
    }

    @NonNull
    public final ImageView ivRateExecute;
    @NonNull
    public final ImageView ivRateFinish;
    @NonNull
    public final LinearLayout layoutPoint;
    /**
     * The root stays private; callers reach the row content through the public children only.
     */
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherPoint;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvStepExecute;
    @NonNull
    public final TextView tvStepFinish;
    @NonNull
    public final TextView tvStepStart;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTransfer;
    private long mDirtyFlags = -1L;

    public ItemVacantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 13 entries cover slot 0 for the root plus slots 1 to 12 from sViewsWithIds; a smaller
        // count would leave no place for tvComplete.
        final Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // Drops the marker tag inflation put on the root now that mapping is done.
        this.llRoot.setTag(null);
        this.tvPlanName = (TextView) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvTransfer = (TextView) bindings[3];
        this.tvStepStart = (TextView) bindings[4];
        this.ivRateExecute = (ImageView) bindings[5];
        this.tvStepExecute = (TextView) bindings[6];
        this.ivRateFinish = (ImageView) bindings[7];
        this.tvStepFinish = (TextView) bindings[8];
        this.layoutPoint = (LinearLayout) bindings[9];
        this.tvMustCheckPoint = (TextView) bindings[10];
        this.tvOtherPoint = (TextView) bindings[11];
        this.tvComplete = (TextView) bindings[12];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Overrides ViewDataBinding.invalidateAll even without the annotation. It sets the flag and
     * schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
            // Has no expressions to evaluate, so a rebind pass leaves every view as the caller
            // last set it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for all ids because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
