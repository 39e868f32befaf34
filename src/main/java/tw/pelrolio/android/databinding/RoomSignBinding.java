/*
 * Holds the four id-tagged views of a room sign item (a status icon, a select icon, a room sign
 * label and an inner layout), alongside a private root LinearLayout in slot 0. mapBindings fills a
 * 5-slot array from the static id table. The constructor casts each slot and queues a rebind that
 * only clears the pending flag.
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

public class RoomSignBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // im_select is registered last, with slot 4, so selectIcon reads bindings[4] even though
        // it is declared first.
        viewIds.put(R.id.ll_view, 1);
        viewIds.put(R.id.im_status, 2);
        viewIds.put(R.id.tv_room_sign, 3);
        viewIds.put(R.id.im_select, 4);
    }

    @NonNull
    public final ImageView selectIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    public final TextView roomSignText;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public RoomSignBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Five slots: the root at 0 plus four mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewIds);
        this.selectIcon = (ImageView) bindings[4];
        this.statusIcon = (ImageView) bindings[2];
        this.viewLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.roomSignText = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings resets the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
