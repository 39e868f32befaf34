/*
 * Exposes a list screen with a save button and an included no-content layout as typed fields.
 * mapBindings fills 4 slots: the root at 0, the included NoContentBinding at 1, the list at 2 and
 * the button at 3. The child binding follows this binding through invalidation, pending checks and
 * execution.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class SaveRecyclerBinding extends ViewDataBinding {

    /**
     * The root holds one include_no_content, whose binding is slot 1. rv_main is slot 2 and
     * bt_save is slot 3.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_no_content"}, new int[] {1}, new int[] {R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.bt_save, 3);
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll then sets it to 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final Button saveButton;
    /**
     * Slot 0, the root, kept private. Its tag is reset once mapped.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The included empty-state binding from slot 1.
     */
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final RecyclerView mainRecycler;

    public SaveRecyclerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved, and onFieldChange ignores it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.saveButton = (Button) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noContent = (NoContentBinding) bindings[1];
        setContainedBinding(this.noContent);
        this.mainRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        // Called after every field is assigned, because invalidateAll calls into noContent.
        invalidateAll();
    }

    /**
     * Flags this binding, invalidates the child and then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        noContent.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if its own flags are nonzero or if the child reports pending work.
     */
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


    /**
     * Zeroes its own flags in one locked step, then executes the child's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(noContent);
    }

    /**
     * Rejects every variable ID, as the layout declares none.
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
