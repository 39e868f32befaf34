/*
 * Binds a scan-result screen. It has an edit field for the scanned value with scan and clear
 * icons, a list, and two included layouts, a title bar and an empty-content view, each with its
 * own binding. The constructor maps eight slots: two container views at 0 and 1, the includes at 2
 * and 3, and the identified views at 4 to 7. It registers both includes as contained bindings.
 * Every flag method covers this binding first, then the title bar, then the empty-content binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class ScanResultBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etScanResult;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    public final ImageView ivScan;
    @Nullable
    public final NoContentBinding includeLayout;
    @Nullable
    public final ToolbarBinding includeTitleBar;
    @NonNull
    public final RecyclerView rvMain;
    /**
     * invalidateAll writes 4L, which is bit 2 and sits above the two observed-field bits declared
     * in the super call.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final RelativeLayout relativeRoot;

    public ScanResultBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 declares two observed local fields, which places the invalidate-all flag at 1 << 2
        // = 4.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etScanResult = (EditText) bindings[4];
        this.ivClean = (ImageView) bindings[6];
        this.ivScan = (ImageView) bindings[5];
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.includeTitleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.includeLayout = (NoContentBinding) bindings[3];
        setContainedBinding(this.includeLayout);
        this.rvMain = (RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Both children are invalidated, so all three bindings refresh on the next pass.
        this.includeTitleBar.invalidateAll();
        this.includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if any of the three bindings has pending work. The empty-content binding is
        // consulted only when the title bar is idle.
        if (!this.includeTitleBar.hasPendingBindings()) {
            if (this.includeLayout.hasPendingBindings()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are cleared before the children run, so a check during the pass sees only the
            // children's state.
            this.mDirtyFlags = 0;
        }
        // Executes the title bar before the empty-content layout.
        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.includeLayout);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar goes under parent slot 0 as slot 2, and include_no_content goes under
        // parent slot 1 as slot 3.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_scan_result, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.iv_clean, 6);
        sViewsWithIds.put(R.id.rv_main, 7);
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
