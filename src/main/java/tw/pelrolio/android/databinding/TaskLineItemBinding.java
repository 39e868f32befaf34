/*
 * Maps a layout with an index text, a point name text, a line view and a mark view into fields
 * under several aliases. Slot 1 is held by three fields, slot 2 by two, slot 3 by two and slot 4
 * by six. Writing through any alias changes the same view. Rebinding only toggles a dirty flag, as
 * the layout has no variables or includes.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskLineItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four ids fill slots 1 to 4. Each alias field below reads one of these slots.
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.tv_point_name, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.view_mark, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView indexText;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView pointNameText;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View lineView;
    @NonNull
    public final View viewMark;
    @NonNull
    public final View markView;
    @NonNull
    public final View viewMarker;
    @NonNull
    public final View viewStatus;
    @NonNull
    public final View hiddenView;
    @NonNull
    public final View stateView;
    /**
     * -1 until invalidateAll sets 1, and 0 once a binding pass has run.
     */
    private long mDirtyFlags = -1L;

    public TaskLineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag used by mapBindings.
        this.rootLayout.setTag(null);
        // tvIndex, indexText and tvNumber all cast slot 1, so each is the same TextView.
        this.tvIndex = (TextView) bindings[1];
        this.indexText = (TextView) bindings[1];
        this.tvNumber = (TextView) bindings[1];
        // tvPointName and pointNameText are one TextView.
        this.tvPointName = (TextView) bindings[2];
        this.pointNameText = (TextView) bindings[2];
        // viewLine and lineView are one View.
        this.viewLine = (View) bindings[3];
        this.lineView = (View) bindings[3];
        // All six fields from here on refer to the mark view in slot 4. For example, hiding it
        // through hiddenView also hides it as seen through viewMark.
        this.viewMark = (View) bindings[4];
        this.markView = (View) bindings[4];
        this.viewMarker = (View) bindings[4];
        this.viewStatus = (View) bindings[4];
        this.hiddenView = (View) bindings[4];
        this.stateView = (View) bindings[4];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass that only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local flag decides, as there is no child binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
