/*
 * Holds direct references to the seventeen views of one deal list item and its root LinearLayout,
 * found once at construction. The constructor has the base class walk the inflated tree into an
 * 18-slot array, using the static id table to choose each view's slot, then casts each slot to its
 * field. No variables are declared and no fields are observed, so the cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears a flag and never writes to a view.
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
import tw.pelrolio.android.view.PercentageBar;
import tw.pelrolio.android.R;

/**
 * Binding of layout/item_report_deal.xml.
 */
public class DealItemBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts, so no child bindings are
     * created.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // numbering runs from 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_content, 1);
        sViewsWithIds.put(R.id.tv_incident_place, 2);
        sViewsWithIds.put(R.id.complaint_mark, 3);
        sViewsWithIds.put(R.id.tv_incident_num, 4);
        sViewsWithIds.put(R.id.tv_incident_content, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.tv_room_name, 7);
        sViewsWithIds.put(R.id.tv_report_type, 8);
        sViewsWithIds.put(R.id.tv_reserve_date, 9);
        sViewsWithIds.put(R.id.tv_fees_state, 10);
        sViewsWithIds.put(R.id.tv_timeout, 11);
        sViewsWithIds.put(R.id.progress_timeout, 12);
        sViewsWithIds.put(R.id.extra_panel, 13);
        sViewsWithIds.put(R.id.btn_call_contact, 14);
        sViewsWithIds.put(R.id.btn_action, 15);
        sViewsWithIds.put(R.id.btn_written, 16);
        sViewsWithIds.put(R.id.btn_delete, 17);
    }

    @NonNull
    public final LinearLayout itemContent;
    @NonNull
    public final TextView tvIncidentPlace;
    @NonNull
    public final TextView complaintMark;
    @NonNull
    public final TextView tvIncidentNum;
    @NonNull
    public final TextView tvIncidentContent;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvReportType;
    @NonNull
    public final TextView tvReserveDate;
    @NonNull
    public final TextView tvFeesState;
    @NonNull
    public final TextView tvTimeout;
    @NonNull
    public final PercentageBar progressTimeout;
    @NonNull
    public final LinearLayout extraPanel;
    @NonNull
    public final ImageView btnCallContact;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final Button btnWritten;
    @NonNull
    public final Button btnDelete;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work from creation until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public DealItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count must cover the root plus the highest slot in sViewsWithIds: 17 + 1 = 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.itemContent = (LinearLayout) bindings[1];
        this.tvIncidentPlace = (TextView) bindings[2];
        this.complaintMark = (TextView) bindings[3];
        this.tvIncidentNum = (TextView) bindings[4];
        this.tvIncidentContent = (TextView) bindings[5];
        this.tvLocation = (TextView) bindings[6];
        this.tvRoomName = (TextView) bindings[7];
        this.tvReportType = (TextView) bindings[8];
        this.tvReserveDate = (TextView) bindings[9];
        this.tvFeesState = (TextView) bindings[10];
        this.tvTimeout = (TextView) bindings[11];
        this.progressTimeout = (PercentageBar) bindings[12];
        this.extraPanel = (LinearLayout) bindings[13];
        this.btnCallContact = (ImageView) bindings[14];
        this.btnAction = (Button) bindings[15];
        this.btnWritten = (Button) bindings[16];
        this.btnDelete = (Button) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so the tag no longer sits on the
        // view.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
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
            // There is nothing to write to the views because no variables exist. Clearing the flag
            // is what makes hasPendingBindings return false afterward.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and the caller is told nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
