/*
 * Exposes the views of a score item layout rooted in a CardView: three inner LinearLayouts and
 * nine text views. The static block gives twelve ids slots 1 to 12, and the constructor casts each
 * slot into its field. invalidateAll then marks the binding dirty and requests a rebind. That
 * rebind only clears the flag, because no variables or observed fields exist, so callers fill the
 * views through the public fields directly.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ScoreItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 leaves the binding pending until executeBindings runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout downNameLayout;
    @NonNull
    public final LinearLayout endTimeLayout;
    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView classesText;
    @NonNull
    public final TextView downNameText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView succeedText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView userNameText;

    static {
        // Ids take slots 1 to 12 in this order. ll_end_time (8) and tv_end_time (9) are separate
        // views, and so are ll_down_name (10) and tv_down_name (11).
        viewsWithIds.put(R.id.ll_view, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.tv_point, 4);
        viewsWithIds.put(R.id.tv_user_name, 5);
        viewsWithIds.put(R.id.tv_classes, 6);
        viewsWithIds.put(R.id.tv_start_time, 7);
        viewsWithIds.put(R.id.ll_end_time, 8);
        viewsWithIds.put(R.id.tv_end_time, 9);
        viewsWithIds.put(R.id.ll_down_name, 10);
        viewsWithIds.put(R.id.tv_down_name, 11);
        viewsWithIds.put(R.id.tv_succeed, 12);
    }

    public ScoreItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: slot 0 for the CardView root and twelve from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        // The fields are assigned in declaration order, not slot order. For example,
        // downNameLayout reads slot 10 and viewLayout reads slot 1.
        this.downNameLayout = (LinearLayout) bindings[10];
        this.endTimeLayout = (LinearLayout) bindings[8];
        this.viewLayout = (LinearLayout) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // Clears the card's plain tag; setRootTag then attaches this binding to the root view.
        this.rootCard.setTag(null);
        this.classesText = (TextView) bindings[6];
        this.downNameText = (TextView) bindings[11];
        this.endTimeText = (TextView) bindings[9];
        this.nameText = (TextView) bindings[3];
        this.pointText = (TextView) bindings[4];
        this.startTimeText = (TextView) bindings[7];
        this.succeedText = (TextView) bindings[12];
        this.titleText = (TextView) bindings[2];
        this.userNameText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag bit under the lock, then schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock its writers hold.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Reads and zeroes the flag under the lock, so a later hasPendingBindings returns false.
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
     * Returns false for every id; the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false, so no observed field can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
