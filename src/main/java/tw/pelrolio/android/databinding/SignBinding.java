/*
 * Gives typed fields for the views of a sign-in form layout: text fields, a signature preview, a
 * list and a save text. The layout has no includes, variables or observed fields. So mapBindings
 * only places the 13 ID-mapped views in slots 1 to 13 beside the root in slot 0, and the rebind
 * methods only manage the dirty flag.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class SignBinding extends ViewDataBinding {

    /**
     * No include tags exist in this layout, so mapBindings gets null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot. The 13 entries plus the root give the 14 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_view, 1);
        sViewsWithIds.put(R.id.tv_user_object, 2);
        sViewsWithIds.put(R.id.tv_sign_user, 3);
        sViewsWithIds.put(R.id.ll_sign_user_preview, 4);
        sViewsWithIds.put(R.id.iv_sign_user, 5);
        sViewsWithIds.put(R.id.line_sign_view, 6);
        sViewsWithIds.put(R.id.tv_nexus, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.tv_score, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.rl_view, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }
    /**
     * Every bit is set at first. invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView ivSignUser;
    /**
     * Filled from line_sign_view at slot 6 as a plain View.
     */
    @NonNull
    public final View signView;
    @NonNull
    public final LinearLayout llSignUserPreview;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Filled from the rl_view ID at slot 12, which is cast to RecyclerView.
     */
    @NonNull
    public final RecyclerView rlView;
    @NonNull
    public final TextView tvNexus;
    /**
     * Filled from the tv_phone ID at slot 8 and cast to EditText.
     */
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvSignUser;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTitle;
    /**
     * Filled from the tv_user_object ID at slot 2 and cast to EditText.
     */
    @NonNull
    public final EditText userObjectEdit;

    public SignBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No local field slots are reserved, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // The casts below assume each widget type in the layout. A type change there would throw
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivSignUser = (ImageView) bindings[5];
        this.signView = (View) bindings[6];
        this.llSignUserPreview = (LinearLayout) bindings[4];
        this.llView = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlView = (RecyclerView) bindings[12];
        this.tvNexus = (TextView) bindings[7];
        this.phoneEdit = (EditText) bindings[8];
        this.tvSave = (TextView) bindings[13];
        this.tvScore = (TextView) bindings[10];
        this.tvSignUser = (TextView) bindings[3];
        this.tvState = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[11];
        this.userObjectEdit = (EditText) bindings[2];
        // Registers the binding on the root after all fields are set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the single dirty bit under the lock and schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until the next executeBindings.
     */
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
     * Zeroes the flags in one locked step. No expressions remain to apply to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Every variable ID is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
