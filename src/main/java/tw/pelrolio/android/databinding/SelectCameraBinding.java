/*
 * Exposes the three buttons of a root LinearLayout, found by the ids btn_camera, btn_album and
 * btn_cancel, as fields. Each button is reachable under two field names that point to the same
 * object. There are no included layouts and no variables, so the dirty flag only records that a
 * binding pass was requested.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class SelectCameraBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_camera, 1);
        sViewsWithIds.put(R.id.btn_album, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button takePhotoButton;
    @NonNull
    public final Button btnAlbum;
    @NonNull
    public final Button albumButton;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button cancelButton;
    private long mDirtyFlags = -1L;

    public SelectCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three buttons at the indexes given in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnCamera = (Button) bindings[1];
        // Casts the same slot as btnCamera, so both fields hold one Button, and a listener set
        // through either is set on that one view.
        this.takePhotoButton = (Button) bindings[1];
        this.btnAlbum = (Button) bindings[2];
        // Same Button as btnAlbum.
        this.albumButton = (Button) bindings[2];
        this.btnCancel = (Button) bindings[3];
        // Same Button as btnCancel.
        this.cancelButton = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass. Here that pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from creation until the first executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the layout, so clearing the flag is the whole pass.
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
