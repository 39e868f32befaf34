/*
 * Binds a form layout made of a reason spinner, a date text view, three edit texts, a save text
 * view and an included title bar, and keeps the bar's binding in step with its own. The static
 * block records where the include sits, and the constructor stores the child binding and registers
 * it through setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own flag and then pass the call to the child, so rebinding the form also
 * rebinds the bar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class MeasureFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 marks everything pending until executeBindings runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final EditText etUrgeContent;
    @NonNull
    public final EditText etFeedback;
    @NonNull
    public final EditText etRemark;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final Spinner spReason;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView btnSave;

    static {
        // Eight slots. setIncludes records that the root (slot 0) contains the include_title_bar
        // layout, whose binding goes into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        // View ids start at slot 2 because the include takes slot 1.
        viewsWithIds.put(R.id.sp_reason, 2);
        viewsWithIds.put(R.id.tv_date, 3);
        viewsWithIds.put(R.id.et_content, 4);
        viewsWithIds.put(R.id.et_measure, 5);
        viewsWithIds.put(R.id.et_remark, 6);
        viewsWithIds.put(R.id.tv_save, 7);
    }

    public MeasureFormBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one local field slot; onFieldChange still returns false for
        // it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.etUrgeContent = (EditText) bindings[4];
        this.etFeedback = (EditText) bindings[5];
        this.etRemark = (EditText) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds the included layout's binding rather than a view. setContainedBinding then
        // ties that child to this binding.
        this.includeToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.spReason = (Spinner) bindings[2];
        this.tvDate = (TextView) bindings[3];
        this.btnSave = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 here, where the single-layout bindings use 1. Any nonzero value makes
            // hasPendingBindings report true.
            dirtyFlags = 2;
        }
        // The child is invalidated after this binding's lock is released, so the lock covers only
        // its own flag.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has nothing pending itself. The child may still have
        // pending work of its own.
        if (includeToolbar.hasPendingBindings()) {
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
        // Runs the child's pending bindings now, so the title bar refreshes in the same pass as
        // the form.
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
