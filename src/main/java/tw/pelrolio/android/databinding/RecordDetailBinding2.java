/*
 * Binds a record detail screen. It has six rows that each pair an icon with a label and a value,
 * two lists, a content text, a save control and an embedded empty-state layout. The constructor
 * maps 24 slots, clears the root tag, registers the nested binding and requests a first rebind.
 * Dirty state is tracked per binding. Each query and rebind here also covers the nested binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class RecordDetailBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView imClasses;
    @NonNull
    public final ImageView imEnd;
    @NonNull
    public final ImageView imPoint;
    @NonNull
    public final ImageView imPost;
    @NonNull
    public final ImageView imStart;
    @NonNull
    public final ImageView imUser;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvMaterial;
    @NonNull
    public final RecyclerView rvRegister;
    @NonNull
    public final TextView tvClasses;
    @NonNull
    public final TextView tvClassesName;
    @NonNull
    public final TextView edContent;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView tvPost;
    @NonNull
    public final TextView tvPostName;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvUserName;
    private long mDirtyFlags = -1L;

    public RecordDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are 24 slots. Slot 0 is the root LinearLayout and slot 1 is the nested binding.
        // Slots 2 to 19 hold six groups of three, each an icon, a label and a value: for example,
        // im_post, tv_post and tv_post_name sit at 2, 3 and 4. Slots 20 to 23 hold the two lists,
        // the content text and the save control.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.imClasses = (ImageView) bindings[11];
        this.imEnd = (ImageView) bindings[17];
        this.imPoint = (ImageView) bindings[5];
        this.imPost = (ImageView) bindings[2];
        this.imStart = (ImageView) bindings[14];
        this.imUser = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeNoContent = (NoContentBinding) bindings[1];
        setContainedBinding(this.includeNoContent);
        // rvMaterial takes the view with id rl_material at slot 21.
        this.rvMaterial = (RecyclerView) bindings[21];
        // rvRegister takes the view with id rl_view at slot 20.
        this.rvRegister = (RecyclerView) bindings[20];
        this.tvClasses = (TextView) bindings[12];
        this.tvClassesName = (TextView) bindings[13];
        // edContent is cast to TextView and holds the view with id tv_content at slot 22.
        this.edContent = (TextView) bindings[22];
        this.tvEnd = (TextView) bindings[18];
        this.tvEndTime = (TextView) bindings[19];
        this.tvPoint = (TextView) bindings[6];
        this.tvPointName = (TextView) bindings[7];
        this.tvPost = (TextView) bindings[3];
        this.tvPostName = (TextView) bindings[4];
        // btnSave is a TextView that holds the view with id tv_save at slot 23.
        this.btnSave = (TextView) bindings[23];
        this.tvStart = (TextView) bindings[15];
        this.tvStartTime = (TextView) bindings[16];
        this.tvUser = (TextView) bindings[9];
        this.tvUserName = (TextView) bindings[10];

        // Attaches this binding to the root view. It must follow mapBindings, which reads the tags
        // that the earlier setTag call cleared.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The include hangs off the root at slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_no_content"},
                new int[]{1},
                new int[]{R.layout.include_no_content});

        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. The six row groups advance by three: post starts
        // at 2, point at 5, user at 8, classes at 11, start at 14 and end at 17.
        sViewsWithIds.put(R.id.im_post, 2);
        sViewsWithIds.put(R.id.tv_post, 3);
        sViewsWithIds.put(R.id.tv_post_name, 4);
        sViewsWithIds.put(R.id.im_point, 5);
        sViewsWithIds.put(R.id.tv_point, 6);
        sViewsWithIds.put(R.id.tv_point_name, 7);
        sViewsWithIds.put(R.id.im_user, 8);
        sViewsWithIds.put(R.id.tv_user, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.im_classes, 11);
        sViewsWithIds.put(R.id.tv_classes, 12);
        sViewsWithIds.put(R.id.tv_classes_name, 13);
        sViewsWithIds.put(R.id.im_start, 14);
        sViewsWithIds.put(R.id.tv_start, 15);
        sViewsWithIds.put(R.id.tv_start_time, 16);
        sViewsWithIds.put(R.id.im_end, 17);
        sViewsWithIds.put(R.id.tv_end, 18);
        sViewsWithIds.put(R.id.tv_end_time, 19);
        sViewsWithIds.put(R.id.rl_view, 20);
        sViewsWithIds.put(R.id.rl_material, 21);
        sViewsWithIds.put(R.id.tv_content, 22);
        sViewsWithIds.put(R.id.tv_save, 23);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is used, and no other value is ever set.
            mDirtyFlags = 0x2L;
        }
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
        // Asks the nested binding after the lock is released, so the two locks are never held at
        // once.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
