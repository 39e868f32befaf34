/*
 * Binds the change-password layout. mapBindings fills a 6-slot array: the root at 0, the title bar
 * include binding at 1, the three EditTexts at 2 to 4 and the submit Button at 5. The constructor
 * copies each slot into a typed field. The layout declares no variables or observable fields, so
 * invalidation, pending checks and execution only track a local dirty flag and pass through to the
 * title bar binding. executeBindings() never writes to the edit fields or the button.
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

public class ModifyPasswordBinding
        extends ViewDataBinding {
    /**
     * Slot 0, the root, hosts include_title_bar, whose binding lands in slot 1.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Id-to-slot map: the old, new and confirm fields get 2, 3 and 4, and the button gets 5.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText oldPwdEdit;

    @NonNull
    public final EditText newPwdEdit;

    @NonNull
    public final EditText confirmPwdEdit;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    public final ToolbarBinding titleBar;
    /**
     * All bits are set at first. The constructor's invalidateAll() lowers this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ModifyPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6
                , INCLUDES, VIEWS_WITH_IDS);
        // Slot 5 comes from R.id.btn_modify_password in VIEWS_WITH_IDS.
        this.submitButton = (Button) bindings[5];
        this.oldPwdEdit = (EditText) bindings[2];
        this.newPwdEdit = (EditText) bindings[3];
        this.confirmPwdEdit = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        // Links the include to this binding so that rebinds it requests run through this one.
        setContainedBinding(titleBar);
        setRootTag(root);
        // titleBar is assigned just above. invalidateAll() dereferences it, so this call cannot come earlier.
        invalidateAll();
    }

    /**
     * Resets this binding's flags, invalidates the title bar binding, then asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is nonzero, so hasPendingBindings() stays true until executeBindings() resets the flags.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the title bar binding guards its own flags.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar binding's pending bindings. No view of this layout needs updating.
        executeBindingsOn(titleBar);
    }
    static {
        INCLUDES =
                new IncludedLayouts(6);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.et_old_pwd, 2);
        VIEWS_WITH_IDS.put(R.id.et_new_pwd, 3);
        VIEWS_WITH_IDS.put(R.id.et_confirm_pwd, 4);
        VIEWS_WITH_IDS.put(R.id.btn_modify_password, 5);
    }

    /**
     * Nothing is declared to bind, so any variable id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observables are registered, so no change ever requests a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
