/*
 * Holds the four text views of a coverage row, mapped from slots 1 to 4, with the root
 * LinearLayout in slot 0. Once constructed, the caller writes the texts through the public fields.
 * The dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, always under this instance's lock.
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

/**
 * Binding for one coverage row: point name, count, required and actual percent.
 */
public class InspectionItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // point_name takes slot 1 and becomes pointName; each slot here must agree with the cast
        // on the same index in the constructor.
        viewIds.put(R.id.point_name, 1);
        viewIds.put(R.id.point_num, 2);
        viewIds.put(R.id.standard_percent, 3);
        viewIds.put(R.id.actual_percent, 4);
    }

    @NonNull
    public final TextView pointName;
    @NonNull
    public final TextView pointNum;
    @NonNull
    public final TextView standardPercent;
    @NonNull
    public final TextView actualPercent;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts at -1 (all bits set); invalidateAll in the constructor then sets it to 1.
     */
    private long dirtyFlags = -1L;

    public InspectionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Size 5 covers the root slot and the four ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewIds);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's plain view tag after mapping.
        this.rootView.setTag(null);
        this.pointName = (TextView) bindings[1];
        this.pointNum = (TextView) bindings[2];
        this.standardPercent = (TextView) bindings[3];
        this.actualPercent = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only nonzero value ever written, because no local fields exist to need
            // other bits.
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
        synchronized (this) {
            // No expressions to evaluate, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
