/*
 * Gives typed access to the views of a user settings screen: an avatar, name, code and phone texts
 * with icons, password and clear-cache rows, a version text and a button. INCLUDES is null, so
 * mapBindings fills thirteen slots: the root at 0 and VIEW_IDS entries for 1 to 12.
 * invalidateAll(), hasPendingBindings() and executeBindings() share dirtyFlags under the instance
 * lock, with no nested binding. No variables are bound, so setVariable() and onFieldChange()
 * always return false.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.RoundImageView;

public class UserSettingsBinding extends ViewDataBinding {

    /**
     * Null because the layout nests no other binding.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES =
            null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // These indices are the array slots the constructor casts read. For example, bt_clean at
        // 12 becomes btnLogout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_view, 1);
        VIEW_IDS.put(R.id.im_user, 2);
        VIEW_IDS.put(R.id.tv_username, 3);
        VIEW_IDS.put(R.id.im_id, 4);
        VIEW_IDS.put(R.id.tv_name, 5);
        VIEW_IDS.put(R.id.im_phone, 6);
        VIEW_IDS.put(R.id.tv_user_phone, 7);
        VIEW_IDS.put(R.id.rl_user, 8);
        // Field names do not follow the ids. rl_alter at 9 is read as layoutPassword, and tv_name
        // at 5 as tvUserCode.
        VIEW_IDS.put(R.id.rl_alter, 9);
        VIEW_IDS.put(R.id.tv_version, 10);
        VIEW_IDS.put(R.id.rl_clean_cache, 11);
        VIEW_IDS.put(R.id.bt_clean, 12);
    }
    /**
     * With all bits set, the binding reports pending until executeBindings() runs once.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final ImageView idIcon;
    @NonNull
    public final ImageView phoneIcon;
    @NonNull
    public final RoundImageView ivHeadImg;
    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout layoutPassword;
    @NonNull
    public final RelativeLayout layoutCleanCache;
    @NonNull
    public final RelativeLayout layoutUserInfo;
    @NonNull
    public final TextView tvUserCode;
    @NonNull
    public final TextView tvUserPhone;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVersion;

    public UserSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero is passed here, so invalidateAll() sets flag 1 (1 shifted by 0).
        super(bindingComponent, root, 0);
        // Thirteen slots cover indices 0 to 12, the highest being btnLogout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS);
        this.btnLogout = (Button) bindings[12];
        this.idIcon = (ImageView) bindings[4];
        this.phoneIcon = (ImageView) bindings[6];
        this.ivHeadImg = (RoundImageView) bindings[2];
        this.viewLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root, slot 0, is not listed in VIEW_IDS and has its tag reset.
        this.rootLayout.setTag(null);
        this.layoutPassword = (RelativeLayout) bindings[9];
        this.layoutCleanCache = (RelativeLayout) bindings[11];
        this.layoutUserInfo = (RelativeLayout) bindings[8];
        this.tvUserCode = (TextView) bindings[5];
        this.tvUserPhone = (TextView) bindings[7];
        this.tvUserName = (TextView) bindings[3];
        this.tvVersion = (TextView) bindings[10];
        setRootTag(root);
        // Requests the first rebind once every field is assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with 1 and requests a rebind. There is no include to invalidate.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The read and the reset happen in one locked step, so a concurrent invalidateAll() is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
