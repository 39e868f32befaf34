/*
 * Binds a plain list screen. mapBindings fills three slots: the root LinearLayout at 0, the title
 * bar include binding at 1 and the RecyclerView at 2. The layout binds no data, so the dirty-flag
 * methods keep only a local pending flag and pass each request through to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class PlainListBinding
        extends ViewDataBinding {
    /**
     * Slot 0 contains include_title_bar, and its binding is created into slot 1.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * R.id.rv_main maps to slot 2, which the constructor casts to RecyclerView.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @Nullable
    public final ToolbarBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set, then the value becomes 0x2 once the constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public PlainListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3
                , INCLUDES, VIEWS_WITH_IDS);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Links the include so its rebind requests are routed through this binding.
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Called last, because invalidateAll() dereferences titleBar, which is assigned above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // This nonzero value keeps hasPendingBindings() true until executeBindings() zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the title bar binding is also marked dirty.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidateAll() racing with it is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the title bar binding has work to run.
        executeBindingsOn(titleBar);
    }
    static {
        INCLUDES =
                new IncludedLayouts(3);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_main, 2);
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
