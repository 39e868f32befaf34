/*
 * Binds a list screen with typed view fields. The screen has a toolbar with a title and a switch
 * text, a pull-to-refresh list, and an included empty-content layout reached through its own
 * NoContentBinding. The constructor maps eight slots: the two container views without ids at 0 and
 * 1, the include at 2, and the identified views at 3 to 7. It registers the included binding as
 * contained, so that binding is rebound through this one. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flag first and then forward to the included binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class RefreshListBinding7 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final NoContentBinding includeLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvSwitch;
    /**
     * Pending-work bits. invalidateAll writes 2L, which is bit 1, because the super call declares
     * one observed field ahead of it.
     */
    private long mDirtyFlags;
    /**
     * The root container in slot 0 and the inner container in slot 1 are kept private and found by
     * position, not by id.
     */
    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final RelativeLayout relativeRoot;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The first argument is the parent slot, here relativeRoot at 1. The included root becomes
        // slot 2 and is inflated from include_no_content.
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.tv_switch, 5);
        // The refreshLayout field is filled from the view with id refresh, slot 6.
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.rv_main, 7);
    }

    public RefreshListBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Eight slots: the two containers, one include, and five ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includeLayout = (NoContentBinding) bindings[2];
        // Ties the child to this binding, so the child's pending work runs when this binding
        // executes.
        setContainedBinding(this.includeLayout);
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[6];
        this.rvMain = (RecyclerView) bindings[7];
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
        this.tvSwitch = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child as well, so a full invalidation refreshes both layouts on the next
        // pass.
        this.includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. Work pending in the included layout also counts, so the method
        // returns true if either binding is dirty.
        if (this.includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs whatever the included binding has pending.
        executeBindingsOn(this.includeLayout);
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
