/*
 * Binds a large card layout to typed fields. The constructor has mapBindings() fill 30 slots: the
 * card in slot 0 and twenty-nine ID-matched views in slots 1 to 29. Each slot is cast to its
 * field's class, including the app's own BadgeView and one plain View, and the binding is then
 * marked dirty. No variables or expressions exist, so the only state is the dirty flag.
 * invalidateAll() sets it, executeBindings() clears it, and hasPendingBindings() tests it, all
 * under the same lock.
 */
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

public class RoomDetailBinding extends ViewDataBinding {
    /**
     * All bits are set initially, so hasPendingBindings() returns true until the first executeBindings() clears the flags.
     */
    private long dirtyFlags = -1;
    /**
     * Slots 23 and 27, from R.id.bg_camera and R.id.bg_incident. The casts require those views to
     * be BadgeView instances from this app's view package.
     */
    @NonNull
    public final BadgeView badgeFile;
    @NonNull
    public final BadgeView badgeIncident;
    @NonNull
    public final ImageView completeImage;
    @NonNull
    public final ImageView incidentViewFirst;
    @NonNull
    public final ImageView cameraImage;
    @NonNull
    public final ImageView ivScan;
    /**
     * Typed as plain View, so the cast of slot 16, from R.id.line_bottom, accepts any view class.
     */
    @NonNull
    public final View actionDivider;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final RelativeLayout layoutCamera;
    @NonNull
    public final LinearLayout layoutComplete;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final LinearLayout decorateLimitLayout;
    @NonNull
    public final RelativeLayout layoutIncident;
    @NonNull
    public final LinearLayout layoutNotifyNum;
    @NonNull
    public final LinearLayout layoutPassCount;
    @NonNull
    public final LinearLayout layoutApplyDate;
    @NonNull
    public final LinearLayout layoutScan;
    /**
     * Slot 0, the card passed to the constructor; it is private and only used to clear its tag.
     */
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final TextView tvScanState;
    @NonNull
    public final TextView noticeViewFirst;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView tvDecorateDate;
    @NonNull
    public final TextView incidentViewSecond;
    @NonNull
    public final TextView tvRectNum;
    @NonNull
    public final TextView tvNotifyLabel;
    @NonNull
    public final TextView noticeViewSecond;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvApplyTime;
    @NonNull
    public final TextView tvPassCount;
    @NonNull
    public final TextView tvPointName;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Twenty-nine IDs in slots 1 to 29 plus root slot 0, which is why mapBindings() is asked for
     * 30. An entry beyond slot 29 would not fit the array unless that count grows too.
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Flags all bindings as dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The 0 passed as local field count means no observable fields are tracked, matching
     * onFieldChange() returning false.
     */
    public RoomDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.tv_room_sign maps to 3 and becomes tvPointName, and R.id.tv_notify_num
        // maps to 11 and becomes tvRectNum. Field names often differ from the IDs, so match them
        // by slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, includes, viewsWithIds);
        this.badgeFile = (BadgeView) bindings[23];
        this.badgeIncident = (BadgeView) bindings[27];
        this.completeImage = (ImageView) bindings[29];
        this.incidentViewFirst = (ImageView) bindings[25];
        this.cameraImage = (ImageView) bindings[22];
        this.ivScan = (ImageView) bindings[19];
        // Slot 16 is stored as a bare View; slot 17, from R.id.ll_bottom, must be a LinearLayout.
        this.actionDivider = (View) bindings[16];
        this.actionBar = (LinearLayout) bindings[17];
        this.layoutCamera = (RelativeLayout) bindings[21];
        this.layoutComplete = (LinearLayout) bindings[28];
        this.layoutItem = (LinearLayout) bindings[1];
        this.decorateLimitLayout = (LinearLayout) bindings[8];
        this.layoutIncident = (RelativeLayout) bindings[24];
        this.layoutNotifyNum = (LinearLayout) bindings[10];
        this.layoutPassCount = (LinearLayout) bindings[13];
        this.layoutApplyDate = (LinearLayout) bindings[5];
        this.layoutScan = (LinearLayout) bindings[18];
        this.rootCard = (CardView) bindings[0];
        // Clears the card's plain tag once lookup is done; setRootTag(root) then links the root
        // view to this binding.
        this.rootCard.setTag(null);
        this.tvScanState = (TextView) bindings[20];
        this.noticeViewFirst = (TextView) bindings[7];
        this.tvCustName = (TextView) bindings[2];
        this.tvDecorateDate = (TextView) bindings[9];
        this.incidentViewSecond = (TextView) bindings[26];
        this.tvRectNum = (TextView) bindings[11];
        this.tvNotifyLabel = (TextView) bindings[12];
        this.noticeViewSecond = (TextView) bindings[15];
        this.tvPhone = (TextView) bindings[4];
        this.tvApplyTime = (TextView) bindings[6];
        this.tvPassCount = (TextView) bindings[14];
        this.tvPointName = (TextView) bindings[3];
        setRootTag(root);
        // Runs after all thirty slots are stored, leaving the binding dirty with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the lock used by hasPendingBindings() and invalidateAll().
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so an observed change never triggers a rebind through this binding.
        return false;
    }
}
