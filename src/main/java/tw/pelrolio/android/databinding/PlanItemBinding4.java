/*
 * Binds a card-rooted plan item layout to 22 public view fields, including a RecyclerView, while
 * the CardView root is held privately. The static table gives each view id a slot, mapBindings
 * fills a 22-slot array in one walk of the tree, and the constructor casts each slot to its field.
 * Field names often differ from the ids they hold, so the slot number is the only link between a
 * field and its view. No variables are bound, and the dirty flag only marks whether a rebind pass
 * is pending.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanItemBinding4 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView ivRateEnd;
    public final ImageView ivRateMiddle;
    public final LinearLayout layoutItem;
    public final LinearLayout layoutGroup;
    public final LinearLayout llMustCheck;
    public final LinearLayout layoutScore;
    public final LinearLayout layoutExtra;
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardRoot;
    public final RecyclerView rvGroup;
    public final RelativeLayout btnCurrencyPoint;
    public final TextView tvComplete;
    public final TextView tvTaskUser;
    public final TextView tvMustCount;
    public final TextView tvOtherCount;
    public final TextView tvPlanTime;
    public final TextView tvPlanName;
    public final TextView tvTaskNo;
    public final TextView tvStateEnd;
    public final TextView tvStateMiddle;
    public final TextView tvStateStart;
    public final TextView tvRight;
    public final TextView tvPassRate;

    static {
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_plan_name, 2);
        // Examples of renamed slots: tv_plan_num (3) becomes tvTaskNo, tv_plan_date (4) becomes
        // tvPlanTime, and tv_decorate_plan_liable_man (5) becomes tvTaskUser. The status views at
        // 6, 8 and 10 become tvStateStart, tvStateMiddle and tvStateEnd.
        viewsWithIds.put(R.id.tv_plan_num, 3);
        viewsWithIds.put(R.id.tv_plan_date, 4);
        viewsWithIds.put(R.id.tv_decorate_plan_liable_man, 5);
        viewsWithIds.put(R.id.tv_plan_status_unstart, 6);
        viewsWithIds.put(R.id.im_doing, 7);
        viewsWithIds.put(R.id.tv_plan_status_doing, 8);
        viewsWithIds.put(R.id.im_completed, 9);
        viewsWithIds.put(R.id.tv_plan_status_completed, 10);
        viewsWithIds.put(R.id.ll_fenzu, 11);
        // rl_package (slot 12) is cast to RecyclerView as rvGroup, and rl_view (13) to
        // RelativeLayout as btnCurrencyPoint, so those ids must name those widget types in the
        // layout.
        viewsWithIds.put(R.id.rl_package, 12);
        viewsWithIds.put(R.id.rl_view, 13);
        viewsWithIds.put(R.id.ll_must_check, 14);
        viewsWithIds.put(R.id.tv_must_check_point, 15);
        viewsWithIds.put(R.id.ll_unmust_check, 16);
        viewsWithIds.put(R.id.tv_other_check_point, 17);
        viewsWithIds.put(R.id.tv_right, 18);
        viewsWithIds.put(R.id.ll_score, 19);
        // tv_Score (slot 20) is stored as tvPassRate. The capital S in the id must match the
        // layout exactly.
        viewsWithIds.put(R.id.tv_Score, 20);
        viewsWithIds.put(R.id.tv_complete, 21);
    }

    public PlanItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 = root at slot 0 plus slots 1 to 21.
        Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        this.ivRateEnd = (ImageView) bindings[9];
        this.ivRateMiddle = (ImageView) bindings[7];
        this.layoutItem = (LinearLayout) bindings[1];
        this.layoutGroup = (LinearLayout) bindings[11];
        this.llMustCheck = (LinearLayout) bindings[14];
        this.layoutScore = (LinearLayout) bindings[19];
        this.layoutExtra = (LinearLayout) bindings[16];
        this.cardRoot = (CardView) bindings[0];
        // Clearing the card's tag removes the marker mapBindings relies on. setRootTag below
        // stores this binding on root instead.
        this.cardRoot.setTag(null);
        this.rvGroup = (RecyclerView) bindings[12];
        this.btnCurrencyPoint = (RelativeLayout) bindings[13];
        this.tvComplete = (TextView) bindings[21];
        this.tvTaskUser = (TextView) bindings[5];
        this.tvMustCount = (TextView) bindings[15];
        this.tvOtherCount = (TextView) bindings[17];
        this.tvPlanTime = (TextView) bindings[4];
        this.tvPlanName = (TextView) bindings[2];
        this.tvTaskNo = (TextView) bindings[3];
        this.tvStateEnd = (TextView) bindings[10];
        this.tvStateMiddle = (TextView) bindings[8];
        this.tvStateStart = (TextView) bindings[6];
        this.tvRight = (TextView) bindings[18];
        this.tvPassRate = (TextView) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings zeroes the flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // No variables are bound; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Reset under the lock that invalidateAll also takes, so a later invalidation is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
