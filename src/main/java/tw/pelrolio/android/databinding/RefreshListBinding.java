/*
 * Binds a list screen whose root LinearLayout holds an included title bar and a RelativeLayout
 * content area. The content area holds an included empty-state layout. The screen also has a
 * MaterialRefreshLayout, a RecyclerView and a FloatingActionButton. mapBindings fills seven slots:
 * 0 is the root, 1 is the content area, 2 is the title bar binding, 3 is the no-content binding,
 * and 4 to 6 come from the id table. Both included bindings are invalidated, checked and executed
 * in a fixed order: title bar first, then no-content.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RefreshListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The first argument is the slot of the parent view. include_no_content sits inside slot
        // 1, the content RelativeLayout, and its binding takes slot 3. include_title_bar sits in
        // the root and takes slot 2.
        sIncludes.setIncludes(1, new String[] {"include_no_content"}, new int[] {3}, new int[] {tw.pelrolio.android.R.layout.include_no_content});
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2}, new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.my_fresh, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_main, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.fab_add, 6);
    }
    // views
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabAdd;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final com.cjj.MaterialRefreshLayout myFresh;
    @Nullable
    public final ToolbarBinding titleBar;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMain;

    private long mDirtyFlags = -1;

    public RefreshListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are counted, so invalidateAll uses bit 0x4.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fabAdd = (android.support.design.widget.FloatingActionButton) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Like the root, the content area has no id entry; it takes slot 1, and its tag is cleared
        // too.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.myFresh = (com.cjj.MaterialRefreshLayout) bindings[4];
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before this binding requests a rebind, so the next pass
        // covers all three.
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when the title bar has nothing pending; either child alone makes the result
        // true.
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
        // Runs the no-content binding after the title bar; this layout has nothing of its own to
        // set.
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
