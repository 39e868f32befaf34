/*
 * Holds typed references for the clear-cache screen: a private root LinearLayout, an included
 * title bar exposed as a ToolbarBinding, and the storage info TextView. Because the title bar is a
 * child binding, invalidateAll, hasPendingBindings and executeBindings each act on mPendingFlags
 * first and then pass the same call to titleBar, keeping the two in step.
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

public class CleanCacheLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView storageInfo;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The title bar include sits under the root in slot 0 and takes slot 1; storage_info then
        // takes slot 2, inside the size of 3.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storage_info, 2);
    }
    private long mPendingFlags = -1L;

    public CleanCacheLayoutBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Registers the include as a child binding of this one.
        this.setContainedBinding(this.titleBar);
        this.storageInfo = (TextView) bindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 2L;
        }
        titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding is clean; the result then depends on the title bar alone.
        return titleBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
        }
        // Runs the title bar's pending bindings after clearing this binding's own flags.
        this.executeBindingsOn(titleBar);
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
