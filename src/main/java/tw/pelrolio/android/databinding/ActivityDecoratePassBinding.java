/*
 * Holds direct references to the views of a screen with a tab bar, a room selector, a block of
 * detail text rows, a state icon and text with a select button, and a pull-to-refresh list, plus
 * two included sub-layouts bound as child bindings. The constructor asks the data binding base
 * class to walk the inflated tree once, filling a 22-slot array whose positions are fixed by the
 * static tables, then casts each slot to its field. No layout variables or observable fields
 * exist. Binding work is therefore only clearing a dirty flag and forwarding invalidate,
 * pending-check and execute calls to the two child bindings, while callers fill the public view
 * fields themselves.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Binds activity_decorate_pass.xml (layout/activity_decorate_pass_0).
 */
public class ActivityDecoratePassBinding extends ViewDataBinding {
    /**
     * Starts with every bit set so the binding counts as pending from construction; the code only
     * ever tests it against zero, and executeBindings is the only place it goes back to zero.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView selectRoom;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvSum;
    @NonNull
    public final LinearLayout llLook;
    @NonNull
    public final ImageView imState;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final Button btSelect;
    @NonNull
    public final LinearLayout llClean;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // 22 is the total slot count: 0 for the root, 1 and 2 for the two included layouts, 3 to
        // 21 for the id-mapped views; it must equal the count passed to mapBindings and stay above
        // the highest index used in either table.
        includes = new ViewDataBinding.IncludedLayouts(22);
        includes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"},
                new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        // Each id maps to the array slot the constructor later casts; adding or moving a view
        // means changing this table, the slot count and the matching cast together, or a field
        // gets the wrong object.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 3);
        viewsWithIds.put(R.id.ll_content, 4);
        viewsWithIds.put(R.id.select_room, 5);
        viewsWithIds.put(R.id.ll_view, 6);
        viewsWithIds.put(R.id.tv_name, 7);
        viewsWithIds.put(R.id.tv_phone, 8);
        viewsWithIds.put(R.id.tv_user_name, 9);
        viewsWithIds.put(R.id.tv_number, 10);
        viewsWithIds.put(R.id.tv_start, 11);
        viewsWithIds.put(R.id.tv_end, 12);
        viewsWithIds.put(R.id.tv_status, 13);
        viewsWithIds.put(R.id.tv_sum, 14);
        viewsWithIds.put(R.id.ll_look, 15);
        viewsWithIds.put(R.id.im_state, 16);
        viewsWithIds.put(R.id.tv_state, 17);
        viewsWithIds.put(R.id.bt_select, 18);
        viewsWithIds.put(R.id.ll_clean, 19);
        viewsWithIds.put(R.id.refresh_layout, 20);
        viewsWithIds.put(R.id.recycler_view, 21);
    }

    public ActivityDecoratePassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of local observable field slots the base class keeps;
        // this binding uses none.
        super(bindingComponent, root, 0);
        // Walks the inflated tree from root and fills the array using the tables above, e.g. the
        // view with R.id.tv_name lands in slot 7 and is read below as tvName.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to recognise the root, leaving the
        // tag free for other use.
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Registers the included binding as a child so rebinds and lifecycle handling reach it
        // through this binding.
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeNoContent);
        this.tabLayout = (TabLayout) bindings[3];
        this.llContent = (LinearLayout) bindings[4];
        this.selectRoom = (TextView) bindings[5];
        this.llView = (LinearLayout) bindings[6];
        this.tvName = (TextView) bindings[7];
        this.tvPhone = (TextView) bindings[8];
        this.tvUserName = (TextView) bindings[9];
        this.tvNumber = (TextView) bindings[10];
        this.tvStart = (TextView) bindings[11];
        this.tvEnd = (TextView) bindings[12];
        this.tvStatus = (TextView) bindings[13];
        this.tvSum = (TextView) bindings[14];
        this.llLook = (LinearLayout) bindings[15];
        this.imState = (ImageView) bindings[16];
        this.tvState = (TextView) bindings[17];
        this.btSelect = (Button) bindings[18];
        this.llClean = (LinearLayout) bindings[19];
        this.refreshLayout = (MaterialRefreshLayout) bindings[20];
        this.recyclerView = (RecyclerView) bindings[21];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last because invalidateAll calls into both included bindings, which are only
        // assigned above; called earlier it would dereference unassigned fields.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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

    /**
     * Marks this binding and both children dirty, then schedules a rebind pass; any nonzero value
     * works because only a comparison with zero is ever made.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        includeToolbar.invalidateAll();
        includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeNoContent);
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
