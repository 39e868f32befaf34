/*
 * Binds a single picker row: a LinearLayout root with one TextView for the equipment name. The
 * constructor maps the two views, stores the binding on the root and queues a rebind. The layout
 * has no variables, so executeBindings only clears the dirty flag, and callers set the name and
 * any row listeners through the public fields.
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
 * One equipment of the picker.
 */
public class EquipmentFixingBinding extends ViewDataBinding {
	/**
	 * Slot 0, the root of the row; unlike the roots in the other bindings, this one is public.
	 */
	@NonNull
	public final android.widget.LinearLayout layoutItem;
	@NonNull
	public final android.widget.TextView tvEquipmentName;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The only id-mapped view, placed in slot 1.
        sViewsWithIds.put(R.id.tv_equipment_name, 1);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public EquipmentFixingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutItem = (android.widget.LinearLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.tvEquipmentName = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Called after both fields are set, so the queued rebind sees a complete binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run on a later frame instead of running it here.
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
            // With no expressions to evaluate, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout has no variables, so every variable id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
