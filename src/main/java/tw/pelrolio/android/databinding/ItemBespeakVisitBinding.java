/*
 * Binds one booked-visit row: five text views for room, user, object, time and visit way, plus
 * alter and remove buttons that an adapter can wire to listeners. The constructor maps seven ids
 * into slots 1 to 7 and keeps slot 0 for the root. It then hands the root this binding and marks
 * it dirty. mDirtyFlags alone tracks whether a rebind is pending.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for item_bespeak_visit (one booked visit).
 */
public class ItemBespeakVisitBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_name, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_object, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_visit_way, 5);
        sViewsWithIds.put(R.id.btn_alter, 6);
        sViewsWithIds.put(R.id.btn_remove, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvObject;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVisitWay;
    @NonNull
    public final Button btnAlter;
    @NonNull
    public final Button btnRemove;
    private long mDirtyFlags = -1L;

    public ItemBespeakVisitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven mapped views, the highest being btn_remove at 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // llItem also takes slot 0, so it is the same LinearLayout object as rootLayout, the row's
        // root. A listener set on llItem acts on the whole row.
        this.llItem = (LinearLayout) bindings[0];
        this.tvRoomName = (TextView) bindings[1];
        this.tvUserName = (TextView) bindings[2];
        this.tvObject = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        this.tvVisitWay = (TextView) bindings[5];
        // The views with ids btn_alter and btn_remove must be Buttons; any other view type fails
        // these casts.
        this.btnAlter = (Button) bindings[6];
        this.btnRemove = (Button) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag bit and asks for a rebind. Because the constructor calls this, a new
     * binding always reports pending work until executeBindings runs.
     */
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
            // Only clears the flag; texts and click listeners are left to the code holding this
            // binding.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
