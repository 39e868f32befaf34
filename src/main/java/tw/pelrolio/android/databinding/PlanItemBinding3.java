/*
 * Wraps an inflated layout whose root is a CardView. Eighteen views are exposed as public final
 * fields, and the card is kept as a private one. The constructor asks mapBindings for a
 * nineteen-slot array, with the root at slot 0 and the ids in sViewsWithIds at slots 1 to 18. It
 * then casts each slot into its field. With no variables or observed fields, invalidateAll(),
 * hasPendingBindings() and executeBindings() only set, test and clear mDirtyFlags.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

public class PlanItemBinding3 extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView ivRateDone;
	@NonNull
	public final android.widget.ImageView ivRateDoing;
	@NonNull
	public final android.widget.LinearLayout llItem;
	@NonNull
	public final android.widget.LinearLayout mustCheckLayout;
	@NonNull
	public final android.widget.LinearLayout llScore;
	/**
	 * llCurrencyPoint holds the view with id ll_view, from slot 11.
	 */
	@NonNull
	public final android.widget.LinearLayout llCurrencyPoint;
	/**
	 * Private, so callers reach the card only as getRoot(), because it fills slot 0, the root.
	 */
	@NonNull
	private final android.support.v7.widget.CardView cardView;
	@NonNull
	public final android.widget.TextView tvComplete;
	@NonNull
	public final android.widget.TextView tvMustCheckCount;
	@NonNull
	public final android.widget.TextView tvSpotCheckCount;
	@NonNull
	public final android.widget.TextView tvTime;
	@NonNull
	public final android.widget.TextView tvPlanName;
	@NonNull
	public final android.widget.TextView tvTaskNo;
	@NonNull
	public final android.widget.TextView tvStateDone;
	@NonNull
	public final android.widget.TextView tvStateDoing;
	@NonNull
	public final android.widget.TextView tvStateBegin;
	@NonNull
	public final android.widget.TextView rightText;
	@NonNull
	public final android.widget.TextView tvPassRate;
	@NonNull
	public final android.widget.TextView tvTransfer;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_plan_name, 2);
        sViewsWithIds.put(R.id.tv_plan_num, 3);
        sViewsWithIds.put(R.id.tv_plan_date, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.tv_plan_status_unstart, 6);
        sViewsWithIds.put(R.id.im_doing, 7);
        sViewsWithIds.put(R.id.tv_plan_status_doing, 8);
        sViewsWithIds.put(R.id.im_completed, 9);
        sViewsWithIds.put(R.id.tv_plan_status_completed, 10);
        sViewsWithIds.put(R.id.ll_view, 11);
        sViewsWithIds.put(R.id.ll_must_check, 12);
        sViewsWithIds.put(R.id.tv_must_check_point, 13);
        sViewsWithIds.put(R.id.tv_other_check_point, 14);
        sViewsWithIds.put(R.id.tv_right, 15);
        sViewsWithIds.put(R.id.ll_score, 16);
        sViewsWithIds.put(R.id.tv_Score, 17);
        sViewsWithIds.put(R.id.tv_complete, 18);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public PlanItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 slots hold the root at 0 and ids at 1 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // ivRateDone is the view with id im_completed (slot 9); ivRateDoing is im_doing (slot 7).
        this.ivRateDone = (android.widget.ImageView) bindings[9];
        this.ivRateDoing = (android.widget.ImageView) bindings[7];
        this.llItem = (android.widget.LinearLayout) bindings[1];
        this.mustCheckLayout = (android.widget.LinearLayout) bindings[12];
        this.llScore = (android.widget.LinearLayout) bindings[16];
        this.llCurrencyPoint = (android.widget.LinearLayout) bindings[11];
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // Clears the root's tag after mapping, before setRootTag attaches this binding.
        this.cardView.setTag(null);
        this.tvComplete = (android.widget.TextView) bindings[18];
        this.tvMustCheckCount = (android.widget.TextView) bindings[13];
        this.tvSpotCheckCount = (android.widget.TextView) bindings[14];
        // tvTime takes slot 4 (tv_plan_date); tvTaskNo two lines down takes slot 3 (tv_plan_num).
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvPlanName = (android.widget.TextView) bindings[2];
        this.tvTaskNo = (android.widget.TextView) bindings[3];
        this.tvStateDone = (android.widget.TextView) bindings[10];
        this.tvStateDoing = (android.widget.TextView) bindings[8];
        this.tvStateBegin = (android.widget.TextView) bindings[6];
        this.rightText = (android.widget.TextView) bindings[15];
        // tvPassRate holds the view with id tv_Score (slot 17); rightText above holds tv_right
        // (slot 15).
        this.tvPassRate = (android.widget.TextView) bindings[17];
        // tvTransfer holds the view with id tv_username (slot 5).
        this.tvTransfer = (android.widget.TextView) bindings[5];

        setRootTag(root);
        // Queues the first rebind so pending state is cleared on the next pass.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 marks pending work; any nonzero value is enough for
                // hasPendingBindings().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound variables.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under one lock, so a concurrent invalidateAll() is either consumed here or left
            // pending, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable id belongs to this layout, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Zero fields are observed, so no change is ever reported.
		return false;
	}
}
