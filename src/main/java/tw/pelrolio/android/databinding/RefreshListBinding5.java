/*
 * Holds references to the views of a linear layout with a pull-to-refresh list and an included
 * empty-content layout. One mapBindings call fills five slots: the include at 2 via INCLUDES, and
 * the refresh layout and list at 3 and 4 via VIEW_IDS. The constructor then invalidates to
 * schedule the first rebind. invalidateAll(), hasPendingBindings() and executeBindings() share
 * dirtyFlags under the instance lock and each forwards to noContent. No variables are bound.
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

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding5 extends ViewDataBinding {

    /**
     * Five slots: root 0, include parent 1, include 2, and the two id-mapped views 3 and 4.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(
                1,
            new String[]{"include_no_content"},
            new int[]{2},
            new int[]{R.layout.include_no_content});
        // my_fresh at 3 is read as refreshLayout, and rv_main at 4 as mainList.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.my_fresh, 3);
        VIEW_IDS.put(R.id.rv_main, 4);
    }
    /**
     * All bits are set, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout mainLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final RecyclerView mainList;

    public RefreshListBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 5 must exceed the highest index read, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only slots 0 and 1, which are not in VIEW_IDS, are cleared of their tags.
        this.rootLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        // Registers noContent as contained by this binding.
        setContainedBinding(this.noContent);
        this.mainList = (RecyclerView) bindings[4];
        setRootTag(root);
        // Must follow the noContent assignment, which it dereferences.
        invalidateAll();
    }

    /**
     * Sets 2, which is 1 shifted by the one slot given to super, and also invalidates noContent,
     * so that include must exist.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        noContent.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include is consulted only when this binding's own flags are already zero.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags in one locked step, so an invalidateAll() that lands afterwards leaves them
     * non-zero for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings after the outer flags are cleared.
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
