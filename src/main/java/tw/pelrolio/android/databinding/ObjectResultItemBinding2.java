/*
 * Wraps an inflated layout and hands its views to callers as final fields: the root plus each view
 * that the id table lists. The constructor passes that table to mapBindings, which fills a
 * twelve-slot array with the root at slot 0 and each listed view at its mapped slot. The
 * constructor then casts each slot into its field. Nothing is bound, since there are no variables
 * or observed fields, so a rebind only clears mDirtyFlags. The constructor ends with
 * invalidateAll(), so one rebind is queued as soon as the binding exists.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

public class ObjectResultItemBinding2 extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView guideImage;
	@NonNull
	public final android.widget.ImageView stateImage;
	@NonNull
	public final android.widget.ImageView statusImage;
	@NonNull
	public final android.widget.ImageView resultImage;
	@NonNull
	public final android.widget.LinearLayout rootLayout;
	@NonNull
	public final android.widget.LinearLayout rankLayout;
	@NonNull
	public final android.widget.LinearLayout scoreLayout;
	@NonNull
	public final android.widget.RelativeLayout viewLayout;
	@NonNull
	public final android.widget.TextView contentText;
	@NonNull
	public final android.widget.TextView markText;
	@NonNull
	public final android.widget.TextView objNameText;
	@NonNull
	public final android.widget.TextView rankText;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_obj_name, 1);
        sViewsWithIds.put(R.id.rl_view, 2);
        sViewsWithIds.put(R.id.im_status, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.im_guide, 5);
        sViewsWithIds.put(R.id.iv_plan_object_result, 6);
        sViewsWithIds.put(R.id.ll_score, 7);
        sViewsWithIds.put(R.id.tv_mark, 8);
        sViewsWithIds.put(R.id.im_state, 9);
        sViewsWithIds.put(R.id.ll_rank, 10);
        sViewsWithIds.put(R.id.tv_rank, 11);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ObjectResultItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is one more than the highest slot (11), so the array has room for the root at 0 and
        // ids at 1 through 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.guideImage = (android.widget.ImageView) bindings[5];
        this.stateImage = (android.widget.ImageView) bindings[9];
        this.statusImage = (android.widget.ImageView) bindings[3];
        // resultImage holds the view with id iv_plan_object_result (slot 6), and viewLayout below
        // holds rl_view (slot 2).
        this.resultImage = (android.widget.ImageView) bindings[6];
        // Slot 0 is the root passed in, so rootLayout and getRoot() are the same view; its tag is
        // cleared after mapBindings has read it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankLayout = (android.widget.LinearLayout) bindings[10];
        this.scoreLayout = (android.widget.LinearLayout) bindings[7];
        this.viewLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentText = (android.widget.TextView) bindings[4];
        this.markText = (android.widget.TextView) bindings[8];
        this.objNameText = (android.widget.TextView) bindings[1];
        this.rankText = (android.widget.TextView) bindings[11];

        // setRootTag stores this binding on the root so it can be looked up from the view later;
        // it runs after the plain tag is cleared.
        setRootTag(root);
        // Queues the first executeBindings() through requestRebind().
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value, this 1 or the initial -1, reads as
                // pending.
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
            // Read and clear under one lock, so a concurrent invalidateAll() is consumed here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable id belongs to this layout, so every id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call registered zero observed fields, so no field change can mark this binding
		// dirty.
		return false;
	}
}
