/*
 * Binds a list screen's view tree to typed fields: a list, an add control and an embedded
 * empty-state layout with its own nested binding. The constructor maps the views once, clears
 * their marker tags, registers the nested binding and requests the first rebind. Each of the
 * dirty-state methods checks this binding's flags and also forwards to the nested one. No
 * variables are bound.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class ListFabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final LinearLayout fabAdd;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    @NonNull
    public final RecyclerView rvMain;
    private long mDirtyFlags = -1L;

    public ListFabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root LinearLayout, 1 is the RelativeLayout that hosts the include,
        // 2 is the nested binding, 3 is rv_main and 4 is fab_add.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The cast throws ClassCastException if the view with id fab_add in the layout is not a
        // LinearLayout.
        this.fabAdd = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[1];
        this.rootRelativeLayout.setTag(null);
        this.includeNoContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeNoContent);
        this.rvMain = (RecyclerView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Declares the include under the view in slot 1 and puts its binding in slot 2.
        sIncludes.setIncludes(1, new String[]{"include_no_content"},
                new int[]{2},
                new int[]{R.layout.include_no_content});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 3);
        sViewsWithIds.put(R.id.fab_add, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated before requestRebind, so one rebind pass covers both.
        includeNoContent.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the nested binding still has pending work, even when this
        // binding's own flags are clear.
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNoContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because there are no layout variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
