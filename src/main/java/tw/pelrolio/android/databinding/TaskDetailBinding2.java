/*
 * Binds a task detail screen. It has six rows that each pair an icon with a label and a value,
 * then check boxes, two edit fields, two lists and several action rows. The layout has no
 * includes. The constructor maps 33 slots, clears the root tag, attaches the binding to the root
 * and requests a first rebind. A single flag tracks dirty state. No variables or observed fields
 * are bound, so a rebind only clears that flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskDetailBinding2 extends ViewDataBinding {
    /**
     * Null because nothing is included, so every slot after 0 is found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CheckBox cbMaterial;
    @NonNull
    public final CheckBox cbMatter;
    @NonNull
    public final CheckBox cbState;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final EditText edError;
    @NonNull
    public final ImageView imClasses;
    @NonNull
    public final ImageView imEnd;
    @NonNull
    public final ImageView imPoint;
    @NonNull
    public final ImageView imPost;
    @NonNull
    public final ImageView imStart;
    @NonNull
    public final ImageView imUser;
    @NonNull
    public final LinearLayout llAffirm;
    @NonNull
    public final LinearLayout llDownName;
    @NonNull
    public final LinearLayout llDuty;
    @NonNull
    public final LinearLayout llSave;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rlMaterial;
    @NonNull
    public final RecyclerView rlView;
    @NonNull
    public final TextView tvClasses;
    @NonNull
    public final TextView tvClassesName;
    @NonNull
    public final TextView tvDownName;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView tvPost;
    @NonNull
    public final TextView tvPostName;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final View viewMain;
    @NonNull
    public final View viewAffirm;
    private long mDirtyFlags = -1L;

    public TaskDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0);
        // 33 slots: 0 is the root LinearLayout and 1 to 32 are the ids in sViewsWithIds. Because
        // there is no include, each of the six row groups starts one slot earlier than in
        // RecordDetailBinding2: im_post is at 1 here.
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        // cb_material is at 21 and cb_matter at 20. The fields follow the ids, not the slot order.
        this.cbMaterial = (CheckBox) bindings[21];
        this.cbMatter = (CheckBox) bindings[20];
        this.cbState = (CheckBox) bindings[26];
        // Slot 27 is ed_content, an EditText here. A TextView in that position would make the cast
        // throw.
        this.edContent = (EditText) bindings[27];
        this.edError = (EditText) bindings[22];
        this.imClasses = (ImageView) bindings[10];
        this.imEnd = (ImageView) bindings[16];
        this.imPoint = (ImageView) bindings[4];
        this.imPost = (ImageView) bindings[1];
        this.imStart = (ImageView) bindings[13];
        this.imUser = (ImageView) bindings[7];
        // ll_affirm at 19 heads the confirmation group that runs to view_affirm at 23.
        this.llAffirm = (LinearLayout) bindings[19];
        this.llDownName = (LinearLayout) bindings[28];
        this.llDuty = (LinearLayout) bindings[32];
        this.llSave = (LinearLayout) bindings[30];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // rlMaterial and rlView are RecyclerViews despite the rl prefix. They come from
        // rl_material at 25 and rl_view at 24.
        this.rlMaterial = (RecyclerView) bindings[25];
        this.rlView = (RecyclerView) bindings[24];
        this.tvClasses = (TextView) bindings[11];
        this.tvClassesName = (TextView) bindings[12];
        this.tvDownName = (TextView) bindings[29];
        this.tvEnd = (TextView) bindings[17];
        this.tvEndTime = (TextView) bindings[18];
        this.tvPoint = (TextView) bindings[5];
        this.tvPointName = (TextView) bindings[6];
        this.tvPost = (TextView) bindings[2];
        this.tvPostName = (TextView) bindings[3];
        this.tvStart = (TextView) bindings[14];
        this.tvStartTime = (TextView) bindings[15];
        this.tvUser = (TextView) bindings[8];
        this.tvUserName = (TextView) bindings[9];
        // viewMain comes from id view at 31 and viewAffirm from view_affirm at 23. Both are plain
        // Views, so neither cast can fail.
        this.viewMain = (View) bindings[31];
        this.viewAffirm = (View) bindings[23];

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids from im_post to tv_end_time occupy slots 1 to 18 in groups of three: icon,
        // label, value.
        sViewsWithIds.put(R.id.im_post, 1);
        sViewsWithIds.put(R.id.tv_post, 2);
        sViewsWithIds.put(R.id.tv_post_name, 3);
        sViewsWithIds.put(R.id.im_point, 4);
        sViewsWithIds.put(R.id.tv_point, 5);
        sViewsWithIds.put(R.id.tv_point_name, 6);
        sViewsWithIds.put(R.id.im_user, 7);
        sViewsWithIds.put(R.id.tv_user, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.im_classes, 10);
        sViewsWithIds.put(R.id.tv_classes, 11);
        sViewsWithIds.put(R.id.tv_classes_name, 12);
        sViewsWithIds.put(R.id.im_start, 13);
        sViewsWithIds.put(R.id.tv_start, 14);
        sViewsWithIds.put(R.id.tv_start_time, 15);
        sViewsWithIds.put(R.id.im_end, 16);
        sViewsWithIds.put(R.id.tv_end, 17);
        sViewsWithIds.put(R.id.tv_end_time, 18);
        // Slots 19 to 32 hold the confirmation, list, state, content, name, save and duty views.
        sViewsWithIds.put(R.id.ll_affirm, 19);
        sViewsWithIds.put(R.id.cb_matter, 20);
        sViewsWithIds.put(R.id.cb_material, 21);
        sViewsWithIds.put(R.id.ed_error, 22);
        sViewsWithIds.put(R.id.view_affirm, 23);
        sViewsWithIds.put(R.id.rl_view, 24);
        sViewsWithIds.put(R.id.rl_material, 25);
        sViewsWithIds.put(R.id.cb_state, 26);
        sViewsWithIds.put(R.id.ed_content, 27);
        sViewsWithIds.put(R.id.ll_down_name, 28);
        sViewsWithIds.put(R.id.tv_down_name, 29);
        sViewsWithIds.put(R.id.ll_save, 30);
        sViewsWithIds.put(R.id.view, 31);
        sViewsWithIds.put(R.id.ll_duty, 32);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1. There is no nested binding to invalidate alongside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flag decides the result, because no included layout exists.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flag. No view is updated here, because no view has a binding expression.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
