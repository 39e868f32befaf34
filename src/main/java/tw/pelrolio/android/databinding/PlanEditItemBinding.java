/*
 * Wraps an inflated layout whose root is a CardView and hands its views to callers. Nineteen are
 * public final fields, and the card is a private one. mapBindings fills a twenty-slot array: the
 * root goes at slot 0, and each id in sViewsWithIds goes at its slot, from ll_container at 1 to
 * tv_close at 19. The constructor then casts each slot into its field. With no variables or
 * observed fields, the cycle of invalidateAll(), requestRebind() and executeBindings() only sets
 * and clears mDirtyFlags.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

public class PlanEditItemBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView completedImage;
	@NonNull
	public final android.widget.ImageView doingImage;
	@NonNull
	public final android.widget.LinearLayout containerLayout;
	@NonNull
	public final android.widget.LinearLayout mustCheckLayout;
	/**
	 * Private, so outside code reaches the card only as getRoot(), since the card is the root in
	 * slot 0.
	 */
	@NonNull
	private final android.support.v7.widget.CardView cardView;
	@NonNull
	public final android.widget.TextView changeText;
	@NonNull
	public final android.widget.TextView closeText;
	@NonNull
	public final android.widget.TextView deleteText;
	@NonNull
	public final android.widget.TextView mustText;
	@NonNull
	public final android.widget.TextView mustCheckPointText;
	@NonNull
	public final android.widget.TextView otherText;
	@NonNull
	public final android.widget.TextView otherCheckPointText;
	@NonNull
	public final android.widget.TextView planDateText;
	@NonNull
	public final android.widget.TextView planNameText;
	@NonNull
	public final android.widget.TextView planNumText;
	@NonNull
	public final android.widget.TextView completedStatusText;
	@NonNull
	public final android.widget.TextView doingStatusText;
	@NonNull
	public final android.widget.TextView unstartStatusText;
	@NonNull
	public final android.widget.TextView pressText;
	@NonNull
	public final android.widget.TextView usernameText;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_plan_name, 2);
        sViewsWithIds.put(R.id.tv_del, 3);
        sViewsWithIds.put(R.id.tv_plan_num, 4);
        sViewsWithIds.put(R.id.tv_plan_date, 5);
        sViewsWithIds.put(R.id.tv_username, 6);
        sViewsWithIds.put(R.id.tv_plan_status_unstart, 7);
        sViewsWithIds.put(R.id.im_doing, 8);
        sViewsWithIds.put(R.id.tv_plan_status_doing, 9);
        sViewsWithIds.put(R.id.im_completed, 10);
        sViewsWithIds.put(R.id.tv_plan_status_completed, 11);
        sViewsWithIds.put(R.id.ll_must_check, 12);
        sViewsWithIds.put(R.id.tv_must, 13);
        sViewsWithIds.put(R.id.tv_must_check_point, 14);
        sViewsWithIds.put(R.id.tv_other, 15);
        sViewsWithIds.put(R.id.tv_other_check_point, 16);
        sViewsWithIds.put(R.id.tv_press, 17);
        sViewsWithIds.put(R.id.tv_change, 18);
        sViewsWithIds.put(R.id.tv_close, 19);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public PlanEditItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots hold the root at 0 plus ids at 1 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.completedImage = (android.widget.ImageView) bindings[10];
        this.doingImage = (android.widget.ImageView) bindings[8];
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.mustCheckLayout = (android.widget.LinearLayout) bindings[12];
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        // Clears the root's tag after mapBindings has read it, before setRootTag below attaches
        // this binding.
        this.cardView.setTag(null);
        this.changeText = (android.widget.TextView) bindings[18];
        this.closeText = (android.widget.TextView) bindings[19];
        this.deleteText = (android.widget.TextView) bindings[3];
        this.mustText = (android.widget.TextView) bindings[13];
        this.mustCheckPointText = (android.widget.TextView) bindings[14];
        this.otherText = (android.widget.TextView) bindings[15];
        this.otherCheckPointText = (android.widget.TextView) bindings[16];
        this.planDateText = (android.widget.TextView) bindings[5];
        this.planNameText = (android.widget.TextView) bindings[2];
        this.planNumText = (android.widget.TextView) bindings[4];
        // The status texts map as tv_plan_status_completed from slot 11, tv_plan_status_doing from
        // slot 9 and tv_plan_status_unstart from slot 7.
        this.completedStatusText = (android.widget.TextView) bindings[11];
        this.doingStatusText = (android.widget.TextView) bindings[9];
        this.unstartStatusText = (android.widget.TextView) bindings[7];
        this.pressText = (android.widget.TextView) bindings[17];
        this.usernameText = (android.widget.TextView) bindings[6];

        setRootTag(root);
        // Queues the first rebind; until it runs, mDirtyFlags stays nonzero and
        // hasPendingBindings() returns true.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; hasPendingBindings() treats this 1 the same as the initial
                // -1.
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
		// No variables exist in this layout, so every id is refused with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call declared zero observed fields, so this never reports a change.
		return false;
	}
}
