/*
 * Holds the fifteen views of one equipment task card. These are text views for plan name, task
 * number, space, date and transfer; three step indicators (one text alone, two image-and-text
 * pairs); a divider; and an action bar with scan, see and complete controls. mapBindings fills
 * sixteen slots using the static id table, and the constructor casts them into public final fields
 * in slot order. The binding then attaches itself to the root and flags a rebind. From then on
 * mDirtyFlags is the only state, read and written under the object's lock.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * One equipment task card: name, number, room, dates, transfer, steps and actions.
 */
public class ItemEquipmentPatrolBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView tvPlanName;
	@NonNull
	public final android.widget.TextView tvTaskNo;
	@NonNull
	public final android.widget.TextView tvSpaceName;
	@NonNull
	public final android.widget.TextView tvTaskDate;
	@NonNull
	public final android.widget.TextView tvTransfer;
	@NonNull
	public final android.widget.TextView tvStepOne;
	/**
	 * Steps two and three each pair an ImageView with a TextView, while step one has text only.
	 */
	@NonNull
	public final android.widget.ImageView ivStepTwo;
	@NonNull
	public final android.widget.TextView tvStepTwo;
	@NonNull
	public final android.widget.ImageView ivStepThree;
	@NonNull
	public final android.widget.TextView tvStepThree;
	/**
	 * Typed as plain View, so line_actions may be any view type; it is never cast to a subclass.
	 */
	@NonNull
	public final View lineActions;
	/**
	 * Container for the three action controls, exposed so callers can act on the whole action bar
	 * at once.
	 */
	@NonNull
	public final android.widget.LinearLayout layoutActions;
	/**
	 * The action controls are typed as TextView, so their casts accept any TextView with these
	 * ids, including a Button.
	 */
	@NonNull
	public final android.widget.TextView btnScan;
	@NonNull
	public final android.widget.TextView btnSee;
	@NonNull
	public final android.widget.TextView btnComplete;
	@NonNull
	private final android.widget.LinearLayout mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_task_no, 2);
        sViewsWithIds.put(R.id.tv_space_name, 3);
        sViewsWithIds.put(R.id.tv_task_date, 4);
        sViewsWithIds.put(R.id.tv_transfer, 5);
        sViewsWithIds.put(R.id.tv_step_one, 6);
        sViewsWithIds.put(R.id.iv_step_two, 7);
        sViewsWithIds.put(R.id.tv_step_two, 8);
        sViewsWithIds.put(R.id.iv_step_three, 9);
        sViewsWithIds.put(R.id.tv_step_three, 10);
        sViewsWithIds.put(R.id.line_actions, 11);
        sViewsWithIds.put(R.id.layout_actions, 12);
        sViewsWithIds.put(R.id.btn_scan, 13);
        sViewsWithIds.put(R.id.btn_see, 14);
        sViewsWithIds.put(R.id.btn_complete, 15);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ItemEquipmentPatrolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root at 0 and the fifteen ids at 1 to 15. For example, iv_step_two
        // maps to 7, which becomes ivStepTwo.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlanName = (android.widget.TextView) bindings[1];
        this.tvTaskNo = (android.widget.TextView) bindings[2];
        this.tvSpaceName = (android.widget.TextView) bindings[3];
        this.tvTaskDate = (android.widget.TextView) bindings[4];
        this.tvTransfer = (android.widget.TextView) bindings[5];
        this.tvStepOne = (android.widget.TextView) bindings[6];
        this.ivStepTwo = (android.widget.ImageView) bindings[7];
        this.tvStepTwo = (android.widget.TextView) bindings[8];
        this.ivStepThree = (android.widget.ImageView) bindings[9];
        this.tvStepThree = (android.widget.TextView) bindings[10];
        // Cast only to View, matching the field type.
        this.lineActions = (View) bindings[11];
        this.layoutActions = (android.widget.LinearLayout) bindings[12];
        this.btnScan = (android.widget.TextView) bindings[13];
        this.btnSee = (android.widget.TextView) bindings[14];
        this.btnComplete = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // Moves mDirtyFlags from -1 to 1 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both -1 and 1 count as pending; only executeBindings sets 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does; view contents come from whoever holds the public
            // fields.
            mDirtyFlags = 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No layout variables exist, so every id returns false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Super was given 0 local fields, so there is nothing to observe.
		return false;
	}
}
