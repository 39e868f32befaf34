/*
 * Binds a score editing screen. It has an expandable list, a toolbar area with select-all and
 * point controls, picture, camera and add rows, a save control and an embedded empty-state layout.
 * The constructor maps 14 slots, clears the tags on the two container views, registers the nested
 * binding and requests a rebind. The dirty-state methods consult this binding's flag and then the
 * nested binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ScoreEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final NoContentBinding includeNoContent;
    /**
     * An ExpandableListView found by id ed_view.
     */
    @NonNull
    public final ExpandableListView edView;
    @NonNull
    public final ImageView ivToolBarSelectAll;
    /**
     * Typed as LinearLayout even though the name has an iv prefix. The cast requires the view with
     * id iv_tool_bar_select_false to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout ivToolBarSelectFalse;
    @NonNull
    public final LinearLayout ivToolBarSelectTrue;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llCamera;
    @NonNull
    public final LinearLayout llPicture;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    /**
     * Holds the view with id tv_save as a LinearLayout, not a TextView.
     */
    @NonNull
    public final LinearLayout tvSave;
    @NonNull
    public final TextView tvToolBarPoint;
    @NonNull
    public final LinearLayout tvToolBarSelectAll;
    private long mDirtyFlags = -1L;

    public ScoreEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is passed to the base class, and onFieldChange still returns false.
        super(bindingComponent, root, 1);
        // 14 slots: 0 is the root LinearLayout, 1 is the RelativeLayout holding the include, 2 is
        // the nested binding, and 3 to 13 are the views that sViewsWithIds lists.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.edView = (ExpandableListView) bindings[3];
        // The only ImageView in the select-all group. The neighbouring select-all, select-true and
        // select-false entries are LinearLayouts.
        this.ivToolBarSelectAll = (ImageView) bindings[10];
        this.ivToolBarSelectFalse = (LinearLayout) bindings[12];
        this.ivToolBarSelectTrue = (LinearLayout) bindings[11];
        this.llAdd = (LinearLayout) bindings[8];
        this.llCamera = (LinearLayout) bindings[7];
        this.llPicture = (LinearLayout) bindings[6];
        this.llScore = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[1];
        // Both container views carry binding tags, so both are cleared. The id-mapped views need
        // no clearing.
        this.rootRelativeLayout.setTag(null);
        this.includeNoContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeNoContent);
        this.tvSave = (LinearLayout) bindings[13];
        this.tvToolBarPoint = (TextView) bindings[5];
        this.tvToolBarSelectAll = (LinearLayout) bindings[9];

        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include is declared under slot 1 and fills slot 2, which matches the cast to
        // NoContentBinding in the constructor.
        sIncludes.setIncludes(1, new String[]{"include_no_content"},
                new int[]{2},
                new int[]{R.layout.include_no_content});

        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 13 follow the order listed here. Inserting an id shifts every later slot, and
        // the constructor indexes would have to shift with it.
        sViewsWithIds.put(R.id.ed_view, 3);
        sViewsWithIds.put(R.id.ll_score, 4);
        sViewsWithIds.put(R.id.tv_tool_bar_point, 5);
        sViewsWithIds.put(R.id.ll_picture, 6);
        sViewsWithIds.put(R.id.ll_camera, 7);
        sViewsWithIds.put(R.id.ll_add, 8);
        sViewsWithIds.put(R.id.tv_tool_bar_select_all, 9);
        sViewsWithIds.put(R.id.iv_tool_bar_select_all, 10);
        sViewsWithIds.put(R.id.iv_tool_bar_select_true, 11);
        sViewsWithIds.put(R.id.iv_tool_bar_select_false, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation so the empty-state layout is rebound in the same pass.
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
        // Clears this binding's flags, then rebinds the nested layout through executeBindingsOn.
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
