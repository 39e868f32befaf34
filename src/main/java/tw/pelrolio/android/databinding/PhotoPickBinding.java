/*
 * Binds a photo-picking screen: a list, several option rows, a divider view and an embedded
 * empty-state layout. The constructor maps seven slots and registers the nested binding, and
 * invalidateAll requests the first rebind. Several views are exposed under two field names each.
 * The dirty-state methods combine this binding's flag with the nested binding's flag.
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

public class PhotoPickBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final LinearLayout llCamera;
    @NonNull
    public final LinearLayout llVideo;
    @NonNull
    public final LinearLayout llPicture;
    @NonNull
    public final LinearLayout llPhoto;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View viewMain;
    private long mDirtyFlags = -1L;

    public PhotoPickBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes one local field to ViewDataBinding, although onFieldChange never reacts to a
        // change.
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the root RelativeLayout, 1 is the nested binding, and 2 to 6 are
        // rv_main, ll_view, ll_picture, view and ll_camera.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // llCamera and llVideo hold the same view, the one with id ll_camera.
        this.llCamera = (LinearLayout) bindings[6];
        this.llVideo = (LinearLayout) bindings[6];
        // llPicture and llPhoto both hold the view with id ll_picture.
        this.llPicture = (LinearLayout) bindings[4];
        this.llPhoto = (LinearLayout) bindings[4];
        this.llView = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeNoContent = (NoContentBinding) bindings[1];
        setContainedBinding(this.includeNoContent);
        // rvMain and recyclerView are two names for the one RecyclerView with id rv_main.
        this.rvMain = (RecyclerView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[2];
        // Holds the view with id view. It is kept as a plain View, so no cast can fail.
        this.viewMain = (View) bindings[5];

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Unlike the other list bindings, the include sits directly under the root at slot 0 and
        // its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{1}, new int[]{R.layout.include_no_content});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 2);
        sViewsWithIds.put(R.id.ll_view, 3);
        sViewsWithIds.put(R.id.ll_picture, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.ll_camera, 6);
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the nested binding dirty too, so its pending state is reported through
        // hasPendingBindings.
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
        // Clears this binding's flags first and then rebinds the nested layout.
        executeBindingsOn(includeNoContent);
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
