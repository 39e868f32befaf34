/*
 * Holds typed references to the views of a layout whose root is a CoordinatorLayout with an app
 * bar, a collapsing toolbar, a backdrop image and a username/password form. The constructor has
 * mapBindings walk the inflated tree once and fill a ten-slot array, then casts each slot into a
 * final field. Slot 0 is the root, and slots 1 to 9 come from the id table below. The layout
 * declares no variables and observes nothing. So the dirty-flag methods only track the one bit
 * that invalidateAll sets and executeBindings clears.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CollapsingToolbarBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings returns. For
        // example, btn_login maps to 8, so bindings[8] is cast to btnLogin. If a slot number here
        // changes without the matching cast in the constructor, the wrong view is cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.appbar, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.backdrop, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_username, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_password, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cb_rember, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_login, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.textView2, 9);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    @NonNull
    public final android.widget.ImageView backdrop;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox cbRember;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etUsername;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Starts as -1 with every bit set, so the binding reads as pending until invalidateAll narrows
     * it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public CollapsingToolbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.backdrop = (android.widget.ImageView) bindings[3];
        this.btnLogin = (android.widget.Button) bindings[8];
        this.cbRember = (android.support.v7.widget.AppCompatCheckBox) bindings[7];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[2];
        this.etPassword = (android.widget.EditText) bindings[6];
        this.etUsername = (android.widget.EditText) bindings[5];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root has no id entry and lands in slot 0; its tag is cleared once it has been
        // mapped.
        this.coordinatorLayout.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. The first pass then runs executeBindings
        // once, even though it has nothing to set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while a bit set by invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step. An invalidateAll from another
            // thread therefore lands either before this pass or as a fresh pending bit after it.
            // With no variables there is nothing further to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
