/*
 * Gives one room cell of the visit grid a typed reference to its room text view. The root here is
 * a FrameLayout. One mapBindings pass fills a 2-slot array. No variables are bound, so the binding
 * only tracks a pending-rebind flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for item_visit_room (one room cell).
 */
public class ItemVisitRoomBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room, 1);
    }

    /**
     * The cast expects the root of this layout to be a FrameLayout; another root type would throw
     * ClassCastException in the constructor.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final TextView tvRoom;
    private long mDirtyFlags = -1L;

    public ItemVisitRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the FrameLayout root and tv_room.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's marker tag from inflation after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.tvRoom = (TextView) bindings[1];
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
            // Clearing the flag is the entire pass; tvRoom is filled by the caller.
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
