/*
 * Holds typed references to every view of a report search result row: project name, incident
 * number, complaint flag, source, place, content, room and area groups, phone, type, time, handler
 * and state. One mapBindings call over the root fills a 19-slot array, and the constructor copies
 * each slot into its field with a cast matching the view type. Afterward the dirty flag drives the
 * framework's rebind cycle, which only clears the flag because nothing is bound by expression.
 * Callers fill all the views themselves.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

public class ItemMySearchReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 18 with no gaps. Adding a view means adding a slot here, a matching
        // read in the constructor, and raising the array size above the highest slot.
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.tv_project_name, 2);
        sViewsWithIds.put(R.id.tv_incident_num, 3);
        sViewsWithIds.put(R.id.tv_is_complain, 4);
        sViewsWithIds.put(R.id.tv_incident_source, 5);
        sViewsWithIds.put(R.id.tv_incident_place, 6);
        sViewsWithIds.put(R.id.tv_incident_content, 7);
        // ll_room, ll_room_name and ll_area are containers cast to LinearLayout, while their
        // neighbours are TextViews. Each constructor cast must match the view type in the layout,
        // or construction throws ClassCastException.
        sViewsWithIds.put(R.id.ll_room, 8);
        sViewsWithIds.put(R.id.tv_room_sign, 9);
        sViewsWithIds.put(R.id.ll_room_name, 10);
        sViewsWithIds.put(R.id.tv_room_name, 11);
        sViewsWithIds.put(R.id.ll_area, 12);
        sViewsWithIds.put(R.id.tv_area_name, 13);
        sViewsWithIds.put(R.id.tv_incident_phone, 14);
        sViewsWithIds.put(R.id.tv_incident_type, 15);
        sViewsWithIds.put(R.id.tv_incident_time, 16);
        sViewsWithIds.put(R.id.tv_deal_man, 17);
        sViewsWithIds.put(R.id.tv_incident_state, 18);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView tvProjectName;
    @NonNull
    public final TextView tvIncidentNum;
    @NonNull
    public final TextView tvIsComplain;
    @NonNull
    public final TextView tvIncidentSource;
    @NonNull
    public final TextView tvIncidentPlace;
    @NonNull
    public final TextView tvIncidentContent;
    @NonNull
    public final LinearLayout llRoom;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final LinearLayout llRoomName;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final TextView tvAreaName;
    @NonNull
    public final TextView tvIncidentPhone;
    @NonNull
    public final TextView tvIncidentType;
    @NonNull
    public final TextView tvIncidentTime;
    @NonNull
    public final TextView tvDealMan;
    @NonNull
    public final TextView tvIncidentState;
    /**
     * Starting at -1 keeps the row pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMySearchReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 19: the highest slot, 18, plus one, with the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // mapBindings has already consumed the root's tag, so it is cleared here.
        this.mRoot.setTag(null);
        this.mainContent = (LinearLayout) bindings[1];
        this.tvProjectName = (TextView) bindings[2];
        this.tvIncidentNum = (TextView) bindings[3];
        this.tvIsComplain = (TextView) bindings[4];
        this.tvIncidentSource = (TextView) bindings[5];
        this.tvIncidentPlace = (TextView) bindings[6];
        this.tvIncidentContent = (TextView) bindings[7];
        // llRoom, llRoomName and llArea are the three LinearLayout slots, 8, 10 and 12; the rest
        // from 2 to 18 are TextViews.
        this.llRoom = (LinearLayout) bindings[8];
        this.tvRoomSign = (TextView) bindings[9];
        this.llRoomName = (LinearLayout) bindings[10];
        this.tvRoomName = (TextView) bindings[11];
        this.llArea = (LinearLayout) bindings[12];
        this.tvAreaName = (TextView) bindings[13];
        this.tvIncidentPhone = (TextView) bindings[14];
        this.tvIncidentType = (TextView) bindings[15];
        this.tvIncidentTime = (TextView) bindings[16];
        this.tvDealMan = (TextView) bindings[17];
        this.tvIncidentState = (TextView) bindings[18];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; one bit suffices because nothing finer is
            // tracked.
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
            // No expressions are bound, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so no change notification is ever handled.
        return false;
    }
}
