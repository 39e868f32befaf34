/*
 * Binds a list row showing a name, a container for role views and a remove button. The constructor
 * maps a four-slot array, clears the root's tag and casts the other slots. It then tags the root
 * and schedules a first pass.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Each instance belongs to one inflated row, and its final fields stay fixed for that row's
 * lifetime.
 */
public class ReportTargetItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_name, 1);
        VIEW_IDS.put(R.id.ll_roles, 2);
        VIEW_IDS.put(R.id.btn_remove, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final LinearLayout llRoles;
    @NonNull
    public final Button btnRemove;
    private long mDirtyFlags = -1L;

    public ReportTargetItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots, the root plus three ids. INCLUDES is null because the row has no
        // include tags.
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is reset here and then set by setRootTag, so the view ends up carrying
        // this binding.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.llRoles = (LinearLayout) bindings[2];
        this.btnRemove = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit is enough for hasPendingBindings to report true until the next pass.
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
