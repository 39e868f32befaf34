/*
 * Holds the views of a search list screen, which nests two containers. The root LinearLayout holds
 * a title bar include, and a RelativeLayout in slot 1 holds a no-content include. Below them are
 * tabs, a date range row with start and end texts, a search button, a MaterialRefreshLayout and a
 * RecyclerView. The two included bindings are the two local fields passed to super, so this
 * binding's own dirty bit is 4L. Each lifecycle method handles that bit and then acts on the title
 * bar binding followed by the no-content binding. Nothing is bound, so callers drive the views
 * directly.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class SearchListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Button searchButton;
    @Nullable
    public final NoContentBinding noContent;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final LinearLayout dateChooserLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout rootRelativeLayout;

    public SearchListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 counts the two included bindings as local fields, so this binding's own invalidate
        // bit is bit 2 (4L).
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        // Eleven slots: root 0, the RelativeLayout at 1, includes at 2 and 3, and ids 4 through
        // 10. For example, rv_main goes to slot 10, which becomes recyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 11, SearchListBinding.includes, SearchListBinding.viewIds);
        this.searchButton = (Button) bindings[8];
        this.noContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        this.titleBar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.dateChooserLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.rootRelativeLayout = (RelativeLayout) bindings[1];
        // Slot 1 appears in neither viewIds nor the include slots, so mapBindings found it by its
        // tag. Like the root's tag, that tag is cleared once it has been read.
        this.rootRelativeLayout.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[4];
        this.refreshLayout = (MaterialRefreshLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
        this.endTimeText = (TextView) bindings[7];
        this.startTimeText = (TextView) bindings[6];
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument is the parent slot. The title bar include sits under the root (0) and
        // lands in slot 2; the no-content include sits under the RelativeLayout (1) and lands in
        // slot 3.
        SearchListBinding.includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        SearchListBinding.includes.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        viewIds = new SparseIntArray();
        SearchListBinding.viewIds.put(R.id.my_tab, 4);
        SearchListBinding.viewIds.put(R.id.ll_choose_date, 5);
        SearchListBinding.viewIds.put(R.id.tv_start_time, 6);
        SearchListBinding.viewIds.put(R.id.tv_end_time, 7);
        SearchListBinding.viewIds.put(R.id.btn_search, 8);
        SearchListBinding.viewIds.put(R.id.refresh, 9);
        SearchListBinding.viewIds.put(R.id.rv_main, 10);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4L is bit 2, just above bits 0 and 1, which the two included bindings hold.
            this.dirtyFlags = 4L;
        }
        // Both children are invalidated, so one call refreshes the whole screen.
        this.titleBar.invalidateAll();
        this.noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits: noContent is asked only if this binding and titleBar are both clean.
        return this.titleBar.hasPendingBindings() || this.noContent.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The children run in the same order as in invalidateAll: title bar, then no-content.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.noContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
