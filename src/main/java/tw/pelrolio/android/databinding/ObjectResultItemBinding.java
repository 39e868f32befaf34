/*
 * Maps a result-row layout into typed fields. The constructor lets mapBindings() fill 12 slots:
 * the root in slot 0 and eleven ID-matched views in slots 1 to 11. It then stores each slot in a
 * public final field and marks everything dirty. With no variables or expressions, the dirty flags
 * are the only state. invalidateAll() sets them, executeBindings() clears them, and
 * hasPendingBindings() reports whether they are nonzero, all under one lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ObjectResultItemBinding extends ViewDataBinding {
    /**
     * Starts at -1, every bit set, so the binding counts as pending before invalidateAll() sets it
     * to 1; zero alone means no work.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ImageView resultImage;
    /**
     * Slot 0, the root passed to the constructor, exposed publicly here whereas most sibling
     * bindings keep their root private.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout rankLayout;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final RelativeLayout viewLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView markText;
    @NonNull
    public final TextView objNameText;
    @NonNull
    public final TextView rankText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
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

    public ObjectResultItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.iv_plan_object_result maps to 6, so the view found there becomes
        // resultImage; R.id.tv_rank maps to 11, the highest slot, and becomes rankText.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.guideImage = (ImageView) bindings[5];
        this.stateImage = (ImageView) bindings[9];
        this.statusImage = (ImageView) bindings[3];
        this.resultImage = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after lookup; setRootTag(root) afterwards associates the
        // root view with this binding.
        this.rootLayout.setTag(null);
        this.rankLayout = (LinearLayout) bindings[10];
        this.scoreLayout = (LinearLayout) bindings[7];
        this.viewLayout = (RelativeLayout) bindings[2];
        this.contentText = (TextView) bindings[4];
        this.markText = (TextView) bindings[8];
        this.objNameText = (TextView) bindings[1];
        this.rankText = (TextView) bindings[11];
        setRootTag(root);
        // Runs after every field is assigned, leaving the binding dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed inside the lock, so a concurrent hasPendingBindings() sees either the old
            // value or zero.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so observed changes never trigger a rebind here.
        return false;
    }
}
