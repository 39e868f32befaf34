package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Views of one incident card, looked up once from the inflated layout; no variables are bound, so
 * nothing here ever writes to them.
 */
public class IncidentItemBinding2 extends ViewDataBinding {
	@NonNull
	public final android.widget.LinearLayout llContainer;
	@NonNull
	private final android.support.v7.widget.CardView cv;
	@NonNull
	public final android.widget.TextView tvIncidentCounts;
	@NonNull
	public final android.widget.TextView tvUnqualifiedCounts;
	@NonNull
	public final android.widget.TextView tvDidTime;
	@NonNull
	public final android.widget.TextView tvTypeName;
	@NonNull
	public final android.widget.TextView tvUserName;

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; the constructor reads the same slot
        // numbers, so both must change together. A repeated id would overwrite its earlier slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_on, 5);
        sViewsWithIds.put(R.id.tv_incident, 6);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work before the first executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public IncidentItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root card at 0 plus the six ids at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.cv = (android.support.v7.widget.CardView) bindings[0];
        this.cv.setTag(null);
        this.tvIncidentCounts = (android.widget.TextView) bindings[6];
        this.tvUnqualifiedCounts = (android.widget.TextView) bindings[5];
        this.tvDidTime = (android.widget.TextView) bindings[4];
        this.tvTypeName = (android.widget.TextView) bindings[2];
        this.tvUserName = (android.widget.TextView) bindings[3];

        setRootTag(root);
        // Called only after every final field is assigned.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings(); only bit 0 is set here, unlike the
                // initial -1.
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
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
