/*
 * Gives typed access to the fourteen views of a search screen whose root is a
 * MaterialRefreshLayout. The views include a coordinator layout, an app bar with a collapsing
 * toolbar and backdrop, a keyword field, a search button, two toolbars with their texts, a scroll
 * view and a list. The constructor walks the tree once into fourteen slots, using the id table for
 * slots 1 to 13 and taking the root as slot 0. It then casts each slot to its field. No variables
 * or observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one flag bit.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class SearchAppBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout backdrop;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Toolbar toolbarClose;
    @NonNull
    public final TextView toolbarRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    /**
     * Pending bits. invalidateAll writes 1L because the super call declares no observed fields.
     */
    private long mDirtyFlags;

    public SearchAppBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 14 slots: the root at 0 plus the 13 ids of the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.backdrop = (LinearLayout) bindings[4];
        this.btnSearch = (Button) bindings[9];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[3];
        this.etSearch = (EditText) bindings[8];
        this.mainContent = (CoordinatorLayout) bindings[1];
        this.scrollView = (NestedScrollView) bindings[12];
        this.refreshLayout = (MaterialRefreshLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag attaches this binding to it.
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarClose = (Toolbar) bindings[10];
        this.toolbarRight = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[6];
        this.tvSubtitle = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requests a later pass outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only while the flag is set. It turns false after executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flag in one locked step, so an invalidation that arrives
            // during the pass stays pending.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // No includes: every slot is a plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.backdrop, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.toolbar_right, 7);
        sViewsWithIds.put(R.id.et_keyword, 8);
        sViewsWithIds.put(R.id.btn_search, 9);
        sViewsWithIds.put(R.id.toolbar_close, 10);
        sViewsWithIds.put(R.id.toolbar_title_close, 11);
        sViewsWithIds.put(R.id.nsv_main, 12);
        sViewsWithIds.put(R.id.rv_main, 13);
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
