/*
 * Gives the code that shows one task-line row direct, typed references to its views, so text,
 * icons and visibility can be set without looking views up. The constructor has the data-binding
 * library walk the inflated tree once, put each view in the slot that sViewsWithIds gives it, and
 * copy those slots into fields. The layout declares no variables, so the only state is
 * mDirtyFlags. invalidateAll raises it, hasPendingBindings reads it, and executeBindings clears it
 * without writing to any view. Several public fields are extra names for the same view object.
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

public class ItemTaskLineFactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 belongs to the root, so
        // these ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.tv_point_name, 2);
        sViewsWithIds.put(R.id.iv_check_type, 3);
        sViewsWithIds.put(R.id.tv_check_type, 4);
        sViewsWithIds.put(R.id.tv_did_time, 5);
        sViewsWithIds.put(R.id.line_layout, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.view_end, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvIndex;
    /**
     * indexText and tvNumber hold the same object as tvIndex (slot 1), so a change made through
     * one name shows through all three.
     */
    @NonNull
    public final TextView indexText;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView pointNameText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView ivCheckType;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final TextView tvCheckType;
    @NonNull
    public final TextView checkTypeText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView tvDidTime;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout lineLayout;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View lineView;
    @NonNull
    public final View vLine;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View viewEnd;
    @NonNull
    public final View endView;
    @NonNull
    public final View vEnd;
    @NonNull
    public final View viewEndMark;
    /**
     * Holds pending-work bits. It starts as all ones (-1), the constructor's invalidateAll sets it
     * to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemTaskLineFactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 9 entries, one more than the highest slot (8) in sViewsWithIds, so every
        // mapped view has a place.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag the root carried from the inflated layout; mapBindings has already
        // read it.
        this.rootLayout.setTag(null);
        this.tvIndex = (TextView) bindings[1];
        this.indexText = (TextView) bindings[1];
        this.tvNumber = (TextView) bindings[1];
        this.tvPointName = (TextView) bindings[2];
        this.pointNameText = (TextView) bindings[2];
        this.nameText = (TextView) bindings[2];
        this.ivCheckType = (ImageView) bindings[3];
        this.icon = (ImageView) bindings[3];
        this.typeIcon = (ImageView) bindings[3];
        this.tvCheckType = (TextView) bindings[4];
        this.checkTypeText = (TextView) bindings[4];
        this.typeText = (TextView) bindings[4];
        this.tvDidTime = (TextView) bindings[5];
        this.timeText = (TextView) bindings[5];
        this.lineLayout = (LinearLayout) bindings[6];
        this.viewLine = (View) bindings[7];
        this.lineView = (View) bindings[7];
        this.vLine = (View) bindings[7];
        this.backgroundView = (View) bindings[7];
        this.viewEnd = (View) bindings[8];
        this.endView = (View) bindings[8];
        this.vEnd = (View) bindings[8];
        this.viewEndMark = (View) bindings[8];
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means work is pending; 1 is the only bit this binding uses.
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
            // Only resets the flag. Since no expressions exist, the row's content comes entirely
            // from code that writes to the public view fields.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change notification never triggers a rebind.
        return false;
    }
}
