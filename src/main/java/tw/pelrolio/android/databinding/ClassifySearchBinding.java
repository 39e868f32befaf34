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
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout backdrop;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final CheckBox complaintsCheck;
    @NonNull
    public final CheckBox decorateCheck;
    @NonNull
    public final CheckBox oweCheck;
    @NonNull
    public final CheckBox reportCheck;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout classifyLayout;
    @NonNull
    public final LinearLayout exactLayout;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final NestedScrollView mainScroll;
    @NonNull
    public final RadioButton carRadio;
    @NonNull
    public final RadioButton mobileRadio;
    @NonNull
    public final RadioButton nameRadio;
    @NonNull
    public final RadioButton roomSignRadio;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RadioGroup conclusionGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Toolbar closeToolbar;

    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView toolbarTitleText;
    @NonNull
    public final TextView closeTitleText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView classifyText;
    @NonNull
    public final TextView exactText;
    @NonNull
    public final TextView selectContentText;
    @NonNull
    public final View cursorView;
    static {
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
        sViewsWithIds.put(R.id.toolbar_close, 24);
        sViewsWithIds.put(R.id.toolbar_title_close, 25);
        sViewsWithIds.put(R.id.nsv_main, 26);
        sViewsWithIds.put(R.id.textView2, 27);
        sViewsWithIds.put(R.id.tv_Result, 28);
        sViewsWithIds.put(R.id.rv_main, 29);
    }
    private long mPendingFlags = -1L;

    public ClassifySearchBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.backdrop = (LinearLayout) bindings[4];
        this.searchButton = (Button) bindings[23];
        this.complaintsCheck = (CheckBox) bindings[14];
        this.decorateCheck = (CheckBox) bindings[15];
        this.oweCheck = (CheckBox) bindings[12];
        this.reportCheck = (CheckBox) bindings[13];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[3];
        this.classifyLayout = (LinearLayout) bindings[11];
        this.exactLayout = (LinearLayout) bindings[16];
        this.mainContent = (CoordinatorLayout) bindings[1];
        this.mainScroll = (NestedScrollView) bindings[26];
        this.carRadio = (RadioButton) bindings[21];
        this.mobileRadio = (RadioButton) bindings[20];
        this.nameRadio = (RadioButton) bindings[18];
        this.roomSignRadio = (RadioButton) bindings[19];
        this.refreshLayout = (MaterialRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.conclusionGroup = (RadioGroup) bindings[17];
        this.recyclerView = (RecyclerView) bindings[29];
        this.titleText = (TextView) bindings[27];
        this.toolbar = (Toolbar) bindings[5];
        this.closeToolbar = (Toolbar) bindings[24];
        this.rightText = (TextView) bindings[7];
        this.toolbarTitleText = (TextView) bindings[6];
        this.closeTitleText = (TextView) bindings[25];
        this.resultText = (TextView) bindings[28];
        this.classifyText = (TextView) bindings[8];
        this.exactText = (TextView) bindings[9];
        this.selectContentText = (TextView) bindings[22];
        this.cursorView = (View) bindings[10];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag = 0;
        synchronized (this) {
            flag = mPendingFlags;
            mPendingFlags = 0;
        }
        // batch finished
    }
}
