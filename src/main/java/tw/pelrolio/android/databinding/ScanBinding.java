/*
 * Exposes a scan screen with a result text field, two image-mapped views, a list and an included
 * no-content layout as typed fields. mapBindings fills 7 slots. The include lives inside the
 * RelativeLayout at slot 1 rather than in the root, and its NoContentBinding is slot 2.
 * Invalidating, checking for pending work and executing pass from this binding to that child.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class ScanBinding extends ViewDataBinding {

    /**
     * The include parent is slot 1, a RelativeLayout container, and its binding is slot 2. The 7
     * slots in total put et_scan_result, iv_scan, iv_clean and rv_main at 3 to 6.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"include_no_content"}, new int[] {2}, new int[] {R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_scan_result, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.iv_clean, 5);
        sViewsWithIds.put(R.id.rv_main, 6);
    }
    /**
     * Starts with every bit set. invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final EditText etScanResult;
    /**
     * Filled from the iv_clean ID at slot 5.
     */
    @NonNull
    public final ImageView cleanButton;
    /**
     * Filled from the iv_scan ID at slot 4 and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1, the parent of the include. Its tag is cleared in the constructor as the root's is.
     */
    @NonNull
    private final RelativeLayout containerLayout;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView mainRecycler;

    public ScanBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved and never observed.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etScanResult = (EditText) bindings[3];
        this.cleanButton = (ImageView) bindings[5];
        this.scanLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.noContent = (NoContentBinding) bindings[2];
        // Links the child before the constructor's invalidateAll, which calls into it.
        setContainedBinding(this.noContent);
        this.mainRecycler = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets its own flag, invalidates the child and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        noContent.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included one has work outstanding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * After zeroing its own flags under the lock, runs the child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(noContent);
    }

    /**
     * No variables exist, so every ID returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
