/*
 * Holds the cover ImageView and three TextViews (title, error sum, state) of a root LinearLayout,
 * filled from a five-slot mapping. The static id table is built at class load, before the
 * constructor reads it through mapBindings. No variables or includes exist, so a binding pass just
 * clears the dirty flag and callers set content on the fields.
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

public class UploadItemBinding extends ViewDataBinding {
    /**
     * Null because nothing is included in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvErrorSum;
    @NonNull
    public final TextView tvState;
    private long mDirtyFlags = -1L;

    public UploadItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and four id-mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag used during mapping.
        this.rootLayout.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvErrorSum = (TextView) bindings[3];
        // The field tvState is backed by the view with id tv_status, in slot 4.
        this.tvState = (TextView) bindings[4];

        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the casts above. For example, tv_error_sum at 3 becomes
        // tvErrorSum.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_error_sum, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }

    /**
     * Overrides the base method by signature. It sets the flag and asks for a binding pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock that guards its writes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass is only this reset.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
