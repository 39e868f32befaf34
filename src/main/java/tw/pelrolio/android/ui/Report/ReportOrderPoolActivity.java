/*
 * Lists orders from the work-order pool and lets the user take one, either by dispatching it or by
 * grabbing it. The presenter drives the flow: pull-to-refresh and onResume call its
 * getOrderPoolList, load-more calls loadMore, and it in turn calls back into this activity's
 * getOrderPoolList to run the request. On a true "Result" the parsed list goes to the presenter;
 * otherwise the server text is shown and the page closes after one second. Choosing an order goes
 * through the presenter, which can open the bottom dialog offering dispatch or grab, and each
 * choice opens its own detail screen.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.report.ReportOrderPoolAdapter;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.databinding.DispatchSnatchBinding;
import tw.pelrolio.android.databinding.RefreshListBinding3;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportOrderPoolPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportOrderPoolPresenter;
import tw.pelrolio.android.ui.Report.View.ReportOrderPoolView;

public class ReportOrderPoolActivity extends BaseActivity
        implements ReportOrderPoolAdapter.OnOrderSelectListener, ReportOrderPoolView {

    /**
     * Binding for activity_report_order_pool. It holds the list, the refresh layout, the toolbar
     * and the empty-state view.
     */
    private RefreshListBinding3 mBinding;
    private ReportOrderPoolPresenter mPresenter;
    /**
     * Starts with a null list and is filled later through setList or addList. This activity is
     * both its context and its selection listener.
     */
    private ReportOrderPoolAdapter mAdapter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_order_pool);
        mPresenter = new ReportOrderPoolPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        // 初始化ActionBar
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("工单池");
    }

    @Override public void initRecyclerView() {
        mAdapter = new ReportOrderPoolAdapter(this, null, this);
        mBinding.rvOrderPool.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvOrderPool.setHasFixedSize(true);
        mBinding.rvOrderPool.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvOrderPool.addItemDecoration(
                new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvOrderPool.setAdapter(mAdapter);
    }

    @Override public void onOrderSelect(@Nullable ReportBean rb) {
        mPresenter.onOrderSelect(rb);
    }

    @Override public void callContact(@Nullable String initiator) {
        mPresenter.callContact(initiator);
    }

    @Override public void setNoContentVisible(int visible) {
        mBinding.includeNoContent.llNoContent.setVisibility(visible);
    }

    @Override public void initMaterialRefresh() {
        // Pull-to-refresh reloads from the first page through the presenter. Load-more asks the
        // presenter for the next page. Both indicators are stopped in the request's onFinish.
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.getOrderPoolList();
            }

            @Override public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.loadMore();
            }
        });
    }

    @Override public void exit() {
        finish();
    }

    /**
     * 获取工单池列表
     */
    @Override public void getOrderPoolList(String orderComeFrom, int pageIndex, int pageSize) {
        // The body is parsed by hand. getBoolean and getString throw JSONException when a key is
        // missing, and that exception is only printed, so the presenter then receives nothing and
        // the list keeps its old rows.
        addRequest(PropertyRequests.getOrderPoolList(orderComeFrom, pageIndex, pageSize),
                   new BaseObserver2<String>() {
                       @Override protected void onSuccess(String s) {
                           try {
                               JSONObject jsonObject = new JSONObject(s);
                               boolean result = jsonObject.getBoolean("Result");
                               // "data" is read as a string in both cases: it holds the list JSON
                               // on success and the message text on failure.
                               String data = jsonObject.getString("data");
                               if (result) {
                                   Gson gson = new Gson();
                                   List<ReportBean> list = gson.fromJson(data,
                                       new TypeToken<List<ReportBean>>() {
                                       }.getType());
                                   mPresenter.setOrderPoolList(list);
                               } else {
                                  // The message is shown first and the page closes 1000 ms later
                                  // through the xUtils task queue, so the message can appear
                                  // before the activity goes away.
                                  showMsg(data);
                                   // 反主线程延迟
                                   x.task()
                                           .postDelayed(new Runnable() {
                                               @Override public void run() {
                                                   ReportOrderPoolActivity.this.finish();
                                               }
                                           }, 1000);
                               }
                           } catch (JSONException e) {
                               e.printStackTrace();
                           }
                       }

                       @Override protected void onFailure(Throwable e, boolean isNetWorkError,
                                                          String msg) {
                           // Null on a network or server failure, so the presenter's
                           // setOrderPoolList must handle a missing list.
                           mPresenter.setOrderPoolList(null);
                           showMsg(msg);
                       }

                       @Override protected void onStart() {
                           setProgressVisible(true);
                       }

                       // Both the refresh and the load-more indicators are stopped, whichever one
                       // started the request, so neither spinner is left running.
                       @Override protected void onFinish() {
                           setProgressVisible(false);
                           mBinding.refreshLayout.finishRefresh();
                           mBinding.refreshLayout.finishRefreshLoadMore();
                       }
                   });
    }

    /**
     * The presenter switches load-more on or off, for example once a page comes back short.
     */
    @Override public void setLoadMore(boolean result) {
        mBinding.refreshLayout.setLoadMore(result);
    }

    /**
     * 添加数据
     *
     * @param list 列表
     */
    @Override public void addOrderPoolList(@NonNull List<ReportBean> list) {
        mAdapter.addList(list);
    }

    /**
     * 设置数据
     *
     * @param list 列表
     */
    @Override public void setOrderPoolList(@NonNull List<ReportBean> list) {
        mAdapter.setList(list);
    }

    @Override public void showAskWindow(@NonNull final ReportBean rb) {
        // Bottom action sheet with dispatch, grab and cancel buttons for the chosen order.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DispatchSnatchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_layout,
                                                                   null, false);
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        // If the dialog has no window, no listeners are attached and the dialog is not shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // With gravity BOTTOM, y raises the sheet 20 pixels above the bottom edge.
            lp.y = 20;
            window.setAttributes(lp);
            binding.btnDispatch.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mPresenter.toReportDispatchSingleActivity(rb);
                    dialog.dismiss();
                }
            });
            binding.btnRob.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mPresenter.toReportRobSingleActivity(rb);
                    dialog.dismiss();
                }
            });
            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Opens the grab detail screen. The incident id and the rob value are the extras sent.
     */
    @Override public void toReportRobSingleActivity(String commId, String incidentId,int rob) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportRobSingleDetailActivity.class);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("rob",rob);
        startActivity(intent);
    }

    /**
     * Opens the dispatch detail screen. The incident id and the dispatch value are the extras
     * sent.
     */
    @Override public void toReportDispatchSingleActivity(String commId, String incidentId,int dispatch) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDispatchSingleDetailActivity.class);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("dispatch",dispatch);
        startActivity(intent);
    }

    /**
     * The dial intent is started only if CALL_PHONE is granted. Otherwise the number goes to the
     * clipboard and the handler returns.
     */
    @Override public void showCallDialog(final String key) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);  //创建对话框
        builder.setTitle("提示"); // 设置对话框标题
        builder.setMessage("拨打:" + key + "?"); // 设置显示的内容

        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + key));
                if (ActivityCompat.checkSelfPermission(ReportOrderPoolActivity.this,
                                                       Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 获取系统剪贴板
                    ClipboardManager clipboard =
                            (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", key);
                    clipboard.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                }
                startActivity(it);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The button colours are set after show(), because AlertDialog creates its buttons only
        // then and getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.blue_10));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    /**
     * Only Home is handled here. Every other item falls through to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs after the first onCreate and again on each return to the page, so changes made in
        // the detail screens show up in the list.
        mPresenter.getOrderPoolList();
    }
}
