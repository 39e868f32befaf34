/*
 * Caches the views of a rank selection dialog: a root LinearLayout, a RecyclerView mapped from the
 * rv_main id and a TextView mapped from tv_cancel. The constructor maps a 3-slot array and then
 * assigns the same slot to several fields. No variables or observable fields exist, so rebinding
 * only resets the dirty flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DialogRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * recyclerView, rankList, rankRecycler and rvRiskLevel all come from slot 1, so they refer to
     * one RecyclerView object.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rankList;
    @NonNull
    public final RecyclerView rankRecycler;
    @NonNull
    public final RecyclerView rvRiskLevel;
    /**
     * tvCancel, btnCancel, btnClose, cancelButton and cancelView all come from slot 2 and are one
     * TextView. A click listener set through any of them therefore replaces a listener set through
     * another.
     */
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView cancelView;
    private long mDirtyFlags = -1L;

    public DialogRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 is the root plus the two mapped ids, the highest of which is slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.rankList = (RecyclerView) bindings[1];
        this.rankRecycler = (RecyclerView) bindings[1];
        this.rvRiskLevel = (RecyclerView) bindings[1];
        this.tvCancel = (TextView) bindings[2];
        this.btnCancel = (TextView) bindings[2];
        this.btnClose = (TextView) bindings[2];
        this.cancelButton = (TextView) bindings[2];
        this.cancelView = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the flag set so that the first frame runs executeBindings, which clears it.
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
