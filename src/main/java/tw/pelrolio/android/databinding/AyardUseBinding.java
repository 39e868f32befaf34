/*
 * Wraps a layout made of a LinearLayout root and one included title bar, exposing both as public
 * fields. The constructor maps the two slots, registers the toolbar as a contained binding and
 * schedules a pass. After that, invalidateAll, hasPendingBindings and executeBindings each handle
 * mPendingFlags under the instance lock, then forward to the toolbar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Binds activity_ayarduse.xml (layout/activity_ayarduse_0).
 */
public class AyardUseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // The id table stays empty: besides the root, the only mapped element is the include in
        // slot 1.
        sViewsWithIds = new SparseIntArray();
    }
    private long mPendingFlags = -1L;

    public AyardUseBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        // Reserves one local observable field, though onFieldChange ignores every change.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.includeToolbar);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending until executeBindings resets it to 0.
            mPendingFlags = 1L;
        }
        includeToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return includeToolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
        }
        // Runs the toolbar's own pending bindings after the local flag is cleared.
        this.executeBindingsOn(includeToolbar);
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
