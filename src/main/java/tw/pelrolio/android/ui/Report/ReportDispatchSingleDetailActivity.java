/*
 * Shows a single report that is waiting to be dispatched. The user can change its category, duty,
 * area and content, choose handlers and assistants, then dispatch it, abandon it, or phone its
 * contacts. The activity is a passive view for mPresenter: onCreate builds the binding and hands
 * the launching intent to mPresenter.init. Widget events are forwarded to presenter methods, and
 * the presenter calls back into the set, show and get methods here. Network calls go through
 * addRequest with a BaseObserver2 whose results are passed back to the presenter. Child screens
 * return under request codes 7 and 15, and the dialogs reuse adapters held in fields each time
 * they open.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import io.reactivex.functions.Consumer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.adapter.report.ReportDealUserAdapter;
import tw.pelrolio.android.adapter.report.ScheduleAdapter;
import tw.pelrolio.android.adapter.report.SelectAreaAdapter;
import tw.pelrolio.android.databinding.ActivityReportDispatchSingleDetailBinding;
import tw.pelrolio.android.databinding.DialogPhoneListBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDispatchSingleDetailPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDispatchSingleDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDispatchSingleDetailView;
import tw.pelrolio.android.ui.Utils.GalleryActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * 报事分派(单项)详情Activity
 */

public class ReportDispatchSingleDetailActivity extends BaseActivity implements FileAdapter.FileActionListener, ScheduleAdapter.ScheduleAdapterListener, PhoneAdapter.PhoneListAdapterListener , ReportDispatchSingleDetailView {
    public static final String ReportWarningBean = "ReportWarningBean";
    public static final String ActivityFrom = "ActivityFrom";
    public static final String Dispatch = "dispatch";
    public static final String Commid = "Commid";
    public static final String IncidentID = "IncidentID";
    private ActivityReportDispatchSingleDetailBinding mBinding;
    private ScheduleAdapter mScheduleAdapter;
    //附件fileAdapter
    private FileAdapter mAdapter;
    /**
     * Receives every user action from this screen and decides which view methods to call back; it
     * is created in onCreate and never replaced.
     */
    private ReportDispatchSingleDetailPresenter mPresenter;
    //被指派人员adapter
    private ReportDealUserAdapter mReportDealUserAdapter;
    /**
     * Created lazily on the first area dialog and then reused, so each new dialog only swaps its
     * data through setAreas.
     */
    private SelectAreaAdapter mReportSelectAreaNameAdapter;
    private PhoneAdapter mPhoneAdapter;
    /**
     * Holds the most recently created phone-list dialog so onclick(String) can close it before
     * asking to confirm a call; each showPhoneDialog call overwrites it.
     */
    private AlertDialog phoneDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        x.view().inject(this);
        // mBinding must be assigned before mPresenter.init runs, because almost every view method
        // the presenter can call back reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_dispatch_single_detail);
        mPresenter = new ReportDispatchSingleDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeTitle.toolbar);
        // The toolbar title is blanked so only the custom tvTitle text in the included title
        // layout is visible.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeTitle.tvTitle.setText("报事分派详情");
        mBinding.includeTitle.btDel.setText("废弃");
        // When the VERSION_TYPE string resource matches either of these two values, the second
        // responsible radio button is hidden, so the duty can then only be chosen through the
        // first button.
        if (x.app().getString(R.string.VERSION_TYPE).equals("shidi")  || x.app().getString(R.string.VERSION_TYPE).equals("shidi_test")){
            mBinding.rbReportResponsible2.setVisibility(View.GONE);
        }
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new FileAdapter(this, this);
        // Attachments are view-only on this screen, so the adapter's delete control is turned off;
        // onDelClick is consequently left empty.
        mAdapter.setDeleteEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Three columns, with SectionSpanSizeLookup consulting the adapter for each position's
        // span so section items can take a different width from file cells.
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));
        mBinding.rvFile.setLayoutManager(layoutManager);
        mBinding.rvFile.setHasFixedSize(true);
        mBinding.rvFile.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off for both lists and fixed size is set, so each list lays out its
        // full content inside the surrounding page instead of scrolling on its own.
        mBinding.rvFile.setNestedScrollingEnabled(false);
        mBinding.rvFile.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvFile.setAdapter(mAdapter);
        mScheduleAdapter = new ScheduleAdapter(this ,this);
        mBinding.rvSchedule.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvSchedule.setNestedScrollingEnabled(false);
        mBinding.rvSchedule.setHasFixedSize(true);
        mBinding.rvSchedule.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvSchedule.setAdapter(mScheduleAdapter);
    }

    /**
     * 设置附件列表
     *
     * @param dataList 附件list
     */
    @Override
    public void setFileList(List<FileTypeBean> dataList) {
        mAdapter.setFileTypes(dataList);
    }

    /**
     * 查看附件
     */
    public void onClick(String Key) {
        // Opening an attachment is left to the presenter, which receives only the file key.
        mPresenter.onOpenFile(Key);
    }

    @Override
    public void onListClick(int position, String item, List<String> datas) {
        // The cast requires datas to really be an ArrayList; any other List implementation throws
        // ClassCastException here. The pager opens at the tapped position, shows an index counter,
        // and allows downloads into the pictureviewer path.
        ImagePagerActivity.startActivity(ReportDispatchSingleDetailActivity.this, new PictureConfig.Builder()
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
    public void toPictureView(String path) {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second PictureViewActivity from being stacked when one is already on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportDispatchSingleDetailActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void toPictureView(ArrayList<String> urls) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportDispatchSingleDetailActivity.this, GalleryActivity.class);
        // The gallery always opens at the first image (index 0), whichever URL was tapped.
        intent.putExtra("extra_image", urls);
        intent.putExtra("extra_index", 0);
        startActivity(intent);
    }


    @Override
    public void initListener() {
        mBinding.rgReportResponsible.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than the first button's, including -1 when the group is
                // cleared, sends the second duty label to the presenter.
                if (checkedId == mBinding.rbReportResponsible1.getId()) {
                    mPresenter.setDuty("物业类");
                } else {
                    mPresenter.setDuty("地产类");
                }
            }
        });
        //选择报事类型
        mBinding.tvReportCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectReportCategory();
            }
        });
        //区域
        mBinding.tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectArea();
            }
        });
        //呼叫接口人
        mBinding.btnCallContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.callContact();
            }
        });
        //派工
        mBinding.btnDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category is read from the displayed text and the content is sent untrimmed,
                // while the remark is trimmed; checking these values and building the request is
                // the presenter's job.
                mPresenter.dispatchSingle(mBinding.tvReportCategory.getText().toString(),mBinding.etReportContent.getText().toString(),mBinding.etDispatchRemark.getText().toString().trim());
            }
        });
        //选择承接人pop
        mBinding.tvDispatchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectDispatchUser();
            }
        });
        //选择协同人pop
        mBinding.tvAssistantMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectAssistantMan();
            }
        });
        //废弃
        mBinding.includeTitle.btDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The abandon button in the title bar does not call the server directly; the
                // presenter collects the ids and comes back through toReportDelActivity.
                mPresenter.toReportDelActivity();
            }
        });
    }

    @Override
    public void setRbReportComplaints1Checked(boolean checked) {
        mBinding.rbReportComplaints1.setChecked(checked);
    }

    @Override
    public void setRbReportComplaints2Checked(boolean checked) {
        mBinding.rbReportComplaints2.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean checked) {
        mBinding.rbReportResponsible1.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        mBinding.rbReportResponsible2.setChecked(checked);
    }

    @Override
    public void setRgReportCompliantVisible(int visible) {
        mBinding.rgReportCompliant.setVisibility(visible);
    }

    @Override
    public void setTvComplaintText(String text) {
        mBinding.tvComplaint.setText(text);
    }

    @Override
    public void toReportDelActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportDispatchSingleDetailActivity.this, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        // Request code 15 is matched in onActivityResult, where a RESULT_OK reply closes this
        // activity as well.
        startActivityForResult(intent, 15);
    }

    /**
     * 获取详情
     */
    @Override
    public void getReportDetail(String commID, String incidentID) {
        // Fetches the short form of the report. Progress is shown on start and hidden on finish,
        // and the returned list goes to the presenter unchanged; on failure only the message is
        // shown.
        addRequest(PropertyRequests.getIncidentSimpleDetail(commID, incidentID), new BaseObserver2<BaseResponse<List<ReportRobSingleDetailBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportRobSingleDetailBean>> response) {
                mPresenter.setReportDispatchSingleDetail(response.getData());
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
    public void getWarningDetail(String commID, String incidentID) {
        // Unlike getReportDetail, a failure here also passes null to setReportWarningDetail, so
        // the presenter must handle a null list as a failed load.
        addRequest(PropertyRequests.getIncidentDetail(commID, incidentID), new BaseObserver2<BaseResponse<List<ReportDealDetailBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealDetailBean>> response) {
                mPresenter.setReportWarningDetail(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                mPresenter.setReportWarningDetail(null);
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
    public void setTvReportNumText(String text) {
        mBinding.tvReportNum.setText(text);
    }

    @Override
    public void setTvReportUserNameText(String text) {
        mBinding.tvReportUserName.setText(text);
    }

    @Override
    public void setTvReportRoomSignText(String text) {
        mBinding.tvReportRoomSign.setText(text);
    }

    @Override
    public void setTvReportRoomNameText(String text) {
        mBinding.tvReportRoomName.setText(text);
    }

    @Override
    public void setTvReportCategoryText(String text) {
        mBinding.tvReportCategory.setText(text);
    }

    @Override
    public void toSelectReportCategory(String place, int type, String duty, String commId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportDispatchSingleDetailActivity.this, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        intent.putExtra("commid", commId);
        intent.putExtra("duty", duty);
        // Request code 7 is read back in onActivityResult, which expects a parcelable
        // ReportTypeBean extra in the result.
        startActivityForResult(intent, 7);
    }

    @Override
    public void setEtReportContentText(String text) {
        mBinding.etReportContent.setText(text);
    }

    @Override
    public void setTvReserveTimeText(String text) {
        mBinding.tvReserveTime.setText(text);
    }

    @Override
    public void setTvReportContactText(String text) {
        // Only a masked form of the contact number is shown; the raw text passed in is not kept by
        // this view.
        mBinding.tvReportContact.setText(AppUtils.maskPhoneNumber(text));
    }

    @Override
    public void setTvIncidentDateText(String text) {
        mBinding.tvIncidentDate.setText(text);
    }

    @Override
    public void showCallDialog(final String phone) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ReportDispatchSingleDetailActivity.this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL dials straight away and needs CALL_PHONE. Without that permission
                // the number is copied to the clipboard and a message asks the user to dial it
                // themselves, so the button still does something useful.
                if (ActivityCompat.checkSelfPermission(ReportDispatchSingleDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
                    clipboardManager.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent);
                    dialogInterface.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        final android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the button only after show() has created the dialog's views, so the
        // colour is applied after showing.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    @Override
    public void getCanDispatchSinglePermission(final int abSeal) {
        // The permission value is not read here; it goes straight to the presenter, which decides
        // the llPower visibility through setPowerVisibe.
        mPresenter.setPowerVisibe(abSeal);
    }

    @Override
    public void dispatchSingle(String commId, String incidentId, String content, String duty,
                               String corpTypeId, String userNames, String userIds,
                               int type, String assistantMan, String regionalId, String remark) {
        // The same endpoint serves both snatching and assigning; the type argument passed in by
        // the presenter tells them apart.
        addRequest(PropertyRequests.snatchOrAssignIncident(commId, incidentId, content, duty, corpTypeId, userNames,
                userIds, type, assistantMan, regionalId, remark), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                Gson gson = new Gson();
                // The reply is parsed by hand into BaseResponseBean, and its data is shown as the
                // message whether or not the result succeeded, so data must not be null in either
                // case.
                BaseResponseBean baseResponseBean = gson.fromJson(response, new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    // On success the activity closes one second after the message appears. On
                    // failure it stays open with the form as filled in.
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    },1000);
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
    public void setPowerVisibe(int visibe) {
        mBinding.llPower.setVisibility(visibe);
    }

    @Override
    public void setEquipment(int visible) {
        mBinding.llEquipment.setVisibility(visible);
    }

    @Override
    public void setEquipmentText(String text) {
        mBinding.tvEquipment.setText(text);
    }

    @Override
    public void setTvSourceText(String text) {
        mBinding.tvSource.setText(text);
    }

    @Override
    public void setBtDelVisible(int visible) {
        mBinding.includeTitle.btDel.setVisibility(visible);
    }

    @Override
    public void setBtDelEnable(boolean enable) {
    }

    @Override
    @SuppressLint("NewApi")
    public void setBtDelBackground(int res) {
    }

    /**
     * 判断报事能否作废
     */
    @Override
    public void gteCanAbandon(String commId, int powerType) {
        // Asks whether the report can be discarded. There is no progress indicator because onStart
        // and onFinish are empty, and a false result is ignored without any message.
        addRequest(PropertyRequests.checkIncidentCanDiscard(commId ,powerType), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                Gson gson = new Gson();
                BaseResponse<Integer> baseResponse = gson.fromJson(response, new TypeToken<BaseResponse<Integer>>(){}.getType());
                if (baseResponse.isResult()) {
                    // The integer returned by the server is passed on as a string; the presenter
                    // uses it to decide the state of the abandon button.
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
    public String getAppName() {
        return x.app().getString(R.string.app_name);
    }

    @Override
    public void setScheduleList(List<ScheduleBean> datas) {
        mScheduleAdapter.setSchedules(datas);
    }

    @Override
    public void setLLScheduleVisible(int visible) {
        mBinding.llSchedule.setVisibility(visible);
    }

    /**
     * 选择承接人
     */
    @Override
    public void toSelectDispatchUser(boolean singleSelect) {
        // The adapter is created once and reused. Its list is cleared first so users from an
        // earlier opening are not shown while a fresh list loads through setDealUserList.
        if (mReportDealUserAdapter == null)
            mReportDealUserAdapter = new ReportDealUserAdapter(this);
        mReportDealUserAdapter.setUsers(null);
        mReportDealUserAdapter.setSingleSelect(singleSelect);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_deal_user, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etText.setText("");
            }
        });
        // Each edit updates the clear icon, which is hidden when the text is blank, and re-filters
        // the adapter by the typed text. An empty query is passed to filter just like any other
        // text.
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (AppUtils.isBlank(editable.toString())) {
                    ivClean.setVisibility(View.GONE);
                }else{
                    ivClean.setVisibility(View.VISIBLE);
                }
                mReportDealUserAdapter.filter(editable.toString());
            }
        });
        lv_list.setAdapter(mReportDealUserAdapter);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Whatever the adapter holds as selected is passed on; with singleSelect true
                // that is at most one user.
                mPresenter.selectDealUsers(mReportDealUserAdapter.getSelectedUsers());
                dialogInterface.dismiss();
            }
        });
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        // As in showCallDialog, the button colour can only be set once the dialog has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    /**
     * 获取可指派人员列表
     */
    @Override
    public void getDispatchUser(String corpTypeId) {
        // No progress indicator is shown for this lookup. The users returned for the given
        // corpTypeId go to the presenter, and a failure only shows the message.
        addRequest(PropertyRequests.getCanDealUsers(corpTypeId), new BaseObserver2<BaseResponse<List<ReportDealUserBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealUserBean>> response) {
                mPresenter.setDealUserList(response.getData());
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

    /**
     * 设置承接人名称
     */
    @Override
    public void setTvDispatchUserText(String text) {
        mBinding.tvDispatchUser.setText(text);
    }

    @Override
    public void setTvAssistantManText(String text) {
        mBinding.tvAssistantMan.setText(text);
    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> list) {
        // Requires toSelectDispatchUser to have run at least once, because mReportDealUserAdapter
        // is only created there and is otherwise null.
        mReportDealUserAdapter.setUsers(list);
    }

    //选择报事类型和废弃报事的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the startActivityForResult calls above: 7 from the category picker
        // and 15 from the abandon screen. Any other code is ignored.
        switch (requestCode) {
            case 7:
                // A cancelled picker or one that returned no Intent leaves the current category
                // unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    JhReportTypeBean jhReportTypeBean = data.getParcelableExtra("ReportTypeBean");
                    mPresenter.setReportCategory(jhReportTypeBean);
                }
                break;
            case 15:
                if (resultCode == RESULT_OK) {
                    // A successful abandon makes this detail screen obsolete, so it closes too.
                    finish();
                }
                break;
        }
    }

    @Override
    public void exit() {
        // Every exit path, including the home button and the delayed close after a successful
        // dispatch, ends here.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the toolbar home arrow by closing the activity; other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    @Override
    public void onclick(String[] phones) {
        // A contact with several numbers first shows a list through the presenter, which calls
        // back showPhoneDialog.
        mPresenter.showPhoneDialog(phones);
    }

    @Override
    public void onclick(String phone) {
        // The list dialog may never have been opened when a single number comes straight in, so
        // phoneDialog is checked for null before dismissing.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        mPresenter.hintDialog(phone);
    }

    @Override
    public void showPhoneDialog(String[] phones) {
        // The phone adapter is reused, but a new dialog and binding are inflated on every call,
        // and each one replaces phoneDialog.
        if (mPhoneAdapter == null) {
            mPhoneAdapter = new PhoneAdapter(this, this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogPhoneListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_phone_list, null, false);
        binding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhone.setHasFixedSize(true);
        mPhoneAdapter.setPhones(phones);
        binding.rvPhone.setAdapter(mPhoneAdapter);
        builder.setView(binding.getRoot());
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    @Override
    public void hintDialog(final String phone) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This confirmation is a second step after a number is picked; confirming hands the number
        // to the presenter, which comes back through callPhone.
        builder.setMessage("是否拨打电话:" + phone);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("立即呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.callPhone(phone);
                builder.create().dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Both buttons get the same colour after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    @Override
    public void callPhone(final String phone) {
        // The permission is requested through the base activity, and the answer arrives in the
        // Consumer. Unlike showCallDialog, a granted permission opens the dialer with ACTION_DIAL
        // rather than calling directly.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
                    // The assert is only checked when assertions are enabled at runtime; otherwise
                    // a null manager would fail on the next line.
                    assert clipboardManager != null;
                    clipboardManager.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void setTvRoomSignVisible(int visiable) {
        mBinding.tvReportRoomSign.setVisibility(visiable);
    }

    @Override
    public void setLlAreaVisible(int visiable) {
        mBinding.llArea.setVisibility(visiable);
    }

    @Override
    public void setTvAreaText(String text) {
        mBinding.tvArea.setText(text);
    }

    /**
     * 获取报事公共区域名称
     */
    @Override
    public void getAreaName() {
        // The reply is parsed by hand: a Result boolean and a data string that holds the JSON
        // array of areas.
        addRequest(PropertyRequests.getIncidentRegionals(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (result) {
                        Gson gson = new Gson();
                        List<ReportPublicAreaBean> users = gson.fromJson(data, new TypeToken<List<ReportPublicAreaBean>>() {
                        }.getType());
                        mPresenter.showSelectArea(users);
                    }else{
                        // A false result and a JSON parse error both open the area dialog with
                        // null, while a network failure only shows the message and opens no
                        // dialog.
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
    public void showSelectArea(List<ReportPublicAreaBean> areaBeans) {
        if (mReportSelectAreaNameAdapter == null) {
            mReportSelectAreaNameAdapter = new SelectAreaAdapter(this);
        }
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ReportDispatchSingleDetailActivity.this);
        View view = LayoutInflater.from(ReportDispatchSingleDetailActivity.this).inflate(R.layout.dialog_select_work, null);
        ListView lv_select = (ListView) view.findViewById(R.id.lv_select);
        lv_select.setAdapter(mReportSelectAreaNameAdapter);
        builder.setView(view);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        // Areas are set after the dialog is shown, so the list fills in right after the dialog
        // appears; null is passed on as is to SelectAreaAdapter.
        mReportSelectAreaNameAdapter.setAreas(areaBeans);
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ReportPublicAreaBean areaBean = (ReportPublicAreaBean) mReportSelectAreaNameAdapter.getItem(i);
                // A null item is skipped without changing the chosen area, but the dialog still
                // closes on any tap.
                if (areaBean != null) {
                    mPresenter.setAreaName(areaBean);
                }
                dialog.dismiss();
            }
        });
    }
}
