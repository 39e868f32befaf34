/*
 * Binds a row layout whose root LinearLayout holds twelve TextViews for a family member's details,
 * each exposed as a final field. The constructor lets mapBindings fill a 13-slot array, casts each
 * slot into its field, attaches the binding to the root and calls invalidateAll to schedule a
 * first rebind. The layout has no variables or observable fields, so executeBindings writes no
 * text and only clears the dirty flag. Callers fill the views through the fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

public class FamilyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets its own slot, 1 to 12 in view order, and the constructor must cast slot n
        // into the field for that same id. Swapping two numbers would put text in the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_name_text, 1);
        sViewsWithIds.put(R.id.relationship_name_text, 2);
        sViewsWithIds.put(R.id.room_sign_text, 3);
        sViewsWithIds.put(R.id.sex_text, 4);
        sViewsWithIds.put(R.id.nationality_text, 5);
        sViewsWithIds.put(R.id.paper_name_text, 6);
        sViewsWithIds.put(R.id.paper_code_text, 7);
        sViewsWithIds.put(R.id.birthday_text, 8);
        sViewsWithIds.put(R.id.work_unit_text, 9);
        sViewsWithIds.put(R.id.mobile_phone_text, 10);
        sViewsWithIds.put(R.id.interests_text, 11);
        sViewsWithIds.put(R.id.memo_text, 12);
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    public final TextView memberNameText;
    @NonNull
    public final TextView relationshipNameText;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final TextView nationalityText;
    @NonNull
    public final TextView paperNameText;
    @NonNull
    public final TextView paperCodeText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView workUnitText;
    @NonNull
    public final TextView mobilePhoneText;
    @NonNull
    public final TextView interestsText;
    @NonNull
    public final TextView memoText;
    private long mDirtyFlags = -1L;

    public FamilyItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the twelve id slots plus the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.memberNameText = (TextView) bindings[1];
        this.relationshipNameText = (TextView) bindings[2];
        this.roomSignText = (TextView) bindings[3];
        this.sexText = (TextView) bindings[4];
        this.nationalityText = (TextView) bindings[5];
        this.paperNameText = (TextView) bindings[6];
        this.paperCodeText = (TextView) bindings[7];
        this.birthdayText = (TextView) bindings[8];
        this.workUnitText = (TextView) bindings[9];
        this.mobilePhoneText = (TextView) bindings[10];
        this.interestsText = (TextView) bindings[11];
        this.memoText = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call replaces -1 with 0x1. The value is still nonzero, so
            // hasPendingBindings stays true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so a zero flag here means nothing at all is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
