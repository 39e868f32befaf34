/*
 * Binds a list screen that has a title bar, a RecyclerView and a no-content placeholder.
 * mapBindings fills five slots: the root LinearLayout at 0, a RelativeLayout at 1, the title bar
 * binding at 2, the no-content binding at 3 and the RecyclerView at 4. Both included bindings are
 * linked to this one. invalidateAll(), hasPendingBindings() and executeBindings() each handle this
 * binding's own flag first, then the title bar binding, then the no-content binding.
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
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class NoContentListBinding
        extends ViewDataBinding {
    /**
     * Two includes: include_title_bar sits under slot 0 with its binding at 2, and
     * include_no_content sits under slot 1, the RelativeLayout, with its binding at 3.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Only the RecyclerView, R.id.rv_main, is found by id, at slot 4. Slots 0 and 1 come from
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @Nullable
    public final ToolbarBinding titleBar;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final RelativeLayout contentLayout;

    @Nullable
    public final NoContentBinding noContent;

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * All bits are set until the constructor's invalidateAll() writes 0x4.
     */
    private long mDirtyFlags = -1L;

    public NoContentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5
                , INCLUDES, VIEWS_WITH_IDS);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // Like the root, this layout is found by its binding tag, which is cleared after mapping.
        this.contentLayout.setTag(null);
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(noContent);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        // Called after both includes are assigned, because invalidateAll() dereferences each of them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // With two includes the flag written is 0x4, not 0x2. Any nonzero value keeps hasPendingBindings()
                // true until executeBindings().
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding's flags and the title bar are clean. Any one dirty source
        // returns true.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // Runs after the title bar binding, in the same order used in invalidateAll().
        executeBindingsOn(noContent);
    }
    static {
        INCLUDES =
                new IncludedLayouts(5);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        INCLUDES.setIncludes(1, 
            new String[] {"include_no_content"},
            new int[] {3},
            new int[] {R.layout.include_no_content});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_main, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No declared variables, so the result is false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
