/*
 * Binds a layout in which a root LinearLayout holds a RelativeLayout, which hosts an included
 * no-content layout and a RecyclerView with id rv_family. The constructor maps the tree into four
 * slots, casts them, links the include as a child, tags the root and marks all dirty.
 * invalidateAll, hasPendingBindings and executeBindings then cover both this binding and the
 * included one. No variables or observed fields are handled.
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

public class FamilyListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Four slots: root, content layout, included binding and list, in that order. Only the
        // list is located through viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{2}, new int[]{R.layout.include_no_content});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_family, 3);
    }

    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    private long dirtyFlags = -1L;

    public FamilyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] os = mapBindings(bindingComponent, view, 4, includes, FamilyListBinding.viewIdMap);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) os[1];
        this.contentLayout.setTag(null);
        this.noContent = (NoContentBinding) os[2];
        // This registers this binding as the container of the included one before the root is
        // tagged.
        setContainedBinding(noContent);
        this.recyclerView = (RecyclerView) os[3];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The whole-binding mark is 2L here, one bit above the 1L used by the bindings in this
            // package that pass no local field to the superclass.
            dirtyFlags = 2L;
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
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
