/*
 * Exposes the views of a status item layout rooted in a LinearLayout: four images, two inner
 * LinearLayouts, a RelativeLayout and four text views. The static block assigns the eleven ids to
 * slots 1 to 11, and the constructor casts each slot into its field. invalidateAll then marks the
 * binding dirty and requests a rebind. That rebind only clears the flag, because no variables or
 * observed fields are declared, so callers set view contents through the public fields themselves.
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

public class ObjectStatusItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so a new binding reports pending work.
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

    static {
        // Ids take slots 1 to 11 in this order. Image fields read slots 3 (im_status), 5
        // (im_guide), 6 (iv_plan_object_result) and 9 (im_state).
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

    public ObjectStatusItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: slot 0 for the root and eleven from viewsWithIds. Adding an id means
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        // Each cast must match the view type in the layout, or it throws ClassCastException.
        // viewLayout, for instance, expects a RelativeLayout in slot 2.
        this.guideImage = (ImageView) bindings[5];
        this.stateImage = (ImageView) bindings[9];
        this.statusImage = (ImageView) bindings[3];
        this.resultImage = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.rankLayout = (LinearLayout) bindings[10];
        this.scoreLayout = (LinearLayout) bindings[7];
        this.viewLayout = (RelativeLayout) bindings[2];
        this.contentText = (TextView) bindings[4];
        this.markText = (TextView) bindings[8];
        this.objNameText = (TextView) bindings[1];
        this.rankText = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag bit under the lock, then asks requestRebind to schedule executeBindings.
     */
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
            return dirtyFlags != 0;
        }
    }

    /**
     * Zeroes the flag under the lock so hasPendingBindings turns false; nothing else is bound.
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
     * Rejects every variable id by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
