/*
 * Wraps an inflated layout made of a LinearLayout root and one TextView. The TextView is exposed
 * as rankButton, and the root is kept private. The constructor fills a two-slot array through
 * mapBindings, with the root at 0 and bt_rank at 1. It then queues a first rebind, which only
 * clears mDirtyFlags since nothing is bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

public class RankBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView rankButton;
	/**
	 * Private, so callers reach the root only as getRoot().
	 */
	@NonNull
	private final android.widget.LinearLayout rootLayout;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_rank, 1);
    }
    /**
     * Starts at -1, every bit set, so hasPendingBindings() is true until the first
     * executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public RankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots hold the root at 0 and bt_rank at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rankButton = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag attaches this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 marks pending work.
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
		// No variables exist here, so every id is refused with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
