/*
 * Caches the five text views of a row rooted in a LinearLayout as public fields, found in one pass
 * of mapBindings over the view tree. Slot 0 of the bindings array holds the root layout, and slots
 * 1 to 5 follow the static id table. Construction ends with invalidateAll, which schedules a
 * rebind. That rebind only clears the dirty flag, because no variables exist.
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

public class CostItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvCostName, 1);
        // Two ids are placed out of field order: tvRoomSign is slot 2 and tvParkNames is slot 3,
        // so the casts in the constructor must use those numbers.
        viewIds.put(R.id.tvRoomSign, 2);
        viewIds.put(R.id.tvParkNames, 3);
        viewIds.put(R.id.tvPrecAmount, 4);
        viewIds.put(R.id.tvPrompt, 5);
    }

    @NonNull
    public final TextView costName;
    @NonNull
    public final TextView parkNames;
    @NonNull
    public final TextView precAmount;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final TextView roomSign;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public CostItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 6 covers the root in slot 0 plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.costName = (TextView) bindings[1];
        this.parkNames = (TextView) bindings[3];
        this.precAmount = (TextView) bindings[4];
        this.prompt = (TextView) bindings[5];
        this.roomSign = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // requestRebind queues executeBindings for later instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings resets the flag to 0.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // With no declared variables, any variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
