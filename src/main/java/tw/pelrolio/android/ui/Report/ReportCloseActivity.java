/*
 * Lists incidents waiting to be closed, under a "mine" tab and an "all" tab, with pull-to-refresh
 * and load-more. The presenter owns paging and the current tab. It calls back into
 * getReportCloseList to fetch a page and into setList or addList to show the rows. Row taps and
 * phone taps from ReportCloseAdapter are forwarded to the presenter, which answers with
 * toReportCloseDetailActivity or showCallDialog. The list reloads on every onResume, so returning
 * from the detail screen refreshes it.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportCloseAdapter;
import tw.pelrolio.android.databinding.ReportListBinding;
import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportClosePresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportClosePresenter;
import tw.pelrolio.android.ui.Report.View.ReportCloseView;

public class ReportCloseActivity extends BaseActivity implements ReportCloseAdapter.ReportCloseListener, ReportCloseView {

    private ReportListBinding mBinding;
    private ReportCloseAdapter mAdapter;
    private ReportClosePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // The binding is set before the presenter is created, since the init callbacks reached
        // through ReportCloseView read mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_close);
        mPresenter = new ReportClosePresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("报事关闭");
    }

    @Override
    public void initTabLayout() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("我的工单"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("全部工单"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps to the task type sent to the presenter: position 0 gives 1 and
                // position 1 gives 2. Any other position does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        mPresenter.getReportCloseList(1);
                        break;
                    case 1:
                        mPresenter.getReportCloseList(2);
                        break;
                }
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
    public void initRecyclerView() {
        mAdapter = new ReportCloseAdapter(this, this);
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMain.setHasFixedSize(true);
        mBinding.rvMain.setAdapter(mAdapter);
        mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refresh.setSunStyle(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh uses the no-argument overload, so the presenter decides which
                // task type and page to reload.
                mPresenter.getReportCloseList();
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
        });
    }

    @Override
    public void setCanLoadMore(boolean b) {
        // Turns the footer load-more gesture on or off; the presenter sets it, for example when a
        // page comes back short.
        mBinding.refresh.setLoadMore(b);
    }

    @Override
    public void setList(List<ReportCloseBean> list) {
        // setList replaces the adapter rows for a fresh load; addList below appends them for
        // load-more.
        mAdapter.setCloses(list);
    }

    @Override
    public void addList(List<ReportCloseBean> list) {
        mAdapter.appendCloses(list);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void click(ReportCloseBean bean) {
        mPresenter.toReportCloseDetailActivity(bean);
    }

    @Override
    public void callPhone(String phone) {
        mPresenter.callContact(phone);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate, so the first load happens here as well as on every return
        // to the screen.
        mPresenter.getReportCloseList();
    }


    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getReportCloseList(String commId, int taskType, int page, int pageSize) {
        // The response is parsed by hand as raw JSON, reading the boolean "Result" and the string
        // "data".
        addRequest(PropertyRequests.getReportCloseList(commId,taskType,page,pageSize),new BaseObserver2<String>(){
            @Override
            protected void onSuccess(String response) {

                boolean result = false;
                String data = "";
                try {
                    JSONObject jo = new JSONObject(response);
                    result = jo.getBoolean("Result");
                    data = jo.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (result) {
                    // On success, data holds a JSON array that Gson turns into ReportCloseBean
                    // objects, which the presenter then pages into the view.
                    List<ReportCloseBean> list = new Gson().fromJson(data,new TypeToken<List<ReportCloseBean>>(){}.getType());
                    mPresenter.setReportCloseList(list);
                } else {
                    showMsg(data);
                    // A false Result closes the whole list screen 1000 ms after the server message
                    // is shown.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                // A network or transport failure shows the message but keeps the screen and its
                // current rows.
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The empty-state view is hidden at the start of each request; the presenter can
                // show it again through setRlNoContentVisible.
                mBinding.noContent.rlNoContent.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh and load-more animations are stopped here, whichever gesture
                // started the request.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toReportCloseDetailActivity(String commId, String incidentId, int canClose, boolean IsAll) {
        Intent intent = new Intent();
        // The extras use ReportCloseDetailActivity's key constants, which that screen's presenter
        // receives through getIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCloseDetailActivity.class);
        intent.putExtra(ReportCloseDetailActivity.Commid, commId);
        intent.putExtra(ReportCloseDetailActivity.IncidentId, incidentId);
        intent.putExtra(ReportCloseDetailActivity.CanClose, canClose);
        intent.putExtra(ReportCloseDetailActivity.IsAll, IsAll);
        startActivity(intent);
    }

    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // The check runs at tap time. Without CALL_PHONE the number is copied to the
                // clipboard and the method returns before starting the call.
                if (ActivityCompat.checkSelfPermission(ReportCloseActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    // 没有拨号权限时把号码复制到剪切板
                    ClipboardManager clipManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
                    clipManager.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                }
                startActivity(intent);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Button colors are set after show(), because the dialog's button views are built when it
        // is first shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
