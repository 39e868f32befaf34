/*
 * Binds a detail screen under a RelativeLayout root. The screen has a Toolbar with title and
 * right-hand text views, a divider view, a column of text views, and submit and switch buttons.
 * The text views cover place, number, name, style, counts, ratio, loss, levels, total, meter data,
 * price, amount, hint and freeze. mapBindings fills 23 slots from the id table, with slot 0 the
 * root, and the constructor casts each into a final field once. No variables or observed fields
 * exist, so the dirty-flag methods only track the invalidate bit 0x1.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PropertyDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and its two text children take slots 1 to 3, and line_title takes slot 4.
        // The data text views then run from tv_place at 5 to tv_freeze at 20.
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar_right, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.line_title, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_place, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_number, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_name, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_style, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_start_count, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_count, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_ratio, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_loss, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_old_watch_level, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_level, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_total, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_data, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_price, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_amount, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_meter_hint, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_freeze, 20);
        // bt_submit (21) and fab_switch (22) are the last two slots, which is why mapBindings is
        // asked for 23.
        sViewsWithIds.put(tw.pelrolio.android.R.id.bt_submit, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.fab_switch, 22);
    }
    // views
    @NonNull
    public final android.widget.Button btSubmit;
    /**
     * fab_switch is cast to a plain Button, so the view with that id must be a Button or a
     * subclass of it.
     */
    @NonNull
    public final android.widget.Button fabSwitch;
    /**
     * Typed as a plain View, so only View methods are available on it without a further cast.
     */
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
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvRatio;
    @NonNull
    public final android.widget.TextView tvStartCount;
    @NonNull
    public final android.widget.TextView tvStyle;
    @NonNull
    public final android.widget.TextView tvTotal;

    /**
     * Every bit is set until invalidateAll replaces the value with 0x1, so the binding counts as
     * pending from the start.
     */
    private long mDirtyFlags = -1;

    public PropertyDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Counting zero local fields puts the invalidate flag at bit 0x1.
        super(bindingComponent, root, 0);
        // For example, tv_price is mapped to 17, so bindings[17] is cast to tvPrice. A mismatch
        // between a cast and the table either throws ClassCastException or wires the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.btSubmit = (android.widget.Button) bindings[21];
        this.fabSwitch = (android.widget.Button) bindings[22];
        this.lineTitle = (android.view.View) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is the one slot without an id entry; its tag is cleared once it has been
        // mapped.
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbarTitle = (android.widget.TextView) bindings[2];
        this.toolbarRight = (android.widget.TextView) bindings[3];
        this.tvAmount = (android.widget.TextView) bindings[18];
        this.tvEndCount = (android.widget.TextView) bindings[10];
        this.tvFreeze = (android.widget.TextView) bindings[20];
        this.tvLevel = (android.widget.TextView) bindings[14];
        this.tvLoss = (android.widget.TextView) bindings[12];
        this.tvMeterData = (android.widget.TextView) bindings[16];
        this.tvMeterHint = (android.widget.TextView) bindings[19];
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvNumber = (android.widget.TextView) bindings[6];
        this.tvOldWatchLevel = (android.widget.TextView) bindings[13];
        this.tvPlace = (android.widget.TextView) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[17];
        this.tvRatio = (android.widget.TextView) bindings[11];
        this.tvStartCount = (android.widget.TextView) bindings[9];
        this.tvStyle = (android.widget.TextView) bindings[8];
        this.tvTotal = (android.widget.TextView) bindings[15];
        // Records this binding on the root view so that later lookups from that view return it.
        setRootTag(root);
        // Schedules the first rebind. It runs executeBindings once, and that method only clears
        // the flag.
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
            // Only the invalidate bit can be set here, so this is true between invalidateAll and
            // the next executeBindings.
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
            // Reading and zeroing the flags under one lock consumes the pending bit; nothing
            // follows because no view here is bound to data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no change report marks anything dirty.
        return false;
    }
}
