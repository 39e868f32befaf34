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
    public final Button clearResourceButton;
    @NonNull
    public final Button clearWorkButton;
    @NonNull
    public final Button errorButton;
    @NonNull
    public final Button modifyPasswordButton;
    @NonNull
    public final Button pushCheckButton;
    @NonNull
    public final Button updateButton;
    @NonNull
    public final EditText confirmPwdEdit;
    @NonNull
    public final EditText newPwdEdit;
    @NonNull
    public final EditText oldPwdEdit;
    @NonNull
    public final LinearLayout cleanLayout;
    @NonNull
    public final LinearLayout passwordLayout;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final ToolbarBinding titleBar;
    @NonNull
    public final RecyclerView userRoleRecycler;
    @NonNull
    public final Switch pushSwitch;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView newVersionText;
    @NonNull
    public final TextView resourceText;
    @NonNull
    public final TextView currentVersionText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView versionTitleText;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1}, new int[] {R.layout.include_title_bar});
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
    private long mPendingFlags = -1L;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds);
        this.clearResourceButton = (Button) bindings[20];
        this.clearWorkButton = (Button) bindings[21];
        this.errorButton = (Button) bindings[22];
        this.modifyPasswordButton = (Button) bindings[14];
        this.pushCheckButton = (Button) bindings[9];
        this.updateButton = (Button) bindings[17];
        this.confirmPwdEdit = (EditText) bindings[13];
        this.newPwdEdit = (EditText) bindings[12];
        this.oldPwdEdit = (EditText) bindings[11];
        this.cleanLayout = (LinearLayout) bindings[18];
        this.passwordLayout = (LinearLayout) bindings[10];
        this.userLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (ToolbarBinding) bindings[1];
        this.setContainedBinding(titleBar);
        this.userRoleRecycler = (RecyclerView) bindings[6];
        this.pushSwitch = (Switch) bindings[8];
        this.errorText = (TextView) bindings[23];
        this.mobileText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[3];
        this.newVersionText = (TextView) bindings[16];
        this.resourceText = (TextView) bindings[19];
        this.currentVersionText = (TextView) bindings[15];
        this.usernameText = (TextView) bindings[4];
        this.versionTitleText = (TextView) bindings[7];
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = mPendingFlags;
            mPendingFlags = 0;
        }
        this.executeBindingsOn(titleBar);
    }
}
