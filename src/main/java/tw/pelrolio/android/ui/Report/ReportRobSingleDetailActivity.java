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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ReportFormBinding2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportRobSingleDetailPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportRobSingleDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReportRobSingleDetailView;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Detail of one incident that can be grabbed ("IncidentID", "rob", or "Commid" from the push):
 * check the type and area, then grab it.
 */
public class ReportRobSingleDetailActivity extends BaseActivity implements FileAdapter.FileActionListener, ReportRobSingleDetailView {

    private ReportFormBinding2 mBinding;
    private ReportRobSingleDetailPresenter mPresenter;
    private FileAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_rob_single_detail);
        mPresenter = new ReportRobSingleDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("抢单详情");
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(this, this);
        mAdapter.setDeleteEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectReportCategory();
            }
        });
        mBinding.areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectArea();
            }
        });
        mBinding.callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.callContact();
            }
        });
        mBinding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.robSingle(mBinding.categoryText.getText().toString(), mBinding.reportContentEdit.getText().toString());
            }
        });
        mBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReportDelActivity();
            }
        });
    }

    @Override
    public void getReportDetail(String commID, String incidentID) {
        addRequest(PropertyRequests.getIncidentSimpleDetail(commID, incidentID), new BaseObserver2<BaseResponse<List<ReportRobSingleDetailBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportRobSingleDetailBean>> response) {
                mPresenter.setReportRobSingleDetail(response.getData());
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
    public void gteCanAbandon(String commId, int type) {
        addRequest(PropertyRequests.checkIncidentCanDiscard(commId, type), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponse<Integer> baseResponse = new Gson().fromJson(response, new TypeToken<BaseResponse<Integer>>() {
                }.getType());
                if (baseResponse.isResult()) {
                    mPresenter.setBanPower(baseResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getCanRobSinglePermission(int type) {
        mPresenter.setReportCanRobSinglePermission(type);
    }

    /**
     * Grabbing goes through the same request as assigning, with type 1 and no assignee.
     */
    @Override
    public void robSingle(String commId, String incidentId, String content, String duty, String corpTypeId,
                          String userNames, String userIds, int type, String regionalId) {
        addRequest(PropertyRequests.snatchOrAssignIncident(commId, incidentId, content, duty, corpTypeId, userNames, userIds,
                type, "", regionalId, ""), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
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
    public void getAreaName() {
        addRequest(PropertyRequests.getIncidentRegionals(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getBoolean("Result")) {
                        List<ReportPublicAreaBean> result = new Gson().fromJson(json.getString("data"),
                                new TypeToken<List<ReportPublicAreaBean>>() {
                                }.getType());
                        mPresenter.showSelectArea(result);
                    } else {
                        mPresenter.showSelectArea(null);
                    }
                } catch (JSONException e) {
                    mPresenter.showSelectArea(null);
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
    public void showSelectArea(List<ReportPublicAreaBean> areaList) {
        SelectDialog.builder(this)
                .setData(areaList)
                .setDisplayField("RegionalPlace")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<ReportPublicAreaBean>() {
                    @Override
                    public void onSelected(List<ReportPublicAreaBean> selectedData) {
                        if (selectedData.size() != 0) {
                            mPresenter.setAreaName(selectedData.get(0));
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toSelectReportCategory(String place, int type, String commId, String duty) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        intent.putExtra("commid", commId);
        intent.putExtra("duty", duty);
        startActivityForResult(intent, 7);
    }

    @Override
    public void toReportDelActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        startActivityForResult(intent, 15);
    }

    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (ActivityCompat.checkSelfPermission(ReportRobSingleDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                    dialogInterface.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    @Override
    public void setFileList(List<FileTypeBean> fileList) {
        mAdapter.setFileTypes(fileList);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void onListClick(int position, String item, List<String> datas) {
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) datas)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String item) {
    }

    @Override
    public void setRgReportCompliantVisible(int visible) {
        mBinding.complaintGroup.setVisibility(visible);
    }

    @Override
    public void setRbReportComplaints1Checked(boolean checked) {
        mBinding.complaintRadio1.setChecked(checked);
    }

    @Override
    public void setRbReportComplaints2Checked(boolean checked) {
        mBinding.complaintRadio2.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean checked) {
        mBinding.responsibleRadio1.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        mBinding.responsibleRadio2.setChecked(checked);
    }

    @Override
    public void setTvIncidentDateText(String text) {
        mBinding.incidentDateText.setText(text);
    }

    @Override
    public void setBtDelVisible(int visible) {
        mBinding.deleteButton.setVisibility(visible);
    }

    @Override
    public void setBtDelEnable(boolean enable) {
        mBinding.deleteButton.setEnabled(enable);
    }

    @Override
    public void setBtDelBackground(int res) {
        mBinding.deleteButton.setBackgroundResource(res);
    }

    @Override
    public void setEtReportContentText(String text) {
        mBinding.reportContentEdit.setText(text);
    }

    @Override
    public void setLlAreaVisible(int visible) {
        mBinding.areaLayout.setVisibility(visible);
    }

    @Override
    public void setLlRobSingleVisible(int visible) {
        mBinding.robSingleLayout.setVisibility(visible);
    }

    @Override
    public void setEquipmentVisible(int visible) {
        mBinding.equipmentLayout.setVisibility(visible);
    }

    @Override
    public void setTvAreaText(String text) {
        mBinding.areaText.setText(text);
    }

    @Override
    public void setTvEquipmentText(String text) {
        mBinding.equipmentNameText.setText(text);
    }

    @Override
    public void setTvRoomSignVisible(int visible) {
        mBinding.roomSignText.setVisibility(visible);
    }

    @Override
    public void setTvReportRoomSignText(String text) {
        mBinding.roomSignText.setText(text);
    }

    @Override
    public void setTvReserveTimeText(String text) {
        mBinding.reserveTimeText.setText(text);
    }

    @Override
    public void setTvReportCategoryText(String text) {
        mBinding.categoryText.setText(text);
    }

    @Override
    public void setTvReportNumText(String text) {
        mBinding.reportNumText.setText(text);
    }

    @Override
    public void setTvReportUserNameText(String text) {
        mBinding.usernameText.setText(text);
    }

    @Override
    public void setTvReportContactText(String text) {
        mBinding.contactText.setText(AppUtils.maskPhoneNumber(text));
    }

    @Override
    public void setTvComplaintText(String text) {
        mBinding.complaintText.setText(text);
    }

    @Override
    public void setTvReportRoomNameText(String text) {
        mBinding.roomNameText.setText(text);
    }

    @Override
    public void setTvSourceText(String text) {
        mBinding.sourceText.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            JhReportTypeBean jhReportTypeBean = data.getParcelableExtra("ReportTypeBean");
            mPresenter.setReportCategory(jhReportTypeBean);
        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void exit() {
        finish();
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
