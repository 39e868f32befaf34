/*
 * Binds a layout of a root LinearLayout holding one RecyclerView, exposed as recyclerView, with no
 * includes, variables or observed fields. The constructor maps the tree into two slots, 0 the root
 * and 1 the list found by its id, then marks the binding dirty and schedules a rebind.
 * executeBindings only clears that mark, so the binding writes no view values itself.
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

public class DelegateListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rv_delegate, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public DelegateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // The count 2 must exceed the highest index in viewIdMap, which here is 1.
        final Object[] os = mapBindings(bindingComponent, view, 2, includes, DelegateListBinding.viewIdMap);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) os[1];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock, so a value set by invalidateAll on another thread
            // is seen.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under one lock keeps a concurrent invalidateAll() from being lost.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id: this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
