/*
 * Exposes the views of a plan-object item layout, many of them under several names. Thirteen ids
 * map to slots 1 to 13 and the root to slot 0. The constructor assigns each slot to one or more
 * fields, so guideImage, btnGuide and guideButton all hold the same ImageView from slot 5. Writing
 * through any alias changes that single view. The rebind path only clears the dirty flag: there
 * are no variables, and setVariable and onFieldChange return false.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanObjectItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding pending until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final ImageView btnGuide;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View viewBottomLine;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout rankLayout;
    @NonNull
    public final LinearLayout layoutExtra;
    @NonNull
    public final LinearLayout llRiskLevel;
    @NonNull
    public final LinearLayout btnRiskLevel;
    @NonNull
    public final LinearLayout btnSelectRiskLevel;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final LinearLayout llActions;
    @NonNull
    public final LinearLayout viewEditable;
    @NonNull
    public final LinearLayout layoutEdit;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final RelativeLayout viewLayout;
    @NonNull
    public final RelativeLayout layoutCheck;
    @NonNull
    public final RelativeLayout llCheck;
    @NonNull
    public final RelativeLayout checkLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView tvStandard;
    @NonNull
    public final TextView tvCheckStandard;
    @NonNull
    public final TextView discardText;
    @NonNull
    public final TextView layoutDiscard;
    @NonNull
    public final TextView tvDiscard;
    @NonNull
    public final TextView markText;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView objNameText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView tvRiskLevel;
    @NonNull
    public final LinearLayout riskLevelArea;
    @NonNull
    public final View bottomSpace;
    @NonNull
    public final LinearLayout checkContainer;
    @NonNull
    public final RelativeLayout checkArea;
    @NonNull
    public final ImageView guideButton;

    static {
        // Slots 1 to 11 use the same ids in the same order as ObjectStatusItemBinding, so both
        // classes read the same slot for each shared id.
        viewsWithIds.put(R.id.tv_obj_name, 1);
        viewsWithIds.put(R.id.rl_view, 2);
        viewsWithIds.put(R.id.im_status, 3);
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.im_guide, 5);
        viewsWithIds.put(R.id.iv_plan_object_result, 6);
        viewsWithIds.put(R.id.ll_score, 7);
        viewsWithIds.put(R.id.tv_mark, 8);
        viewsWithIds.put(R.id.im_state, 9);
        viewsWithIds.put(R.id.ll_rank, 10);
        viewsWithIds.put(R.id.tv_rank, 11);
        // tv_discard and line_bottom_bold add slots 12 and 13.
        viewsWithIds.put(R.id.tv_discard, 12);
        viewsWithIds.put(R.id.line_bottom_bold, 13);
    }

    public PlanObjectItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root plus thirteen ids. Fields that alias a slot take no extra room.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        // guideImage and btnGuide both read slot 5, and guideButton below reads it too, so all
        // three name one view.
        this.guideImage = (ImageView) bindings[5];
        this.btnGuide = (ImageView) bindings[5];
        // stateImage and ivResult share slot 9 (im_state).
        this.stateImage = (ImageView) bindings[9];
        this.ivResult = (ImageView) bindings[9];
        // statusImage, ivChecked and ivCheck all read slot 3 (im_status).
        this.statusImage = (ImageView) bindings[3];
        this.ivChecked = (ImageView) bindings[3];
        this.ivCheck = (ImageView) bindings[3];
        this.resultImage = (ImageView) bindings[6];
        // These four fields read slot 13, and so does bottomSpace below. The cast is to View, so
        // any view type in that slot fits.
        this.bottomLine = (View) bindings[13];
        this.viewBottomLine = (View) bindings[13];
        this.viewDivider = (View) bindings[13];
        this.viewBottom = (View) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        // Five fields here read slot 10, and riskLevelArea below does too. Each is cast to
        // LinearLayout, so all six throw ClassCastException if that view has another type.
        this.rankLayout = (LinearLayout) bindings[10];
        this.layoutExtra = (LinearLayout) bindings[10];
        this.llRiskLevel = (LinearLayout) bindings[10];
        this.btnRiskLevel = (LinearLayout) bindings[10];
        this.btnSelectRiskLevel = (LinearLayout) bindings[10];
        // Slot 7 (ll_score) backs these five fields and also checkContainer below.
        this.scoreLayout = (LinearLayout) bindings[7];
        this.llActions = (LinearLayout) bindings[7];
        this.viewEditable = (LinearLayout) bindings[7];
        this.layoutEdit = (LinearLayout) bindings[7];
        this.llEdit = (LinearLayout) bindings[7];
        // Slot 2 (rl_view) backs these four fields and also checkArea below, all cast to
        // RelativeLayout.
        this.viewLayout = (RelativeLayout) bindings[2];
        this.layoutCheck = (RelativeLayout) bindings[2];
        this.llCheck = (RelativeLayout) bindings[2];
        this.checkLayout = (RelativeLayout) bindings[2];
        // contentText, tvStandard and tvCheckStandard share slot 4 (tv_content).
        this.contentText = (TextView) bindings[4];
        this.tvStandard = (TextView) bindings[4];
        this.tvCheckStandard = (TextView) bindings[4];
        // discardText, layoutDiscard and tvDiscard share slot 12 (tv_discard), each cast to
        // TextView.
        this.discardText = (TextView) bindings[12];
        this.layoutDiscard = (TextView) bindings[12];
        this.tvDiscard = (TextView) bindings[12];
        // markText and tvScore share slot 8 (tv_mark).
        this.markText = (TextView) bindings[8];
        this.tvScore = (TextView) bindings[8];
        // objNameText is the only field on slot 1.
        this.objNameText = (TextView) bindings[1];
        // rankText and tvRiskLevel share slot 11 (tv_rank).
        this.rankText = (TextView) bindings[11];
        this.tvRiskLevel = (TextView) bindings[11];
        // These four add one more name each for slots 10, 13, 7 and 2, which are already held
        // above; guideButton repeats slot 5.
        this.riskLevelArea = (LinearLayout) bindings[10];
        this.bottomSpace = (View) bindings[13];
        this.checkContainer = (LinearLayout) bindings[7];
        this.checkArea = (RelativeLayout) bindings[2];
        this.guideButton = (ImageView) bindings[5];
        setRootTag(root);
        // Called after every alias is set, so a rebind never sees an unassigned field.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock that invalidateAll and executeBindings also hold.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Takes and zeroes the flag in one locked step; no view values are set, since nothing is
     * bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    /**
     * Returns false for every id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false, so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
