/*
 * Binds the report-target screen layout: a root LinearLayout holding an included title bar, a
 * MaterialRefreshLayout around a RecyclerView, and a filter button. The constructor maps the view
 * tree into a five-slot array using the INCLUDES and VIEW_IDS tables and keeps each slot as a
 * typed field. No observable fields are registered, the layout has no variables, and the dirty
 * flag only records that an invalidation is outstanding. Every invalidate, pending check and
 * execute call is repeated on the contained toolbar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class ActivityReportTargetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Five slots are used: 0 root, 1 toolbar include, 2 refresh layout, 3 recycler view, 4
        // filter button.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.refresh_layout, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
        VIEW_IDS.put(R.id.btn_filter, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button btnFilter;
    private long mDirtyFlags = -1L;

    public ActivityReportTargetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero tells the base class this binding watches no observable fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(this.layoutToolbar);
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.btnFilter = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit is enough because hasPendingBindings only tests for nonzero.
            mDirtyFlags = 0x1L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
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
