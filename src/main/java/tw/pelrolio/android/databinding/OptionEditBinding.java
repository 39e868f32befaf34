/*
 * Wraps an inflated layout holding a TextView, an EditText, a RecyclerView and two LinearLayouts,
 * and exposes each as a final field. The constructor maps the root and four id-listed views into a
 * five-slot array through mapBindings, casts each slot into its field, then calls invalidateAll()
 * to queue a first rebind. Nothing is bound, so a rebind only resets mDirtyFlags to zero.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

public class OptionEditBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.EditText etAnswer;
	@NonNull
	public final android.widget.LinearLayout viewLayout;
	@NonNull
	public final android.widget.LinearLayout rootLayout;
	@NonNull
	public final android.support.v7.widget.RecyclerView rvOptions;
	@NonNull
	public final android.widget.TextView tvTitle;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_view, 2);
        // The view with id ed_content sits in slot 3 and becomes etAnswer; viewLayout holds
        // ll_view from slot 2.
        sViewsWithIds.put(R.id.ed_content, 3);
        sViewsWithIds.put(R.id.rv_options, 4);
    }
    /**
     * Starts at -1, every bit set, so hasPendingBindings() is true until the first
     * executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public OptionEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root at 0 and the ids at 1 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etAnswer = (android.widget.EditText) bindings[3];
        this.viewLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        this.rvOptions = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 marks pending work; hasPendingBindings() tests for any nonzero value.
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
		// This layout declares no variables, so every id is rejected.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Zero observed fields were registered in the super call, so nothing here can report a
		// change.
		return false;
	}
}
