/*
 * Data binding class for a list screen: a LinearLayout root with an included title bar, a
 * RelativeLayout content area holding an included no-content view, a top line View, a refresh
 * layout and a RecyclerView, all taken by slot index from mapBindings. It binds no variables, so
 * setVariable and onFieldChange return false. A rebind only clears mDirtyFlags and then runs the
 * title bar and no-content bindings in that order.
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

public class TopLineRefreshListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: slot 0, the root, includes include_title_bar into slot 2, and slot 1, the
        // content RelativeLayout, includes include_no_content into slot 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 4);
        // Here the refresh layout is found by id at slot 5. Only the two containers at slots 0 and
        // 1 come from binding tags, and the constructor clears those tags.
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_main, 6);
    }

    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    private final RelativeLayout rlContent;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView rvMain;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final View lineTop;
    private long mDirtyFlags = -1L;

    public TopLineRefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two local observable field slots are reserved, but onFieldChange returns false for any
        // change.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.lineTop = (View) bindings[4];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlContent = (RelativeLayout) bindings[1];
        this.rlContent.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[5];
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.rvMain = (RecyclerView) bindings[6];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 marks this binding dirty; both includes are invalidated next. hasPendingBindings
            // stays true until the flag and both includes are clean.
            mDirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        this.noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings() || noContent.hasPendingBindings()) {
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
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.noContent);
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
