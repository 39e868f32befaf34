/*
 * Binds a layout made of an included title bar and one RecyclerView: mapBindings fills three slots
 * (the root, the title bar's binding and the list), and the constructor casts them into fields
 * before invalidating. Its dirty state is a single flag kept alongside the title bar binding's
 * own. Each lifecycle method handles this binding first and the title bar second.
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

public class TitleListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(
            3);
    /**
     * Holds only R.id.rl_view at slot 2; slot 1 comes from the include table.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    private long m_dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new
                int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_view, 2);
    }

    public TitleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
            view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, includes,
                viewsWithIds);
        // The order of the field assignments does not matter, but invalidateAll below must come
        // after titleBar is set because it calls titleBar.invalidateAll().
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is nonzero, so hasPendingBindings reports true until executeBindings clears it.
            this.m_dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.m_dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.m_dirtyFlags;
            this.m_dirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
