/*
 * Wraps a small form made of a toolbar include, one reason text field and a submit button,
 * resolved once through mapBindings. The runtime overrides only track mDirtyFlags under the
 * instance lock. They pass invalidation, pending checks and execution on to the toolbar binding.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_report_del.xml: discard an incident with a reason
 */
public class ActivityReportDelBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: the root at 0, the toolbar include at 1, and the two views at 2
        // and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_reason, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }

    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityReportDelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // This must run before invalidateAll, which dereferences includeToolbar.
        setContainedBinding(this.includeToolbar);
        this.etReason = (EditText) bindings[2];
        this.btnSubmit = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are reset first, so an invalidation arriving during this call stays pending.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so nothing is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
