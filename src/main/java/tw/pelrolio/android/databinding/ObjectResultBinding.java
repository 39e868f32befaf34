/*
 * Exposes the views of an object result row as public fields: four image views, four text views,
 * three inner layouts and the root LinearLayout. The root is public here as rootLayout, so callers
 * can reach it directly. mapBindings fills a 12-slot array from the static id table, and the
 * constructor casts each slot to its declared type. No variables exist, so rebinding writes
 * nothing to the views.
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

public class ObjectResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Ids map to slots 1 through 11. For example, tv_rank is 11, so rankText reads
        // bindings[11], the last slot of the 12-length array.
        viewIds.put(R.id.tv_obj_name, 1);
        viewIds.put(R.id.rl_view, 2);
        viewIds.put(R.id.im_status, 3);
        viewIds.put(R.id.tv_content, 4);
        viewIds.put(R.id.im_guide, 5);
        viewIds.put(R.id.iv_plan_object_result, 6);
        viewIds.put(R.id.ll_score, 7);
        viewIds.put(R.id.tv_mark, 8);
        viewIds.put(R.id.im_state, 9);
        viewIds.put(R.id.ll_rank, 10);
        viewIds.put(R.id.tv_rank, 11);
    }

    @NonNull
    public final ImageView guideIcon;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView objectResultIcon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView markText;
    @NonNull
    public final TextView objNameText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout rankLayout;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final RelativeLayout viewLayout;

    /**
     * Begins at -1 and is set to 1 by the invalidateAll call at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public ObjectResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 12, includes, viewIds);
        this.guideIcon = (ImageView) bindings[5];
        this.stateIcon = (ImageView) bindings[9];
        this.statusIcon = (ImageView) bindings[3];
        this.objectResultIcon = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is nulled before setRootTag records this binding on the view.
        this.rootLayout.setTag(null);
        this.rankLayout = (LinearLayout) bindings[10];
        this.scoreLayout = (LinearLayout) bindings[7];
        // rl_view is slot 2, so viewLayout is cast to RelativeLayout rather than LinearLayout like
        // the other layouts in this binding.
        this.viewLayout = (RelativeLayout) bindings[2];
        this.contentText = (TextView) bindings[4];
        this.markText = (TextView) bindings[8];
        this.objNameText = (TextView) bindings[1];
        this.rankText = (TextView) bindings[11];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings rather than calling it directly; the flag stays at 1 until
        // that runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked either, so changes are reported as unhandled.
        return false;
    }
}
