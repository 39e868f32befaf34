/*
 * Gives typed access to the views of a search screen with a collapsing toolbar, category check
 * boxes, an exact-search radio group and a result list, all resolved once from an inflated view
 * tree. The constructor maps 30 slots by resource id, keeps each view in a public final field,
 * tags the root and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear mPendingFlags under the instance lock. There are no variables, observed
 * fields or included layouts, so a rebind pass changes no view.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class ClassifySearchBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout backdrop;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final CheckBox cbComplaints;
    @NonNull
    public final CheckBox cbDecorate;
    @NonNull
    public final CheckBox cbOwe;
    @NonNull
    public final CheckBox cbReport;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final LinearLayout llSearchClassify;
    @NonNull
    public final LinearLayout llSearchExact;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RadioButton btnExactPlate;
    @NonNull
    public final RadioButton btnExactTelephone;
    @NonNull
    public final RadioButton btnExactCust;
    @NonNull
    public final RadioButton btnExactRoomSign;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RadioGroup conclusionGroup;
    @NonNull
    public final RecyclerView rvCustomers;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Toolbar closeToolbar;

    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvCollapsedTitle;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvSearchClassify;
    @NonNull
    public final TextView tvSearchExact;
    @NonNull
    public final TextView tvSelectContent;
    @NonNull
    public final View ivCursor;
    static {
        // Slot 0 is the root, found by its tag; slots 1 to 29 come from these ids. Fields take
        // views by slot, so the radio buttons follow these rows: btnExactCust is slot 18
        // (R.id.rb_conclusion_name), btnExactRoomSign is 19, btnExactTelephone is 20 and
        // btnExactPlate is 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.backdrop, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.toolbar_right, 7);
        sViewsWithIds.put(R.id.tv_search_classify, 8);
        sViewsWithIds.put(R.id.tv_search_exact, 9);
        sViewsWithIds.put(R.id.v_cursor, 10);
        sViewsWithIds.put(R.id.ll_classify, 11);
        sViewsWithIds.put(R.id.cb_owe, 12);
        sViewsWithIds.put(R.id.cb_report, 13);
        sViewsWithIds.put(R.id.cb_complaints, 14);
        sViewsWithIds.put(R.id.cb_decorate, 15);
        sViewsWithIds.put(R.id.ll_exact, 16);
        sViewsWithIds.put(R.id.rg_conclusion, 17);
        sViewsWithIds.put(R.id.rb_conclusion_name, 18);
        sViewsWithIds.put(R.id.rb_conclusion_room_sign, 19);
        sViewsWithIds.put(R.id.rb_conclusion_mobile, 20);
        sViewsWithIds.put(R.id.rb_conclusion_car, 21);
        sViewsWithIds.put(R.id.tv_select_content, 22);
        sViewsWithIds.put(R.id.btn_search, 23);
        // Slots 24 and 25 hold a second toolbar and its title, stored as closeToolbar and
        // tvCollapsedTitle.
        sViewsWithIds.put(R.id.toolbar_close, 24);
        sViewsWithIds.put(R.id.toolbar_title_close, 25);
        sViewsWithIds.put(R.id.nsv_main, 26);
        // Slot 27 is read as titleText, which is separate from tvTitle at slot 6
        // (R.id.toolbar_title).
        sViewsWithIds.put(R.id.textView2, 27);
        sViewsWithIds.put(R.id.tv_Result, 28);
        sViewsWithIds.put(R.id.rv_main, 29);
    }
    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    private long mPendingFlags = -1L;

    public ClassifySearchBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View view) {
        // Declares zero observed local fields to the base class.
        super(bindingComponent, view, 0);
        // The count 30 covers slots 0 to 29 declared above.
        final Object[] bindings = mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.backdrop = (LinearLayout) bindings[4];
        this.btnSearch = (Button) bindings[23];
        this.cbComplaints = (CheckBox) bindings[14];
        this.cbDecorate = (CheckBox) bindings[15];
        this.cbOwe = (CheckBox) bindings[12];
        this.cbReport = (CheckBox) bindings[13];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[3];
        this.llSearchClassify = (LinearLayout) bindings[11];
        this.llSearchExact = (LinearLayout) bindings[16];
        this.mainContent = (CoordinatorLayout) bindings[1];
        this.nestedScrollView = (NestedScrollView) bindings[26];
        this.btnExactPlate = (RadioButton) bindings[21];
        this.btnExactTelephone = (RadioButton) bindings[20];
        this.btnExactCust = (RadioButton) bindings[18];
        this.btnExactRoomSign = (RadioButton) bindings[19];
        // The refresh layout is the root view itself (slot 0); its binding tag is cleared once it
        // is found.
        this.refreshLayout = (MaterialRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.conclusionGroup = (RadioGroup) bindings[17];
        this.rvCustomers = (RecyclerView) bindings[29];
        this.titleText = (TextView) bindings[27];
        this.toolbar = (Toolbar) bindings[5];
        this.closeToolbar = (Toolbar) bindings[24];
        this.rightText = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[6];
        this.tvCollapsedTitle = (TextView) bindings[25];
        this.tvResult = (TextView) bindings[28];
        this.tvSearchClassify = (TextView) bindings[8];
        this.tvSearchExact = (TextView) bindings[9];
        this.tvSelectContent = (TextView) bindings[22];
        // The cursor is kept as a plain View, with no narrower type.
        this.ivCursor = (View) bindings[10];
        // Tags the root with this binding, then schedules the first pass.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit is enough because nothing else is tracked; requestRebind is called only
        // after the flag is set, so the scheduled pass sees it.
        synchronized (this) {
            mPendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child bindings, only this binding's flags decide the answer.
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        // Swapping the flags to zero under the lock is the whole binding pass.
        synchronized (this) {
            flag = mPendingFlags;
            mPendingFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }
}
