/*
 * Collects the views of a scan point row into public fields. The row has a header with an icon, a
 * name, address and several text views, plus a bottom bar of scan, camera, incident and complete
 * controls. mapBindings fills a 25-slot array from the 24-entry id table, with the root in slot 0,
 * and the constructor casts each slot into one or more fields. Several slots are held by two or
 * three fields with different names, so those names refer to one view. No variables are declared,
 * so rebinding only clears the pending flag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.BadgeView;

public class ScanPointBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots 1 to 11 are the container, the icon and nine text views. Slots 12 to 24 are the
        // bottom bar: ll_bottom, then ll_scan, ll_camera, ll_incident and ll_complete, each
        // followed by its image and then its label or badge.
        viewIds.put(R.id.ll_container, 1);
        viewIds.put(R.id.iv_icon, 2);
        viewIds.put(R.id.tv_point_name, 3);
        viewIds.put(R.id.tv_uncheck, 4);
        viewIds.put(R.id.tv_point_below, 5);
        viewIds.put(R.id.tv_scan, 6);
        viewIds.put(R.id.tv_camera, 7);
        viewIds.put(R.id.tv_regist, 8);
        viewIds.put(R.id.tv_un_qualified, 9);
        viewIds.put(R.id.tv_incident, 10);
        viewIds.put(R.id.tv_complete, 11);
        viewIds.put(R.id.ll_bottom, 12);
        viewIds.put(R.id.ll_scan, 13);
        viewIds.put(R.id.iv_scan, 14);
        viewIds.put(R.id.scan, 15);
        viewIds.put(R.id.ll_camera, 16);
        viewIds.put(R.id.iv_camera, 17);
        // bg_camera and bg_incident are BadgeView instances rather than image views, and they
        // become the badge fields in the constructor.
        viewIds.put(R.id.bg_camera, 18);
        viewIds.put(R.id.ll_incident, 19);
        viewIds.put(R.id.im_incident, 20);
        viewIds.put(R.id.bg_incident, 21);
        viewIds.put(R.id.ll_complete, 22);
        viewIds.put(R.id.im_complete, 23);
        viewIds.put(R.id.complete, 24);
    }

    @NonNull
    public final BadgeView cameraBadge;
    @NonNull
    public final BadgeView btnTransactorEvent;
    @NonNull
    public final BadgeView fileBadge;
    @NonNull
    public final BadgeView incidentBadge;
    @NonNull
    public final BadgeView btnEvent;
    @NonNull
    public final TextView completeText;
    @NonNull
    public final ImageView completeIcon;
    @NonNull
    public final ImageView incidentIcon;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final ImageView imgTwoDimentioncodeState;
    @NonNull
    public final ImageView pictureIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView imgSpotCheck;
    @NonNull
    public final ImageView checkTypeIcon;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final ImageView iconScan;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final RelativeLayout cameraLayout;
    @NonNull
    public final RelativeLayout btnCamera;
    @NonNull
    public final LinearLayout completeLayout;
    @NonNull
    public final LinearLayout btnArrive;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final RelativeLayout incidentLayout;
    @NonNull
    public final RelativeLayout btnError;
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    public final LinearLayout btnScanStatus;
    @NonNull
    public final TextView scanText;
    @NonNull
    public final TextView txtScan;
    @NonNull
    public final TextView cameraText;
    @NonNull
    public final TextView completeStatusText;
    @NonNull
    public final TextView txtStateSelect;
    @NonNull
    public final TextView incidentText;
    @NonNull
    public final TextView txtEventSelect;
    @NonNull
    public final TextView pointBelowText;
    @NonNull
    public final TextView tvPointAddress;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView pointNameText;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView pointName;
    @NonNull
    public final TextView registText;
    @NonNull
    public final TextView btnSign;
    @NonNull
    public final TextView scanStatusText;
    @NonNull
    public final TextView unQualifiedText;
    @NonNull
    public final TextView btnUnqualified;
    @NonNull
    public final TextView unqualifiedText;
    @NonNull
    public final TextView uncheckText;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ScanPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // There are 25 slots: index 0 for the root plus 24 ids, the highest being complete at 24.
        final Object[] bindings = mapBindings(bindingComponent, view, 25, includes, viewIds);
        // Slot 18 (bg_camera) is stored three times, as cameraBadge, btnTransactorEvent and
        // fileBadge. Slot 21 (bg_incident) is stored twice, as incidentBadge and btnEvent.
        this.cameraBadge = (BadgeView) bindings[18];
        this.btnTransactorEvent = (BadgeView) bindings[18];
        this.fileBadge = (BadgeView) bindings[18];
        this.incidentBadge = (BadgeView) bindings[21];
        this.btnEvent = (BadgeView) bindings[21];
        this.completeText = (TextView) bindings[24];
        this.completeIcon = (ImageView) bindings[23];
        this.incidentIcon = (ImageView) bindings[20];
        // Slot 17 (iv_camera) feeds three fields. Below it, slot 2 (iv_icon) feeds icon,
        // imgSpotCheck and checkTypeIcon.
        this.cameraIcon = (ImageView) bindings[17];
        this.imgTwoDimentioncodeState = (ImageView) bindings[17];
        this.pictureIcon = (ImageView) bindings[17];
        this.icon = (ImageView) bindings[2];
        this.imgSpotCheck = (ImageView) bindings[2];
        this.checkTypeIcon = (ImageView) bindings[2];
        // scanIcon and iconScan share slot 14, iv_scan.
        this.scanIcon = (ImageView) bindings[14];
        this.iconScan = (ImageView) bindings[14];
        // The ll_bottom bar in slot 12 is reachable as bottomLayout, layoutButtons and
        // actionLayout.
        this.bottomLayout = (LinearLayout) bindings[12];
        this.layoutButtons = (LinearLayout) bindings[12];
        this.actionLayout = (LinearLayout) bindings[12];
        // Each bottom-bar group has two names. Slot 16 is cameraLayout and btnCamera, 22 is
        // completeLayout and btnArrive, 19 is incidentLayout and btnError, and 13 is scanLayout
        // and btnScanStatus.
        this.cameraLayout = (RelativeLayout) bindings[16];
        this.btnCamera = (RelativeLayout) bindings[16];
        this.completeLayout = (LinearLayout) bindings[22];
        this.btnArrive = (LinearLayout) bindings[22];
        // container, layoutItem and itemLayout are one LinearLayout, from slot 1 (ll_container).
        this.container = (LinearLayout) bindings[1];
        this.layoutItem = (LinearLayout) bindings[1];
        this.itemLayout = (LinearLayout) bindings[1];
        this.incidentLayout = (RelativeLayout) bindings[19];
        this.btnError = (RelativeLayout) bindings[19];
        this.scanLayout = (LinearLayout) bindings[13];
        this.btnScanStatus = (LinearLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        // scanText and txtScan share slot 15, the view with id scan; cameraText alone takes slot
        // 7.
        this.scanText = (TextView) bindings[15];
        this.txtScan = (TextView) bindings[15];
        this.cameraText = (TextView) bindings[7];
        // Slot 11 (tv_complete) feeds completeStatusText and txtStateSelect, and slot 10
        // (tv_incident) feeds incidentText and txtEventSelect.
        this.completeStatusText = (TextView) bindings[11];
        this.txtStateSelect = (TextView) bindings[11];
        this.incidentText = (TextView) bindings[10];
        this.txtEventSelect = (TextView) bindings[10];
        // The name and address lines each have three aliases. Slot 5 (tv_point_below) is
        // pointBelowText, tvPointAddress and addressText; slot 3 (tv_point_name) is pointNameText,
        // tvPointName and pointName.
        this.pointBelowText = (TextView) bindings[5];
        this.tvPointAddress = (TextView) bindings[5];
        this.addressText = (TextView) bindings[5];
        this.pointNameText = (TextView) bindings[3];
        this.tvPointName = (TextView) bindings[3];
        this.pointName = (TextView) bindings[3];
        // registText and btnSign share tv_regist in slot 8; scanStatusText alone holds tv_scan in
        // slot 6.
        this.registText = (TextView) bindings[8];
        this.btnSign = (TextView) bindings[8];
        this.scanStatusText = (TextView) bindings[6];
        // Slot 9 (tv_un_qualified) is held by three fields whose names differ only in spelling and
        // case.
        this.unQualifiedText = (TextView) bindings[9];
        this.btnUnqualified = (TextView) bindings[9];
        this.unqualifiedText = (TextView) bindings[9];
        this.uncheckText = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks the binding as pending until executeBindings resets it.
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
            // The copy and reset happen under the lock that invalidateAll and hasPendingBindings
            // also take.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
