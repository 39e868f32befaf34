/*
 * Maps a layout with two ImageViews, a root LinearLayout and an included title bar onto fields,
 * using one mapBindings pass over 4 slots. After the casts the constructor attaches the title bar
 * as a child binding and stores this binding on the root view. With no variables or observed
 * fields, each pass just resets dirtyFlags and rebinds the title bar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class ShareCodeBinding extends ViewDataBinding {
    /**
     * 4 slots: the root at 0, the title bar include at 1, R.id.im_code at 2 and R.id.im_share at
     * 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final ImageView shareImage;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ShareCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.codeImage = (ImageView) bindings[2];
        this.shareImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs last, after every final field is assigned, because invalidateAll() reaches into titleBar.
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.im_code, 2);
        VIEW_IDS.put(R.id.im_share, 3);
    }

    /**
     * The local flag is set before the cascade, so a hasPendingBindings call in between already
     * sees pending work.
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

    /**
     * Resets the flag to 0 under the lock so hasPendingBindings stops reporting this level, then
     * runs the title bar's pending bindings.
     */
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

    /**
     * Returns false for every notification, so no field change schedules a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
