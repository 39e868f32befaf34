/*
 * Maps an inflated layout with five TextViews, two ImageViews, a root LinearLayout and an included
 * title bar onto public final fields. mapBindings fills a 9-slot array in one pass over the tree,
 * and the constructor casts each slot, links the title bar as a child binding and calls
 * invalidateAll last. Rebinding only touches the title bar, because setVariable and onFieldChange
 * accept nothing. dirtyFlags is the single piece of shared state and is read or written only
 * inside synchronized blocks.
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

public class DutyChangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    public final ImageView cleanDutyImage;
    @NonNull
    public final ImageView cleanUserImage;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView newDutyText;
    @NonNull
    public final TextView newLiableUserText;
    @NonNull
    public final TextView oldDutyText;
    @NonNull
    public final TextView oldLiableUserText;
    private long dirtyFlags = -1L;

    /**
     * The last argument is the local field count handed to the base class; it is 1 here, matching
     * the single included binding.
     */
    public DutyChangeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, DutyChangeBinding.INCLUDES, VIEW_IDS);
        // Slots follow the numbers in VIEW_IDS, not field order: R.id.im_clean_duty is 5 and
        // R.id.im_clean_user is 7, so the two images sit between text views.
        this.cleanDutyImage = (ImageView) bindings[5];
        this.cleanUserImage = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.changeText = (TextView) bindings[8];
        this.newDutyText = (TextView) bindings[4];
        this.newLiableUserText = (TextView) bindings[6];
        this.oldDutyText = (TextView) bindings[2];
        this.oldLiableUserText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_old_duty, 2);
        VIEW_IDS.put(R.id.tv_old_liable_user, 3);
        VIEW_IDS.put(R.id.tv_new_duty, 4);
        VIEW_IDS.put(R.id.im_clean_duty, 5);
        VIEW_IDS.put(R.id.tv_new_liable_user, 6);
        VIEW_IDS.put(R.id.im_clean_user, 7);
        VIEW_IDS.put(R.id.tv_change, 8);
    }

    /**
     * Sets the flag under the lock, cascades the invalidation into the title bar, then calls
     * requestRebind so a pass is scheduled; the child is invalidated first so that pass also finds
     * the title bar pending.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(this.titleBar);
        // batch finished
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
