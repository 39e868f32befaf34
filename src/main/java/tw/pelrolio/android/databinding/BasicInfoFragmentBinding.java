/*
 * Gives direct access to the nine TextViews of a basic-info layout (name, sex, age, depName,
 * personRoleName, personType, education, entryDate and formalDate) plus its LinearLayout root. The
 * views are located once in the constructor through the id table. No data is bound, so callers
 * fill the text themselves. With no includes, the lifecycle methods only touch mPendingFlags:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it.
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

public class BasicInfoFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView sex;
    @NonNull
    public final TextView age;
    @NonNull
    public final TextView depName;
    @NonNull
    public final TextView personRoleName;
    @NonNull
    public final TextView personType;
    @NonNull
    public final TextView education;
    @NonNull
    public final TextView entryDate;
    @NonNull
    public final TextView formalDate;
    static {
        // There are no included layouts, so mapBindings gets null and fills only the root and the
        // id-mapped slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow the order of the fields. The size 10 passed to mapBindings counts
        // these nine plus the root in slot 0.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.sex, 2);
        sViewsWithIds.put(R.id.age, 3);
        sViewsWithIds.put(R.id.dep_name, 4);
        sViewsWithIds.put(R.id.person_role_name, 5);
        sViewsWithIds.put(R.id.person_type, 6);
        sViewsWithIds.put(R.id.education, 7);
        sViewsWithIds.put(R.id.entry_date, 8);
        sViewsWithIds.put(R.id.formal_date, 9);
    }
    /**
     * Starts as all bits set so the new binding reads as pending. invalidateAll in the constructor
     * replaces it with 1.
     */
    private long mPendingFlags = -1L;

    public BasicInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.sex = (TextView) bindings[2];
        this.age = (TextView) bindings[3];
        this.depName = (TextView) bindings[4];
        this.personRoleName = (TextView) bindings[5];
        this.personType = (TextView) bindings[6];
        this.education = (TextView) bindings[7];
        this.entryDate = (TextView) bindings[8];
        this.formalDate = (TextView) bindings[9];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 1L;
        }
        // Schedules a pass even though executeBindings only clears the flag; no view text is
        // changed by it.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mPendingFlags = 0;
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
