package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportAdapter;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDispatchSinglePresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDispatchSinglePresenter;
import tw.pelrolio.android.ui.Report.View.ReportDispatchSingleView;

/**
 * 分派单
 */
@ContentView(R.layout.layout_report_dispatch_single)
public class ReportDispatchSingleActivity extends BaseActivity implements ReportAdapter.OnItemClickListener, ReportDispatchSingleView {

    /**
     * These fields are filled by x.view().inject in onCreate, not by findViewById, and stay null
     * until that call.
     */
    @ViewInject(R.id.tv_my)
    private TextView tvMy;
    @ViewInject(R.id.tv_my_dispatch)
    private TextView tvMyDispatch;
    @ViewInject(R.id.tv_all)
    private TextView tvAll;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout materialRefreshLayout;
    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;
    @ViewInject(R.id.rl_no_content)
    private RelativeLayout rlNoContent;

    private ReportDispatchSinglePresenter mPresenter;
    private ReportAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Sets the layout named in @ContentView, fills the @ViewInject fields and wires the @Event
        // handler; init follows it because any view callback the presenter makes during init
        // touches these fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new ReportDispatchSinglePresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("报事分派");
    }

    /**
     * Pull-down calls getReportList with no argument and pull-up calls loadMore; the indicators
     * they start are stopped in the onFinish of each request method below.
     */
    MaterialRefreshListener dispatchMaterialRefreshListener = new MaterialRefreshListener() {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            mPresenter.getReportList();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            mPresenter.loadMore();
        }
    };

    @Override
    public void initMaterialRefresh() {
        materialRefreshLayout.setSunStyle(true);
        materialRefreshLayout.setMaterialRefreshListener(dispatchMaterialRefreshListener);
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new ReportAdapter(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(mAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visible) {
        rlNoContent.setVisibility(visible);
    }

    /**
     * Each tab passes a fixed key to the presenter, "my", "all" or "my_dispatch"; these three
     * strings are the only filters sent from here.
     */
    @Event({R.id.tv_all, R.id.tv_my, R.id.tv_my_dispatch})
    private void myClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my:
                mPresenter.getReportList("my");
                break;
            case R.id.tv_all:
                mPresenter.getReportList("all");
                break;
            case R.id.tv_my_dispatch:
                mPresenter.getReportList("my_dispatch");
                break;
        }
    }

    @Override
    public void getDispatchSingleMyList(int masterId) {
        // This response is already typed as a ReportBean list, so unlike the other two requests no
        // Gson step is needed. On failure null goes to the presenter instead of showing msg, so
        // the error text is never shown to the user here.
        addRequest(PropertyRequests.getUntreatedDispatchingList(masterId), new BaseObserver2<BaseResponse<List<ReportBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportBean>> data) {
                mPresenter.setReportList(data.getData());
            }


            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setReportList(null);
            }


            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh and load-more are finished on every outcome, since either gesture
                // may have started this request.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getDispatchSingleAllList(int masterId) {
        // Asks for untreated incidents of type "dispatch" with 0 as the second argument; the data
        // arrives as a raw JsonArray that is converted in onSuccess.
        addRequest(PropertyRequests.getUntreatedIncidents("dispatch", 0, masterId),
                new BaseObserver2<BaseResponse<JsonArray>>() {
                    @Override
                    protected void onSuccess(BaseResponse<JsonArray> data) {
                        Gson g = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds ReportBean objects instead of maps; if the data is null, fromJson
                        // gives null, and that reaches setReportList just as a failure would.
                        List<ReportBean> list = g.fromJson(data.getData(), new TypeToken<List<ReportBean>>() {
                        }.getType());
                        mPresenter.setReportList(list);
                    }

                    @Override
                    protected void onFailure(
                            Throwable e, boolean isNetWorkError, String msg) {
                        mPresenter.setReportList(null);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        materialRefreshLayout.finishRefresh();
                        materialRefreshLayout.finishRefreshLoadMore();
                    }
                });
    }

    @Override
    public void getDispatchSingleMyDispatchList(int masterId) {
        // Same flow as the all list, but for incidents the current user has dispatched.
        addRequest(PropertyRequests.getMineDispatching(masterId), new BaseObserver2<BaseResponse<JsonArray>>() {
            @Override
            protected void onSuccess(BaseResponse<JsonArray> data) {
                Gson g = new Gson();
                List<ReportBean> list = g.fromJson(data.getData(), new TypeToken<List<ReportBean>>() {
                }.getType());
                mPresenter.setReportList(list);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setReportList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void showCallDialog(final String phoneNum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phoneNum + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent callPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                if (ActivityCompat.checkSelfPermission(ReportDispatchSingleActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phoneNum));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(callPhone);
                    dialog.dismiss();
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void setReportList(List<ReportBean> list) {
        // Replaces the adapter's rows, while addReportList below appends a further page after the
        // existing ones.
        mAdapter.setData(list);
    }

    @Override
    public void addReportList(List<ReportBean> list) {
        mAdapter.appendData(list);
    }

    @Override
    public void setCanLoadMore(boolean load) {
        // When false, the pull-up load-more gesture is turned off.
        materialRefreshLayout.setLoadMore(load);
    }

    @Override
    public void setMyDispatchBg(@ColorInt int color) {
        tvMyDispatch.setBackgroundColor(color);
    }

    @Override
    public void toDispatchSingleDetailActivity(ReportBean bean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail screen if it is already at the top of the task instead of
        // creating another instance; only the incident id travels in the Intent, under the key
        // IncidentID.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDispatchSingleDetailActivity.class);
        intent.putExtra("IncidentID", bean.getIncidentID());
        startActivity(intent);
    }

    @Override
    public void click(View v) {
        // The clicked view's tag must hold the row position as text, for example tag "3" selects
        // the fourth report; a null tag throws NullPointerException and a non-numeric one
        // NumberFormatException.
        int pos = Integer.parseInt(v.getTag().toString());
        ReportBean reportBean = mAdapter.getReport(pos);
        // Only the contact icon and the row body react; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_contact:
                mPresenter.callContact(reportBean);
                break;
            case R.id.main_content:
                mPresenter.toDispatchSingleDetailActivity(reportBean);
                break;
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setMyBg(int color) {
        tvMy.setBackgroundColor(color);

    }

    @Override
    public void setAllBg(int color) {
        tvAll.setBackgroundColor(color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The lifecycle overrides other than onResume only log the callback's name as both tag and
     * message.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // The list is requested on every return to the foreground, including the first start right
        // after onCreate, so it is reloaded after coming back from the detail screen or a call.
        mPresenter.getReportList();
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
