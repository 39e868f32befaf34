/*
 * Holds the resolved views of a tabbed, refreshable list screen with a toolbar include and a
 * no-content include; mapBindings fills them once in the constructor. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under the instance lock. Each of them
 * passes its call on to both includes, so the two child bindings are invalidated and executed
 * together with this one.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Binds activity_pass_card.xml (layout/activity_pass_card_0).
 */
public class ActivityPassCardBinding extends ViewDataBinding {
    /**
     * The value -1 keeps the binding pending until the first executeBindings. The 1 that
     * invalidateAll sets later matters only because it is nonzero.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The root view at index 0 holds both includes, whose bindings fill slots 1 and 2. The
        // listed views take slots 3 to 5.
        includes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"},
                new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 3);
        viewsWithIds.put(R.id.refresh_layout, 4);
        viewsWithIds.put(R.id.recycler_view, 5);
    }

    public ActivityPassCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields, which fits onFieldChange never triggering
        // a rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[2];
        // Both include fields are set before invalidateAll, which dereferences them to invalidate
        // the child bindings.
        setContainedBinding(this.includeNoContent);
        this.tabLayout = (TabLayout) bindings[3];
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Each include is checked in turn. The method returns true if this binding's own flag or
        // either include is dirty.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        includeToolbar.invalidateAll();
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeNoContent);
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
