/*
 * Shows one material row of the previous duty: material name, quantity, quantity taken over, and a
 * normal-status text. The constructor maps the four text ids plus the root into a 5-slot array. No
 * variables or expressions exist, so the flag methods only record whether a rebind pass is due.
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

public class LastDutyMaterialItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 4 follow the column order; slot 0 is the root LinearLayout.
        VIEW_IDS.put(R.id.material_name_text, 1);
        VIEW_IDS.put(R.id.material_num_text, 2);
        VIEW_IDS.put(R.id.takeover_num_text, 3);
        VIEW_IDS.put(R.id.is_normal_text, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView materialNameText;
    @NonNull
    public final TextView materialNumText;
    @NonNull
    public final TextView takeoverNumText;
    @NonNull
    public final TextView isNormalText;
    private long mDirtyFlags = -1L;

    public LastDutyMaterialItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: one more than the highest mapped slot, 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the inflation marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.materialNameText = (TextView) bindings[1];
        this.materialNumText = (TextView) bindings[2];
        this.takeoverNumText = (TextView) bindings[3];
        this.isNormalText = (TextView) bindings[4];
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
            // No view is written here, so the four texts keep whatever the caller last set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
