/*
 * Data binding class for a layout whose root LinearLayout contains an included title bar, a
 * RecyclerView and two buttons, all taken by slot index from the array that mapBindings returns.
 * It binds no variables of its own, so setVariable and onFieldChange always return false and each
 * rebind only forwards to the title bar's binding. invalidateAll and executeBindings share
 * mDirtyFlags under a lock on this object.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class CameraBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, which includes include_title_bar into slot 1, and slots 2 to
        // 4 come from the id table below; the size must match the count passed to mapBindings.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The view with id rl_view is cast to RecyclerView and exposed as recyclerView. A different
        // view type under that id fails the cast in the constructor.
        sViewsWithIds.put(R.id.rl_view, 2);
        // btn_camera fills cameraButton and btn_save fills submitButton; the ids and field names
        // differ, so only the slot numbers link them.
        sViewsWithIds.put(R.id.btn_camera, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    @NonNull
    public final Button cameraButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final ToolbarBinding titleBar;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public CameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.cameraButton = (Button) bindings[3];
        this.submitButton = (Button) bindings[4];
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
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
