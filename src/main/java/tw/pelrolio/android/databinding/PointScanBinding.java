/*
 * Wraps an inflated layout of twenty-five views. Twenty-four are handed to callers as public final
 * fields, two of them BadgeView instances. The LinearLayout root is kept private. The constructor
 * has mapBindings fill a twenty-five-slot array, with the root at slot 0 and the ids in
 * sViewsWithIds at 1 to 24, then casts each slot into its field. No variables or observed fields
 * exist, so the cycle of invalidateAll(), requestRebind() and executeBindings() only sets and
 * clears mDirtyFlags.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

public class PointScanBinding extends ViewDataBinding {
	/**
	 * The two badges come from slots 18 (bg_camera) and 21 (bg_incident); if those ids name
	 * another view type, the casts throw ClassCastException.
	 */
	@NonNull
	public final tw.pelrolio.android.view.BadgeView cameraBadge;
	@NonNull
	public final tw.pelrolio.android.view.BadgeView incidentBadge;
	@NonNull
	public final android.widget.TextView completeText;
	@NonNull
	public final android.widget.ImageView completeImage;
	@NonNull
	public final android.widget.ImageView incidentImage;
	@NonNull
	public final android.widget.ImageView cameraImage;
	@NonNull
	public final android.widget.ImageView iconImage;
	@NonNull
	public final android.widget.ImageView scanImage;
	@NonNull
	public final android.widget.LinearLayout bottomLayout;
	@NonNull
	public final android.widget.RelativeLayout cameraLayout;
	@NonNull
	public final android.widget.LinearLayout completeLayout;
	@NonNull
	public final android.widget.LinearLayout containerLayout;
	@NonNull
	public final android.widget.RelativeLayout incidentLayout;
	@NonNull
	public final android.widget.LinearLayout scanLayout;
	/**
	 * Private, so callers reach the root only through getRoot(), as it fills slot 0.
	 */
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@NonNull
	public final android.widget.TextView scanLabelText;
	@NonNull
	public final android.widget.TextView cameraText;
	@NonNull
	public final android.widget.TextView completeTipText;
	@NonNull
	public final android.widget.TextView incidentText;
	@NonNull
	public final android.widget.TextView pointBelowText;
	@NonNull
	public final android.widget.TextView pointNameText;
	@NonNull
	public final android.widget.TextView registText;
	@NonNull
	public final android.widget.TextView scanText;
	@NonNull
	public final android.widget.TextView unQualifiedText;
	@NonNull
	public final android.widget.TextView uncheckText;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_point_name, 3);
        sViewsWithIds.put(R.id.tv_uncheck, 4);
        sViewsWithIds.put(R.id.tv_point_below, 5);
        sViewsWithIds.put(R.id.tv_scan, 6);
        sViewsWithIds.put(R.id.tv_camera, 7);
        sViewsWithIds.put(R.id.tv_regist, 8);
        sViewsWithIds.put(R.id.tv_un_qualified, 9);
        sViewsWithIds.put(R.id.tv_incident, 10);
        sViewsWithIds.put(R.id.tv_complete, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.ll_scan, 13);
        sViewsWithIds.put(R.id.iv_scan, 14);
        sViewsWithIds.put(R.id.scan, 15);
        sViewsWithIds.put(R.id.ll_camera, 16);
        sViewsWithIds.put(R.id.iv_camera, 17);
        sViewsWithIds.put(R.id.bg_camera, 18);
        sViewsWithIds.put(R.id.ll_incident, 19);
        sViewsWithIds.put(R.id.im_incident, 20);
        sViewsWithIds.put(R.id.bg_incident, 21);
        sViewsWithIds.put(R.id.ll_complete, 22);
        sViewsWithIds.put(R.id.im_complete, 23);
        sViewsWithIds.put(R.id.complete, 24);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public PointScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 slots hold the root at 0 and ids at 1 to 24.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.cameraBadge = (tw.pelrolio.android.view.BadgeView) bindings[18];
        this.incidentBadge = (tw.pelrolio.android.view.BadgeView) bindings[21];
        // completeText is the view with id complete (slot 24); completeTipText further down is
        // tv_complete (slot 11).
        this.completeText = (android.widget.TextView) bindings[24];
        this.completeImage = (android.widget.ImageView) bindings[23];
        this.incidentImage = (android.widget.ImageView) bindings[20];
        this.cameraImage = (android.widget.ImageView) bindings[17];
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.scanImage = (android.widget.ImageView) bindings[14];
        this.bottomLayout = (android.widget.LinearLayout) bindings[12];
        this.cameraLayout = (android.widget.RelativeLayout) bindings[16];
        this.completeLayout = (android.widget.LinearLayout) bindings[22];
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.incidentLayout = (android.widget.RelativeLayout) bindings[19];
        this.scanLayout = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, before setRootTag below attaches
        // this binding.
        this.rootLayout.setTag(null);
        this.scanLabelText = (android.widget.TextView) bindings[15];
        this.cameraText = (android.widget.TextView) bindings[7];
        this.completeTipText = (android.widget.TextView) bindings[11];
        this.incidentText = (android.widget.TextView) bindings[10];
        this.pointBelowText = (android.widget.TextView) bindings[5];
        this.pointNameText = (android.widget.TextView) bindings[3];
        // registText holds tv_regist (slot 8) and unQualifiedText holds tv_un_qualified (slot 9).
        this.registText = (android.widget.TextView) bindings[8];
        this.scanText = (android.widget.TextView) bindings[6];
        this.unQualifiedText = (android.widget.TextView) bindings[9];
        this.uncheckText = (android.widget.TextView) bindings[4];

        setRootTag(root);
        // Queues the first rebind; hasPendingBindings() stays true until it runs.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound variables.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under one lock, so a concurrent invalidateAll() is either consumed here or left
            // pending, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable id belongs to this layout, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Zero observed fields were registered, so no field change can mark this binding dirty.
		return false;
	}
}
