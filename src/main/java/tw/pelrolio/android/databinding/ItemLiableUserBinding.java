/*
 * Wraps a row for choosing a person. One mapBindings pass over the inflated root exposes the row's
 * select area, select icon, avatar, name, role and phone views. Construction then clears the root
 * tag, attaches the binding to the root and marks it dirty. The binding pass only resets the flag,
 * so adapters fill the views and react to the select area directly.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_liable_user.xml: one checker to pick
 */
public class ItemLiableUserBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the array index where that view lands; the constructor reads the same
        // indexes 1 to 6.
        sViewsWithIds.put(R.id.select_area, 1);
        sViewsWithIds.put(R.id.select_icon, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.role_name, 5);
        sViewsWithIds.put(R.id.mobile_tel, 6);
    }

    @NonNull
    public final LinearLayout selectArea;
    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView roleName;
    @NonNull
    public final TextView mobileTel;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 means every bit is dirty, so the row counts as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ItemLiableUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 7 holds the root at index 0 plus six mapped views at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.selectArea = (LinearLayout) bindings[1];
        this.selectIcon = (ImageView) bindings[2];
        this.headImage = (ImageView) bindings[3];
        this.userName = (TextView) bindings[4];
        this.roleName = (TextView) bindings[5];
        this.mobileTel = (TextView) bindings[6];
        // The root is read last here but always sits at index 0; the cast requires the layout root
        // to be a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already used this tag, so clearing it leaves the root's tag unused.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super call passes 0), so this never reports a change.
        return false;
    }
}
