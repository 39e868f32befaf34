/*
 * Binds the point-selection screen, which includes two layouts, a title bar and an empty-content
 * view. Around them are a search box with a scan icon, a content container with a select-all
 * label, a points RecyclerView and a confirm button. mapBindings fills nine slots from the include
 * and id tables, and the constructor stores the two child bindings plus six views. Each lifecycle
 * method handles both children in the same order, title first and then the empty view, so a
 * pending or invalidated state in either child shows through this binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_select_point.xml: search points and add them to a temporary task
 */
public class ActivitySelectPointBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        // Both includes sit under slot 0, the root; the parallel arrays pair include_title_bar
        // with slot 1 and include_no_content with slot 2.
        sIncludes.setIncludes(0, new String[] {"include_title_bar", "include_no_content"},
                new int[] {1, 2},
                new int[] {R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        // Id-tagged views start at slot 3 because slots 1 and 2 are taken by the includes.
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.tv_select_all, 6);
        sViewsWithIds.put(R.id.rv_points, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }

    @Nullable
    public final ToolbarBinding includeTitle;
    @Nullable
    public final NoContentBinding includeEmpty;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final RecyclerView rvPoints;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySelectPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.includeTitle = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeTitle);
        this.includeEmpty = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeEmpty);
        this.etSearch = (EditText) bindings[3];
        this.ivScan = (ImageView) bindings[4];
        this.llContent = (LinearLayout) bindings[5];
        this.tvSelectAll = (TextView) bindings[6];
        this.rvPoints = (RecyclerView) bindings[7];
        this.btnConfirm = (Button) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is written as the dirty value; it is nonzero, which is all that
            // hasPendingBindings checks before executeBindings resets it.
            mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        // Both children are invalidated so the next rebind refreshes the title bar and the empty
        // view along with this binding.
        includeEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        // This is checked after the title include, so true is returned as soon as either child is
        // dirty.
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings first and then the empty view's, after the flag has been
        // cleared.
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeEmpty);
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
