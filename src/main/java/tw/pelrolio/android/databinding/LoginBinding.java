/*
 * Binds a small login screen: a RelativeLayout root holding username and password fields, a
 * CheckBox and a login button. mapBindings fills five slots, 0 for the root and 1 to 4 from the id
 * table, and the constructor casts each into its field. With no includes, variables or observed
 * fields, the dirty-flag logic only carries the one bit that invalidateAll sets.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LoginBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here decide the casts below: et_username is 1, et_password is 2,
        // cb_rember is 3 and btn_login is 4.
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_username, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_password, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.cb_rember, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_login, 4);
    }
    // views
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.CheckBox cbRember;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etUsername;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public LoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are counted, so invalidateAll uses bit 0x1.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[4];
        this.cbRember = (android.widget.CheckBox) bindings[3];
        this.etPassword = (android.widget.EditText) bindings[2];
        this.etUsername = (android.widget.EditText) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root has no id entry and takes slot 0; its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock consumes the pending bit; there is nothing else to
            // set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change report ever marks this binding dirty.
        return false;
    }
}
