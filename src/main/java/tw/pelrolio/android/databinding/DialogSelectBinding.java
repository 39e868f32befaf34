/*
 * Caches the views of a dialog that holds a title, two EditTexts and cancel and confirm buttons.
 * The constructor maps a 6-slot array, with the root at slot 0 and the five ids in slots 1 to 5,
 * and casts each slot to its widget type. No variables or observed fields exist, so the rebind
 * cycle only clears the dirty flag.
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
 * Binding of layout/dialog_select.xml: a dialog with a title, a text input and cancel / confirm
 */
public class DialogSelectBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.et_reason, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        // Slot 5 is the highest, so the constructor's count of 6 leaves exactly one slot for each
        // id plus the root.
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set at construction, so hasPendingBindings is true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DialogSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvTitle = (TextView) bindings[1];
        this.etInput = (EditText) bindings[2];
        this.etReason = (EditText) bindings[3];
        this.btnCancel = (Button) bindings[4];
        this.btnConfirm = (Button) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind. The input fields are never touched here, so
            // text the user has typed survives a rebind.
            mDirtyFlags = 0;
        }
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
