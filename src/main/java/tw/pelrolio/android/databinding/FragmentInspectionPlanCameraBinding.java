/*
 * Binds the camera layout: a list and two tap areas. mapBindings fills a four-slot array, with the
 * root in slot 0 and then rv_main, ll_picture and ll_camera in slots 1 to 3. The constructor casts
 * each slot into a field. The dirty flag is the only mutable state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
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

public class FragmentInspectionPlanCameraBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 1);
        sViewsWithIds.put(R.id.ll_picture, 2);
        sViewsWithIds.put(R.id.ll_camera, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout llPicture;
    /**
     * btnPicture and pictureButton hold the same view object as llPicture, all read from slot 2. A
     * listener or visibility change made through any one of the three names shows on all of them.
     */
    @NonNull
    public final LinearLayout btnPicture;
    @NonNull
    public final LinearLayout pictureButton;
    @NonNull
    public final LinearLayout llCamera;
    /**
     * Slot 3 is aliased the same way: llCamera, btnCamera and cameraButton are one view.
     */
    @NonNull
    public final LinearLayout btnCamera;
    @NonNull
    public final LinearLayout cameraButton;
    private long mDirtyFlags = -1L;

    public FragmentInspectionPlanCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three mapped ids, whose slots 1 to 3 must stay below this
        // count.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.llPicture = (LinearLayout) bindings[2];
        this.btnPicture = (LinearLayout) bindings[2];
        this.pictureButton = (LinearLayout) bindings[2];
        this.llCamera = (LinearLayout) bindings[3];
        this.btnCamera = (LinearLayout) bindings[3];
        this.cameraButton = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks a full rebind as pending. executeBindings sets it back to 0, so
            // hasPendingBindings turns false after one pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
