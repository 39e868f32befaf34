/*
 * Maps a card-rooted incident detail layout onto 19 public fields for its sections and text views,
 * keeping the CardView root private. The static table assigns each id a slot, and mapBindings
 * fills a 20-slot array in one tree walk. The constructor casts each slot into its field before
 * marking the binding dirty. Because no variables or observed fields exist, the flag only records
 * whether a pass is outstanding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class IncidentDetailBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout llArea;
    public final LinearLayout llRoom;
    public final LinearLayout llRoomName;
    public final LinearLayout mainContent;
    /**
     * Starts at -1 so the binding is dirty from creation. It becomes 1 after invalidateAll and 0
     * after executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CardView cardRoot;
    public final TextView tvAreaName;
    public final TextView tvDealMan;
    public final TextView tvIncidentContent;
    public final TextView tvIncidentNum;
    public final TextView tvIncidentPhone;
    public final TextView tvIncidentPlace;
    public final TextView tvPlaceLabel;
    public final TextView tvIncidentSource;
    public final TextView tvIncidentState;
    public final TextView tvIncidentTime;
    public final TextView tvIncidentType;
    public final TextView tvIsComplain;
    public final TextView tvProjectName;
    public final TextView tvRoomName;
    public final TextView tvRoomSign;

    static {
        viewsWithIds.put(R.id.main_content, 1);
        viewsWithIds.put(R.id.tv_project_name, 2);
        viewsWithIds.put(R.id.tv_incident_num, 3);
        viewsWithIds.put(R.id.tv_is_complain, 4);
        viewsWithIds.put(R.id.tv_incident_source, 5);
        // tv_incident_seat goes to slot 6, which the constructor stores as tvPlaceLabel, while
        // tv_incident_place (slot 12) becomes tvIncidentPlace. The slot number, not the name,
        // decides which view a field gets.
        viewsWithIds.put(R.id.tv_incident_seat, 6);
        viewsWithIds.put(R.id.tv_incident_content, 7);
        viewsWithIds.put(R.id.tv_incident_type, 8);
        viewsWithIds.put(R.id.ll_area, 9);
        viewsWithIds.put(R.id.tv_area_name, 10);
        viewsWithIds.put(R.id.ll_room, 11);
        viewsWithIds.put(R.id.tv_incident_place, 12);
        viewsWithIds.put(R.id.tv_room_sign, 13);
        viewsWithIds.put(R.id.ll_room_name, 14);
        viewsWithIds.put(R.id.tv_room_name, 15);
        viewsWithIds.put(R.id.tv_incident_phone, 16);
        viewsWithIds.put(R.id.tv_incident_time, 17);
        viewsWithIds.put(R.id.tv_deal_man, 18);
        viewsWithIds.put(R.id.tv_incident_state, 19);
    }

    public IncidentDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 = root at slot 0 plus the 19 slots listed above, so each slot number must stay below
        // 20.
        Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewsWithIds);
        this.llArea = (LinearLayout) bindings[9];
        this.llRoom = (LinearLayout) bindings[11];
        this.llRoomName = (LinearLayout) bindings[14];
        this.mainContent = (LinearLayout) bindings[1];
        // The root is a CardView, so this cast must match the layout's outermost element. Its tag
        // is cleared because mapBindings locates bound views by tag.
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.tvAreaName = (TextView) bindings[10];
        this.tvDealMan = (TextView) bindings[18];
        this.tvIncidentContent = (TextView) bindings[7];
        this.tvIncidentNum = (TextView) bindings[3];
        this.tvIncidentPhone = (TextView) bindings[16];
        this.tvIncidentPlace = (TextView) bindings[12];
        this.tvPlaceLabel = (TextView) bindings[6];
        this.tvIncidentSource = (TextView) bindings[5];
        this.tvIncidentState = (TextView) bindings[19];
        this.tvIncidentTime = (TextView) bindings[17];
        this.tvIncidentType = (TextView) bindings[8];
        this.tvIsComplain = (TextView) bindings[4];
        this.tvProjectName = (TextView) bindings[2];
        this.tvRoomName = (TextView) bindings[15];
        this.tvRoomSign = (TextView) bindings[13];
        // Attaching the binding to root lets it be retrieved from the view later. invalidateAll
        // then schedules the first pass.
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
            // Cleared inside the lock shared with invalidateAll, so an invalidation after this
            // point survives to the next pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are observed, so this never signals a change.
        return false;
    }
}
