/*
 * Binds a layout whose toolbar views belong to the layout itself rather than to an include. Having
 * no include table, mapBindings fills five slots: the root in 0 and four id-mapped views in 1 to
 * 4. With no nested binding, its dirty flag alone decides hasPendingBindings, and executeBindings
 * only clears that flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ToolbarListBinding extends ViewDataBinding {
    /**
     * Null because the layout declares no includes, so mapBindings takes its slots from the root
     * and viewsWithIds alone.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarRight;
    @NonNull
    public final TextView toolbarTitle;
    private long m_dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.toolbar_title, 2);
        viewsWithIds.put(R.id.toolbar_right, 3);
        // R.id.rv_view's slot 4 is read into recyclerView, and the three toolbar ids fill slots 1
        // to 3.
        viewsWithIds.put(R.id.rv_view, 4);
    }

    public ToolbarListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            view) {
        // The local field count is 0, so no field is ever observed.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 5, includes,
                viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarRight = (TextView) bindings[3];
        this.toolbarTitle = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is nonzero, so hasPendingBindings reports true until executeBindings clears it;
            // there is no nested binding to invalidate.
            this.m_dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The whole answer comes from inside the lock because no nested binding needs asking.
        synchronized (this) {
            if (this.m_dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0; no view is set from data.
        synchronized (this) {
            long j = this.m_dirtyFlags;
            this.m_dirtyFlags = 0L;
        }
    }

    /**
     * Accepts no variable: every id returns false.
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
