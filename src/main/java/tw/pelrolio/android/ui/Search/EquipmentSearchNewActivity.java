/*
 * Lets the user search equipment by name and code, or fill the code field by scanning, and lists
 * the results page by page with pull-to-refresh and load-more. The search button, pull-down,
 * pull-up and scrolling to the bottom all call into the presenter. The view-side search method
 * runs the paged network request and passes the received list to the presenter. Adapter contents
 * change only through setEquipmentSearchList, which replaces them, and addEquipmentSearchList,
 * which appends. Scanning starts CaptureActivity for a result under request code 2, and tapping a
 * row opens EquipmentSearchDetailActivity for that equipment id.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.NewEquipmentSearchAdapter;
import tw.pelrolio.android.databinding.EquipmentSearchNewBinding;
import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentSearchNewPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentSearchNewPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentSearchNewView;

public class EquipmentSearchNewActivity extends BaseActivity implements View.OnClickListener, NewEquipmentSearchAdapter.SearchItemClickListener, EquipmentSearchNewView {

    private EquipmentSearchNewBinding mBinding;
    private NewEquipmentSearchAdapter mSearchAdapter;
    private EquipmentSearchNewPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_search_new);
        // Both views dispatch through this activity's onClick switch, which chooses by view id.
        mBinding.searchButton.setOnClickListener(this);
        mBinding.scanIcon.setOnClickListener(this);
        mPresenter = new EquipmentSearchNewPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        mBinding.titleText.setText("设备查询");
        mBinding.scanText.setText("扫码");
        mBinding.scanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same request code 2 as the scan icon. onActivityResult handles only
                // code 2, so any other value here would drop the scan result.
                mPresenter.openScan(2);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The activity registers itself to receive row taps through onItemClick.
        mSearchAdapter = new NewEquipmentSearchAdapter(this);
        mSearchAdapter.setListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mSearchAdapter);

        mBinding.nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once scrolled to the bottom
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The bottom counts as reached only when scrollY exactly equals the content
                    // height minus the viewport height: a 2400 px child in a 1600 px view fires at
                    // scrollY 800. canLoadMore is checked first, so reaching the bottom loads
                    // another page only when the presenter allows it.
                    if (mPresenter.canLoadMore()){
                        mPresenter.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(searchMaterialRefreshListener);
    }

    /**
     * As a field initializer this runs at construction, before onCreate, so the listener is
     * already non-null when initMaterialRefresh installs it.
     */
    MaterialRefreshListener searchMaterialRefreshListener = new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-down calls the no-argument search, which is separate from the button's
            // name-and-code search.
            mPresenter.search();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // Pull-up calls loadMore directly, without the canLoadMore check that the scroll
            // listener applies.
            mPresenter.loadMore();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    @Override
    public void toScanView(int code) {
        Intent intent = new Intent(EquipmentSearchNewActivity.this, CaptureActivity.class);
        // The result comes back to onActivityResult tagged with the given code.
        startActivityForResult(intent, code);
    }

    @Override
    public void setEtScanResultText(String resultText) {
        mBinding.codeInput.setText(resultText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with request code 2 and non-null data is handled; cancelled scans
        // are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null){
            String resultText = null;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The scanned text is read from the extras key "result". If the intent carries no
                // extras, resultText stays null and null is still passed to the presenter.
                resultText = bundle.getString("result");
            }
            mPresenter.onScanEquipment(resultText);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(NewEquipmentSearchBean equipmentSearchBean) {
        Intent intent = new Intent(EquipmentSearchNewActivity.this, EquipmentSearchDetailActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The id travels under the detail screen's own EQUIPMENT_ID key, which that screen hands
        // to its presenter through getIntent.
        intent.putExtra(EquipmentSearchDetailActivity.EQUIPMENT_ID, equipmentSearchBean.getEquipmentId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by view id; an id that matches neither case does nothing.
        switch (v.getId()){
            case R.id.btn_search:
                // Both inputs are passed exactly as typed, so empty fields arrive as empty
                // strings.
                mPresenter.search(mBinding.nameInput.getText().toString() ,mBinding.codeInput.getText().toString());
                break;
            case R.id.iv_equipment_scan:
                mPresenter.openScan(2);
                break;
        }
    }

    @Override
    public void search(String etEquipmentName, String etEquipmentCode, int indexPage, int indexLine) {
        // indexPage and indexLine are forwarded unchanged into the request, and addRequest runs
        // that request with the observer below.
        addRequest(PropertyRequests.searchEquipment(etEquipmentName,etEquipmentCode,indexPage,indexLine),
                new BaseObserver2<BaseResponse<List<NewEquipmentSearchBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<NewEquipmentSearchBean>> data) {
                        // On success the list from data.getData() goes to the presenter, not
                        // straight to the adapter.
                        mPresenter.setEquipmentSearchList(data.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError , String msg) {
                        // Any failure, network or otherwise, only shows the message and leaves the
                        // list as it was.
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        // Both refresh animations are stopped, because this one request method
                        // serves button searches, pull-down refresh and load-more.
                        setProgressVisible(false);
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishRefreshLoadMore();
                    }
                });
    }

    @Override
    public void setEquipmentSearchList(List<NewEquipmentSearchBean> equipmentSearchList) {
        // Replaces the adapter's rows with the given list.
        mSearchAdapter.updateItems(equipmentSearchList);
    }

    @Override
    public void addEquipmentSearchList(List<NewEquipmentSearchBean> datas) {
        // Appends a further page after the rows already shown.
        mSearchAdapter.appendItems(datas);
    }
}
