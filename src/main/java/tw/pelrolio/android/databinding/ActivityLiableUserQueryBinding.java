/*
 * Gives typed access to the views of an inflated layout. The constructor resolves each view once
 * through mapBindings and keeps it in a final field. Nothing is bound from data, so the other
 * methods only forward to the included toolbar binding. mDirtyFlags, guarded by the instance lock,
 * is the shared state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_liable_user_query.xml: pick the checkers of a temporary task
 */
public class ActivityLiableUserQueryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root view at index 0 holds one include_title_bar, whose binding goes to index 1. The
        // 8 is the slot count and must equal the array size given to mapBindings.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its index in the bindings array. Slots 2 to 7 follow the root and
        // the include.
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
        sViewsWithIds.put(R.id.ll_empty, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.rv_liable_user, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView rvLiableUser;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set, so the binding counts as pending even before the constructor calls
     * invalidateAll. Only zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiableUserQueryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // This must be assigned before invalidateAll runs at the end of the constructor, because
        // invalidateAll and the other overrides dereference it without a null check.
        setContainedBinding(this.includeToolbar);
        this.etSearch = (EditText) bindings[2];
        this.ivScan = (ImageView) bindings[3];
        this.llEmpty = (LinearLayout) bindings[4];
        this.llContent = (LinearLayout) bindings[5];
        this.rvLiableUser = (RecyclerView) bindings[6];
        this.btnConfirm = (Button) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar runs, so an invalidateAll that arrives
            // meanwhile sets it again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
