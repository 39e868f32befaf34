/*
 * Binds a toolbar layout made of a Toolbar root, a title text and a right-hand text. Every view is
 * exposed under several alias fields that all point to the same object. The constructor maps three
 * slots, clears the root's tag, attaches itself to the root and requests a first rebind. Dirty
 * state is a single flag that a rebind resets.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ToolbarBinding extends ViewDataBinding {
    /**
     * Null because the toolbar includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Toolbar backButton;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView btDel;
    @NonNull
    public final TextView completeText;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView btnComplete;
    @NonNull
    public final TextView tvToolbarMore;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvToolbarRight;
    @NonNull
    public final TextView toolbarRight;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToolbarTitle;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView title;
    private long mDirtyFlags = -1L;

    public ToolbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because there is nothing to observe.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the Toolbar root, 1 is toolbar_title and 2 is toolbar_right.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        // backButton is the same object as toolbar, the root Toolbar, not a separate button view.
        this.backButton = (Toolbar) bindings[0];
        // Clearing the tag through toolbar also clears it for backButton, since both fields hold
        // the same view.
        this.toolbar.setTag(null);
        // All ten right-hand fields from tvRight to rightText hold the view with id toolbar_right.
        // Setting text or visibility through any one of them changes that one view.
        this.tvRight = (TextView) bindings[2];
        this.btDel = (TextView) bindings[2];
        this.completeText = (TextView) bindings[2];
        this.tvComplete = (TextView) bindings[2];
        this.btnComplete = (TextView) bindings[2];
        this.tvToolbarMore = (TextView) bindings[2];
        this.tvMore = (TextView) bindings[2];
        this.tvToolbarRight = (TextView) bindings[2];
        this.toolbarRight = (TextView) bindings[2];
        this.rightText = (TextView) bindings[2];
        // All five title fields hold the view with id toolbar_title.
        this.tvTitle = (TextView) bindings[1];
        this.tvToolbarTitle = (TextView) bindings[1];
        this.toolbarTitle = (TextView) bindings[1];
        this.titleText = (TextView) bindings[1];
        this.title = (TextView) bindings[1];

        // Stores this binding on the root, so a later lookup from the Toolbar returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 1);
        sViewsWithIds.put(R.id.toolbar_right, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1, which keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the flag is reset, because no view in this layout has a binding expression.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
