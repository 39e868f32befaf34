/*
 * Shows one IoT alarm's fields and its attached files, and lets an unhandled alarm be reported as
 * false or turned into a work order. The IOTWarningDetailImpl presenter reads the launching
 * intent, calls the init and set callbacks, and builds the operation that dealIOTWarning sends.
 * Turning an alarm into a work order goes through ReportPublicActivity with request code 6. The
 * report id that screen returns is forwarded to the presenter in onActivityResult. A successful
 * operation shows a message and closes the screen one second later.
 */
package tw.pelrolio.android.ui.IOTWarning;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityIotWarningDetailBinding;
import tw.pelrolio.android.bean.IOTWarning.IOTWarningBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.IOTWarning.contract.IOTWarningDetailContract;
import tw.pelrolio.android.ui.IOTWarning.impl.IOTWarningDetailImpl;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class IOTWarningDetailActivity extends BaseActivity implements FileAdapter
        .FileActionListener, IOTWarningDetailContract.IOTWarningDetailView {

    /**
     * These are the intent extra keys for the alarm bean and the handled flag. The list activity
     * writes them when it opens this screen.
     */
    public static final String IOT_Warning_Bean = "IOT_Warning_Bean";

    public static final String IS_DONE = "IS_DONE";

    private ActivityIotWarningDetailBinding mBinding;

    private IOTWarningDetailContract.IOTWarningDetailPresenter mPresenter;

    private FileAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_iot_warning_detail);

        mPresenter = new IOTWarningDetailImpl(this);
        // The whole launching intent goes to the presenter, which is where the alarm bean and the
        // flag are read.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.tvTitle.setText("告警详情");
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(this, this);
        // The grid has three columns. The span lookup gets both the adapter and the manager so it
        // can give each adapter position its own span width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter,
                gridLayoutManager));
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        // With nested scrolling disabled, this list does not take part in nested scrolling with
        // any parent that scrolls.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable
                .main_recyclerview_divider));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnMisreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons send the trimmed text of the same input field. The presenter picks
                // the operation from which button was pressed.
                mPresenter.toMisreport(mBinding.etContent
                        .getText()
                        .toString().trim());
            }
        });

        mBinding.btnTransferOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toTransferOrder(mBinding.etContent
                        .getText()
                        .toString()
                        .trim());
            }
        });
    }

    @Override
    public void initUI(boolean isDone) {
        // Exactly one state is visible at a time. A handled alarm shows only the result block, and
        // an unhandled one shows only the input field and the action buttons.
        mBinding.llDealContent.setVisibility(isDone ? View.GONE : View.VISIBLE);
        mBinding.llDealActions.setVisibility(isDone ? View.GONE : View.VISIBLE);
        mBinding.llDealResult.setVisibility(isDone ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWarningDetailData(IOTWarningBean bean) {
        // Each field falls back to an empty string when the bean value is blank, so a missing
        // value clears the view instead of showing old text.
        mBinding.tvAlarmNo
                .setText(AppUtils.isBlank(bean.getAlarmNo()) ? "" : bean.getAlarmNo());

        mBinding.tvAlarmDeviceName
                .setText(AppUtils.isBlank(bean.getAlarmDeviceName()) ? "" : bean.getAlarmDeviceName());

        mBinding.tvAlarmDeviceAddress
                .setText(AppUtils.isBlank(bean.getAlarmDeviceAddress()) ? "" : bean.getAlarmDeviceAddress());

        mBinding.tvAlarmLevel
                .setText(AppUtils.isBlank(bean.getAlarmLevel()) ? "" : bean.getAlarmLevel());

        mBinding.tvAlarmTime
                .setText(AppUtils.isBlank(bean.getAlarmTime()) ? "" : bean.getAlarmTime());

        mBinding.tvAlarmType
                .setText(AppUtils.isBlank(bean.getAlarmType()) ? "" : bean.getAlarmType());

        mBinding.tvAlarmDescription
                .setText(AppUtils.isBlank(bean.getAlarmDescription()) ? "" : bean.getAlarmDescription());

        mBinding.tvAlarmSource
                .setText(AppUtils.isBlank(bean.getAlarmSource()) ? "" : bean.getAlarmSource());

        mBinding.tvDealState
                .setText(AppUtils.isBlank(bean.getDealState()) ? "" : bean.getDealState());

        // The incident row and its divider appear only when the deal state is non-blank and
        // contains the fixed work-order marker text. Otherwise both are hidden.
        if (AppUtils.isBlank(bean.getDealState()) ? false : bean.getDealState().contains
                ("转工单")) {
            mBinding.llIncident.setVisibility(View.VISIBLE);
            mBinding.viewIncidentLine.setVisibility(View.VISIBLE);
        } else {
            mBinding.llIncident.setVisibility(View.GONE);
            mBinding.viewIncidentLine.setVisibility(View.GONE);
        }

        // The ternaries nest. A blank id shows "", an id of "0" also shows "", and any other id,
        // for example "57", is shown as it is.
        mBinding.tvIncidentId
                .setText(AppUtils.isBlank(bean.getIncidentID()) ? "" : bean.getIncidentID()
                        .equals("0") ? "" : bean
                        .getIncidentID());

        mBinding.tvDealUser
                .setText(AppUtils.isBlank(bean.getDealUser()) ? "" : bean.getDealUser());

        mBinding.tvDealTime
                .setText(AppUtils.isBlank(bean.getDealTime()) ? "" : bean.getDealTime());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFileList(List<FileTypeBean> list) {
        mAdapter.setFileTypes(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is refilled from the presenter on every resume, including the return from the
        // report or picture screens.
        mPresenter.setWarningDetailData();
    }

    /**
     * This is not an interface override. It hands the tapped file path to the presenter to open.
     */
    public void onClick(String path) {
        //打开文档
        mPresenter.onOpenFile(path);
    }

    @Override
    public void onListClick(int position, String type, List<String> list) {
        // The list must be an ArrayList, because the cast throws for any other List. The viewer
        // starts at the tapped position, shows a counter, allows downloads and uses a placeholder
        // image while pictures load.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) list)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String path) {

    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        // The picture screen reads the path from the "Path" extra.
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toReportPublicActivity(String Content) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportPublicActivity.class);
        intent.putExtra("mReportContent", Content);
        // Request code 6 must match the case in onActivityResult, or the returned report id is
        // never forwarded.
        startActivityForResult(intent, 6);
    }

    @Override
    public void dealIOTWarning(String iid, String operation, String commitId,
                               String commitName, String dealDescription,
                               final String reportId) {
        // The request carries the alarm id, the operation, the submitter's id and name, the typed
        // description and the report id, which may come from ReportPublicActivity.
        addRequest(PropertyRequests.dealIntelligentAlarm(iid, operation, commitId,
                commitName, dealDescription, reportId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                // If the body cannot be parsed, Result stays false and the failure message is
                // shown.
                boolean Result = false;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Result = jsonObject.getBoolean("Result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (Result) {
                    showMsg("处理成功");
                    // The one-second delay lets the success message be seen before the screen
                    // closes. The list screen then reloads in its onResume.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                } else {
                    showMsg("处理失败");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A transport failure only shows the message, so the screen stays open for another
                // try.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // The report id is forwarded only when the report screen returned RESULT_OK with
                // data. Cancelling leaves the presenter's id unchanged.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String id = data.getStringExtra("result_report_id");
                        mPresenter.setReportId(id);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen without sending anything.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
