/*
 * Binds an inflated layout's root and 24 id-tagged views to typed public fields, with no data
 * variables declared. The static table gives each view id a slot number, and the constructor hands
 * it to mapBindings, which walks the view tree once and returns an array whose slots are cast into
 * the fields. A single dirty-flag word carries the rebind state: invalidateAll sets it and
 * schedules a pass, hasPendingBindings reads it, and executeBindings clears it. After
 * construction, only invalidateAll makes the flag nonzero again.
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

public class CheckActionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final BadgeView bgCamera;
    public final BadgeView bgIncident;
    public final TextView completeLabel;
    public final ImageView imComplete;
    public final ImageView imIncident;
    public final ImageView ivCamera;
    public final ImageView ivIcon;
    public final ImageView ivScan;
    public final LinearLayout llBottom;
    public final RelativeLayout llCamera;
    public final LinearLayout llComplete;
    public final LinearLayout llContainer;
    public final RelativeLayout llIncident;
    public final LinearLayout llScan;
    /**
     * Nonzero means a rebind is pending. Starting at -1 (all bits set) keeps the binding dirty
     * until the first executeBindings.
     */
    private long dirtyFlags = -1;
    public final TextView scanText;
    @NonNull
    private final LinearLayout rootLayout;
    public final TextView tvCamera;
    public final TextView tvComplete;
    public final TextView tvIncident;
    public final TextView tvPointBelow;
    public final TextView tvPointName;
    public final TextView tvRegist;
    public final TextView tvScan;
    public final TextView tvUnQualified;
    public final TextView tvUncheck;

    static {
        viewsWithIds.put(R.id.ll_container, 1);
        viewsWithIds.put(R.id.iv_icon, 2);
        viewsWithIds.put(R.id.tv_point_name, 3);
        viewsWithIds.put(R.id.tv_uncheck, 4);
        viewsWithIds.put(R.id.tv_point_below, 5);
        viewsWithIds.put(R.id.tv_scan, 6);
        viewsWithIds.put(R.id.tv_camera, 7);
        viewsWithIds.put(R.id.tv_regist, 8);
        viewsWithIds.put(R.id.tv_un_qualified, 9);
        viewsWithIds.put(R.id.tv_incident, 10);
        viewsWithIds.put(R.id.tv_complete, 11);
        viewsWithIds.put(R.id.ll_bottom, 12);
        viewsWithIds.put(R.id.ll_scan, 13);
        viewsWithIds.put(R.id.iv_scan, 14);
        // Slots need not follow field names: scan (slot 15) becomes scanText and complete (slot
        // 24) becomes completeLabel. Only the numbers tie an id to a field, and each must stay
        // distinct and below 25.
        viewsWithIds.put(R.id.scan, 15);
        viewsWithIds.put(R.id.ll_camera, 16);
        viewsWithIds.put(R.id.iv_camera, 17);
        viewsWithIds.put(R.id.bg_camera, 18);
        viewsWithIds.put(R.id.ll_incident, 19);
        viewsWithIds.put(R.id.im_incident, 20);
        viewsWithIds.put(R.id.bg_incident, 21);
        viewsWithIds.put(R.id.ll_complete, 22);
        viewsWithIds.put(R.id.im_complete, 23);
        viewsWithIds.put(R.id.complete, 24);
    }

    public CheckActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 is the array length: slot 0 for the root plus the 24 slots listed above. No layouts
        // are included, so includes is null.
        Object[] bindings = mapBindings(bindingComponent, root, 25, includes, viewsWithIds);
        this.bgCamera = (BadgeView) bindings[18];
        this.bgIncident = (BadgeView) bindings[21];
        this.completeLabel = (TextView) bindings[24];
        this.imComplete = (ImageView) bindings[23];
        this.imIncident = (ImageView) bindings[20];
        this.ivCamera = (ImageView) bindings[17];
        this.ivIcon = (ImageView) bindings[2];
        this.ivScan = (ImageView) bindings[14];
        this.llBottom = (LinearLayout) bindings[12];
        this.llCamera = (RelativeLayout) bindings[16];
        this.llComplete = (LinearLayout) bindings[22];
        this.llContainer = (LinearLayout) bindings[1];
        this.llIncident = (RelativeLayout) bindings[19];
        this.llScan = (LinearLayout) bindings[13];
        this.scanText = (TextView) bindings[15];
        this.tvCamera = (TextView) bindings[7];
        this.tvComplete = (TextView) bindings[11];
        this.tvIncident = (TextView) bindings[10];
        this.tvPointBelow = (TextView) bindings[5];
        this.tvPointName = (TextView) bindings[3];
        this.tvRegist = (TextView) bindings[8];
        this.tvScan = (TextView) bindings[6];
        this.tvUnQualified = (TextView) bindings[9];
        this.tvUncheck = (TextView) bindings[4];
        // The root's tag is cleared because mapBindings finds bound views through layout tags.
        // setRootTag then stores this binding on root so it can be fetched from the view later.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock that executeBindings also takes, so a set and a
            // clear never overlap. requestRebind runs after the lock is released.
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
            // An invalidateAll that arrives after this reset sets the flag again, so its change is
            // picked up by the next pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so nothing is reported and no change marks
        // this binding dirty.
        return false;
    }
}
