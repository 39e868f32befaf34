/*
 * Holds typed references to the views of one list row: a title, type and content labels, two
 * sub-containers with their labels, and a delete button. The layout declares no includes and no
 * variables, so mapBindings fills an eleven-slot array from the id table alone. The constructor
 * copies slots 1 to 10 into fields. Binding state reduces to one dirty flag: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, and no view is written during a
 * pass.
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
import tw.pelrolio.android.R;

/**
 * Binding of layout/item_report_line.xml.
 */
public class ReportLineItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes, so the null table leaves mapBindings with only the id map below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_report_type, 3);
        sViewsWithIds.put(R.id.layout_regional_place, 4);
        sViewsWithIds.put(R.id.tv_regional_place, 5);
        sViewsWithIds.put(R.id.tv_room_name, 6);
        sViewsWithIds.put(R.id.layout_equipment, 7);
        sViewsWithIds.put(R.id.tv_equipment_name, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
    }

    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvReportType;
    @NonNull
    public final LinearLayout layoutRegionalPlace;
    @NonNull
    public final TextView tvRegionalPlace;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final LinearLayout layoutEquipment;
    @NonNull
    public final TextView tvEquipmentName;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final Button btnDelete;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ReportLineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero local fields, so the single dirty bit is 0x1.
        super(bindingComponent, root, 0);
        // Eleven is one past the highest index, 10, which is used for btnDelete.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.layoutItem = (LinearLayout) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvReportType = (TextView) bindings[3];
        this.layoutRegionalPlace = (LinearLayout) bindings[4];
        this.tvRegionalPlace = (TextView) bindings[5];
        this.tvRoomName = (TextView) bindings[6];
        this.layoutEquipment = (LinearLayout) bindings[7];
        this.tvEquipmentName = (TextView) bindings[8];
        this.tvContent = (TextView) bindings[9];
        this.btnDelete = (Button) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true; 0x1 is the one bit this
            // binding defines.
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
        // There is nothing to bind, so the pass only resets the flag that hasPendingBindings
        // checks.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false: the layout has no variables, so every id is rejected and callers
        // can tell the value was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
