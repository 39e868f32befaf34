/*
 * Binds a room choice row, keeping the root LinearLayout and the room sign text view found by one
 * mapBindings pass. The constructor clears the root tag, attaches the binding and schedules a
 * first rebind. Because no variables or expressions exist, the rebind only clears the dirty flag,
 * and callers set the room text directly.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ItemSelectRoomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvRoomSign;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 of the mapBindings array; index 0 is the root.
        sViewsWithIds.put(R.id.tv_room_sign, 1);
    }
    /**
     * All bits set keeps the binding pending until executeBindings first runs.
     */
    private long mPendingFlags = -1L;

    public ItemSelectRoomBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 0);
        // An array size of 2 means the root plus one mapped view.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has consumed the tag, so clearing it frees the root's tag.
        this.rootLayout.setTag(null);
        this.tvRoomSign = (TextView) bindings[1];
        // Attaches this binding to the root so it can be looked up from that view later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            mPendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, clearing the flag is the whole rebind.
            mPendingFlags = 0;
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
