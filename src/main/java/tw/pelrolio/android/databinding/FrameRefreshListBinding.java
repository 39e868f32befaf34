/*
 * Holds direct references to the views of a frame layout that wraps a pull-to-refresh list and an
 * included empty-content layout, and keeps that include in step with its own rebinding. The
 * constructor collects every view in one mapBindings pass, with the INCLUDES and VIEW_IDS tables
 * deciding which array slot each view lands in, and then invalidates so a first rebind is
 * scheduled. invalidateAll(), hasPendingBindings() and executeBindings() share dirtyFlags under
 * the instance lock, and each of them also acts on noContent. The outer binding therefore counts
 * as pending while either it or the include is pending.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class FrameRefreshListBinding extends ViewDataBinding {

    /**
     * Five slots, indices 0 to 4. The include lives inside the view at index 1 and takes slot 2.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(
                1,
            new String[]{"include_no_content"},
            new int[]{2},
            new int[]{R.layout.include_no_content});
        VIEW_IDS = new SparseIntArray();
        // The values are indices into the array that mapBindings returns. The constructor casts
        // slot 3 to the refresh layout and slot 4 to the list.
        VIEW_IDS.put(R.id.refresh, 3);
        VIEW_IDS.put(R.id.rv_main, 4);
    }
    /**
     * Starting at -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RelativeLayout mainLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final RecyclerView mainList;

    public FrameRefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 5 must cover every index read below (0 to 4), or a cast reads past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.rootLayout = (FrameLayout) bindings[0];
        // Only slots 0 and 1, which are not listed in VIEW_IDS, get their tags reset. The views
        // found by id keep theirs.
        this.rootLayout.setTag(null);
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        // Links noContent to this binding as its containing parent.
        setContainedBinding(this.noContent);
        this.mainList = (RecyclerView) bindings[4];
        setRootTag(root);
        // Runs last because it dereferences noContent, which is only assigned above.
        invalidateAll();
    }

    /**
     * Sets 2, which is 1 shifted by the one slot given to super. noContent is dereferenced here
     * and in hasPendingBindings(), so it must exist.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        // Once the binding's own flags are zero, the include decides the result. For example, if
        // noContent is invalidated after this binding's pass, this still returns true.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clearing inside the same lock as the read means no invalidateAll() between them is lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are cleared first, and then the include's pending bindings run.
        executeBindingsOn(noContent);
    }

    /**
     * Returns false for every id, so this binding accepts no layout variable.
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
