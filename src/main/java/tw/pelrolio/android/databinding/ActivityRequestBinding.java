/*
 * Exposes the request form's views as typed fields beneath an included title bar: a type label, a
 * time label, content and remark inputs, and a save button. mapBindings fills a seven-slot array
 * from the static include and id tables. The constructor copies each slot, clears the root tag and
 * stores this binding on the root. Nothing in the form is data-bound, so the dirty-flag methods
 * only keep this binding and the toolbar binding in step for invalidation, pending checks and
 * execution.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_request.xml: a highlight / suggestion request
 */
public class ActivityRequestBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are used: the root, the title bar include, and then tv_type through bt_save
        // at 2 to 6 as listed below.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.et_remark, 5);
        sViewsWithIds.put(R.id.bt_save, 6);
    }

    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final Button btSave;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast relies on the slot numbers above; bt_save at slot 6, for instance, must be a
        // Button in the layout or the cast throws ClassCastException.
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.tvType = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.etContent = (EditText) bindings[4];
        this.etRemark = (EditText) bindings[5];
        this.btSave = (Button) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flag rather than ORing into it, so earlier bits are dropped; the
            // other methods only check zero versus nonzero.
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
        executeBindingsOn(includeToolbar);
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
