/*
 * Binds a reload prompt layout made of a root RelativeLayout, an icon, a tip text and a reload
 * text. Some of these views are exposed under more than one field name. There are no includes and
 * no variables. A rebind only resets the dirty flag.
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

public class ReloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView ivReload;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlReload;
    @NonNull
    public final RelativeLayout reloadLayout;
    @NonNull
    public final TextView tvReload;
    @NonNull
    public final TextView reloadButton;
    @NonNull
    public final TextView tvTips;
    private long mDirtyFlags = -1L;

    public ReloadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, then iv_reload, tv_tips and tv_reload at 1, 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivReload = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // rootLayout, rlReload and reloadLayout all point at the root in slot 0.
        this.rlReload = (RelativeLayout) bindings[0];
        this.reloadLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReload = (TextView) bindings[3];
        // tvReload and reloadButton are the same TextView, the one with id tv_reload.
        this.reloadButton = (TextView) bindings[3];
        this.tvTips = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot order here is the order the constructor reads. Swapping two entries would cast
        // the wrong view, or throw if the types differ.
        sViewsWithIds.put(R.id.iv_reload, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.tv_reload, 3);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1. It stays set, and hasPendingBindings stays true, until executeBindings
            // clears it.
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
            // Clears the flag and does nothing else, because no view in this layout has a binding
            // expression.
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
