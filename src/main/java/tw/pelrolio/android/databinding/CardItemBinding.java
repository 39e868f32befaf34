/*
 * Holds typed references to the views of a card list item: TextViews for customer name, room sign,
 * card date, card number and card state, under a private root LinearLayout. mapBindings places
 * each view into the array slot given by sViewsWithIds, and the constructor casts the slots into
 * fields. mDirtyFlags only tracks whether a rebind is pending.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

public class CardItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this item includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cust_name_text, 1);
        sViewsWithIds.put(R.id.cy_room_sign_text, 2);
        sViewsWithIds.put(R.id.card_date_text, 3);
        sViewsWithIds.put(R.id.card_num_text, 4);
        sViewsWithIds.put(R.id.card_state_text, 5);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final TextView custNameText;
    @NonNull
    public final TextView cyRoomSignText;
    @NonNull
    public final TextView cardDateText;
    @NonNull
    public final TextView cardNumText;
    @NonNull
    public final TextView cardStateText;
    private long mDirtyFlags = -1L;

    public CardItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five id slots plus the root in slot 0 make the size 6.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.custNameText = (TextView) bindings[1];
        this.cyRoomSignText = (TextView) bindings[2];
        this.cardDateText = (TextView) bindings[3];
        this.cardNumText = (TextView) bindings[4];
        this.cardStateText = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first frame runs executeBindings
        // once.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }
}
