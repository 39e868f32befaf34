/*
 * Gives typed access to the views of a card layout. The constructor runs mapBindings() over the
 * root, which places the card in slot 0 and five ID-matched children in slots 1 to 5, then stores
 * them in final fields and marks the binding dirty. No variables or expressions exist, so
 * dirtyFlags is the only state. invalidateAll() sets it, and executeBindings() clears it under the
 * same lock that hasPendingBindings() reads.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ListItemDetailBinding extends ViewDataBinding {
    /**
     * Every bit is set at first, so hasPendingBindings() returns true before invalidateAll() has run.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView tvDidTime;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView titleText;

    static {
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.tv_date, 4);
        viewsWithIds.put(R.id.tv_detail, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Flags all bindings as dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public ListItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.tv_date maps to 4, and that slot becomes tvDidTime. A cast that does
        // not match the view's class throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.layoutItem = (LinearLayout) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // Clears the card's plain tag after the lookup, before setRootTag(root) links the root
        // view to this binding.
        this.rootCard.setTag(null);
        this.tvDidTime = (TextView) bindings[4];
        this.detailText = (TextView) bindings[5];
        this.tvUserName = (TextView) bindings[3];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock shared with hasPendingBindings() and invalidateAll().
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change causes a rebind.
        return false;
    }
}
