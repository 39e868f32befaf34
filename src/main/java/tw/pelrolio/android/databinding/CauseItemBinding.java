/*
 * Holds direct references to the seven text views of a card-rooted item layout, so callers can
 * fill them without repeated view lookups. The static table maps each view id to a slot in the
 * array that mapBindings fills, and slot 0 is kept for the root card. The constructor casts each
 * slot into its field. No variables are declared, so executeBindings only clears the dirty flag
 * and writes nothing to the views.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class CauseItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // The slot numbers run from 1 to 7 and must stay below the size of 8 that the constructor
        // passes to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_nam, 1);
        viewIds.put(R.id.tv_data, 2);
        viewIds.put(R.id.tv_cause, 3);
        viewIds.put(R.id.tv_years, 4);
        viewIds.put(R.id.tv_content, 5);
        viewIds.put(R.id.tv_way, 6);
        viewIds.put(R.id.tv_memo, 7);
    }

    @NonNull
    public final TextView causeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dataText;
    @NonNull
    public final TextView memoText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView wayText;
    @NonNull
    public final TextView yearsText;
    @NonNull
    private final CardView rootCard;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public CauseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Size 8 is the root slot plus seven mapped ids. For example, tv_cause is registered under
        // 3, so the view carrying that id lands in bindings[3] and becomes causeText.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, includes, viewIds);
        this.rootCard = (CardView) bindings[0];
        // The root card's tag is cleared before setRootTag attaches this binding to the view.
        this.rootCard.setTag(null);
        this.causeText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[5];
        this.dataText = (TextView) bindings[2];
        this.memoText = (TextView) bindings[7];
        this.nameText = (TextView) bindings[1];
        this.wayText = (TextView) bindings[6];
        this.yearsText = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is read and zeroed under the same lock that invalidateAll uses, so a concurrent
        // invalidation either happens before the reset or sets the flag again afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
