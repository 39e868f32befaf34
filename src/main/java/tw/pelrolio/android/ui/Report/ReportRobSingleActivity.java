/*
 * Lists report work orders that are open for taking, with a "my" and an "all" tab, pull-to-refresh
 * and load-more paging. The activity builds a presenter in init and implements its view interface.
 * The view methods set up the toolbar, list and refresh layout, fetch one page of either list from
 * the network, and update rows, the load-more switch and the empty placeholder. Row taps come back
 * through the adapter's click callback and go to the presenter, which may call back for a call
 * dialog or the detail screen. Each onResume asks the presenter to reload the list.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import tw.pelrolio.android.adapter.report.ReportAdapter2;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportRobSinglePresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportRobSinglePresenter;
import tw.pelrolio.android.ui.Report.View.ReportRobSingleView;
import com.google.gson.JsonArray;

/**
 * xUtils takes the layout from this annotation; the views below are bound only when onCreate calls
 * x.view().inject.
 */
@ContentView(R.layout.layout_report_rob_single)
public class ReportRobSingleActivity extends BaseActivity implements ReportRobSingleView ,ReportAdapter2.ReportClickListener {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;


    @ViewInject(R.id.tv_my)
    private TextView tvMy;
    @ViewInject(R.id.tv_all)
    private TextView tvAll;
    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout materialRefreshLayout;

    @ViewInject(R.id.rl_no_content)
    private RelativeLayout rlNoContent;


    /**
     * Created in init during onCreate, so it is null before then; every later callback in this
     * class uses it.
     */
    private ReportRobSinglePresenter mPresenter;
    private ReportAdapter2 mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Injection has to come before init, so the view fields and the @Event tab handler are
        // bound before the presenter is set up.
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new ReportRobSinglePresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("报事抢单");
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed twice, as context and as the ReportClickListener that receives
        // row taps in click.
        mAdapter = new ReportAdapter2(this, this);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(mAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * xUtils binds clicks on both tab views to this private method; the presenter gets the tab as
     * the string "my" or "all".
     */
    @Event({R.id.tv_my, R.id.tv_all})
    private void myClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my:
                mPresenter.getReportList("my");
                break;
            case R.id.tv_all:
                mPresenter.getReportList("all");
                break;
        }
    }

    /**
     * Replaces the adapter's rows, while addReportList appends a further page to them.
     */
    @Override
    public void setReportList(List<ReportBean> list) {
        mAdapter.setReports(list);
    }

    @Override
    public void setMyBg(int color) {
        tvMy.setBackgroundColor(color);
    }

    @Override
    public void setAllBg(int color) {
        tvAll.setBackgroundColor(color);
    }

    /**
     * Asks before dialing, and the number is shown in the message so the user can check it first.
     */
    @Override
    public void showCallDialog(final String phone) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // The CALL_PHONE permission is only checked here, never requested. Without it the
                // number goes to the clipboard, a message is shown and the dialog stays open. With
                // it the call starts and the dialog closes.
                if (ActivityCompat.checkSelfPermission(ReportRobSingleActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("报事联系电话", phone);
                    cmb.setPrimaryClip(clip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * SINGLE_TOP keeps an extra copy off the stack when the detail screen is already on top; only
     * the incident ID goes to it.
     */
    @Override
    public void toRobSingleDetailActivity(ReportBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportRobSingleActivity.this, ReportRobSingleDetailActivity.class);
        intent.putExtra("IncidentID", bean.getIncidentID());
        startActivity(intent);
    }

    @Override
    public void initMaterialRefresh() {
        materialRefreshLayout.setSunStyle(true);
        materialRefreshLayout.setMaterialRefreshListener(robSingleMaterialRefreshListener);
    }

    /**
     * Loads one page of the "my" list. Success passes the response data to the presenter, and
     * failure passes null without showing a message.
     */
    @Override
    public void getRobSingleMyList(int page) {
        addRequest(PropertyRequests.getUntreatedRobWorkOrders(page),
                new BaseObserver2<BaseResponse<List<ReportBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportBean>> data) {
                mPresenter.setReportList(data.getData());
            }

            @Override
            protected void onFailure(Throwable t, boolean network, String message) {
                mPresenter.setReportList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh animations are ended, because this load may have started from a
                // pull, a load-more or a tab switch.
                materialRefreshLayout.finishRefresh();
                materialRefreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Loads one page of the "all" list, with the fixed arguments "robsingle" and 0. The body
     * arrives as a raw JsonArray and is turned into beans here.
     */
    @Override
    public void getRobSingleAllList(int page) {
        addRequest(PropertyRequests.getUntreatedIncidents("robsingle", 0, page),
                new BaseObserver2<BaseResponse<JsonArray>>() {
            @Override
            protected void onSuccess(BaseResponse<JsonArray> data) {
                Log.e("string", data.getData().toString());
                // The anonymous TypeToken subclass keeps the List<ReportBean> element type that
                // erasure would lose, so Gson builds ReportBean objects and not generic maps.
                List<ReportBean> ls = new Gson().fromJson(data.getData(), new TypeToken<List<ReportBean>>(){}.getType());
                mPresenter.setReportList(ls);
            }

            @Override
            protected void onFailure(Throwable t, boolean network, String message) {
                // Null tells the presenter that the load failed. Unlike the "my" list, the error
                // message is also shown to the user.
                mPresenter.setReportList(null);
                showMsg(message);
                Log.e("e", String.valueOf(t.getLocalizedMessage()));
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
    public void addReportList(List<ReportBean> list) {
        mAdapter.addReports(list);
    }

    @Override
    public void setCanLoadMore(boolean b) {
        materialRefreshLayout.setLoadMore(b);
    }

    @Override
    public void setNoContentVisible(int visible) {
        rlNoContent.setVisibility(visible);
    }

    /**
     * The row's position is read from the view's tag as text, so the tag must hold a decimal
     * index. A null tag throws NullPointerException and any other text throws
     * NumberFormatException. Taps on views other than the contact icon and the row body are
     * ignored.
     */
    @Override
    public void click(View v) {
        int index = Integer.parseInt(v.getTag().toString());
        ReportBean report = mAdapter.getReport(index);
        switch (v.getId()) {
            case R.id.iv_contact:
                mPresenter.callContact(report);
                break;
            case R.id.main_content:
                mPresenter.toRobSingleDetailActivity(report);
                break;
        }
    }

    /**
     * A pull calls getReportList with no tab argument, and reaching the bottom asks the presenter
     * for the next page. Both requests end in the onFinish callbacks above, which stop the
     * animation.
     */
    MaterialRefreshListener robSingleMaterialRefreshListener=new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            mPresenter.getReportList();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            mPresenter.loadMore();

        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

    /**
     * Finishing is the only exit action, whether it comes from the toolbar or from the presenter.
     */
    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, set up in initActionBar, closes the screen and does not navigate
        // to a parent.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This and the remaining lifecycle overrides only log the callback, except onResume, which
     * also triggers a reload.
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
        // Reloading on every resume covers the first load after onCreate and refreshes the list
        // after returning from the detail screen or a call.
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
