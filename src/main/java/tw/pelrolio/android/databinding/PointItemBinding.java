/*
 * Binds the nine id-tagged views of a point row to public fields: an icon, an inner container and
 * seven text views. The root LinearLayout is kept privately in slot 0. mapBindings places views by
 * the static id table into a 10-slot array, and the constructor ends with invalidateAll so that a
 * rebind is queued. With no variables, that rebind clears the pending flag and leaves the views
 * untouched.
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

public class PointItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // ll_container takes slot 1 and iv_icon takes slot 2, matching the container and icon
        // casts in the constructor.
        viewIds.put(R.id.ll_container, 1);
        viewIds.put(R.id.iv_icon, 2);
        viewIds.put(R.id.tv_point_name, 3);
        viewIds.put(R.id.tv_uncheck, 4);
        viewIds.put(R.id.tv_point_below, 5);
        viewIds.put(R.id.tv_time, 6);
        viewIds.put(R.id.tv_incident_below_grade, 7);
        viewIds.put(R.id.tv_publish, 8);
        viewIds.put(R.id.tv_incident_sum, 9);
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView incidentBelowGradeText;
    @NonNull
    public final TextView incidentSumText;
    @NonNull
    public final TextView pointBelowText;
    @NonNull
    public final TextView pointNameText;
    @NonNull
    public final TextView publishText;

    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView uncheckText;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll writes 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;

    public PointItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // There are 10 slots: index 0 for the root plus nine mapped ids, the highest being
        // tv_incident_sum at 9.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, includes, viewIds);
        this.icon = (ImageView) bindings[2];
        this.container = (LinearLayout) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // The root's tag is nulled first, so that setRootTag can mark the view with this binding.
        this.rootView.setTag(null);
        this.incidentBelowGradeText = (TextView) bindings[7];
        this.incidentSumText = (TextView) bindings[9];
        this.pointBelowText = (TextView) bindings[5];
        this.pointNameText = (TextView) bindings[3];
        this.publishText = (TextView) bindings[8];
        this.timeText = (TextView) bindings[6];
        this.uncheckText = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks work as pending; executeBindings brings it back to 0.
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
        synchronized (this) {
            // Reading and clearing under the lock keeps this in step with invalidateAll and
            // hasPendingBindings, which take the same monitor.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
