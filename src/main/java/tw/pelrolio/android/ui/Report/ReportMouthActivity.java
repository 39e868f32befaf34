/*
 * Shows the detail of one verbally dispatched report and acts as the view half of a presenter
 * pair. onCreate builds the data binding, creates a ReportMouthPresenterImpl bound to this
 * activity and passes it the launching intent. From then on the presenter pushes field values and
 * visibility through the many setters and asks the activity to run network requests, whose results
 * go back into the presenter (setReportDealDetail, setBanPower, initData). The complete, forward
 * and delete screens are all started with request code 54, and onActivityResult closes this page
 * when any of them returns RESULT_OK with data.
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
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.databinding.ComplaintReportBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportMouthPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportMouthPresenter;
import tw.pelrolio.android.ui.Report.View.ReportMouthView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 报事处理-口派页面
 */

public class ReportMouthActivity extends BaseActivity implements FileAdapter.FileActionListener, ReportMouthView {

    /**
     * Extra key under which toReportWrittenActivity stores the report bean, so the receiving
     * screen must read it with this same constant.
     */
    public static final String ReportDealBean = "rePortDealBean";
    public static final String CommId = "CommId";

    /**
     * Created in onCreate after mBinding. Every click listener and network callback here delegates
     * to it.
     */
    private ReportMouthPresenter mPresenter;
    /**
     * Binding for activity_report_mouth. Every setter below writes to it, so nothing may call them
     * before onCreate assigns it.
     */
    private ComplaintReportBinding mBinding;
    /**
     * File grid adapter built in initRecycleView. setFileList fails with a null pointer if the
     * presenter calls it before that method has run.
     */
    private FileAdapter mAdapter;


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter exists, because any view method the
        // presenter calls during init dereferences mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_mouth);
        mPresenter = new ReportMouthPresenterImpl(this);
        // The intent is handed over whole, so the presenter reads its own extras from it.
        mPresenter.init(getIntent());
    }

    @Override public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        // 初始化ActionBar
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // The bar's own title is blanked because the text is shown in the custom tvTitle view
        // below instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("报事处理—口派详情");
    }

    @Override
    public void initListener() {
        mBinding.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.callContact();
            }
        });
        // The button's current label is passed on, so the presenter can pick an action from
        // whatever text it last set through setBtnCompleteText.
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //完成
                String s = mBinding.btnComplete.getText()
                        .toString()
                        .trim();
                mPresenter.onComplete(s);
            }
        });
        mBinding.btnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转派
                mPresenter.toWritten();
            }
        });
        mBinding.btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                mPresenter.onDel();
            }
        });
    }

    @Override
    public void initRecycleView() {
        // This activity is both the context and the FileActionListener, so taps arrive at onClick,
        // onListClick and onDelClick below.
        mAdapter = new FileAdapter(this,this);
        mAdapter.setDeleteEnabled(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        // Three columns. SectionSpanSizeLookup gets both the adapter and the manager so it can
        // give some rows a span other than one cell.
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter,layoutManager));
        mBinding.rvFile.setLayoutManager(layoutManager);
        mBinding.rvFile.setHasFixedSize(true);
        mBinding.rvFile.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the grid scrolls with its parent instead of scrolling on its
        // own.
        mBinding.rvFile.setNestedScrollingEnabled(false);
        mBinding.rvFile.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvFile.setAdapter(mAdapter);
    }

    @Override public void getReportDetail(String commId, String incidentId) {
        // On success the response data list goes to the presenter. On failure null is passed, so
        // the presenter's setReportDealDetail must accept null. The progress indicator covers the
        // request from onStart to onFinish.
        addRequest(PropertyRequests.getReportDetail(commId, incidentId),
                   new BaseObserver2<BaseResponse<List<ReportDealDetailBean>>>() {
                       @Override protected void onSuccess(
                               BaseResponse<List<ReportDealDetailBean>> response) {
                           mPresenter.setReportDealDetail(response.getData());
                       }

                       @Override protected void onFailure(Throwable e, boolean isNetWorkError,
                                                          String msg) {
                           mPresenter.setReportDealDetail(null);
                           showMsg(msg);
                       }

                       @Override protected void onStart() {
                           setProgressVisible(true);
                       }

                       @Override protected void onFinish() {
                           setProgressVisible(false);
                       }
                   });
    }

    @Override public void setTvReportNumText(String s) {
        mBinding.tvReportNum.setText(s);
    }

    @Override public void setRgReportCompliantVisible(int i) {
        mBinding.rgReportCompliant.setVisibility(i);
    }

    @Override public void setTvComplaintText(String s) {
        mBinding.tvComplaint.setText(s);
    }

    @Override public void setTvSourceText(String s) {
        mBinding.tvSource.setText(s);
    }

    @Override public void setEtReportContentText(String s) {
        mBinding.etReportContent.setText(s);
    }

    @Override public void setTvDutyText(String s) {
        mBinding.tvDuty.setText(s);
    }

    @Override public void setRbReportResponsible1Checked(boolean b) {
        mBinding.rbReportResponsible1.setChecked(b);
    }

    @Override public void setRbReportResponsible2Checked(boolean b) {
        mBinding.rbReportResponsible2.setChecked(b);
    }

    @Override public void setTvReportCategoryText(String s) {
        mBinding.tvReportCategory.setText(s);
    }

    @Override public void setTvReportRoomSignText(String s) {
        mBinding.tvReportRoomSign.setText(s);
    }

    @Override public void setTvReportRoomNameVisible(int i) {
        mBinding.tvReportRoomName.setVisibility(i);
    }

    @Override public void setTvReportRoomNameText(String s) {
        mBinding.tvReportRoomName.setText(s);
    }

    @Override public void setTvReportUserNameText(String s) {
        mBinding.tvReportUserName.setText(s);
    }

    @Override public void setTvReportContactText(String s) {
        mBinding.tvReportContact.setText(s);
    }

    @Override public void setTvReserveTimeText(String s) {
        mBinding.tvReserveTime.setText(s);
    }

    @Override public void setTvDealLimitText(String s) {
        mBinding.tvDealLimit.setText(s);
    }

    @Override public void setTvDispatchTimeText(String s) {
        mBinding.tvDispatchTime.setText(s);
    }

    @Override public void setTvReceivingTimeText(String s) {
        mBinding.tvReceivingTime.setText(s);
    }

    @Override public void setTvArriveTimeText(String s) {
        mBinding.tvArriveTime.setText(s);
    }

    @Override public void setTvDealManText(String s) {
        mBinding.tvDealMan.setText(s);
    }

    @Override public void setTvAssistantManText(String s) {
        mBinding.tvAssistantMan.setText(s);
    }

    @Override public void setTvDealInfoText(String s) {
        mBinding.tvDealInfo.setText(s);
    }

    @Override public void setTvRatedWorkHourText(String s) {
        mBinding.tvRatedWorkHour.setText(s);
    }

    @Override public void setTvKpiRatioText(String s) {
        mBinding.tvKpiRatio.setText(s);
    }

    @Override public void setTvOverDueReasonText(String s) {
        mBinding.tvOverDueReason.setText(s);
    }

    @Override public void setTvDueAmountText(String s) {
        mBinding.tvDueAmount.setText(s);
    }

    @Override public void setLlSignUserPreviewVisible(int i) {
        mBinding.llSignUserPreview.setVisibility(i);
    }

    @Override public void setIvSignUserPath(String s) {
        // The load is resized to a fixed 480x270 before being placed in ivSignUser.
        Picasso.with(this)
                .load(s)
                .resize(480, 270)
                .into(mBinding.ivSignUser);//用于解决显示尺寸过大OOM问题
    }

    @Override public void setFileList(List<FileTypeBean> list) {
        mAdapter.setFileTypes(list);
    }

    /**
     * Asks before dialling. The call intent is built first, but it is started only when CALL_PHONE
     * is granted. Otherwise the number is copied to the clipboard with a message, and the handler
     * returns early.
     */
    @Override public void showCallDialog(final String phone) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);  //创建对话框
        builder.setTitle("提示"); // 设置对话框标题
        builder.setMessage("拨打:" + phone + "?"); // 设置显示的内容

        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(ReportMouthActivity.this,
                                                       Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 获取系统剪贴板
                    ClipboardManager clipboard =
                            (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
                    assert clipboard != null;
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
        builder.create().show();
    }

    /**
     * Request code 54 is shared with the written and delete screens, so onActivityResult treats
     * all three alike.
     */
    @Override public void toReportCompleteActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCompleteActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        startActivityForResult(intent, 54);
    }

    @Override
    public void toReportWrittenActivity(tw.pelrolio.android.bean.Report.ReportDealBean bean,int type){
        Intent intent = new Intent(this,ReportWrittenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ReportDealBean,bean);
        intent.putExtra("type",type);
        startActivityForResult(intent, 54);
    }

    @Override public void toReportDelActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        startActivityForResult(intent, 54);
    }

    @Override public void setTvAreaText(String s) {
        mBinding.tvArea.setText(s);
    }

    @Override public void setStatusVisible(int i) {
        mBinding.llStatus.setVisibility(i);
    }

    @Override public void setTvAreaVisible(int i) {
        mBinding.tvArea.setVisibility(View.VISIBLE);
    }

    /**
     * The reply arrives as a raw string and is parsed with Gson into BaseResponse<Integer>. The
     * presenter gets the integer as text only when isResult is true, and a false result is dropped
     * without a message. onStart and onFinish are empty, so this check shows no progress
     * indicator.
     */
    @Override public void getCanAbandon(String incidentId, int categoryId) {
        addRequest(PropertyRequests.getCanAbandon(incidentId, categoryId),
                   new BaseObserver2<String>() {
                       @Override protected void onSuccess(String s) {
                           Gson gson = new Gson();
                           BaseResponse<Integer> response = gson.fromJson(s,
                               new TypeToken<BaseResponse<Integer>>() {
                               }.getType());
                           if (response.isResult()) {
                               mPresenter.setBanPower(response.getData().toString());
                           }
                       }

                       @Override protected void onFailure(Throwable e, boolean isNetWorkError,
                                                          String msg) {
                           showMsg(msg);
                       }

                       @Override protected void onStart() {

                       }

                       @Override protected void onFinish() {

                       }
                   });
    }

    @Override public void setBtDelVisible(int i) {
        mBinding.btDel.setVisibility(i);
    }

    @Override public void setBtnForwardVisble(int i) {
        mBinding.btnForward.setVisibility(i);
    }

    @Override public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override public void setBtnCompleteText(String s) {
        mBinding.btnComplete.setText(s);
    }

    /**
     * Accepts the order for this incident. On a true result a success message is shown and the
     * presenter's initData reloads the page. On a false result the response data is shown as the
     * error text.
     */
    @Override public void onJHOralReceiving(String incidentId) {
        addRequest(PropertyRequests.jhOralReceiving(incidentId),
                   new BaseObserver2<BaseResponse<String>>() {
                       @Override protected void onSuccess(BaseResponse<String> response) {
                           if (response.isResult()) {
                               showMsg("接单成功");
                               mPresenter.initData();
                           } else {
                               showMsg(response.getData());
                           }
                       }

                       @Override protected void onFailure(Throwable e, boolean isNetWorkError,
                                                          String msg) {
                           showMsg(msg);
                       }

                       @Override protected void onStart() {
                           setProgressVisible(true);
                       }

                       @Override protected void onFinish() {
                           setProgressVisible(false);
                       }
                   });
    }

    /**
     * Home closes the page. true is returned for every item, so no menu item reaches the
     * superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * File taps from the adapter go straight to the presenter, which decides how to open the path.
     */
    public void onClick(String path) {
        mPresenter.onOpenFile(path);
    }

    /**
     * The cast requires the adapter to pass an ArrayList, or it throws ClassCastException.
     * position picks the first picture shown in the pager.
     */
    @Override public void onListClick(int position, String key, List<String> paths) {
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) paths)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override public void onDelClick(String key) {

    }

    /**
     * The completion, forwarding and deletion screens all use code 54. The page closes only when
     * one returns RESULT_OK with non-null data. A cancel or a null result leaves it open.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case 54:
                //完成/删除
                if (resultCode == RESULT_OK && data != null)
                    finish();
                break;
            default:
                break;
        }
    }
}
