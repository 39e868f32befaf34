/*
 * Runs a material search screen where the user picks a warehouse, a supplies name and a supplies
 * number from searchable dialogs, then runs a paged search whose results fill a RecyclerView. The
 * activity acts as the view for MaterialSearchPresenter. Clicks, dialog text changes,
 * pull-to-refresh and reaching the bottom of the scroll are all forwarded to the presenter, which
 * calls back into this view's request methods (getWareHouseName, getSuppliesName, getSuppliesNum,
 * search). Those methods send requests through addRequest and hand the parsed data back to the
 * presenter. The set/add list methods here then put the lists into the matching adapters.
 */
package tw.pelrolio.android.ui.Search;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonArray;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.MaterialInfoAdapter;
import tw.pelrolio.android.adapter.search.MaterialSuppliesAdapter;
import tw.pelrolio.android.adapter.search.MaterialSuppliesNameAdapter;
import tw.pelrolio.android.adapter.search.MaterialWareHouseAdapter;
import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.Impl.MaterialSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.MaterialSearchPresenter;
import tw.pelrolio.android.ui.Search.View.MaterialSearchView;
import tw.pelrolio.android.util.AppUtils;

@ContentView(R.layout.layout_search_meterial)
public class MaterialSearchActivity extends BaseActivity implements MaterialSearchView {
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar_title_close)
    private TextView tvTitleClose;
    @ViewInject(R.id.tv_warehouse_name)
    private TextView tvWareHouseName;
    @ViewInject(R.id.tv_supplies_name)
    private TextView tvSuppliesName;
    @ViewInject(R.id.tv_supplies_num)
    private TextView tvSuppliesNum;
    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;
    @ViewInject(R.id.nsv_main)
    private NestedScrollView nsvMain;
    @ViewInject(R.id.toolbar_close)
    private Toolbar toolbarClose;
    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbar;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout materialRefreshLayout;
    @ViewInject(R.id.appbar)
    AppBarLayout mBarLayout;

    /**
     * The picker adapters are created lazily the first time their dialog opens and kept after
     * that, so a reopened dialog still shows the last results. setWareHouseNameList,
     * setSuppliesNameList and setSuppliesNumList write straight into them, so each relies on its
     * toSelect* method having run first.
     */
    private MaterialWareHouseAdapter mWareHouseNameAdapter;
    private MaterialSuppliesNameAdapter mSuppliesNameAdapter;
    private MaterialSuppliesAdapter mSuppliesNumAdapter;
    /**
     * Created in initRecyclerView and shared by both the set (replace) and add (append) result
     * paths.
     */
    private MaterialInfoAdapter mSearchAdapter;
    private MaterialSearchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Injection fills the annotated view fields, so it has to come before init(), whose
        // presenter may call the init* and set* methods that use those fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The presenter gets this activity as its view, and everything after this point goes
        // through it.
        mPresenter = new MaterialSearchPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        // toolbarClose becomes the action bar only to carry the back arrow; its own title is
        // blanked because tvTitle and tvTitleClose display the text instead.
        setSupportActionBar(toolbarClose);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        // The collapsing layout's built-in title is turned off so it does not draw over the two
        // custom title TextViews.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleGravity(Gravity.NO_GRAVITY);
        collapsingToolbar.setCollapsedTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // These starting texts are replaced by the offset listener as soon as it reports a
        // position.
        tvTitle.setText("物料查询");
        tvTitleClose.setText("查询结果");
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and goes negative as it
                // collapses. With a total scroll range of 300: 0 shows only the first title, -300
                // or below shows only the second, -150 to -299 shows both, and -1 to -149 matches
                // no branch, so the texts stay as last set.
                if (verticalOffset == 0) {
                    // Each branch checks the current texts first, so setText runs only when the
                    // displayed state actually changes and not on every offset event.
                    if (!"".equals(tvTitleClose.getText().toString())
                            || !"物料查询".equals(tvTitle.getText().toString())) {
                        tvTitleClose.setText("");
                        tvTitle.setText("物料查询");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (!"查询结果".equals(tvTitleClose.getText().toString())
                            || !"".equals(tvTitle.getText().toString())) {
                        tvTitleClose.setText("查询结果");
                        tvTitle.setText("");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
                    if (!"查询结果".equals(tvTitleClose.getText().toString())
                            || !"物料查询".equals(tvTitle.getText().toString())) {
                        tvTitleClose.setText("查询结果");
                        tvTitle.setText("物料查询");
                    }
                }
                // Pull-to-refresh is enabled only when fully expanded; both the collapsed and the
                // in-between cases disable it.
                if (verticalOffset == 0) {
                    materialRefreshLayout.setRefreshEnable(true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    materialRefreshLayout.setRefreshEnable(false);
                } else {
                    materialRefreshLayout.setRefreshEnable(false);
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        mSearchAdapter = new MaterialInfoAdapter(this);
        // One vertical list with a drawable divider between rows.
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setHasFixedSize(true);
        rvMain.setItemAnimator(new DefaultItemAnimator());
        rvMain.addItemDecoration(
                new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        rvMain.setAdapter(mSearchAdapter);
        // Nested scrolling is off, so scrolling is handled by nsvMain, whose listener below drives
        // paging.
        rvMain.setNestedScrollingEnabled(false);
        nsvMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // The bottom has been reached when scrollY equals content height minus viewport
                // height. For example, with a 2000px child and an 800px viewport, loading more
                // fires at scrollY 1200, and only if the presenter allows another page.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (mPresenter.canLoadMore()) {
                        mPresenter.loadMore();
                    }
                }
            }
        });
    }


    @Override
    public void initMaterialRefresh() {
        // Registers the shared listener defined further down for both refresh and load-more
        // gestures.
        materialRefreshLayout.setSunStyle(true);
        materialRefreshLayout.setMaterialRefreshListener(
                searchMaterialRefreshListener);
    }

    @Override
    public void setWareHouseNameList(List<MaterialWareHouseBean> list) {
        mWareHouseNameAdapter.setItems(list);
    }

    @Override
    public void toSelectSuppliesNum() {
        // The adapter survives between dialogs, but the dialog and its views are rebuilt on every
        // call.
        if (mSuppliesNumAdapter == null) {
            mSuppliesNumAdapter = new MaterialSuppliesAdapter(this);
        }
        // The dialog is shown before the listeners are attached. All three controls come from the
        // freshly inflated layout, so nothing refers to a previous dialog.
        AlertDialog.Builder xsqrBuilder = new AlertDialog.Builder(this);
        View xsqrView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_supplies_num, null);
        EditText etText = (EditText) xsqrView.findViewById(R.id.et_text);
        ImageView ivClean = (ImageView) xsqrView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) xsqrView.findViewById(R.id.lv_list);
        xsqrBuilder.setView(xsqrView);
        final AlertDialog xsqrDialog = xsqrBuilder.create();
        xsqrDialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which hides the clean icon and
                // sends an empty query to the presenter.
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean icon is visible only while the field holds non-blank text.
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // Every edit, including a deletion down to empty, is forwarded as a query. Any
                // results come back through setSuppliesNumList into mSuppliesNumAdapter, which
                // this dialog's list shows.
                mPresenter.getSuppliesNum(s.toString());
            }
        });
        listView.setAdapter(mSuppliesNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean at the tapped position goes to the presenter before the dialog is
                // dismissed.
                mPresenter.onSelectSuppliesNum(mSuppliesNumAdapter.getBean(position));
                xsqrDialog.dismiss();
            }
        });
    }

    @Override
    public void setTvWareHouseNameText(String text) {
        tvWareHouseName.setText(text);
    }

    @Override
    public void setTvSuppliesNameText(String text) {
        tvSuppliesName.setText(text);
    }

    @Override
    public void setTvSuppliesNumText(String text) {
        tvSuppliesNum.setText(text);
    }

    @Override
    public void toSelectWareHouseName() {
        // Follows the same dialog pattern as toSelectSuppliesNum, but with the warehouse layout
        // and adapter and the presenter's warehouse calls.
        if (mWareHouseNameAdapter == null) {
            mWareHouseNameAdapter = new MaterialWareHouseAdapter(this);
        }
        AlertDialog.Builder xsqrBuilder = new AlertDialog.Builder(this);
        View xsqrView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_warehouse_name, null);
        EditText etText = (EditText) xsqrView.findViewById(R.id.et_text);
        ImageView ivClean = (ImageView) xsqrView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) xsqrView.findViewById(R.id.lv_list);
        xsqrBuilder.setView(xsqrView);
        final AlertDialog xsqrDialog = xsqrBuilder.create();
        xsqrDialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // Each edit goes to the presenter as a warehouse query. Results return through
                // setWareHouseNameList into mWareHouseNameAdapter.
                mPresenter.getWareHouseName(s.toString());
            }
        });
        listView.setAdapter(mWareHouseNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen warehouse bean is handed to the presenter and the dialog closes.
                mPresenter.onSelectWareHouseName(mWareHouseNameAdapter.getBean(position));
                xsqrDialog.dismiss();
            }
        });
    }

    @Override
    public void getWareHouseName(String input) {
        // On success the list of warehouses goes back to the presenter rather than straight to the
        // adapter. On failure only the message is shown. The empty onStart and onFinish mean no
        // progress indicator appears for these lookups.
        addRequest(PropertyRequests.queryWareHouse(input),
                new BaseObserver2<BaseResponse<List<MaterialWareHouseBean>>>() {
                    @Override
                    protected void onSuccess(
                            BaseResponse<List<MaterialWareHouseBean>> response) {
                        mPresenter.setWareHouseNameList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError,
                                             String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void getSuppliesNum(String input, String code) {
        // The "Num" query comes back as a raw JsonArray and is converted here with Gson. The
        // anonymous TypeToken subclass keeps the List<MaterialSuppliesNumBean> element type that
        // erasure would otherwise lose, so Gson builds beans instead of generic maps.
        addRequest(PropertyRequests.queryMaterial("Num", input, code),
                new BaseObserver2<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onSuccess(BaseResponse<JsonArray> response) {
                        Gson gson = new Gson();
                        List<MaterialSuppliesNumBean> list = gson
                                .fromJson(response.getData(),
                                        new TypeToken<List<MaterialSuppliesNumBean>>() {
                                        }.getType());
                        mPresenter.setSuppliesNumList(list);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void getSuppliesName(String input, String code) {
        // This is the same flow as getSuppliesNum, but with "Name" as the query kind and
        // MaterialSuppliesNameBean as the element type.
        addRequest(PropertyRequests.queryMaterial("Name", input, code),
                new BaseObserver2<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onSuccess(BaseResponse<JsonArray> response) {
                        Gson gson = new Gson();
                        List<MaterialSuppliesNameBean> list = gson
                                .fromJson(response.getData(),
                                        new TypeToken<List<MaterialSuppliesNameBean>>() {
                                        }.getType());
                        mPresenter.setSuppliesNameList(list);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * This listener is registered in initMaterialRefresh. Each gesture either starts a request,
     * whose onFinish in search ends the animation, or ends the animation at once.
     */
    MaterialRefreshListener searchMaterialRefreshListener = new MaterialRefreshListener() {

        @Override
        public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
            // If the presenter refuses a refresh, the layout is finished right away so the
            // indicator does not stay spinning.
            if (mPresenter.canRefresh()) {
                mPresenter.search();
            } else {
                materialRefreshLayout.finishRefresh();
            }
        }

        @Override
        public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
            // Load-more mirrors refresh: it asks the presenter, and if no further page is allowed
            // it ends the load-more animation immediately.
            super.onRefreshLoadMore(materialRefreshLayout);
            if (mPresenter.canLoadMore()) {
                mPresenter.loadMore();
            } else {
                materialRefreshLayout.finishRefreshLoadMore();
            }
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    public void setSuppliesNameList(List<MaterialSuppliesNameBean> list) {
        // mSuppliesNameAdapter must already exist, which happens only once toSelectSuppliesName
        // has run.
        mSuppliesNameAdapter.setItems(list);
    }

    @Override
    public void setSuppliesNumList(List<MaterialSuppliesNumBean> list) {
        mSuppliesNumAdapter.setItems(list);
    }

    @Override
    public void search(String wareHouseCode, String suppliesName, String suppliesNum,
                       int pageIndex) {
        // This request serves both a fresh search and paging; the presenter's setMaterialInfoList
        // decides how the returned page is applied.
        addRequest(
                PropertyRequests.getMaterialSearch(wareHouseCode, suppliesName, suppliesNum, pageIndex),
                new BaseObserver2<BaseResponse<List<MaterialInfoBean>>>() {
                    @Override
                    protected void onStart() {
                        // The progress indicator is shown when the request starts and hidden again
                        // in onFinish.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MaterialInfoBean>> response) {
                        mPresenter.setMaterialInfoList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError,
                                             String msg) {
                        // On failure the presenter gets null instead of a list, so it can handle
                        // the failed page before the message is shown.
                        mPresenter.setMaterialInfoList(null);
                        showMsg(msg);
                    }

                    @Override
                    protected void onFinish() {
                        // Both the refresh and the load-more animations are finished here,
                        // whichever gesture started the request, along with hiding the progress
                        // indicator.
                        setProgressVisible(false);
                        materialRefreshLayout.finishRefresh();
                        materialRefreshLayout.finishRefreshLoadMore();
                    }
                });
    }

    @Override
    public void addMaterialInfoList(List<MaterialInfoBean> list) {
        // Appends rows for a further page, whereas setMaterialInfoList replaces the whole result
        // list.
        mSearchAdapter.addItems(list);
    }

    @Override
    public void setMaterialInfoList(List<MaterialInfoBean> list) {
        mSearchAdapter.setItems(list);
    }

    @Override
    public void toSelectSuppliesName() {
        // This is the third dialog built the same way, using the supplies-name layout, adapter and
        // presenter calls.
        if (mSuppliesNameAdapter == null) {
            mSuppliesNameAdapter = new MaterialSuppliesNameAdapter(this);
        }
        AlertDialog.Builder xsqrBuilder = new AlertDialog.Builder(this);
        View xsqrView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_select_supplies_name, null);
        EditText etText = (EditText) xsqrView.findViewById(R.id.et_text);
        ImageView ivClean = (ImageView) xsqrView.findViewById(R.id.iv_clean);
        ListView listView = (ListView) xsqrView.findViewById(R.id.lv_list);
        xsqrBuilder.setView(xsqrView);
        final AlertDialog xsqrDialog = xsqrBuilder.create();
        xsqrDialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // Each edit is forwarded as a name query. Results arrive via setSuppliesNameList
                // into mSuppliesNameAdapter.
                mPresenter.getSuppliesName(s.toString());
            }
        });
        listView.setAdapter(mSuppliesNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected name bean goes to the presenter, which decides what to do with it,
                // and the dialog closes.
                mPresenter.onSelectSuppliesName(mSuppliesNameAdapter.getBean(position));
                xsqrDialog.dismiss();
            }
        });
    }


    /**
     * xUtils binds this private method as the click handler for all four ids. Each id just
     * forwards to the matching presenter call.
     */
    @Event({
            R.id.btn_search, R.id.tv_warehouse_name,
            R.id.tv_supplies_name, R.id.tv_supplies_num
    })
    private void click(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                mPresenter.search();
                break;
            case R.id.tv_warehouse_name:
                mPresenter.toSelectWareHouseName();
                break;
            case R.id.tv_supplies_name:
                mPresenter.toSelectSuppliesName();
                break;
            case R.id.tv_supplies_num:
                mPresenter.toSelectSuppliesNum();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow set up in initActionBar closes the activity instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The lifecycle overrides only log at error level, using the callback name as both tag and
        // message, and otherwise defer to the superclass.
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
