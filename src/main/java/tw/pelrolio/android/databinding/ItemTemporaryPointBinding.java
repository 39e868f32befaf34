/*
 * Exposes the four views of a selectable point row as typed fields. The constructor resolves them
 * in a single pass over the inflated tree. No variables or expressions are bound, so mDirtyFlags
 * only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_temporary_point.xml: one point to add to a temporary task
 */
public class ItemTemporaryPointBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root, which is why mapBindings below is
        // asked for 5 entries.
        sViewsWithIds.put(R.id.layout_point, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
        sViewsWithIds.put(R.id.tv_point_name, 3);
        sViewsWithIds.put(R.id.tv_addr, 4);
    }

    @NonNull
    public final LinearLayout layoutPoint;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView tvAddr;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts as -1 (every bit set), becomes 1 in the constructor's invalidateAll, and becomes 0
     * once executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public ItemTemporaryPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 4 from sViewsWithIds. The casts below expect the view types the layout
        // declares for those ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutPoint = (LinearLayout) bindings[1];
        this.ivSelect = (ImageView) bindings[2];
        this.tvPointName = (TextView) bindings[3];
        this.tvAddr = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag left on the root by inflation once the mapping has consumed it.
        this.mboundView0.setTag(null);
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
            // Writes nothing to the views; the adapter code that owns this binding sets their
            // content directly.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
