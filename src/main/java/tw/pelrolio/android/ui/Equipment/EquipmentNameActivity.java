/*
 * Shows a searchable, pull-to-refresh list of equipment fixing records and returns the one the
 * user taps to the activity that started this screen. onCreate builds the layout binding and hands
 * the launching intent to the presenter; the other overridden view methods are not called from
 * this class and form the view side of EquipmentNameView. Search text, the clear button, refresh,
 * load-more and back presses all go to the presenter. getEquipment and getFixing run the network
 * requests and pass parsed lists back through mPresenter. The presenter then updates the screen
 * through setFixngList, addFixngList, setNoContent and the other view setters.
 */
package tw.pelrolio.android.ui.Equipment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentFixingAdapter;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;
import tw.pelrolio.android.databinding.ActivityEquipmentBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.Presenter.EquipmentNamePresenter;
import tw.pelrolio.android.ui.Equipment.Presenter.Impl.EquipmentNamePresenterImpl;
import tw.pelrolio.android.ui.Equipment.View.EquipmentNameView;
import tw.pelrolio.android.ui.Report.ReportAcceptActivity;

public class EquipmentNameActivity extends BaseActivity implements EquipmentNameView {
    /**
     * Extra key under which setResult returns the chosen EquipmentFixingBean to the caller.
     */
    public static final String FixingBean = "FixingBean";
    /**
     * Public extra-key constants for other classes; none of these three is read inside this class.
     */
    public static final String mSpaceId = "mSpaceId";
    public static final String mRegionalId = "mRegionalId";
    public static final String CommId = "commid";
    private ActivityEquipmentBinding mBinding;
    private EquipmentNamePresenter mPresenter;
    private EquipmentFixingAdapter mFixingAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is created and initialised, so any view
        // callback the presenter makes during init finds mBinding ready.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_equipment);
        mPresenter = new EquipmentNamePresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.tvTitle.setText("设备列表");

    }

    @Override
    public void initRecycleview() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only once, so a second call to this method rebinds the same
        // adapter and keeps its items.
        if (mFixingAdapter == null) {
            mFixingAdapter = new EquipmentFixingAdapter(this);
        }
        // A tapped row's bean goes to the presenter, which decides whether to call setResult.
        mFixingAdapter.setItemClickListener(new EquipmentFixingAdapter.ItemClickListener() {
            @Override
            public void setItemClic(EquipmentFixingBean bean) {
                mPresenter.toEquipmentFixing(bean);
            }
        });
        mBinding.recyclerView.setAdapter(mFixingAdapter);
    }

    @Override
    public void initOncliclisner() {
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change reaches the presenter, including text set in code through
                // setEdText, because EditText.setText also fires TextWatcher callbacks.
                mPresenter.secreen(s.toString());
            }
        });
        mBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setEdClean();
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down refresh asks the presenter for the list again from the start, while
                // load-more asks it for the next page.
                mPresenter.getEquipmentList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.loadMore();
            }
        });
    }

    @Override
    public void setLoadMore(boolean visibility) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through the presenter rather than finishing here; the presenter clears
            // the search text and closes the screen.
            mPresenter.onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event is handled, and it is consumed, so the default back handling
        // never finishes the activity behind the presenter's back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mPresenter.onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getEquipment(String spaceId, String parentId, int pageIndex, int pageSize, String equipmentName, String equipmentNo) {
        // The response arrives as a raw String and is parsed in two steps in onSuccess rather than
        // by the request layer.
        addRequest(PropertyRequests.searchRegionalEquipments(spaceId, parentId, pageIndex, pageSize, equipmentName, equipmentNo), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                // Both indicators are stopped because this one callback serves both refresh and
                // load-more, and it cannot tell which one started the request.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();

            }

            @Override
            protected void onSuccess(String responseBody) {
                // The envelope is parsed first. Its data field is turned back into text with
                // toString and parsed a second time as the equipment list.
                BaseResponseBean list = new Gson().fromJson(responseBody, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (list.isResult()) {
                    List<EquipmentFixingBean> fixingList = new Gson().fromJson(list.getData().toString(), new TypeToken<List<EquipmentFixingBean>>() {
                    }.getType());
                    mPresenter.setFixList(fixingList);
                } else {
                    // When the server reports no result, the data field's text is shown as the
                    // message instead of being parsed as a list.
                    showMsg(list.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // On a failed request the presenter receives null in place of a list, and the
                // failure message is shown.
                mPresenter.setFixList(null);
                showMsg(message);
            }
        });
    }

    @Override
    public void setList(List<EquipmentNameBean> list) {
    }

    @Override
    public void setFixngList(List<EquipmentFixingBean> equipmentFixingBeans) {
        mFixingAdapter.setItems(equipmentFixingBeans);
    }

    @Override
    public void addFixngList(List<EquipmentFixingBean> equipmentFixingBeans) {
        mFixingAdapter.addItems(equipmentFixingBeans);
    }

    @Override
    public void setTvtitleText(String title) {
        mBinding.toolbarLayout.tvTitle.setText(title);
    }

    @Override
    public void setResult(EquipmentFixingBean fixingBean) {
        // The chosen bean is returned with RESULT_OK to whichever activity started this one for a
        // result, and the screen then closes.
        Intent intent = new Intent(this, ReportAcceptActivity.class);
        intent.putExtra(FixingBean, fixingBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void exti() {
        finish();
    }

    @Override
    public void setClearVisible(int visibility) {
        mBinding.ivClear.setVisibility(visibility);
    }

    @Override
    public void setEdText(String string) {
        mBinding.etSearch.setText(string);
    }

    @Override
    public void hideEdtext() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
    }

    @Override
    public void setNoContent(int visibility) {
        mBinding.noContent.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void getFixing(String mSpaceId, String mRegionalId) {
        // Unlike getEquipment, this request shows the progress indicator while it runs, and on
        // failure it passes null to setFixingList without showing a message.
        addRequest(PropertyRequests.getRegionalEquipmentFixings(mSpaceId, mRegionalId), new BaseObserver2<BaseResponse<List<EquipmentFixingBean>>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(BaseResponse<List<EquipmentFixingBean>> list) {
                mPresenter.setFixingList(list.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                mPresenter.setFixingList(null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen comes to the foreground, including right
        // after onCreate.
        mPresenter.getEquipmentList();
    }

}
