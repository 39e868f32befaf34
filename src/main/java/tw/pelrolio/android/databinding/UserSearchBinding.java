/*
 * Holds direct references to the root, four text views and the included title-bar binding of one
 * layout, and drives that nested binding through the data-binding refresh cycle. The static tables
 * tell mapBindings where each view lands in the slot array. The constructor casts each slot into a
 * field, registers the title bar as a contained binding and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock and always
 * forward to titleBar, so the title bar refreshes whenever this binding does.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class UserSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the title bar included inside slot 0 from include_title_bar,
        // and 2 to 5 the text views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot index so mapBindings can place the view it finds with that
        // id.
        sViewsWithIds.put(R.id.tv_sum, 2);
        sViewsWithIds.put(R.id.tv_login_sum, 3);
        sViewsWithIds.put(R.id.tv_erp_sum, 4);
        sViewsWithIds.put(R.id.tv_app_sum, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView tvSum;
    @NonNull
    public final TextView totalCountText;
    @NonNull
    public final TextView tvLoginSum;
    @NonNull
    public final TextView onlineCountText;
    @NonNull
    public final TextView tvErpSum;
    @NonNull
    public final TextView erpOnlineCountText;
    @NonNull
    public final TextView tvAppSum;
    @NonNull
    public final TextView appOnlineCountText;
    /**
     * All bits set until the constructor's invalidateAll replaces it; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public UserSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable local fields this binding may track.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag below then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registers titleBar as a child binding so executeBindingsOn can drive it from this one.
        setContainedBinding(this.titleBar);
        this.tvSum = (TextView) bindings[2];
        // Same object as tvSum, since both read slot 2; the next three pairs alias slots 3, 4 and
        // 5 the same way.
        this.totalCountText = (TextView) bindings[2];
        this.tvLoginSum = (TextView) bindings[3];
        this.onlineCountText = (TextView) bindings[3];
        this.tvErpSum = (TextView) bindings[4];
        this.erpOnlineCountText = (TextView) bindings[4];
        this.tvAppSum = (TextView) bindings[5];
        this.appOnlineCountText = (TextView) bindings[5];
        setRootTag(root);
        // Marks the new binding dirty so its first pass runs when scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades so the included title bar is refreshed together with this binding.
        if (titleBar != null) titleBar.invalidateAll();
        // Schedules executeBindings for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts as pending here.
        if (titleBar != null && titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so an invalidateAll arriving meanwhile sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings immediately, within this pass.
        if (titleBar != null) executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
