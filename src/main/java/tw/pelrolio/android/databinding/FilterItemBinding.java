/*
 * Holds direct references to the five views of a list item so callers can reach them without
 * looking each one up. The static table maps each view id to a slot. The constructor has
 * mapBindings walk the inflated tree once and fill a five-slot array, with slot 0 always the root,
 * then casts each slot into a final field. The layout declares no variables or observable fields,
 * so the rebinding cycle only raises and clears a dirty flag.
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

public class FilterItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slot numbers here must match the bindings[] indexes read in the constructor and stay
        // below the array size of 5 passed to mapBindings.
        VIEW_IDS.put(R.id.iv_select, 1);
        VIEW_IDS.put(R.id.tv_user_name, 2);
        VIEW_IDS.put(R.id.tv_role_name, 3);
        VIEW_IDS.put(R.id.tv_dep_name, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvRoleName;
    @NonNull
    public final TextView tvDepName;
    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings first runs;
     * the constructor's invalidateAll replaces it with 0x1 right away.
     */
    private long mDirtyFlags = -1L;

    public FilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSelect = (ImageView) bindings[1];
        this.tvUserName = (TextView) bindings[2];
        this.tvRoleName = (TextView) bindings[3];
        this.tvDepName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
