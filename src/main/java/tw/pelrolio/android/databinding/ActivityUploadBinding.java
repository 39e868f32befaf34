/*
 * Holds direct references to the views of the upload screen layout: a root LinearLayout, two
 * included sub-layouts (a title bar and a no-content panel) and a RecyclerView, all found once by
 * mapBindings in the constructor. The layout binds no variables, so a binding pass does nothing of
 * its own beyond clearing the dirty flag and running the pending bindings of the two included
 * layouts. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock, and each then consults or drives the included bindings.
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

public class ActivityUploadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has four slots: 0 is the root, 1 and 2 hold the title-bar and no-content
        // include bindings, and 3 holds the RecyclerView. The same count 4 is passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding titleBar;
    @NonNull
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView listView;
    private long mDirtyFlags = -1L;

    public ActivityUploadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleBar and includeToolbar are two names for the single ToolbarBinding in slot 1, so a
        // change made through either is seen by both. Only titleBar is registered as contained.
        this.titleBar = (ToolbarBinding) bindings[1];
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[3];
        this.listView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Runs last because invalidateAll dereferences titleBar and noContent, which must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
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
