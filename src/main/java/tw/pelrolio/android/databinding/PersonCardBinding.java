/*
 * Maps a card layout into typed fields. mapBindings() places the card in slot 0, the six text
 * views and one inner layout in slots 1 to 7 from viewsWithIds, and the constructor stores each
 * one and marks the binding dirty. No variables or expressions are bound, so the lifecycle is only
 * the dirty flag. invalidateAll() sets it to 1, executeBindings() resets it to 0, and
 * hasPendingBindings() tests it for nonzero.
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

public class PersonCardBinding extends ViewDataBinding {
    /**
     * Initial -1 sets every bit, so hasPendingBindings() is true until executeBindings() first clears it.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Seven IDs in slots 1 to 7 plus root slot 0, which is why mapBindings() gets 8.
     * R.id.ll_container maps to 1 here as in the other card bindings, but each class keeps its own
     * table.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView tvPaperSign;
    @NonNull
    public final TextView tvPassMan;
    @NonNull
    public final TextView tvPassSign;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvStatue;
    @NonNull
    public final TextView tvPassDate;

    static {
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_sex, 3);
        viewsWithIds.put(R.id.tv_id_num, 4);
        viewsWithIds.put(R.id.tv_passes_num, 5);
        viewsWithIds.put(R.id.tv_validity_period, 6);
        viewsWithIds.put(R.id.tv_status, 7);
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

    public PersonCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.tv_id_num maps to 4 and becomes tvPaperSign, and R.id.tv_name maps to
        // 2 and becomes tvPassMan; the field names do not follow the ID names, so go by the slot
        // numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.containerLayout = (LinearLayout) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // Clears the card's plain tag after lookup, before setRootTag(root) links the root view to
        // this binding.
        this.rootCard.setTag(null);
        this.tvPaperSign = (TextView) bindings[4];
        this.tvPassMan = (TextView) bindings[2];
        this.tvPassSign = (TextView) bindings[5];
        this.tvSex = (TextView) bindings[3];
        this.tvStatue = (TextView) bindings[7];
        this.tvPassDate = (TextView) bindings[6];
        setRootTag(root);
        // Marks the new binding dirty and requests a rebind only after all fields are set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The same lock guards the flags here, in hasPendingBindings() and in invalidateAll().
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variable fields exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change causes a rebind.
        return false;
    }
}
