/*
 * Wraps an inflated layout in typed view references and one nested binding. The constructor has
 * mapBindings() walk the view tree once and fill 24 slots. Views whose IDs appear in viewsWithIds
 * get fixed slots, slot 1 receives the binding for an included title bar, and each slot is copied
 * into a final field. No variables or expressions are declared, so the dirty-flag cycle is the
 * only shared state. invalidateAll() marks both levels dirty and requests a rebind,
 * executeBindings() clears the flags and forwards to the title bar, and hasPendingBindings()
 * reports work while either level is dirty.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ChargeDetailBinding extends ViewDataBinding {
    /**
     * All bits set at start, so hasPendingBindings() is true before invalidateAll() runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ExpandableListView recyclerView;
    @NonNull
    public final ImageView numberImage;
    @NonNull
    public final ImageView penaltyImage;
    @NonNull
    public final ImageView sumImage;
    @NonNull
    public final ImageView totalImage;
    @NonNull
    public final ImageView ivCallPhone;
    /**
     * Filled from slot 1, which the static includes table reserves for the include_title_bar
     * layout. hasPendingBindings(), invalidateAll() and executeBindings() all call into this
     * nested binding.
     */
    @Nullable
    public final ToolbarBinding includeToolbar;
    @NonNull
    public final TextView cancelMoneyImage;
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final LinearLayout phoneLayout;
    /**
     * Slot 0 of the mapped array, the root view passed to the constructor; it is only used there
     * to clear its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView penaltyText;
    @NonNull
    public final TextView tvLateFee;
    @NonNull
    public final TextView tvCallPhone;
    @NonNull
    public final TextView sumText;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView toolBarPhoneText;
    @NonNull
    public final TextView btnSelectAll;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView tvTotal;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Maps each view ID to the slot the constructor reads back. For example, R.id.tv_name maps to
     * 2, so that view ends up in tvCustName. Slots 0 and 1 have no entry here; the constructor
     * fills them as the root layout and the included title bar.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Declares that the view in slot 0 holds one include, tagged include_title_bar, inflated
        // from R.layout.include_title_bar, with its binding placed in slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{1}, new int[]{R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.iv_phone, 3);
        viewsWithIds.put(R.id.tv_phone, 4);
        viewsWithIds.put(R.id.im_number, 5);
        viewsWithIds.put(R.id.tv_number, 6);
        viewsWithIds.put(R.id.tv_number_num, 7);
        viewsWithIds.put(R.id.im_sum, 8);
        viewsWithIds.put(R.id.tv_sum, 9);
        viewsWithIds.put(R.id.tv_sum_num, 10);
        viewsWithIds.put(R.id.im_penalty, 11);
        viewsWithIds.put(R.id.tv_penalty, 12);
        viewsWithIds.put(R.id.tv_penalty_num, 13);
        viewsWithIds.put(R.id.im_total, 14);
        viewsWithIds.put(R.id.tv_total, 15);
        viewsWithIds.put(R.id.tv_total_num, 16);
        viewsWithIds.put(R.id.ed_view, 17);
        viewsWithIds.put(R.id.tv_tool_bar_select_all, 18);
        viewsWithIds.put(R.id.iv_tool_bar_cancel_money, 19);
        viewsWithIds.put(R.id.iv_tool_bar_collection, 20);
        viewsWithIds.put(R.id.iv_tool_bar_rush_fee, 21);
        viewsWithIds.put(R.id.ll_phone, 22);
        viewsWithIds.put(R.id.tv_tool_bar_phone, 23);
    }

    /**
     * Reads this level's flags under its own lock, then asks the title-bar binding outside that
     * lock, so true means either level still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Flags all bindings, including the title bar's, as dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true. Nothing in this class tests
            // individual bits, so the 2 here counts only as nonzero.
            dirtyFlags = 2;
        }
        // Invalidates the title bar before requestRebind() is called, so both levels are flagged when it runs.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * The 1 passed to ViewDataBinding is the local field count; no field change is acted on here,
     * since onFieldChange() returns false.
     */
    public ChargeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns slots 0 to 23 indexed by viewsWithIds and includes. Each cast below must match
        // the class of the view placed in its slot, otherwise a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewsWithIds);
        this.recyclerView = (ExpandableListView) bindings[17];
        this.numberImage = (ImageView) bindings[5];
        this.penaltyImage = (ImageView) bindings[11];
        this.sumImage = (ImageView) bindings[8];
        this.totalImage = (ImageView) bindings[14];
        this.ivCallPhone = (ImageView) bindings[3];
        this.cancelMoneyImage = (TextView) bindings[19];
        this.btnPay = (TextView) bindings[20];
        this.btnRegister = (TextView) bindings[21];
        this.phoneLayout = (LinearLayout) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's plain tag once the slot lookup is done; setRootTag(root) further
        // down then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.includeToolbar = (ToolbarBinding) bindings[1];
        // Follows the assignment above; includeToolbar must already be set when it is passed here.
        setContainedBinding(this.includeToolbar);
        this.tvCustName = (TextView) bindings[2];
        this.numberText = (TextView) bindings[6];
        this.tvCount = (TextView) bindings[7];
        this.penaltyText = (TextView) bindings[12];
        this.tvLateFee = (TextView) bindings[13];
        this.tvCallPhone = (TextView) bindings[4];
        this.sumText = (TextView) bindings[9];
        this.tvAmount = (TextView) bindings[10];
        this.toolBarPhoneText = (TextView) bindings[23];
        this.btnSelectAll = (TextView) bindings[18];
        this.totalText = (TextView) bindings[15];
        this.tvTotal = (TextView) bindings[16];
        setRootTag(root);
        // Runs last so every field, including includeToolbar, is assigned before the first rebind
        // is requested for both levels.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Forwards to the title bar after this level's flags are reset, so the nested binding is
        // brought up to date in the same pass.
        executeBindingsOn(includeToolbar);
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
