/*
 * Wraps a score item layout: the LinearLayout root and 11 id-tagged views are found in one
 * mapBindings pass and exposed as public fields, including the root itself. No variables are
 * bound. The dirty flag only tracks whether a rebind pass is still owed after construction or
 * invalidateAll.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ObjectScoreItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView imGuide;
    public final ImageView imState;
    public final ImageView imStatus;
    public final ImageView ivPlanObjectResult;
    /**
     * Slot 0, the root, is exposed publicly here, so callers can reach it directly as a
     * LinearLayout.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout llRank;
    public final LinearLayout llScore;
    private long dirtyFlags = -1;
    public final RelativeLayout rlView;
    public final TextView tvContent;
    public final TextView tvMark;
    public final TextView tvObjName;
    public final TextView tvRank;

    static {
        // tv_obj_name gets slot 1, so bindings[1] is cast to tvObjName. Slots run from 1 to 11 and
        // must stay distinct.
        viewsWithIds.put(R.id.tv_obj_name, 1);
        viewsWithIds.put(R.id.rl_view, 2);
        viewsWithIds.put(R.id.im_status, 3);
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.im_guide, 5);
        viewsWithIds.put(R.id.iv_plan_object_result, 6);
        viewsWithIds.put(R.id.ll_score, 7);
        viewsWithIds.put(R.id.tv_mark, 8);
        viewsWithIds.put(R.id.im_state, 9);
        viewsWithIds.put(R.id.ll_rank, 10);
        viewsWithIds.put(R.id.tv_rank, 11);
    }

    public ObjectScoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 12 = the root slot plus the 11 listed ids.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.imGuide = (ImageView) bindings[5];
        this.imState = (ImageView) bindings[9];
        this.imStatus = (ImageView) bindings[3];
        this.ivPlanObjectResult = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared because mapBindings finds views by their tags. setRootTag then stores
        // this binding on root.
        this.rootLayout.setTag(null);
        this.llRank = (LinearLayout) bindings[10];
        this.llScore = (LinearLayout) bindings[7];
        this.rlView = (RelativeLayout) bindings[2];
        this.tvContent = (TextView) bindings[4];
        this.tvMark = (TextView) bindings[8];
        this.tvObjName = (TextView) bindings[1];
        this.tvRank = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first pass, and after each invalidateAll until
            // the next one.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // No variables are bound; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to super, no change is ever reported.
        return false;
    }
}
