/*
 * Binds the order list screen. The views are a select bar layout, five TextViews, a cursor view, a
 * MaterialRefreshLayout and a RecyclerView, plus a title bar include and a no-content include.
 * mapBindings fills 13 slots: the root at 0, the container RelativeLayout at 1, the toolbar
 * binding at 2, the no-content binding at 3, and views with ids at 4 to 12. The constructor casts
 * each slot into a field. The class binds no data itself. Its dirty flag and the two included
 * bindings are all that invalidateAll(), hasPendingBindings() and executeBindings() track.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class OrderListBinding
        extends ViewDataBinding {
    /**
     * The title bar include sits under slot 0 with its binding at 2. The no-content include sits
     * under slot 1, the container RelativeLayout, with its binding at 3.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Nine id lookups fill slots 4 to 12. For example, R.id.ml_fresh gives slot 11, which the
     * constructor casts to MaterialRefreshLayout.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final LinearLayout selectBarLayout;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final RelativeLayout containerLayout;

    @NonNull
    public final MaterialRefreshLayout refreshLayout;

    @Nullable
    public final NoContentBinding includeNoContent;

    @NonNull
    public final RecyclerView rvWarningList;

    @NonNull
    public final TextView tvAcipt;

    @NonNull
    public final TextView tvAssign;

    @NonNull
    public final TextView tvDispose;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvReply;

    @Nullable
    public final ToolbarBinding includeToolbar;

    @NonNull
    public final View ivCursor;
    /**
     * Set to all bits here, then replaced by 0x4 in the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public OrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 matches the two includes, includeToolbar and includeNoContent.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13
                , INCLUDES, VIEWS_WITH_IDS);
        this.selectBarLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        // Found through its binding tag like the root, and the tag is cleared once mapping is
        // done.
        this.containerLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[11];
        this.includeNoContent = (NoContentBinding) bindings[3];
        setContainedBinding(includeNoContent);
        // Slot 12 comes from R.id.rl_view, so this RecyclerView field holds the view with that id.
        this.rvWarningList = (RecyclerView) bindings[12];
        this.tvAcipt = (TextView) bindings[5];
        this.tvAssign = (TextView) bindings[7];
        this.tvDispose = (TextView) bindings[8];
        // Field order differs from slot order: tvOrder is slot 6 and tvAssign is slot 7, following
        // the id map rather than the declarations.
        this.tvOrder = (TextView) bindings[6];
        this.tvReply = (TextView) bindings[9];
        this.includeToolbar = (ToolbarBinding) bindings[2];
        setContainedBinding(includeToolbar);
        // Slot 10, R.id.v_cursor, is typed as plain View, so any view class with that id passes
        // the cast.
        this.ivCursor = (View) bindings[10];
        setRootTag(root);
        // Runs after both includes are assigned, because invalidateAll() dereferences includeToolbar and includeNoContent.
        invalidateAll();
    }

    /**
     * Marks this binding dirty, invalidates the toolbar binding and then the no-content binding,
     * and finally schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is nonzero, so hasPendingBindings() stays true until executeBindings() zeroes the flags.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, then includeToolbar.hasPendingBindings(), then includeNoContent.hasPendingBindings(). Returns false only when all are
        // clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear in one locked step, so a flag from a concurrent invalidateAll() is kept for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        // The no-content binding runs after the toolbar binding, the same order as
        // invalidateAll().
        executeBindingsOn(includeNoContent);
    }
    static {
        INCLUDES =
                new IncludedLayouts(13);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        INCLUDES.setIncludes(1, 
            new String[] {"include_no_content"},
            new int[] {3},
            new int[] {R.layout.include_no_content});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_select_bar, 4);
        VIEWS_WITH_IDS.put(R.id.tv_acipt, 5);
        VIEWS_WITH_IDS.put(R.id.tv_order, 6);
        VIEWS_WITH_IDS.put(R.id.tv_assign, 7);
        VIEWS_WITH_IDS.put(R.id.tv_dispose, 8);
        VIEWS_WITH_IDS.put(R.id.tv_reply, 9);
        VIEWS_WITH_IDS.put(R.id.v_cursor, 10);
        VIEWS_WITH_IDS.put(R.id.ml_fresh, 11);
        VIEWS_WITH_IDS.put(R.id.rl_view, 12);
    }

    /**
     * Declares no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so no change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
