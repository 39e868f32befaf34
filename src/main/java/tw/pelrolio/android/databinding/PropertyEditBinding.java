/*
 * Binds an edit screen under a RelativeLayout root. The screen has a Toolbar with title and
 * right-hand text views, a divider, room number and username text views, a column of further text
 * views, and submit and switch buttons. The further text views cover number, name, style, counts,
 * ratio, loss, levels, total, meter data, price, amount, hint and freeze. mapBindings fills 24
 * slots, with slot 0 the root and the rest from the id table, and the constructor casts each into
 * a final field. With no variables or observed fields, only the invalidate bit 0x1 is ever set or
 * cleared.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PropertyEditBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar parts take slots 1 to 3, line_title takes 4, tv_room_number takes 5 and
        // tv_username takes 6. The remaining text views run from tv_number at 7 to tv_freeze at
        // 21.
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar_right, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.line_title, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_number, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_username, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_number, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_name, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_style, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_start_count, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_count, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_ratio, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_loss, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_old_watch_level, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_level, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_total, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_data, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_price, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_amount, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_hint, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_freeze, 21);
        // bt_submit (22) and bt_switch (23) end the table, so mapBindings needs 24 slots.
        sViewsWithIds.put(tw.pelrolio.android.R.id.bt_submit, 22);
        sViewsWithIds.put(tw.pelrolio.android.R.id.bt_switch, 23);
    }
    // views
    @NonNull
    public final android.widget.Button btSubmit;
    /**
     * Cast from slot 23, the last entry in the id table.
     */
    @NonNull
    public final android.widget.Button btSwitch;
    @NonNull
    public final android.view.View lineTitle;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.TextView toolbarRight;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvEndCount;
    @NonNull
    public final android.widget.TextView tvFreeze;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvLoss;
    @NonNull
    public final android.widget.TextView tvMeterData;
    @NonNull
    public final android.widget.TextView tvMeterHint;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvOldWatchLevel;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvRatio;
    @NonNull
    public final android.widget.TextView tvRoomNumber;
    @NonNull
    public final android.widget.TextView tvStartCount;
    @NonNull
    public final android.widget.TextView tvStyle;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvUsername;

    /**
     * Starts with every bit set and is narrowed to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public PropertyEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Counting zero local fields places the invalidate bit at 0x1.
        super(bindingComponent, root, 0);
        // For example, tv_room_number is mapped to 5, so bindings[5] becomes tvRoomNumber. Keep
        // each cast index equal to its table entry, or the wrong view is assigned.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btSubmit = (android.widget.Button) bindings[22];
        this.btSwitch = (android.widget.Button) bindings[23];
        this.lineTitle = (android.view.View) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root takes slot 0 without an id entry, and its tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbarTitle = (android.widget.TextView) bindings[2];
        this.toolbarRight = (android.widget.TextView) bindings[3];
        this.tvAmount = (android.widget.TextView) bindings[19];
        this.tvEndCount = (android.widget.TextView) bindings[11];
        this.tvFreeze = (android.widget.TextView) bindings[21];
        this.tvLevel = (android.widget.TextView) bindings[15];
        this.tvLoss = (android.widget.TextView) bindings[13];
        this.tvMeterData = (android.widget.TextView) bindings[17];
        this.tvMeterHint = (android.widget.TextView) bindings[20];
        this.tvName = (android.widget.TextView) bindings[8];
        this.tvNumber = (android.widget.TextView) bindings[7];
        this.tvOldWatchLevel = (android.widget.TextView) bindings[14];
        this.tvPrice = (android.widget.TextView) bindings[18];
        this.tvRatio = (android.widget.TextView) bindings[12];
        this.tvRoomNumber = (android.widget.TextView) bindings[5];
        this.tvStartCount = (android.widget.TextView) bindings[10];
        this.tvStyle = (android.widget.TextView) bindings[9];
        this.tvTotal = (android.widget.TextView) bindings[16];
        this.tvUsername = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Requests the first rebind, which only clears the flag because nothing is bound.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the executeBindings that consumes its bit.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under one lock, so a concurrent invalidateAll is
            // never lost; no views are updated afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark this binding dirty.
        return false;
    }
}
