/*
 * Binds a scan list screen with two included layouts: a title bar, and a no-content view nested
 * inside a RelativeLayout. The static block puts the title-bar binding at slot 2 under the root,
 * the no-content binding at slot 3 under slot 1, and eleven id'd views at slots 4 to 14. The
 * constructor casts the 15-slot array into fields and registers both includes as contained
 * bindings. Because two local fields are declared, full invalidation uses the flag value 4. Every
 * pending check or rebind pass visits the title bar and then the no-content binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ScanBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final Button btnScreening;
    @NonNull
    public final TextView viewDay;
    @NonNull
    public final TextView viewMore;
    /**
     * Binding of the include_no_content layout, taken from slot 3.
     */
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final TextView viewOther;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The RelativeLayout at slot 1 that holds the no-content include. It stays private and only
     * has its tag cleared.
     */
    @NonNull
    private final RelativeLayout noContentLayout;

    /**
     * Binding of the include_title_bar layout, taken from slot 2.
     */
    @Nullable
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final TabLayout tabLayout;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView btnScan;
    @NonNull
    public final LinearLayout screenLayout;
    @NonNull
    public final TextView viewWeek;

    static {
        // 15 slots: root, the no-content parent, two include bindings and eleven id'd views.
        sIncludes = new IncludedLayouts(15);
        // The first argument, 1, nests this include under the view at slot 1, not under the root,
        // and its binding is stored at slot 3.
        sIncludes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        // The title-bar include sits under the root and takes slot 2, so slot 1 is left for the
        // RelativeLayout.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 4 to 14; for example, R.id.fab_type at 14 is cast to btnScreening.
        sViewsWithIds.put(R.id.my_tab, 4);
        sViewsWithIds.put(R.id.ll_screen, 5);
        sViewsWithIds.put(R.id.tv_day, 6);
        sViewsWithIds.put(R.id.tv_week, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
        sViewsWithIds.put(R.id.tv_other, 9);
        sViewsWithIds.put(R.id.et_scan_result, 10);
        sViewsWithIds.put(R.id.iv_scan, 11);
        sViewsWithIds.put(R.id.iv_clean, 12);
        sViewsWithIds.put(R.id.rv_main, 13);
        sViewsWithIds.put(R.id.fab_type, 14);
    }

    public ScanBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields, one per included binding. Bits 0 and 1 belong to them, which leaves
        // bit 2 for full invalidation.
        super(bindingComponent, root, 2);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[10];
        this.btnScreening = (Button) bindings[14];
        this.ivClear = (ImageView) bindings[12];
        this.btnScan = (ImageView) bindings[11];
        this.screenLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noContentLayout = (RelativeLayout) bindings[1];
        // Like the root, the no-content parent has its tag cleared once mapping is done.
        this.noContentLayout.setTag(null);
        this.toolbarLayout = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarLayout);
        this.tabLayout = (TabLayout) bindings[4];
        this.noContent = (NoContentBinding) bindings[3];
        // Both includes are registered, so a rebind request from either one is routed through this
        // binding.
        setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[13];
        this.viewDay = (TextView) bindings[6];
        this.viewMore = (TextView) bindings[8];
        this.viewOther = (TextView) bindings[9];
        this.viewWeek = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, just above the two field bits.
            this.dirtyFlags = 4;
        }
        this.toolbarLayout.invalidateAll();
        // Both includes are invalidated before requestRebind() runs.
        this.noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A true result from the title bar returns at once, and noContent is not asked.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so a concurrent invalidateAll either lands before this point
            // and is covered by this pass, or lands after it and sets the flags again.
            this.dirtyFlags = 0;
        }
        // Included bindings go in the same order as in hasPendingBindings(): title bar first, then no-content.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.noContent);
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
