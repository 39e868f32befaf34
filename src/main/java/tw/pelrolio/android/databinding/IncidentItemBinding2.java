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
	public final android.widget.TextView incidentText;
	@NonNull
	public final android.widget.TextView onText;
	@NonNull
	public final android.widget.TextView timeText;
	@NonNull
	public final android.widget.TextView typeText;
	@NonNull
	public final android.widget.TextView usernameText;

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
     * -1 sets every bit, so c() reports pending work before the first b() runs.
     */
    private long mDirtyFlags = -1L;

    public IncidentItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root card at 0 plus the six ids at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.cv = (android.support.v7.widget.CardView) bindings[0];
        this.cv.setTag(null);
        this.incidentText = (android.widget.TextView) bindings[6];
        this.onText = (android.widget.TextView) bindings[5];
        this.timeText = (android.widget.TextView) bindings[4];
        this.typeText = (android.widget.TextView) bindings[2];
        this.usernameText = (android.widget.TextView) bindings[3];

        a(root);
        // Called only after every final field is assigned.
        h();
    }

    // Marks everything dirty and requests a rebind.
    public void h() {
        synchronized(this) {
                // Any nonzero value counts as pending in c(); only bit 0 is set here, unlike the
                // initial -1.
                mDirtyFlags = 0x1L;
        }
        e();
    }

    // Whether any bindings are still pending.
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags; this layout has no bound variables.
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under one lock, so a concurrent h() is either consumed here or left
            // pending, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
