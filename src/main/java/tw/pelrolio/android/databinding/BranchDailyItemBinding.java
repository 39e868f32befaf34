/*
 * Holds typed references to the views of a branch daily list item: the root LinearLayout and four
 * TextViews for user name, day record, other record and idea info. The constructor looks each view
 * up once through mapBindings. After that the binding only tracks a dirty flag, because it
 * declares no variables, observed fields or includes.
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

public class BranchDailyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Each id maps to the array slot mapBindings writes that view into, here 1 to 4, with slot
        // 0 kept for the root; a new id needs a free slot and a larger size in the mapBindings
        // call.
        VIEW_IDS.put(R.id.tv_user_name, 1);
        VIEW_IDS.put(R.id.tv_days_record, 2);
        VIEW_IDS.put(R.id.tv_other_record, 3);
        VIEW_IDS.put(R.id.tv_idea_info, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvDaysRecord;
    @NonNull
    public final TextView tvOtherRecord;
    @NonNull
    public final TextView tvIdeaInfo;
    private long mDirtyFlags = -1L;

    public BranchDailyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, leaving only the tag that setRootTag
        // adds.
        this.rootLayout.setTag(null);
        this.tvUserName = (TextView) bindings[1];
        this.tvDaysRecord = (TextView) bindings[2];
        this.tvOtherRecord = (TextView) bindings[3];
        this.tvIdeaInfo = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
            // Nothing is bound here, so running bindings only marks the state clean.
            mDirtyFlags = 0;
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
