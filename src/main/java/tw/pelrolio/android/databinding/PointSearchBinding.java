/*
 * Holds typed references to the fifteen views of a search screen, so callers can reach them
 * through fields instead of looking each one up. The views are an app bar with a collapsing
 * toolbar and backdrop, a point-number edit field, a scan image, a search button, two toolbars
 * with their texts, a scroll view, a refresh layout and a list. The constructor has the data
 * binding base class walk the inflated tree once into a slot array, guided by the static id table,
 * and then casts each slot into its field. The layout declares no variables and observes no
 * fields. The flag methods therefore only set, test and clear one invalidate bit.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class PointSearchBinding extends ViewDataBinding {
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
    public final EditText etSearchPointNum;
    @NonNull
    public final ImageView ivPointScan;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final NestedScrollView nsvMain;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Toolbar toolbarClose;
    @NonNull
    public final TextView toolbarRight;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView toolbarTitleClose;
    /**
     * Bit set of pending rebind work, read and written only under the instance lock. It starts at
     * -1L, all bits set, and invalidateAll narrows it to 1L.
     */
    private long mDirtyFlags;

    public PointSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields. With none, the invalidate-all flag is bit
        // 0, which is why invalidateAll writes 1L.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 15 is the slot count: the root at 0 plus the 14 ids registered in the static block,
        // numbered 1 to 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.backdrop = (LinearLayout) bindings[3];
        this.btnSearch = (Button) bindings[9];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.etSearchPointNum = (EditText) bindings[7];
        this.ivPointScan = (ImageView) bindings[8];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root, before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        this.nsvMain = (NestedScrollView) bindings[12];
        this.refreshLayout = (MaterialRefreshLayout) bindings[13];
        this.rvMain = (RecyclerView) bindings[14];
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarClose = (Toolbar) bindings[10];
        this.toolbarRight = (TextView) bindings[6];
        this.toolbarTitle = (TextView) bindings[5];
        this.toolbarTitleClose = (TextView) bindings[11];
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so a pending check right after
        // construction returns true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes the flag under the same lock that hasPendingBindings and executeBindings use.
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock. It asks the base class to run executeBindings on a later pass
        // rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Copies and clears the flags in one locked step, so an invalidateAll that arrives
            // during the pass stays pending for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the constructor's casts. For example, R.id.appbar maps to
        // 1, and bindings[1] becomes appBar.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.backdrop, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.toolbar_right, 6);
        sViewsWithIds.put(R.id.et_search_point_num, 7);
        sViewsWithIds.put(R.id.iv_point_scan, 8);
        sViewsWithIds.put(R.id.btn_search, 9);
        sViewsWithIds.put(R.id.toolbar_close, 10);
        sViewsWithIds.put(R.id.toolbar_title_close, 11);
        sViewsWithIds.put(R.id.nsv_main, 12);
        // The refreshLayout field comes from the view with id refresh, slot 13.
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.rv_main, 14);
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
