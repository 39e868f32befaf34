/*
 * Lists incident work orders in three tabs, with pull-to-refresh, load-more and per-item actions.
 * The tabs and refresh gestures ask the presenter to reload. The presenter calls getReportDealList
 * here with the filters, and the parsed result goes back through setReportDealList. The adapter is
 * filled through setReportList, which replaces its rows, and addReportList, which appends to them.
 * Item taps arrive through the ReportDealListener methods at the end of the class, and each one
 * forwards the tapped bean to the presenter. The presenter then calls the id-based methods here,
 * which either send a receive or arrive request or start another screen. Every successful action
 * request, and every onResume, reloads the list.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import tw.pelrolio.android.adapter.report.ReportDealAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ReportDealBinding;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDealPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealView;
import tw.pelrolio.android.util.DialogUtil;

/**
 * 报事处理
 */

public class ReportDealActivity extends BaseActivity implements ReportDealAdapter.ReportDealListener, ReportDealView {
    /**
     * Set in onCreate; every binding-based method depends on it.
     */
    private ReportDealBinding mBinding;
    private ReportDealPresenter mPresenter;
    /**
     * Created only in initRecyclerView, so setCanAbandon, setReportList and addReportList must not
     * run before that.
     */
    private ReportDealAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_deal);
        mPresenter = new ReportDealPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("报事处理");
    }

    /**
     * 是否下载离线任务
     */
    private void showOffLineDialog() {
        DialogUtil.getInstance().showDialog(this, new DialogUtil.DialogListener() {
                    @Override
                    public void yes() {
                        mPresenter.setIsAll(0);
                        mPresenter.getReportDealList(1);
                    }

                    @Override
                    public void no() {
                    }
                }, "请仔细阅读以下内容",
                "下载任务会清除以前的处理数据，请确保任务数据已经上传，确定下载?",
                R.color.text_color, false, "", "");
    }

    @Override
    public void initTab() {
        // Tabs are added in this order, so positions 0, 1 and 2 in the listener below refer to
        // these labels.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("口派工单"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("我的工单"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("全部工单"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 loads type 2 with isAll 0. Position 1 loads type 1 with isAll 0, and
                // position 2 loads type 1 with isAll 1. Every case turns offline mode off and
                // clears the right title text. Reselecting the current tab runs none of this, so
                // it does not reload.
                switch (tab.getPosition()) {
                    case 0:
                        mPresenter.setIsOffLine(false);
                        mPresenter.setIsAll(0);
                        mPresenter.getReportDealList(2);
                        mBinding.titleBar.tvRight.setText("");
                        break;
                    case 1:
                        mPresenter.setIsOffLine(false);
                        mPresenter.setIsAll(0);
                        mPresenter.getReportDealList(1);
                        mBinding.titleBar.tvRight.setText("");
                        break;
                    case 2:
                        mPresenter.setIsOffLine(false);
                        mPresenter.setIsAll(1);
                        mPresenter.getReportDealList(1);
                        mBinding.titleBar.tvRight.setText("");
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
        mAdapter = new ReportDealAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells the RecyclerView that adapter changes do not change its own size, which
        // skips relayout on updates.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down calls the parameterless reload, unlike the tab handlers, which pass a
                // list type.
                mPresenter.getReportDealList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Paging is left to the presenter; the gesture only triggers it.
                mPresenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visibility, boolean isOffLine) {
        // The empty-state text depends on offline mode and is set before visibility changes, so it
        // is right when shown.
        mBinding.noContent.tvNoContent.setText(isOffLine ? "请点击右上角下载离线工单" : "暂无内容");
        mBinding.noContent.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void setCanAbandon(boolean canAbandon) {
        // Turns the adapter's delete option on or off for every row.
        mAdapter.setDeletable(canAbandon);
    }

    @Override
    public void getReportDealList(String commID, int type, int isAll, int pageSize, int pageIndex) {

        // The response is parsed by hand from a raw string. Result is the success flag and data is
        // a JSON array of items or an error text. CanAbandon is read only when VERSION_TYPE is
        // "baoli" or "baoli_test"; for other builds it stays 0. Every failure path, whether a
        // false result, a missing key or bad JSON (caught as JSONException) or a network error,
        // reports a null list with canAbandon 0. Only a false result also shows a message.
        addRequest(PropertyRequests.getIncidentDealList(commID, type, isAll, pageSize, pageIndex), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    int canAbandon = 0;//是否可以废弃
                    if ("baoli".equals(x.app().getString(R.string.VERSION_TYPE)) ||
                            "baoli_test".equals(x.app().getString(R.string.VERSION_TYPE))) {
                        // getInt throws JSONException when the key is missing, which sends the
                        // whole response to the catch branch as a null list.
                        canAbandon = jsonObject.getInt("CanAbandon");
                    }
                    if (result) {
                        // Gson needs a TypeToken to keep the generic element type; a plain
                        // List.class would yield untyped maps.
                        List<ReportDealBean> list = new Gson().fromJson(data,
                                new TypeToken<List<ReportDealBean>>() {
                                }.getType());
                        mPresenter.setReportDealList(list, canAbandon);
                    } else {
                        showMsg(data);
                        mPresenter.setReportDealList(null, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPresenter.setReportDealList(null, 0);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setReportDealList(null, 0);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The empty-state view is hidden while loading; setReportDealList decides
                // afterwards whether it shows again.
                mBinding.noContent.layoutNoContent.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh and load-more are ended regardless of which gesture started the
                // request, so neither spinner is left running.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }


    @Override
    public void showWrittenDialog(ReportDealBean reportDealBean, int type) {

        // Despite the method name, this starts ReportWrittenActivity rather than a dialog; the
        // bean goes under the key "rePortDealBean", spelled as here.
        Intent intent = new Intent(this, ReportWrittenActivity.class);
        // SINGLE_TOP reuses the target activity when it is already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("rePortDealBean", reportDealBean);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void showDelDialog(final ReportDealBean reportDealBean) {
        // Forwards to the presenter, which decides how the delete screen is opened.
        mPresenter.toReportDelActivity(reportDealBean);
    }

    @Override
    public void onReceiving(final String commID, final String id) {
        // Parameters here come as (commID, id), while onArrive takes (id, commID); each passes
        // them to its request in that order.
        addRequest(PropertyRequests.confirmIncidentReceiving(commID, id), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("接单成功");
                    // A successful receive reloads the list so the item's new state shows.
                    mPresenter.getReportDealList();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
    public void onJHOralReceiving(String commID) {
        // Only the community id is sent; no incident id is attached to this receive request.
        addRequest(PropertyRequests.receiveVerbalIncident(commID), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("接单成功");
                    mPresenter.getReportDealList();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
    public void onArrive(final String id, final String commID) {
        // Same flow as onReceiving: progress on, message on the result, and a reload on success.
        addRequest(PropertyRequests.confirmIncidentArrive(id, commID), new BaseObserver2<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                if (response.isResult()) {
                    showMsg("到场成功");
                    mPresenter.getReportDealList();
                } else {
                    showMsg(response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
    public void toReportFollowActivity(String commId, String reportId, boolean isOverDue) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportFollowActivity.class);
        // "CommID" and "IncidentID" match the keys ReportCompleteActivity and ReportDelActivity
        // use; "dispose" carries a fixed label for the follow-up screen.
        intent.putExtra("CommID", commId);
        intent.putExtra("dispose", "处理中跟进");
        intent.putExtra("IncidentID", reportId);
        intent.putExtra("IsOverDue", isOverDue);
        startActivity(intent);
    }

    @Override
    public void toReportDelActivity(String commId, String reportId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", reportId);
        startActivity(intent);
    }

    @Override
    public void toReportCompleteActivity(String commId, String reportId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCompleteActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", reportId);
        startActivity(intent);
    }

    @Override
    public void toReportMouthActivity(String commId, ReportDealBean reportDealBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportMouthActivity.class);
        // This screen gets the key "CommId" with a lowercase d, unlike the "CommID" used for the
        // other screens, so the receiver must read that exact key.
        intent.putExtra("CommId", commId);
        intent.putExtra("rePortDealBean", reportDealBean);
        startActivity(intent);

    }


    @Override
    public void setRefreshEnable(boolean refreshEnable) {
        // Both the library's refresh flag and the view's enabled state are set, so the pull
        // gesture is fully switched off or on.
        mBinding.refreshLayout.setRefreshEnable(refreshEnable);
        mBinding.refreshLayout.setEnabled(refreshEnable);
    }

    @Override
    public void exit() {
        finish();
    }


    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Controls whether pulling up past the end triggers onRefreshLoadMore.
        mBinding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void addReportList(@NonNull List<ReportDealBean> list, int canAbandon) {
        // Appends a loaded page; setReportList below replaces the rows and also passes the deal
        // type.
        mAdapter.appendData(list, canAbandon);
    }

    @Override
    public void setReportList(@NonNull List<ReportDealBean> list, int dealType, int canAbandon) {
        Log.e("ssssss", "dealtype:" + dealType);
        mAdapter.setData(list, dealType, canAbandon);

    }

    @Override
    public void toReportDealDetailActivity(String commID, ReportDealBean reportDealBean, boolean Isall, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDealDetailActivity.class);
        // Only the incident id and the two flags go to the detail screen; commID and the rest of
        // the bean are not passed.
        intent.putExtra("IncidentID", reportDealBean.getIncidentID());
        intent.putExtra("IsAll", Isall);
        intent.putExtra("isOffLine", isOffLine);
        startActivity(intent);
    }

    @Override
    public void showCallDialog(final String phone) {
        // The call permission is checked when "call" is tapped, not when the dialog opens. Without
        // it, the number is copied to the clipboard under the label 报事联系电话 and a message asks the
        // user to dial by hand.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(ReportDealActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData myClip;
                    myClip = ClipData.newPlainText("报事联系电话", phone);
                    myClipboard.setPrimaryClip(myClip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(dialIntent);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Button colors are set after show(), once the dialog's buttons exist.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,
                R.color.blue_10));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,
                R.color.blue_10));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The home arrow goes through exit, which finishes the screen.
                exit();
                break;
            }
            default: {
                ret = super.onOptionsItemSelected(item);
                break;
            }
        }
        return ret;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list each time the user returns from a detail,
        // follow-up or completion screen. It also runs once right after onCreate.
        mPresenter.getReportDealList();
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

    /**
     * Adapter callbacks start here; each passes the tapped bean to the presenter method of the
     * same purpose.
     */
    @Override
    public void onComplete(ReportDealBean reportDealBean) {
        mPresenter.onComplete(reportDealBean);
    }

    @Override
    public void onReceiving(ReportDealBean reportDealBean) {
        mPresenter.onReceiving(reportDealBean);
    }

    @Override
    public void onJHOralReceiving(ReportDealBean reportDealBean) {
        mPresenter.onJHOralReceiving(reportDealBean);
    }

    @Override
    public void onArrive(ReportDealBean reportDealBean) {
        mPresenter.onArrive(reportDealBean);
    }

    @Override
    public void onFollowUp(ReportDealBean reportDealBean) {
        mPresenter.onFollowUp(reportDealBean);
    }

    @Override
    public void toReportDealDetail(ReportDealBean reportDealBean) {
        mPresenter.toReportDealDetailActivity(reportDealBean);
    }

    @Override
    public void toReportMouth(ReportDealBean reportDealBean) {
        mPresenter.toReportMouthActivity(reportDealBean);
    }

    /**
     * The presenter picks the phone number and calls back showCallDialog with it.
     */
    @Override
    public void onCallContact(ReportDealBean reportDealBean) {
        mPresenter.callContact(reportDealBean);
    }

    @Override
    public void toWritten(ReportDealBean reportDealBean) {
        mPresenter.toWritten(reportDealBean);
    }

    /**
     * Deletion is decided by the presenter, which may call showDelDialog or toReportDelActivity.
     */
    @Override
    public void onDel(ReportDealBean reportDealBean) {
        mPresenter.onDel(reportDealBean);
    }

}
