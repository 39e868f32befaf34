/*
 * Gives this layout's fifteen views typed fields: a radio group with five type buttons, a score
 * row, point and select-all labels, the expandable standards list and five action buttons.
 * mapBindings fills a sixteen-slot array, with the root in slot 0 and each mapped id in the slot
 * viewIds names. The constructor casts each slot to its field type. There are no variables or
 * includes, so the only state is dirtyFlags. invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;

import tw.pelrolio.android.R;

/**
 * Binding for the point's standards page: type filter, select-all, standards list and the action buttons.
 */
public class FragmentSecureObjectBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots run from 1 to 15 in layout order. The largest, 15, plus the root gives the count
        // of 16 passed to mapBindings.
        viewIds.put(R.id.rg_type, 1);
        viewIds.put(R.id.rb_all, 2);
        viewIds.put(R.id.rb_basic, 3);
        viewIds.put(R.id.rb_customer_service, 4);
        viewIds.put(R.id.rb_engineering, 5);
        viewIds.put(R.id.rb_order, 6);
        viewIds.put(R.id.ll_score, 7);
        viewIds.put(R.id.tv_tool_bar_point, 8);
        viewIds.put(R.id.tv_tool_bar_select_all, 9);
        viewIds.put(R.id.elv_standard, 10);
        viewIds.put(R.id.btn_qualified, 11);
        viewIds.put(R.id.btn_unqualified, 12);
        viewIds.put(R.id.btn_picture, 13);
        viewIds.put(R.id.btn_camera, 14);
        viewIds.put(R.id.btn_incident, 15);
    }

    /**
     * rbAll to rbOrder are separate view references. Which button is checked is held by rgType at
     * run time and is not bound here.
     */
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final RadioButton rbAll;
    @NonNull
    public final RadioButton rbBasic;
    @NonNull
    public final RadioButton rbCustomerService;
    @NonNull
    public final RadioButton rbEngineering;
    @NonNull
    public final RadioButton rbOrder;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final TextView tvToolBarPoint;
    @NonNull
    public final TextView tvToolBarSelectAll;
    /**
     * The view with id elv_standard must be an AnimatedExpandableListView, or the cast in the
     * constructor throws.
     */
    @NonNull
    public final AnimatedExpandableListView elvStandard;
    @NonNull
    public final Button btnQualified;
    @NonNull
    public final Button btnUnqualified;
    @NonNull
    public final Button btnPicture;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnIncident;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts with all bits set, so the binding reads as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public FragmentSecureObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 16, includes, viewIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.rgType = (RadioGroup) bindings[1];
        this.rbAll = (RadioButton) bindings[2];
        this.rbBasic = (RadioButton) bindings[3];
        this.rbCustomerService = (RadioButton) bindings[4];
        this.rbEngineering = (RadioButton) bindings[5];
        this.rbOrder = (RadioButton) bindings[6];
        this.llScore = (LinearLayout) bindings[7];
        this.tvToolBarPoint = (TextView) bindings[8];
        this.tvToolBarSelectAll = (TextView) bindings[9];
        this.elvStandard = (AnimatedExpandableListView) bindings[10];
        this.btnQualified = (Button) bindings[11];
        this.btnUnqualified = (Button) bindings[12];
        this.btnPicture = (Button) bindings[13];
        this.btnCamera = (Button) bindings[14];
        this.btnIncident = (Button) bindings[15];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 flags a full rebind. requestRebind then schedules the pass that ends in
            // executeBindings.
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
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
