/*
 * Gives an adapter direct handles to the date, user, reason and content text views of one
 * item_arrears_hurry row. The static table tells mapBindings which slot each id fills. The
 * constructor casts those slots into the final fields, tags the root and requests a first rebind.
 * The only state is dirtyFlags, guarded by the binding's own monitor.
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
 * Binds item_arrears_hurry.xml (layout/item_arrears_hurry_0).
 */
public class ItemArrearsHurryBinding extends ViewDataBinding {
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvContent;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_date, 1);
        viewsWithIds.put(R.id.tv_user, 2);
        viewsWithIds.put(R.id.tv_reason, 3);
        viewsWithIds.put(R.id.tv_content, 4);
    }

    public ItemArrearsHurryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: slot 0 for the root LinearLayout and slots 1 to 4 for the ids in
        // viewsWithIds. For example, tv_reason maps to 3, which becomes tvReason.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate = (TextView) bindings[1];
        this.tvUser = (TextView) bindings[2];
        this.tvReason = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[4];
        // Attaches this binding to the root view, after the root's plain tag was cleared above.
        setRootTag(root);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules a rebind that later calls executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written into the views here. The text views keep whatever callers set
            // through the public fields, and this only records that no rebind is pending.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
