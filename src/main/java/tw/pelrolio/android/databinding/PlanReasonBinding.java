/*
 * Holds references to the views of a layout with five TextViews, one EditText, a root LinearLayout
 * and an included title bar, found in one mapBindings pass over 8 slots. The constructor casts
 * each slot, attaches the title bar as a child binding, tags the root with this binding and then
 * invalidates everything. Later passes reset dirtyFlags and rebind only the title bar, since the
 * layout has no variables. The three lifecycle methods share dirtyFlags under the instance lock.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanReasonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final TextView planNameText;
    @NonNull
    public final TextView planNumText;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final TextView usernameText;
    private long dirtyFlags = -1L;

    public PlanReasonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot numbers are per class: R.id.ed_content maps to 6 here, whereas the same id resolves
        // to slot 3 in ContentEditBinding, so each binding needs its own VIEW_IDS table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, PlanReasonBinding.INCLUDES, VIEW_IDS);
        this.contentEdit = (EditText) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.closeText = (TextView) bindings[7];
        this.planNameText = (TextView) bindings[2];
        this.planNumText = (TextView) bindings[3];
        this.reasonText = (TextView) bindings[5];
        this.usernameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_plan_name, 2);
        VIEW_IDS.put(R.id.tv_plan_num, 3);
        VIEW_IDS.put(R.id.tv_username, 4);
        VIEW_IDS.put(R.id.tv_reason, 5);
        VIEW_IDS.put(R.id.ed_content, 6);
        VIEW_IDS.put(R.id.tv_close, 7);
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flag first and only then asks the title bar, so it returns true if
     * either level still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        // batch finished
    }

    /**
     * Returns false for every variable id; no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
