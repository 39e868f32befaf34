/*
 * Gives a follow-up record row typed access to four text views: user name, forward type, forward
 * time and forward reasons. All four are filled by a single mapBindings pass. The constructor then
 * clears the root tag, attaches itself to the root and requests an initial rebind. Since no
 * variables are declared, the rebind only resets the dirty flag, and callers write the texts
 * directly.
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
 * Binding of layout/item_report_deal_follow_up.xml.
 */
public class ItemReportDealFollowUpBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are array indexes 1 to 4, read back in the constructor; index 0 is the root.
        sViewsWithIds.put(R.id.tv_user_name, 1);
        sViewsWithIds.put(R.id.tv_forward_type, 2);
        sViewsWithIds.put(R.id.tv_forward_time, 3);
        sViewsWithIds.put(R.id.tv_forward_reasons, 4);
    }

    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvForwardType;
    @NonNull
    public final TextView tvForwardTime;
    @NonNull
    public final TextView tvForwardReasons;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ItemReportDealFollowUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 5 holds the root plus four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvUserName = (TextView) bindings[1];
        this.tvForwardType = (TextView) bindings[2];
        this.tvForwardTime = (TextView) bindings[3];
        this.tvForwardReasons = (TextView) bindings[4];
        // The root sits at index 0 even though it is read last; the cast requires a LinearLayout
        // root.
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read this tag, so clearing it frees the root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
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
            // Nothing is bound by expression, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered, so no change is ever reported.
        return false;
    }
}
