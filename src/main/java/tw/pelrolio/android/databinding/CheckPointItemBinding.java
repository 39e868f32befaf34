/*
 * Holds typed references to the root and nine id-tagged views of an inflated item layout, with no
 * data variables bound. The constructor resolves all views in one mapBindings pass using the
 * static slot table. The dirty flag then tracks only whether a rebind pass is still pending after
 * construction or invalidateAll.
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

public class CheckPointItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView ivCheckType;
    public final LinearLayout layoutItem;
    public final TextView tvIncidentBelowGrade;
    public final TextView tvIncidentSum;
    public final TextView tvPointAddr;
    public final TextView tvPointName;
    public final TextView tvPublish;
    public final TextView tvDidTime;
    public final TextView tvUncheck;
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Field names differ from ids here: ll_container (slot 1) is stored as layoutItem, iv_icon
        // (2) as ivCheckType, tv_point_below (5) as tvPointAddr and tv_time (6) as tvDidTime.
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.iv_icon, 2);
        viewsWithIds.put(R.id.tv_point_name, 3);
        viewsWithIds.put(R.id.tv_uncheck, 4);
        viewsWithIds.put(R.id.tv_point_below, 5);
        viewsWithIds.put(R.id.tv_time, 6);
        viewsWithIds.put(R.id.tv_incident_below_grade, 7);
        viewsWithIds.put(R.id.tv_publish, 8);
        viewsWithIds.put(R.id.tv_incident_sum, 9);
    }

    public CheckPointItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 10 covers slot 0 for the root plus slots 1 to 9 above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.ivCheckType = (ImageView) bindings[2];
        this.layoutItem = (LinearLayout) bindings[1];
        // The root is read before the other slots, but the order of these casts does not matter,
        // since mapBindings has already filled the whole array.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIncidentBelowGrade = (TextView) bindings[7];
        this.tvIncidentSum = (TextView) bindings[9];
        this.tvPointAddr = (TextView) bindings[5];
        this.tvPointName = (TextView) bindings[3];
        this.tvPublish = (TextView) bindings[8];
        this.tvDidTime = (TextView) bindings[6];
        this.tvUncheck = (TextView) bindings[4];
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
            // True until the first executeBindings, and again after every invalidateAll.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
