/*
 * Provides typed access to the root LinearLayout and ten text views of one list-item layout, with
 * no included layouts and no bound variables. The static id table tells mapBindings which of
 * eleven slots each view id fills, and the constructor casts the slots one by one. The refresh
 * methods only move mDirtyFlags between dirty and clean, so this binding never writes any text
 * itself.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for item_visit_history (one past visit).
 */
public class VisitHistoryItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no include tags, so mapBindings receives null and uses only the id table
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 10; slot 0 is kept for the root, which is why the constructor asks
        // for eleven slots.
        sViewsWithIds.put(R.id.cust_name_text, 1);
        sViewsWithIds.put(R.id.room_sign_text, 2);
        sViewsWithIds.put(R.id.room_name_text, 3);
        sViewsWithIds.put(R.id.visit_way_text, 4);
        sViewsWithIds.put(R.id.complete_time_text, 5);
        sViewsWithIds.put(R.id.interviewed_object_text, 6);
        sViewsWithIds.put(R.id.appointment_user_name_text, 7);
        sViewsWithIds.put(R.id.visit_category_text, 8);
        sViewsWithIds.put(R.id.questionnaire_category_text, 9);
        sViewsWithIds.put(R.id.visit_user_name_text, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView custNameText;
    @NonNull
    public final TextView roomSignText;
    @NonNull
    public final TextView roomNameText;
    @NonNull
    public final TextView visitWayText;
    @NonNull
    public final TextView completeTimeText;
    @NonNull
    public final TextView interviewedObjectText;
    @NonNull
    public final TextView appointmentUserNameText;
    @NonNull
    public final TextView visitCategoryText;
    @NonNull
    public final TextView questionnaireCategoryText;
    @NonNull
    public final TextView visitUserNameText;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to a single nonzero
     * flag.
     */
    private long mDirtyFlags = -1L;

    public VisitHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so this binding observes nothing.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.rootLayout.setTag(null);
        // Each cast assumes the layout declares that id on a TextView; any other view type fails
        // here with ClassCastException.
        this.custNameText = (TextView) bindings[1];
        this.roomSignText = (TextView) bindings[2];
        this.roomNameText = (TextView) bindings[3];
        this.visitWayText = (TextView) bindings[4];
        this.completeTimeText = (TextView) bindings[5];
        this.interviewedObjectText = (TextView) bindings[6];
        this.appointmentUserNameText = (TextView) bindings[7];
        this.visitCategoryText = (TextView) bindings[8];
        this.questionnaireCategoryText = (TextView) bindings[9];
        this.visitUserNameText = (TextView) bindings[10];
        setRootTag(root);
        // Leaves the binding dirty so the first scheduled pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later pass.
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
            // Clearing the flag is the whole pass, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
