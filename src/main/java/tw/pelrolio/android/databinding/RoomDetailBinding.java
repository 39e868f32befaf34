package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.BadgeView;

/**
 * Binds the room detail card. It has 29 child views, among them two BadgeView overlays for the
 * camera and incident entries, and a plain View used as the bottom line.
 */
public class RoomDetailBinding extends ViewDataBinding {
    /**
     * All bits are set initially, so c() returns true until the first b() clears the flags.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final BadgeView cameraBadge;
    @NonNull
    public final BadgeView incidentBadge;
    @NonNull
    public final ImageView completeImage;
    @NonNull
    public final ImageView incidentImage;
    @NonNull
    public final ImageView cameraImage;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout cameraLayout;
    @NonNull
    public final LinearLayout completeLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout decorateLimitLayout;
    @NonNull
    public final RelativeLayout incidentLayout;
    @NonNull
    public final LinearLayout notifyNumLayout;
    @NonNull
    public final LinearLayout passesNumLayout;
    @NonNull
    public final LinearLayout planApplyDateLayout;
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView scanView;
    @NonNull
    public final TextView applyDateDetailText;
    @NonNull
    public final TextView customNameText;
    @NonNull
    public final TextView decorateLimitText;
    @NonNull
    public final TextView incidentText;
    @NonNull
    public final TextView notifyNumText;
    @NonNull
    public final TextView notifyNumDetailText;
    @NonNull
    public final TextView passesDetailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView planApplyDateText;
    @NonNull
    public final TextView planPassesNumText;
    @NonNull
    public final TextView roomSignText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 29 map to the ids below, and slot 0 is the root card. The two badges are at slots
     * 23 and 27, inside the camera and incident layouts at 21 and 24.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.tv_custom_name, 2);
        viewsWithIds.put(R.id.tv_room_sign, 3);
        viewsWithIds.put(R.id.tv_phone, 4);
        viewsWithIds.put(R.id.ll_plan_apply_date, 5);
        viewsWithIds.put(R.id.tv_plan_apply_date, 6);
        viewsWithIds.put(R.id.tv_apply_date_detail, 7);
        viewsWithIds.put(R.id.ll_decorate_limit, 8);
        viewsWithIds.put(R.id.tv_decorate_limit, 9);
        viewsWithIds.put(R.id.ll_notify_num, 10);
        viewsWithIds.put(R.id.tv_notify_num, 11);
        viewsWithIds.put(R.id.tv_notify_num_detail, 12);
        viewsWithIds.put(R.id.ll_passes_num, 13);
        viewsWithIds.put(R.id.tv_plan_passes_num, 14);
        viewsWithIds.put(R.id.tv_passes_detail, 15);
        viewsWithIds.put(R.id.line_bottom, 16);
        viewsWithIds.put(R.id.ll_bottom, 17);
        viewsWithIds.put(R.id.ll_scan, 18);
        viewsWithIds.put(R.id.iv_scan, 19);
        viewsWithIds.put(R.id.scan, 20);
        viewsWithIds.put(R.id.ll_camera, 21);
        viewsWithIds.put(R.id.iv_camera, 22);
        viewsWithIds.put(R.id.bg_camera, 23);
        viewsWithIds.put(R.id.ll_incident, 24);
        viewsWithIds.put(R.id.im_incident, 25);
        viewsWithIds.put(R.id.tv_incident, 26);
        viewsWithIds.put(R.id.bg_incident, 27);
        viewsWithIds.put(R.id.ll_complete, 28);
        viewsWithIds.put(R.id.im_complete, 29);
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Flags all bindings as dirty.
     */
    public void markDirty() {
        synchronized (this) {
            // Replaces the flags with bit 1, overwriting the initial -1.
            dirtyFlags = 1;
        }
        e();
    }

    public RoomDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 30 slots cover the root plus 29 ids. The count must remain the highest slot (29) plus
        // one, or the last views fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, includes, viewsWithIds);
        // The casts must match the view types in the layout. A view declared there with a
        // different class fails here with a ClassCastException.
        this.cameraBadge = (BadgeView) bindings[23];
        this.incidentBadge = (BadgeView) bindings[27];
        this.completeImage = (ImageView) bindings[29];
        this.incidentImage = (ImageView) bindings[25];
        this.cameraImage = (ImageView) bindings[22];
        this.scanImage = (ImageView) bindings[19];
        // Typed as plain View, so any view class in the layout passes this cast.
        this.lineBottom = (View) bindings[16];
        this.bottomLayout = (LinearLayout) bindings[17];
        this.cameraLayout = (RelativeLayout) bindings[21];
        this.completeLayout = (LinearLayout) bindings[28];
        this.containerLayout = (LinearLayout) bindings[1];
        this.decorateLimitLayout = (LinearLayout) bindings[8];
        this.incidentLayout = (RelativeLayout) bindings[24];
        this.notifyNumLayout = (LinearLayout) bindings[10];
        this.passesNumLayout = (LinearLayout) bindings[13];
        this.planApplyDateLayout = (LinearLayout) bindings[5];
        this.scanLayout = (LinearLayout) bindings[18];
        this.rootCard = (CardView) bindings[0];
        // Clears the tag on the root card.
        this.rootCard.setTag(null);
        this.scanView = (TextView) bindings[20];
        this.applyDateDetailText = (TextView) bindings[7];
        this.customNameText = (TextView) bindings[2];
        this.decorateLimitText = (TextView) bindings[9];
        this.incidentText = (TextView) bindings[26];
        this.notifyNumText = (TextView) bindings[11];
        this.notifyNumDetailText = (TextView) bindings[12];
        this.passesDetailText = (TextView) bindings[15];
        this.phoneText = (TextView) bindings[4];
        this.planApplyDateText = (TextView) bindings[6];
        this.planPassesNumText = (TextView) bindings[14];
        this.roomSignText = (TextView) bindings[3];
        a(root);
        // Last step, so every field is assigned before the flags are set.
        markDirty();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the lock used by c() and markDirty.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
