/*
 * Gives callers typed access to the views of a plan card. These are the plan name, number and
 * date, a liable-person line, three status steps (each with text, two also with icons),
 * check-point counts, a score area and a completion text. The static table assigns 19 ids to slots
 * 1 to 19, and mapBindings fills a 20-slot array with the root CardView in slot 0. The constructor
 * then casts the slots into fields. Many slots are stored in two fields, so both names refer to
 * the same view, and a change made through one shows through the other. Rebinding only clears the
 * pending flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The constructor's casts depend on these slot numbers. For example, tv_plan_status_doing
        // is 8, and that view becomes both doingStatus and stepTwoText.
        viewIds.put(R.id.ll_container, 1);
        viewIds.put(R.id.tv_plan_name, 2);
        viewIds.put(R.id.tv_plan_num, 3);
        viewIds.put(R.id.tv_plan_date, 4);
        viewIds.put(R.id.tv_decorate_plan_liable_man, 5);
        viewIds.put(R.id.tv_plan_status_unstart, 6);
        viewIds.put(R.id.im_doing, 7);
        viewIds.put(R.id.tv_plan_status_doing, 8);
        viewIds.put(R.id.im_completed, 9);
        viewIds.put(R.id.tv_plan_status_completed, 10);
        viewIds.put(R.id.rl_view, 11);
        viewIds.put(R.id.ll_must_check, 12);
        viewIds.put(R.id.tv_must_check_point, 13);
        viewIds.put(R.id.ll_unmust_check, 14);
        viewIds.put(R.id.tv_other_check_point, 15);
        viewIds.put(R.id.tv_right, 16);
        viewIds.put(R.id.ll_score, 17);
        viewIds.put(R.id.tv_Score, 18);
        viewIds.put(R.id.tv_complete, 19);
    }

    @NonNull
    public final ImageView completedIcon;
    @NonNull
    public final ImageView stepThreeImage;
    @NonNull
    public final ImageView doingIcon;
    @NonNull
    public final ImageView stepTwoImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout mustCheckLayout;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final LinearLayout unmustCheckLayout;
    @NonNull
    public final RelativeLayout viewLayout;
    @NonNull
    public final RelativeLayout pointLayout;
    @NonNull
    public final TextView completeText;
    @NonNull
    public final TextView completeButton;
    @NonNull
    public final TextView liableText;
    @NonNull
    public final TextView transferText;
    @NonNull
    public final TextView mustCheckText;
    @NonNull
    public final TextView otherCheckText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView planNameText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView taskNoText;
    @NonNull
    public final TextView completedStatus;
    @NonNull
    public final TextView stepThreeText;
    @NonNull
    public final TextView doingStatus;
    @NonNull
    public final TextView stepTwoText;
    @NonNull
    public final TextView unstartStatus;
    @NonNull
    public final TextView stepOneText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView scoreValueText;
    @NonNull
    private final CardView rootView;
    private long dirtyFlags = -1L;

    public PlanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Length 20 is the root slot plus the 19 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, view, 20, includes, viewIds);
        // completedIcon and stepThreeImage both come from slot 9, the view with id im_completed.
        this.completedIcon = (ImageView) bindings[9];
        this.stepThreeImage = (ImageView) bindings[9];
        // doingIcon and stepTwoImage share slot 7, im_doing.
        this.doingIcon = (ImageView) bindings[7];
        this.stepTwoImage = (ImageView) bindings[7];
        this.container = (LinearLayout) bindings[1];
        this.mustCheckLayout = (LinearLayout) bindings[12];
        this.scoreLayout = (LinearLayout) bindings[17];
        this.unmustCheckLayout = (LinearLayout) bindings[14];
        this.rootView = (CardView) bindings[0];
        // The root card's tag is cleared ahead of setRootTag.
        this.rootView.setTag(null);
        // viewLayout and pointLayout are the same RelativeLayout, from slot 11 (rl_view).
        this.viewLayout = (RelativeLayout) bindings[11];
        this.pointLayout = (RelativeLayout) bindings[11];
        // completeText and completeButton both point at the tv_complete TextView in slot 19.
        this.completeText = (TextView) bindings[19];
        this.completeButton = (TextView) bindings[19];
        // liableText and transferText share slot 5, the tv_decorate_plan_liable_man view.
        this.liableText = (TextView) bindings[5];
        this.transferText = (TextView) bindings[5];
        this.mustCheckText = (TextView) bindings[13];
        this.otherCheckText = (TextView) bindings[15];
        // dateText and timeText both hold tv_plan_date from slot 4.
        this.dateText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[4];
        // nameText and planNameText share tv_plan_name in slot 2. Below them, numText and
        // taskNoText share tv_plan_num in slot 3.
        this.nameText = (TextView) bindings[2];
        this.planNameText = (TextView) bindings[2];
        this.numText = (TextView) bindings[3];
        this.taskNoText = (TextView) bindings[3];
        // The three status steps pair up the same way. Slot 10 feeds completedStatus and
        // stepThreeText, slot 8 feeds doingStatus and stepTwoText, and slot 6 feeds unstartStatus
        // and stepOneText.
        this.completedStatus = (TextView) bindings[10];
        this.stepThreeText = (TextView) bindings[10];
        this.doingStatus = (TextView) bindings[8];
        this.stepTwoText = (TextView) bindings[8];
        this.unstartStatus = (TextView) bindings[6];
        this.stepOneText = (TextView) bindings[6];
        this.rightText = (TextView) bindings[16];
        // scoreText and scoreValueText both refer to tv_Score in slot 18, while ll_score in slot
        // 17 became scoreLayout above.
        this.scoreText = (TextView) bindings[18];
        this.scoreValueText = (TextView) bindings[18];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings first runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
