/*
 * Binds a card-rooted item layout to five public views (two images, two LinearLayouts and a name
 * TextView) while keeping the CardView root private. The constructor resolves all six slots in one
 * mapBindings pass. The dirty flag then tracks only whether a rebind is pending, as no variables
 * or observed fields exist.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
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

public class UserItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView imState;
    public final ImageView imUser;
    public final LinearLayout llAdd;
    public final LinearLayout llView;
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardRoot;
    public final TextView tvName;

    static {
        // ll_view gets slot 1 and becomes llView. im_user (2), tv_name (3), im_state (4) and
        // ll_add (5) follow, each matched to its field by slot number.
        viewsWithIds.put(R.id.ll_view, 1);
        viewsWithIds.put(R.id.im_user, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.im_state, 4);
        viewsWithIds.put(R.id.ll_add, 5);
    }

    public UserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 6 = root at slot 0 plus the five ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.imState = (ImageView) bindings[4];
        this.imUser = (ImageView) bindings[2];
        this.llAdd = (LinearLayout) bindings[5];
        this.llView = (LinearLayout) bindings[1];
        this.cardRoot = (CardView) bindings[0];
        // The tag is cleared because mapBindings reads layout tags to find views. setRootTag then
        // links this binding to root.
        this.cardRoot.setTag(null);
        this.tvName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // No variables are bound; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Cleared under the lock that invalidateAll uses, so a later invalidation is not lost.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
