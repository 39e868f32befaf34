/*
 * Binds a row layout of four TextViews (status, begin time, end time and remark) under a root
 * LinearLayout. The constructor maps five slots by id, clears the root's layout tag, attaches this
 * binding to the root and schedules a first rebind. executeBindings only resets the dirty flag, so
 * callers set the row text through the public fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * One recorded equipment state.
 */
public class EquipmentStateBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView tvEquipmentStatus;
	@NonNull
	public final android.widget.TextView tvBeginTime;
	@NonNull
	public final android.widget.TextView tvEndTime;
	@NonNull
	public final android.widget.TextView tvRemark;
	@NonNull
	private final android.widget.LinearLayout mboundView0;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4, and slot 0 is the root, which gives the 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_equipment_status, 1);
        sViewsWithIds.put(R.id.tv_begin_time, 2);
        sViewsWithIds.put(R.id.tv_end_time, 3);
        sViewsWithIds.put(R.id.tv_remark, 4);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public EquipmentStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings, now that the view has been
        // found.
        this.mboundView0.setTag(null);
        this.tvEquipmentStatus = (android.widget.TextView) bindings[1];
        this.tvBeginTime = (android.widget.TextView) bindings[2];
        this.tvEndTime = (android.widget.TextView) bindings[3];
        this.tvRemark = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Turns the initial -1 into 0x1. The value is still nonzero, so the binding reports
        // pending work until its first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several invalidations before that frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
