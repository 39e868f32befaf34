/*
 * Exposes the views of a selectable item layout rooted in a LinearLayout, with every non-root view
 * reachable under two or three field names. Four ids map to slots 1 to 4, and the constructor
 * copies each slot into all of its alias fields, so a change made through one name shows through
 * the others. invalidateAll then schedules a rebind that only clears the dirty flag, because no
 * variables are declared.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SelectableItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView discardText;
    @NonNull
    public final TextView tvDiscard;
    @NonNull
    public final TextView objNameText;
    @NonNull
    public final TextView tvObjName;

    static {
        // Slots: im_status 1, iv_select 2, tv_obj_name 3 and tv_discard 4.
        viewsWithIds.put(R.id.im_status, 1);
        viewsWithIds.put(R.id.iv_select, 2);
        viewsWithIds.put(R.id.tv_obj_name, 3);
        viewsWithIds.put(R.id.tv_discard, 4);
    }

    public SelectableItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids. Aliased fields share slots and need no extra room.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // statusImage, ivChecked and ivCheck all hold the ImageView from slot 1.
        this.statusImage = (ImageView) bindings[1];
        this.ivChecked = (ImageView) bindings[1];
        this.ivCheck = (ImageView) bindings[1];
        // selectImage, ivArrow and ivExpand all hold the ImageView from slot 2.
        this.selectImage = (ImageView) bindings[2];
        this.ivArrow = (ImageView) bindings[2];
        this.ivExpand = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // discardText and tvDiscard share slot 4; objNameText and tvObjName share slot 3.
        this.discardText = (TextView) bindings[4];
        this.tvDiscard = (TextView) bindings[4];
        this.objNameText = (TextView) bindings[3];
        this.tvObjName = (TextView) bindings[3];
        setRootTag(root);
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Zeroes the flag in one locked step; nothing else is bound.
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
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
