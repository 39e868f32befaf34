/*
 * Exposes the views of a user card layout rooted in a CardView: two inner LinearLayouts, one
 * ImageView and ten text views. The static block gives twelve ids slots 1 to 12, and the
 * constructor casts each slot into its field, in an order that differs from the declarations.
 * invalidateAll then schedules a rebind that only clears the dirty flag, because no variables or
 * observed fields exist, so callers set view contents through the fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class UserCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding reports pending work from construction.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView cardText;
    /**
     * Cast to TextView from slot 12 (btn_into); the layout view must be a TextView or a subclass
     * of it.
     */
    @NonNull
    public final TextView intoButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView roomNameText;
    @NonNull
    public final LinearLayout sexLayout;
    @NonNull
    public final ImageView userImage;
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final TextView timeText;

    static {
        // Ids take slots 1 to 12 in this order. The layouts ll_name and ll_sex come before their
        // text views tv_name and tv_sex.
        viewsWithIds.put(R.id.ll_name, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.ll_sex, 3);
        viewsWithIds.put(R.id.tv_sex, 4);
        viewsWithIds.put(R.id.im_user, 5);
        viewsWithIds.put(R.id.tv_card, 6);
        viewsWithIds.put(R.id.tv_num, 7);
        viewsWithIds.put(R.id.tv_room_name, 8);
        viewsWithIds.put(R.id.tv_unit, 9);
        viewsWithIds.put(R.id.tv_time, 10);
        viewsWithIds.put(R.id.tv_status, 11);
        viewsWithIds.put(R.id.btn_into, 12);
    }

    public UserCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: slot 0 for the CardView root and twelve from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        // Fields are assigned in a different order from their declarations. Only the slot index
        // matters; for example, cardText reads slot 6 (tv_card).
        this.cardText = (TextView) bindings[6];
        this.intoButton = (TextView) bindings[12];
        this.nameText = (TextView) bindings[2];
        this.numText = (TextView) bindings[7];
        this.roomNameText = (TextView) bindings[8];
        this.statusText = (TextView) bindings[11];
        this.timeText = (TextView) bindings[10];
        this.unitText = (TextView) bindings[9];
        this.nameLayout = (LinearLayout) bindings[1];
        this.sexLayout = (LinearLayout) bindings[3];
        this.sexText = (TextView) bindings[4];
        this.rootCard = (CardView) bindings[0];
        // Clears the card's plain tag; setRootTag below attaches this binding to the root.
        this.rootCard.setTag(null);
        this.userImage = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag bit under the lock, then asks requestRebind to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock shared with invalidateAll and executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Reads and zeroes the flag in one locked step, so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    /**
     * Returns false for every id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
