/*
 * Exposes the views of a settings screen, plus an included title bar, resolved once from an
 * inflated tree. The screen has user details, a role list, a push switch and check button,
 * password change fields, version and update controls, and cache clearing buttons. The constructor
 * fills 24 slots, registers the title bar as a child, tags the root and invalidates.
 * invalidateAll, hasPendingBindings and executeBindings share mPendingFlags under the instance
 * lock and pass each call on to the title bar.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnClearResource;
    @NonNull
    public final Button btnClearWork;
    @NonNull
    public final Button btnOpenFile;
    @NonNull
    public final Button btnModifyPassword;
    @NonNull
    public final Button btnJPushCheck;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText etOldPassword;
    @NonNull
    public final LinearLayout llClean;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final RecyclerView rvUserRole;
    @NonNull
    public final Switch switchPushMusic;
    @NonNull
    public final TextView tvPushInfo;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvResourceSize;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView versionTitleText;
    static {
        // 24 slots: the root at 0, the title bar binding at 1 under parent slot 0, and the ids at
        // 2 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
        // Fields follow these slots, not their names: btnOpenFile is slot 22 (R.id.btn_error),
        // tvPushInfo is slot 23 (R.id.tv_error), switchPushMusic is slot 8
        // (R.id.switch_push_status) and btnJPushCheck is slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.tv_mobile, 5);
        sViewsWithIds.put(R.id.rv_user_role, 6);
        sViewsWithIds.put(R.id.tv_version_title, 7);
        sViewsWithIds.put(R.id.switch_push_status, 8);
        sViewsWithIds.put(R.id.btn_push_check, 9);
        sViewsWithIds.put(R.id.ll_password, 10);
        sViewsWithIds.put(R.id.et_old_pwd, 11);
        sViewsWithIds.put(R.id.et_new_pwd, 12);
        sViewsWithIds.put(R.id.et_confirm_pwd, 13);
        sViewsWithIds.put(R.id.btn_modify_password, 14);
        // tvVersion reads slot 15, tvNewVersion reads slot 16 and tvResourceSize reads slot 19.
        sViewsWithIds.put(R.id.tv_this_ver, 15);
        sViewsWithIds.put(R.id.tv_new_ver, 16);
        sViewsWithIds.put(R.id.btn_update, 17);
        sViewsWithIds.put(R.id.ll_clean, 18);
        sViewsWithIds.put(R.id.tv_resource, 19);
        sViewsWithIds.put(R.id.btn_clear_resource, 20);
        sViewsWithIds.put(R.id.btn_clear_work, 21);
        sViewsWithIds.put(R.id.btn_error, 22);
        sViewsWithIds.put(R.id.tv_error, 23);
    }
    /**
     * All bits stay set until the first pass.
     */
    private long mPendingFlags = -1L;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View view) {
        // Declares one observed local field to the base class.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds);
        this.btnClearResource = (Button) bindings[20];
        this.btnClearWork = (Button) bindings[21];
        this.btnOpenFile = (Button) bindings[22];
        this.btnModifyPassword = (Button) bindings[14];
        this.btnJPushCheck = (Button) bindings[9];
        this.btnUpdate = (Button) bindings[17];
        this.etConfirmPassword = (EditText) bindings[13];
        this.etNewPassword = (EditText) bindings[12];
        this.etOldPassword = (EditText) bindings[11];
        this.llClean = (LinearLayout) bindings[18];
        this.llPassword = (LinearLayout) bindings[10];
        this.llUser = (LinearLayout) bindings[2];
        // The RelativeLayout root is found by its tag, which is then cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Makes includeToolbar a child so its work runs inside this binding's pass.
        this.setContainedBinding(includeToolbar);
        this.rvUserRole = (RecyclerView) bindings[6];
        this.switchPushMusic = (Switch) bindings[8];
        this.tvPushInfo = (TextView) bindings[23];
        this.tvMobile = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvNewVersion = (TextView) bindings[16];
        this.tvResourceSize = (TextView) bindings[19];
        this.tvVersion = (TextView) bindings[15];
        this.tvUsername = (TextView) bindings[4];
        this.versionTitleText = (TextView) bindings[7];
        this.setRootTag(view);
        // Called after every field is set because it reaches includeToolbar.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same order as in the other bindings: the flag is set under the lock, the child is
            // invalidated, then one rebind is scheduled.
            mPendingFlags = 2L;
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
        // Pending work in the child counts as pending here.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        synchronized (this) {
            // Takes and clears the flags in one step under the lock.
            flag = mPendingFlags;
            mPendingFlags = 0;
        }
        // Runs the title bar's bindings as part of this pass.
        this.executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
