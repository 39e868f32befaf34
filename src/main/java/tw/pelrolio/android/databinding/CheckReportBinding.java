/*
 * Holds typed references to the views of the plan check-report layout: a MaterialRefreshLayout, an
 * EditText and a save Button for the report number, and three RecyclerViews for the report lists.
 * The constructor maps all of them in one pass with mapBindings and casts each slot into its
 * field, while the root LinearLayout stays private. With no variables or includes, mDirtyFlags
 * only records whether a rebind is pending.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_check_report.xml: the check report of a plan: highlights, suggestions, requirements, report number
 */
public class CheckReportBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slots 1 to 6 back by these same numbers. A new view needs both an
        // entry here and a matching cast there, and the array size of 7 must grow with it.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.ed_num, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.rv_serve, 4);
        sViewsWithIds.put(R.id.rv_advise, 5);
        sViewsWithIds.put(R.id.rv_require, 6);
    }

    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final EditText edNum;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final RecyclerView rvServe;
    @NonNull
    public final RecyclerView rvAdvise;
    @NonNull
    public final RecyclerView rvRequire;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CheckReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 is the six id slots plus slot 0 for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.refreshLayout = (MaterialRefreshLayout) bindings[1];
        this.edNum = (EditText) bindings[2];
        this.btnSave = (Button) bindings[3];
        this.rvServe = (RecyclerView) bindings[4];
        this.rvAdvise = (RecyclerView) bindings[5];
        this.rvRequire = (RecyclerView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag after mapping leaves room for setRootTag to store this binding
        // on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clears the pending state; there are no expressions to evaluate.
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
