/*
 * Binds no variables: setVariable and onFieldChange return false, so a rebind only clears
 * mDirtyFlags under a lock and then runs the title bar's binding. invalidateAll sets the flag,
 * invalidates the title bar and requests a rebind. hasPendingBindings checks its own flag before
 * the title bar's.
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
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

/**
 * Binding for a layout with a LinearLayout root, an included title bar and three views looked up
 * by id. The includeToolbar field is read without a null check in every method below.
 */
public class DealBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0 includes include_title_bar into slot 1, and slots 2 to 4 come
        // from the ids below.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.ll_deal, 3);
        // btn_complete fills the field btnSave, so that field name does not match its id; rv_main
        // and ll_deal fill recyclerView and llDeal.
        sViewsWithIds.put(R.id.btn_complete, 4);
    }

    @NonNull
    public final Button btnSave;
    @NonNull
    public final LinearLayout llDeal;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public DealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One local observable field slot is reserved, but onFieldChange returns false for any
        // change.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[4];
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.llDeal = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root comes from its binding tag rather than the id table; setTag(null) clears that
        // tag once the view is held.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is this class's only dirty bit; executeBindings resets it to 0.
            mDirtyFlags = 2;
        }
        this.includeToolbar.invalidateAll();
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeToolbar);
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
