/*
 * Maps a form card layout into typed views. mapBindings() fills 9 slots: the card in slot 0 and
 * eight ID-matched views in slots 1 to 8, two of them editable text fields and one a RecyclerView.
 * The constructor copies each slot into a final field and marks the binding dirty. No variables or
 * expressions are bound, so invalidateAll(), executeBindings() and hasPendingBindings() only set,
 * clear and test the dirty flags.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReviewFormBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0, the card passed to the constructor; it is only used to clear its tag.
     */
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final EditText rectEdit;
    @NonNull
    public final ImageView dropImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final EditText descriptionEdit;
    /**
     * Slot 6, from R.id.rv_pic; the support-library RecyclerView class must match the view
     * inflated there, or the cast fails.
     */
    @NonNull
    public final RecyclerView picRecycler;
    @NonNull
    public final TextView limitText;
    @NonNull
    public final TextView titleText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight IDs in slots 1 to 8, which together with root slot 0 give the 9 passed to
     * mapBindings().
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.img_drop, 3);
        viewsWithIds.put(R.id.ll_content, 4);
        viewsWithIds.put(R.id.et_description, 5);
        viewsWithIds.put(R.id.rv_pic, 6);
        viewsWithIds.put(R.id.et_rect, 7);
        viewsWithIds.put(R.id.tv_limit, 8);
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

    public ReviewFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.et_description maps to 5 and becomes descriptionEdit, and R.id.et_rect
        // maps to 7 and becomes rectEdit; both casts need EditText views in those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.descriptionEdit = (EditText) bindings[5];
        this.rectEdit = (EditText) bindings[7];
        this.dropImage = (ImageView) bindings[3];
        this.containerLayout = (LinearLayout) bindings[1];
        this.contentLayout = (LinearLayout) bindings[4];
        this.rootCard = (CardView) bindings[0];
        // Clears the card's plain tag after lookup, before setRootTag(root) associates the root
        // view with this binding.
        this.rootCard.setTag(null);
        this.picRecycler = (RecyclerView) bindings[6];
        this.limitText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        // Called only after all fields are set, leaving the binding dirty with a rebind requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the same lock that hasPendingBindings() reads, so hasPendingBindings() then returns
            // false until invalidateAll() runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variable fields exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change causes a rebind here.
        return false;
    }
}
