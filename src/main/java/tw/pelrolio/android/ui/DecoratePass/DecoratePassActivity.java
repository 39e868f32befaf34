/*
 * Runs a renovation-pass screen as the view half of a presenter pair. The activity owns the
 * data-bound layout and the list adapter, and forwards most user actions to DecoratePresenterImpl:
 * tab choice, pull to refresh or load more, room pick, the scan button and the status row. In
 * return it exposes setters the presenter uses to toggle panels and fill text. Its three request
 * methods run ApiService calls and hand each parsed result back to the presenter. Results from the
 * room picker (request code 8) and the barcode scanner (request code 2) come back through
 * onActivityResult, and every onResume asks the presenter to reload.
 */
package tw.pelrolio.android.ui.DecoratePass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decoratepass.DecoratePassAdapter;
import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.DecoratePass.ScanBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.ActivityDecoratePassBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DecoratePass.Contract.DecorateContract;
import tw.pelrolio.android.ui.DecoratePass.Impl.DecoratePresenterImpl;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;

public class DecoratePassActivity extends BaseActivity
        implements DecoratePassAdapter.DecoratePassListener, DecorateContract.DecorateView {

    /**
     * Created in initRecycleView; setList and addList go through it, so they only work after that
     * method has run.
     */
    private DecoratePassAdapter mAdapter;
    /**
     * Holds the screen logic; it is built with this activity as its view, and the callbacks below
     * route user input to it.
     */
    private DecorateContract.DecoratePresenter mPresenter;
    /**
     * Every view callback reads this binding, so it is assigned before the presenter is created
     * and initialised.
     */
    private ActivityDecoratePassBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_decorate_pass);
        // The presenter receives this activity as its view, so its init() can call back into the
        // initX methods below once mBinding exists.
        mPresenter = new DecoratePresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // The built-in title is blanked so that only the centred toolbarTitle text view shows the
        // screen name.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.toolbarTitle.setText("装修放行");
        // The right-hand toolbar text doubles as the scan button; initListener wires it to
        // openScan(2).
        mBinding.includeToolbar.tvRight.setText("扫码");

    }

    @Override
    public void initTabLayout() {
        // The order of addTab fixes the positions 0, 1 and 2 that onTabSelected passes to the
        // presenter.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("人员放行"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("材料放行"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("人员清场"));

        // Only a change of selection reaches the presenter; tapping the tab that is already
        // selected does nothing, so it does not reload.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.setTabView(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecycleView() {
        // The activity implements DecoratePassAdapter.DecoratePassListener, whose oncLick and
        // callPhone(bean) overrides near the end of this class receive item taps.
        mAdapter = new DecoratePassAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that content changes never resize the list view itself, which lets it
        // skip a full layout pass.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initReFresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Pull-down maps to onRefresh and pull-up to onLoadMore; both spinners are stopped in
        // getNotRenovationInfo's onFinish.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onLoadMore();
            }

        });
    }

    @Override
    public void initListener() {
        // selectRoom and btSelect both open the room picker through the same presenter call.
        mBinding.selectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toSelectRoom();
            }
        });
        mBinding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 is the case that onActivityResult treats as a scan result.
                mPresenter.openScan(2);
            }
        });
        mBinding.btSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toSelectRoom();
            }
        });

        mBinding.llLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter receives the status label currently on screen, so it decides what
                // to do from the displayed text.
                mPresenter.toState(mBinding.tvState.getText().toString());
            }
        });
        mBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is trimmed before it is dialled, so stray spaces in the label do not
                // end up in the tel: URI.
                callPhone(mBinding.tvPhone.getText().toString().trim());
            }
        });
    }

    /**
     * Each visibility setter takes a View constant (VISIBLE, INVISIBLE or GONE) straight from the
     * presenter.
     */
    @Override
    public void setLlViewVisible(int show) {
        mBinding.llView.setVisibility(show);
    }

    @Override
    public void setLlLookVisible(int show) {
        mBinding.llLook.setVisibility(show);
    }

    @Override
    public void setLlContentVisible(int show) {
        mBinding.llContent.setVisibility(show);
    }
    @Override
    public void setLlCleanVisible(int show) {
        mBinding.llClean.setVisibility(show);
    }
    @Override
    public void setImState(int resId) {
        mBinding.imState.setImageResource(resId);
    }

    @Override
    public void setTvStateText(String text) {
        mBinding.tvState.setText(text);
    }

    @Override
    public void toHouseSelectActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second copy of the picker being stacked if it is already on top;
        // request code 8 is matched in onActivityResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,ReportHouseSelectActivity.class);
        startActivityForResult(intent, 8);
    }


    @Override
    public void getRenovationInfo(String houseId) {

        // The reply is parsed in two stages: first into the BaseResponseBean envelope, then its
        // data is turned back into text and parsed again into DecoratePassBean. When the result
        // flag is false, the data text is shown as the message instead.
        addRequest(ApiService.getRenovationInfo(houseId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String text) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(text,new TypeToken<BaseResponseBean>(){}.getType());
                if(baseResponseBean.isResult()){
                    DecoratePassBean passBean = new Gson().fromJson(baseResponseBean.getData().toString(),new TypeToken<DecoratePassBean>(){}.getType());
                    mPresenter.setPassBean(passBean);
                }else{
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean unauthorized, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getNotRenovationInfo(int pagerIndex, int pageSize) {

        // The reply is nested: the outer object's "data" string holds an inner object whose "data"
        // is the JSON array of items and whose "person" is an int total. Both are passed to the
        // presenter together.
        addRequest(ApiService.getNotRenovationInfo(pagerIndex, pageSize), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String text) {

                try {
                    JSONObject jsonObject = new JSONObject(text);
                    jsonObject.getBoolean("Result");
                    String jsonData = jsonObject.getString("data");
                        JSONObject personObject = new JSONObject(jsonData);
                        String listJson = personObject.getString("data");
                        int all = personObject.getInt("person");
                        List<DecoratePassBean> list = new Gson()
                                .fromJson(listJson, new TypeToken<List<DecoratePassBean>>() {
                                }.getType());
                        mPresenter.setList(list,all);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean unauthorized, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // A request can come from either pull direction, so both the refresh and load-more
                // spinners are stopped.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toPassCardActivity(DecoratePassBean passBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,PassCardActivity.class);
        // The key constant belongs to PassCardActivity, which declares it next to IsClean and
        // mScanBean.
        intent.putExtra(PassCardActivity.PassBean,passBean);
        startActivity(intent);
    }

    @Override
    public void toPassCardActivity(ScanBean scanBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,PassCardActivity.class);
        // A scanned pass uses a separate key, so PassCardActivity can tell a scan launch from a
        // list launch.
        intent.putExtra(PassCardActivity.mScanBean,scanBean);
        startActivity(intent);
    }

    @Override
    public void toPassRegisterActivity(DecoratePassBean passBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,PassRegisterActivity.class);
        // The extra key is written here as a literal string, not as a shared constant.
        intent.putExtra("Decorate_Pass_Bean",passBean);
        startActivity(intent);
    }

    @Override
    public void setTvNameText(String text) {
        mBinding.tvName.setText(text);
    }

    @Override
    public void setTvNumberText(String text) {
        mBinding.tvNumber.setText(text);
    }

    @Override
    public void setTvPhoneText(String text) {
        mBinding.tvPhone.setText(text);
    }

    @Override
    public void setTvStartText(String text) {
        mBinding.tvStart.setText(text);
    }

    @Override
    public void setTvEndText(String text) {
        mBinding.tvEnd.setText(text);
    }

    @Override
    public void setTvStatusText(String text) {
        mBinding.tvStatus.setText(text);
    }

    @Override
    public void setTvSumText(String text) {
        mBinding.tvSum.setText(text);
    }

    @Override
    public void setTvUserNameText(String text) {
        mBinding.tvUserName.setText(text);
    }

    @Override
    public void setNoContentVisible(int show) {
        mBinding.includeNoContent.noContentView.setVisibility(show);
    }

    @Override
    public void setList(List<DecoratePassBean> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void addList(List<DecoratePassBean> list) {
        mAdapter.addItems(list);
    }

    @Override
    public void toScanView(int requestCode) {
        // Opens the zxing scanner. Only request code 2 is handled in onActivityResult, so a scan
        // started with any other code has its result dropped.
        startActivityForResult(new Intent(this, CaptureActivity.class), requestCode);
    }

    @Override
    public void getPersonState(String pageIndex) {
        // On success the envelope's data is parsed into a ScanBean and passed to the presenter,
        // which may then call toPassCardActivity(ScanBean). On failure the data text is shown as a
        // message.
        addRequest(ApiService.getScanPersonState(pageIndex), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String text) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(text,new TypeToken<BaseResponseBean>(){}.getType());
                if(baseResponseBean.isResult()){
                    ScanBean scanBean = new Gson().fromJson(baseResponseBean.getData().toString(),new TypeToken<ScanBean>(){}.getType());
                    mPresenter.toPassCardActivity(scanBean);
                }else{
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean unauthorized, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);

            }
        });
    }

    @Override
    public void setTvRightVisible(int show) {
        mBinding.includeToolbar.tvRight.setVisibility(show);
    }

    @Override
    public void setBtSelectVisible(int show) {
        mBinding.btSelect.setVisibility(show);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, including right after onCreate and on
        // coming back from PassCardActivity or PassRegisterActivity, so the data is reloaded each
        // time.
        mPresenter.initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Returns true for every item, so all menu selections are treated as handled here.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results with no data Intent, fall through and are ignored; unknown
        // request codes match no case.
        switch (requestCode) {
            case 8:
                if (resultCode == RESULT_OK && data != null) {
                    // The room picker returns its choice as a parcelable under "JhRoomSignBean".
                    RoomSignBean roomSignBean = data.getParcelableExtra("JhRoomSignBean");
                    mPresenter.setRoomSignBean(roomSignBean);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    // The scanner puts the decoded text under "result".
                    String result = bundle.getString("result");
                    mPresenter.onScanEquipment(result);
                }
                break;
        }
    }

    @Override
    public void oncLick(DecoratePassBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,PassCardActivity.class);
        intent.putExtra(PassCardActivity.PassBean,bean);
        intent.putExtra(PassCardActivity.IsClean,true);
        startActivity(intent);
    }

    @Override
    public void callPhone(DecoratePassBean bean) {
        // Delegates to the String overload with the item's contact number.
        callPhone(bean.getContactPhone());
    }

    public void callPhone(String phone) {
        // ACTION_CALL dials straight away, so it needs CALL_PHONE. If that permission is not
        // granted, nothing happens: the user is neither asked nor told.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

}
