/*
 * Maps a visit-incident row's four text views (type, emergency, incident number and content) into
 * slots 1 to 4 of the array that mapBindings builds, with the root in slot 0. It declares no
 * variables or observed fields, so the fields are filled once in the constructor and set by the
 * caller. The dirty flag is locked on this instance and only marks whether a rebind is queued.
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
 * Binding for item_visit_incident (one incident filed on a visit).
 */
public class IncidentItemBinding3 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots here must match the indices cast in the constructor; type_text goes to slot 1
        // and becomes typeText.
        sViewsWithIds.put(R.id.type_text, 1);
        sViewsWithIds.put(R.id.emergency_text, 2);
        sViewsWithIds.put(R.id.incident_num_text, 3);
        sViewsWithIds.put(R.id.content_text, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView emergencyText;
    @NonNull
    public final TextView incidentNumText;
    @NonNull
    public final TextView contentText;
    private long mDirtyFlags = -1L;

    public IncidentItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five entries: the root plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.emergencyText = (TextView) bindings[2];
        this.incidentNumText = (TextView) bindings[3];
        this.contentText = (TextView) bindings[4];
        setRootTag(root);
        // Must follow the field assignments; it sets the flag to 0x1 and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit; this layout has no local fields that would need more.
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
            // No expressions to evaluate, so this only returns the binding to its non-pending
            // state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
