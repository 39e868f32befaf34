/*
 * Gives this layout's views typed fields: select-all and point labels, a score row, the expandable
 * standards list and five action buttons. mapBindings fills a ten-slot array, with the root in
 * slot 0 and the nine mapped ids in slots 1 to 9. The constructor casts each slot into its field;
 * the order of the casts does not matter because the array is complete before any cast. There are
 * no variables, so the only state is the dirty flag, handled under the instance lock by
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_inspection_plan_object.xml: the standards of a point, marked pass or fail
 */
public class FragmentInspectionPlanObjectBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tool_bar_select_all, 1);
        sViewsWithIds.put(R.id.ll_score, 2);
        sViewsWithIds.put(R.id.tv_tool_bar_point, 3);
        sViewsWithIds.put(R.id.elv_standard, 4);
        sViewsWithIds.put(R.id.btn_normal, 5);
        sViewsWithIds.put(R.id.btn_abnormal, 6);
        sViewsWithIds.put(R.id.btn_picture, 7);
        sViewsWithIds.put(R.id.btn_camera, 8);
        sViewsWithIds.put(R.id.btn_add_incident, 9);
    }

    @NonNull
    public final TextView tvToolBarSelectAll;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final TextView tvToolBarPoint;
    /**
     * Typed as AnimatedExpandableListView, so the view with id elv_standard must be that class or
     * the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final AnimatedExpandableListView elvStandard;
    @NonNull
    public final Button btnNormal;
    @NonNull
    public final Button btnAbnormal;
    @NonNull
    public final Button btnPicture;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnAddIncident;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentInspectionPlanObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the highest mapped slot, 9, plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvToolBarSelectAll = (TextView) bindings[1];
        this.llScore = (LinearLayout) bindings[2];
        this.tvToolBarPoint = (TextView) bindings[3];
        this.elvStandard = (AnimatedExpandableListView) bindings[4];
        this.btnNormal = (Button) bindings[5];
        this.btnAbnormal = (Button) bindings[6];
        this.btnPicture = (Button) bindings[7];
        this.btnCamera = (Button) bindings[8];
        this.btnAddIncident = (Button) bindings[9];
        // The root is cast last but has been in slot 0 all along. Its tag is cleared before
        // setRootTag stores this binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so false reports any variable id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
