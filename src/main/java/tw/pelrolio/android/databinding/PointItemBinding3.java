/*
 * Wraps an inflated layout with a LinearLayout root. Nine of its views are exposed as public final
 * fields, and the root is kept private. mapBindings fills a ten-slot array, with the root at 0 and
 * the nine listed ids at 1 to 9, which the constructor casts into fields. invalidateAll() at the
 * end of the constructor queues one rebind. That rebind only clears mDirtyFlags, since nothing is
 * bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

public class PointItemBinding3 extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView ivCheckType;
	@NonNull
	public final android.widget.LinearLayout llItem;
	/**
	 * Private, so callers reach the root only through getRoot(), since it sits in slot 0.
	 */
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@NonNull
	public final android.widget.TextView incidentBelowGradeText;
	@NonNull
	public final android.widget.TextView incidentSumText;
	@NonNull
	public final android.widget.TextView tvAddr;
	@NonNull
	public final android.widget.TextView uncheckText;
	@NonNull
	public final android.widget.TextView publishText;
	@NonNull
	public final android.widget.TextView tvDidTime;
	@NonNull
	public final android.widget.TextView tvPointName;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must match the constructor cast that reads it; for example tv_point_below
        // is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_point_name, 3);
        sViewsWithIds.put(R.id.tv_uncheck, 4);
        sViewsWithIds.put(R.id.tv_point_below, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_incident_below_grade, 7);
        sViewsWithIds.put(R.id.tv_publish, 8);
        sViewsWithIds.put(R.id.tv_incident_sum, 9);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() is true before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public PointItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots hold the root at 0 and ids at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // ivCheckType is the view with id iv_icon (slot 2).
        this.ivCheckType = (android.widget.ImageView) bindings[2];
        this.llItem = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        this.incidentBelowGradeText = (android.widget.TextView) bindings[7];
        this.incidentSumText = (android.widget.TextView) bindings[9];
        // tvAddr holds the view with id tv_point_below (slot 5); tvDidTime below holds tv_time
        // (slot 6).
        this.tvAddr = (android.widget.TextView) bindings[5];
        this.uncheckText = (android.widget.TextView) bindings[4];
        this.publishText = (android.widget.TextView) bindings[8];
        this.tvDidTime = (android.widget.TextView) bindings[6];
        this.tvPointName = (android.widget.TextView) bindings[3];

        setRootTag(root);
        // Queues the first executeBindings() through requestRebind().
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; the initial -1 and this 1 both read as pending.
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
            // Read and clear under one lock, so a concurrent invalidateAll() is consumed here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// This layout has no variables, so every id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call registered zero observed fields, so this never reports a change.
		return false;
	}
}
