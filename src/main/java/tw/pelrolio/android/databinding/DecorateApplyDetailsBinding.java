/*
 * Caches the text views that show one decoration application's details, together with the binding
 * of an included title bar. The constructor maps the inflated tree into a 15-slot array: slot 1
 * holds the included toolbar's own binding and slots 2 to 14 hold the text views. The toolbar
 * binding is then registered as contained. Invalidation, pending checks and execution each pass
 * through to the toolbar binding, so the title bar is refreshed whenever this screen is.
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
 * Binding for the details of one decoration application.
 */
public class DecorateApplyDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size of 15 matches the count passed to mapBindings. The include sits under the root
        // at index 0 and takes slot 1, which is why the id table starts at 2.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_sign, 2);
        sViewsWithIds.put(R.id.tv_cust_name, 3);
        sViewsWithIds.put(R.id.tv_cust_phone, 4);
        sViewsWithIds.put(R.id.tv_apply_date, 5);
        sViewsWithIds.put(R.id.tv_start_date, 6);
        sViewsWithIds.put(R.id.tv_end_date, 7);
        sViewsWithIds.put(R.id.tv_decorate_content, 8);
        sViewsWithIds.put(R.id.tv_builder, 9);
        sViewsWithIds.put(R.id.tv_liable_man, 10);
        sViewsWithIds.put(R.id.tv_liable_phone, 11);
        sViewsWithIds.put(R.id.tv_decorate_cost, 12);
        sViewsWithIds.put(R.id.tv_decorate_arrears, 13);
        sViewsWithIds.put(R.id.tv_passes_num, 14);
    }

    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final TextView tvApplyDate;
    @NonNull
    public final TextView tvBuilder;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView tvCustPhone;
    @NonNull
    public final TextView tvDecorateArrears;
    @NonNull
    public final TextView tvDecorateContent;
    @NonNull
    public final TextView tvDecorateCost;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvLiableMan;
    @NonNull
    public final TextView tvLiablePhone;
    @NonNull
    public final TextView tvPassesNum;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvStartDate;
    /**
     * Filled from slot 1 with the binding created for the included title bar layout, not with a
     * plain view.
     */
    @Nullable
    public final ToolbarBinding actionBar;
    /**
     * All bits are set until the first executeBindings, so the screen reports pending work from
     * construction onward.
     */
    private long mDirtyFlags = -1L;

    public DecorateApplyDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes a local field count of 1 to the base class, yet onFieldChange still returns false
        // for every change.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.actionBar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding, so it is tied to this binding's lifecycle and
        // rebinds with it.
        setContainedBinding(this.actionBar);
        this.tvRoomSign = (TextView) bindings[2];
        this.tvCustName = (TextView) bindings[3];
        this.tvCustPhone = (TextView) bindings[4];
        this.tvApplyDate = (TextView) bindings[5];
        this.tvStartDate = (TextView) bindings[6];
        this.tvEndDate = (TextView) bindings[7];
        this.tvDecorateContent = (TextView) bindings[8];
        this.tvBuilder = (TextView) bindings[9];
        this.tvLiableMan = (TextView) bindings[10];
        this.tvLiablePhone = (TextView) bindings[11];
        this.tvDecorateCost = (TextView) bindings[12];
        this.tvDecorateArrears = (TextView) bindings[13];
        this.tvPassesNum = (TextView) bindings[14];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty; the value itself is never read here.
            mDirtyFlags = 2;
        }
        // Invalidating the toolbar as well makes a full refresh of this screen also refresh the
        // title bar.
        this.actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the toolbar still counts as pending
        // here.
        return actionBar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first and then the toolbar's pending bindings run, so a toolbar change
        // is flushed together with the parent.
        executeBindingsOn(this.actionBar);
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
