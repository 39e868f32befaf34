/*
 * Binds a LinearLayout with a search EditText, a scan ImageView, an included empty-state layout
 * and a RecyclerView. mapBindings fills five slots: root at 0, et_search at 1, iv_scan at 2, the
 * include_no_content binding at 3 and rv_main at 4. Several public fields alias the same slot. The
 * nested binding is attached as a contained binding, so every rebinding step here also reaches it.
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

import tw.pelrolio.android.R;

public class FragmentGreenUnPointBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in the root at slot 0 and its binding is placed in slot 3, between the
        // id-mapped views; IncludedLayouts and mapBindings are both sized 5 to cover slots 0 to 4.
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_scan, 2);
        sViewsWithIds.put(R.id.rv_main, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final ImageView btnScan;
    @NonNull
    public final ImageView scanButton;
    @NonNull
    public final NoContentBinding noContent;
    @NonNull
    public final NoContentBinding layoutNoContent;
    @NonNull
    public final NoContentBinding layoutEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rvPoints;
    private long mDirtyFlags = -1L;

    public FragmentGreenUnPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etSearch = (EditText) bindings[1];
        this.searchEdit = (EditText) bindings[1];
        this.ivScan = (ImageView) bindings[2];
        this.btnScan = (ImageView) bindings[2];
        // ivScan, btnScan and scanButton are the same ImageView, so a click listener set through
        // one replaces any set through another.
        this.scanButton = (ImageView) bindings[2];
        this.noContent = (NoContentBinding) bindings[3];
        this.layoutNoContent = (NoContentBinding) bindings[3];
        this.layoutEmpty = (NoContentBinding) bindings[3];
        // Only noContent is registered, which also covers layoutNoContent and layoutEmpty, since
        // all three hold the slot 3 binding.
        setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[4];
        this.rvPoints = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so its views are rebound in the same pass
        // through executeBindingsOn.
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(noContent);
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
