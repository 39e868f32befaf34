/*
 * Binds the arrears-search form: a root LinearLayout, an included title bar, start and end time
 * texts, customer name, room and parking-plate fields each with its own clear icon, order and bill
 * type texts, and a search button. With no variables or expressions, the binding only exposes
 * these views and passes rebinding on to the toolbar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binds activity_arrears_search.xml (layout/activity_arrears_search_0).
 */
public class ActivityArrearsSearchBinding extends ViewDataBinding {
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final ImageView ivClearCustName;
    @NonNull
    public final TextView tvSelectRoom;
    @NonNull
    public final ImageView ivClearRoom;
    @NonNull
    public final TextView tvParkingPlate;
    @NonNull
    public final ImageView ivClearParkingPlate;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvCustBillType;
    @NonNull
    public final Button btnSearch;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Thirteen slots: 0 is the root, 1 is the included title bar, and 2 to 12 are the views
        // listed in viewsWithIds, in the same order as the constructor assigns the fields.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_start_time, 2);
        viewsWithIds.put(R.id.tv_end_time, 3);
        viewsWithIds.put(R.id.tv_cust_name, 4);
        viewsWithIds.put(R.id.iv_clear_cust_name, 5);
        viewsWithIds.put(R.id.tv_select_room, 6);
        viewsWithIds.put(R.id.iv_clear_room, 7);
        viewsWithIds.put(R.id.tv_parking_plate, 8);
        viewsWithIds.put(R.id.iv_clear_parking_plate, 9);
        viewsWithIds.put(R.id.tv_order_type, 10);
        viewsWithIds.put(R.id.tv_cust_bill_type, 11);
        viewsWithIds.put(R.id.btn_search, 12);
    }

    public ActivityArrearsSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.tvStartTime = (TextView) bindings[2];
        this.tvEndTime = (TextView) bindings[3];
        this.tvCustName = (TextView) bindings[4];
        // Each text field is followed by its clear icon: slots 4 and 5, 6 and 7, and 8 and 9 form
        // these pairs.
        this.ivClearCustName = (ImageView) bindings[5];
        this.tvSelectRoom = (TextView) bindings[6];
        this.ivClearRoom = (ImageView) bindings[7];
        this.tvParkingPlate = (TextView) bindings[8];
        this.ivClearParkingPlate = (ImageView) bindings[9];
        this.tvOrderType = (TextView) bindings[10];
        this.tvCustBillType = (TextView) bindings[11];
        this.btnSearch = (Button) bindings[12];
        setRootTag(root);
        // This must stay after the slot assignments, because invalidateAll calls includeToolbar,
        // which would still be null before them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1 and invalidateAll sets it to 1; either nonzero value reports
            // pending work until executeBindings sets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This has no annotation but still overrides the ViewDataBinding method, so the framework's
     * invalidation reaches it and the toolbar.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the toolbar runs, so an invalidation that
            // arrives meanwhile survives to the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
