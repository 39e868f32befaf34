/*
 * Binds the empty-state layout that the other bindings embed as include_no_content. It resolves
 * three views: the root RelativeLayout, an image found by iv_no_content and a text found by
 * tv_tips. Each view is then exposed under several field names that all hold the same object. Its
 * dirty flag is cleared by executeBindings, which the parent triggers through executeBindingsOn.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class NoContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView ivNoContent;
    @NonNull
    public final ImageView noContentImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout noContent;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final RelativeLayout hintView;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RelativeLayout emptyView;
    @NonNull
    public final RelativeLayout llNoContent;
    @NonNull
    public final RelativeLayout layoutNoContent;
    @NonNull
    public final RelativeLayout rlNoContent;
    @NonNull
    public final RelativeLayout noContentLayout;
    @NonNull
    public final RelativeLayout noContentView;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout llEmpty;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout noContentRoot;
    @NonNull
    public final TextView tvNoContent;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView noContentText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView text;
    /**
     * Starts at -1 and is reset to 0x1 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NoContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because the class observes nothing and onFieldChange never handles a
        // change.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 is iv_no_content and 2 is tv_tips. The remaining fields
        // below are aliases for these three objects.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // All five ImageView fields refer to the same view in slot 1. A change made through one
        // field, such as setting a drawable, shows through all of them.
        this.ivNoContent = (ImageView) bindings[1];
        this.noContentImage = (ImageView) bindings[1];
        this.imageView = (ImageView) bindings[1];
        this.emptyImage = (ImageView) bindings[1];
        this.image = (ImageView) bindings[1];
        // All fifteen RelativeLayout fields refer to the root in slot 0. Hiding any one of them
        // hides the whole empty-state block.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.noContent = (RelativeLayout) bindings[0];
        this.layout = (RelativeLayout) bindings[0];
        this.hintView = (RelativeLayout) bindings[0];
        this.rlContent = (RelativeLayout) bindings[0];
        this.emptyView = (RelativeLayout) bindings[0];
        this.llNoContent = (RelativeLayout) bindings[0];
        this.layoutNoContent = (RelativeLayout) bindings[0];
        this.rlNoContent = (RelativeLayout) bindings[0];
        this.noContentLayout = (RelativeLayout) bindings[0];
        this.noContentView = (RelativeLayout) bindings[0];
        this.emptyLayout = (RelativeLayout) bindings[0];
        this.llEmpty = (RelativeLayout) bindings[0];
        this.container = (RelativeLayout) bindings[0];
        this.noContentRoot = (RelativeLayout) bindings[0];
        // Since every root alias is one object, clearing the tag here clears it for all fifteen
        // fields.
        this.rootLayout.setTag(null);
        // All seven TextView fields refer to the view with id tv_tips in slot 2.
        this.tvNoContent = (TextView) bindings[2];
        this.contentText = (TextView) bindings[2];
        this.noContentText = (TextView) bindings[2];
        this.textView = (TextView) bindings[2];
        this.tvTips = (TextView) bindings[2];
        this.emptyText = (TextView) bindings[2];
        this.text = (TextView) bindings[2];

        // Stores this binding on the root so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_no_content, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x1, while the parents use 0x2 for their own flags. The two values are
            // separate because each binding keeps its own mDirtyFlags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock, so a call from another thread sees the latest value
            // written by invalidateAll or executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
