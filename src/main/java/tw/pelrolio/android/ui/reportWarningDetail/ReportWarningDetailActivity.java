/*
 * Shows the details of one reported incident in one of two modes, chosen by a "from" string:
 * "warning" mode shows limits and a deadline text, and any other value shows a query view with a
 * coloured progress chain. onCreate binds the layout and hands the launching Intent to the
 * presenter. getTaskDetails fetches the incident list and passes it to the presenter, or passes
 * null on failure. setTaskDetails and setScheduleList fill the screen and the schedule list, and
 * setScheduleList needs initActionBar to have created the schedule adapter first. Tapping a phone
 * number leads from a number list dialog to a confirmation dialog, then to a CALL_PHONE permission
 * check, and ends either in the dialer or with the number on the clipboard.
 */
package tw.pelrolio.android.ui.reportWarningDetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.adapter.report.ScheduleAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.DialogPhoneListBinding;
import tw.pelrolio.android.databinding.TaskDetailBinding3;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.reportWarningDetail.Presenter.Impl.ReportWarningDetailPresenterImpl;
import tw.pelrolio.android.ui.reportWarningDetail.Presenter.ReportWarningDetailPresenter;
import tw.pelrolio.android.ui.reportWarningDetail.View.ReportWarningDetailView;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 报事任务详情
 */

public class ReportWarningDetailActivity extends BaseActivity implements ScheduleAdapter.ScheduleAdapterListener, PhoneAdapter.PhoneListAdapterListener, ReportWarningDetailView {
    public static final String ActivityFrom = "ActivityFrom";
    /**
     * Set in onCreate; every view method writes through it, so none of them may run before
     * onCreate.
     */
    private TaskDetailBinding3 mBinding;
    private ReportWarningDetailPresenter mPresenter;
    /**
     * Created in initActionBar; setScheduleList dereferences it, so that call must come after
     * initActionBar.
     */
    private ScheduleAdapter mScheduleAdapter;
    /**
     * Built on the first showPhoneDialog and reused by later dialogs, which hand it new numbers
     * through setPhones.
     */
    private PhoneAdapter mAdapter;
    /**
     * The dialog most recently created by showPhoneDialog, kept so that picking a number can close
     * it; null until the first dialog is shown.
     */
    private AlertDialog phoneDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter receives the Intent, so any view method reached
        // from init finds mBinding ready.
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_reportwarning_details);
        mPresenter = new ReportWarningDetailPresenterImpl(this);
        mPresenter.init(getIntent());

    }

    @Override
    public void initActionBar(String from) {
        setSupportActionBar(mBinding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        // Any value other than "warning" gives the query title; the same test picks the layout
        // branch in setTaskDetails.
        mBinding.includeTitleBar.tvTitle.setText(from.equals("warning")?"报事预警":"报事查询");

        mScheduleAdapter = new ScheduleAdapter(this, this);
        mBinding.rvSchedule.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not run its own nested scroll with an
        // enclosing scrolling parent.
        mBinding.rvSchedule.setNestedScrollingEnabled(false);
        mBinding.rvSchedule.setHasFixedSize(true);
        mBinding.rvSchedule.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvSchedule.setAdapter(mScheduleAdapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getTaskDetails(String taskId,String from) {
        // addRequest runs the request; onStart and onFinish show and hide the progress indicator
        // around it.
        addRequest(PropertyRequests.getIncidentDetail(taskId,from), new BaseObserver2<BaseResponse<List<ReportDealDetailBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealDetailBean>> response) {
                // The whole list goes to the presenter; choosing which entry to show is left to
                // it.
                mPresenter.setReportWarningDetail(response.getData());
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                // After the message is shown, the presenter still gets a result through the same
                // method as on success, here null.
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
    public void setTaskDetails(ReportDealDetailBean data,String from) {

        // The warning branch shows only llWarning, and the query branch below shows only llSearch.
        if(from.equals("warning")) {

            mBinding.llSearch.setVisibility(View.GONE);
            mBinding.llWarning.setVisibility(View.VISIBLE);

            mBinding.tvProjectName.setText(data.getCommName());
            mBinding.tvTaskNum.setText(data.getIncidentNum());
            mBinding.tvTaskContent.setText(AppUtils.isBlank(data.getIncidentContent()) ? "" : data.getIncidentContent());
            mBinding.tvReportDate.setText(data.getIncidentDate());
            // Falls back to the incident reporter when no customer name is set.
            mBinding.tvReporterName.setText(AppUtils.isBlank(data.getCustName()) ? data.getIncidentMan() : data.getCustName());
            mBinding.tvRoomNum.setText(AppUtils.isBlank(data.getRoomSign()) ? "" : (data.getCommName() + data.getRoomSign()));
            mBinding.tvDispatchLimit.setText(data.getDispLimit()+"小时");
            mBinding.tvDealLimit.setText(data.getDealLimit()+"小时");
            mBinding.tvReplyLimit.setText(data.getReplyLimit()+"小时");
            // This pattern formats currentTime and the deadline, so both strings given to
            // getTimeDiffText share one format.
            String format = "yyyy-MM-dd HH:mm:ss";
            long overTime=0;
            String currentTime = DateUtils.formatCurrentTimeWithPattern(format);
            // The deadline stage depends on which dates exist. With no dispatch date it is
            // incident date plus dispatch limit; with a dispatch date but no main end date it is
            // dispatch date plus deal limit; with a main end date it is that date plus reply
            // limit.
            if(!AppUtils.isBlank(data.getDispDate())){
                if(!AppUtils.isBlank(data.getMainEndDate())){
                    if(!AppUtils.isBlank(data.getReplyDate())){
                        // A "-" in the date picks the dash pattern, and any other date is parsed
                        // with slashes.
                        String pattern = data.getReplyDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss";//判断分隔符
                        currentTime = DateUtils.formatMillis(DateUtils.parseToMillis(data.getReplyDate(), pattern), format);
                        pattern = data.getMainEndDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss";//判断分隔符
                        // The reply deadline counts from the main end date, not the dispatch date.
                        // In this branch the comparison time becomes the reply time, formatted
                        // like the deadline, not the current time.
                        overTime = DateUtils.parseToMillis(data.getMainEndDate(), pattern)+data.getReplyLimit()*60*60*1000;
                    }else{
                        String pattern = data.getMainEndDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss";//判断分隔符
                        overTime = DateUtils.parseToMillis(data.getMainEndDate(), pattern)+data.getReplyLimit()*60*60*1000;
                    }
                }else{
                    String pattern = data.getDispDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss";//判断分隔符
                    // The deal limit is multiplied in float and then truncated to long. A limit of
                    // 2 gives 2*60*60*1000 = 7,200,000 ms.
                    overTime = DateUtils.parseToMillis(data.getDispDate(), pattern)+(long) (data.getDealLimit()*60f*60f*1000f);
                }
            }else{
                String pattern = data.getIncidentDate().contains("-")?"yyyy-MM-dd HH:mm:ss":"yyyy/MM/dd HH:mm:ss";//判断分隔符
                // Example: a dispatch limit of 2 puts the deadline 7,200,000 ms after the incident
                // time.
                overTime = DateUtils.parseToMillis(data.getIncidentDate(), pattern)+data.getDispLimit()*60*60*1000;
            }
            // The deadline as epoch millis.
            long deadline = overTime;
            String time = DateUtils.formatMillis(deadline,format);
            // The third argument, 0, is passed straight to DateUtils.getTimeDiffText.
            mBinding.tvOvertime.setText(DateUtils.getTimeDiffText(time,currentTime,0));

        }else{
            //处理状态逻辑,根据派发，完结，关闭，回访状态显示
            mBinding.llSearch.setVisibility(View.VISIBLE);
            mBinding.llWarning.setVisibility(View.GONE);

            mBinding.tvTaskNumSearch.setText(data.getIncidentNum());
            mBinding.tvRoomNumSearch.setText(AppUtils.isBlank(data.getRoomSign()) ? "" : data.getRoomSign());
            mBinding.tvTaskContentSearch.setText(AppUtils.isBlank(data.getIncidentContent()) ? "" : data.getIncidentContent());
            mBinding.tvReportDateSearch.setText(data.getIncidentDate());
            mBinding.tvPhoneSearch.setText(AppUtils.isBlank(data.getPhone())? "":data.getPhone());

            mBinding.tvDispatchType.setText(AppUtils.isBlank(data.getDuty())? "":data.getDuty());
            mBinding.tvDealName.setText(AppUtils.isBlank(data.getDealMan())? "":data.getDealMan());

            // The dispatch stage tests an int field, while the deal and close stages compare
            // strings with "1".
            String dispatch = data.getDispType()==1?"已分派":"未分派";
            String complete = data.getDealState().equals("1")?"已完结":"未完结";
            String close = data.getIsClose().equals("1")?"已关闭":"未关闭";
            // A non-blank reply is shown as its own text, so only the exact text "已回访" counts as a
            // finished visit further down.
            String visit = AppUtils.isBlank(data.getIncidentReply())?"未回访":data.getIncidentReply();

            // Builds "已受理->dispatch->complete->close->visit"; the span offsets below are the
            // lengths of growing prefixes of this same string.
            String dealState = "";
            dealState = dealState+"";
            dealState = dealState+"已受理";
            dealState = dealState+"->";
            dealState = dealState+dispatch;
            dealState = dealState+"->";
            dealState = dealState+complete;
            dealState = dealState+"->";
            dealState = dealState+close;
            dealState = dealState+"->";
            dealState = dealState+visit;

            SpannableStringBuilder builder = new SpannableStringBuilder(dealState);

            // The empty prefix makes this span zero-length, from 0 to 0.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), 0,("").length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), ("").length(),
                    ("").length()+("已受理").length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The stages are coloured in chain order. Each stage after the first is blue only if
            // every earlier stage is done, and the first unfinished stage and everything after it
            // are black. Example: dispatched but not complete, with no reply. The string has
            // length 20, blue covers 0 to 3 and 3 to 8 (the arrow before "已分派" is included), and
            // black covers 8 to 20.
            if(dispatch.equals("已分派")) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), (""+"已受理").length(),
                        (""+"已受理"+"->"+dispatch).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if(complete.equals("已完结")){
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), (""+"已受理"+"->"+dispatch).length(),
                            (""+"已受理"+"->"+dispatch+"->"+complete).length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if(close.equals("已关闭")){
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), (""+"已受理"+"->"+dispatch+"->"+complete).length(),
                                (""+"已受理"+"->"+dispatch+"->"+complete+"->"+close).length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        if(visit.equals("已回访")){
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), (""+"已受理"+"->"+dispatch+"->"+complete+"->"+close).length(),
                                    (""+"已受理"+"->"+dispatch+"->"+complete+"->"+close+"->"+visit).length(),
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }else{
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), (""+"已受理"+"->"+dispatch+"->"+complete+"->"+close).length(),
                                    (""+"已受理"+"->"+dispatch+"->"+complete+"->"+close+"->"+visit).length(),
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }else{
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), (""+"已受理"+"->"+dispatch+"->"+complete).length(),
                                (""+"已受理"+"->"+dispatch+"->"+complete+"->"+close+"->"+visit).length(),
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }else{
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), (""+"已受理"+"->"+dispatch).length(),
                            (""+"已受理"+"->"+dispatch+"->"+complete+"->"+close+"->"+visit).length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }else{
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_black)), (""+"已受理").length(),
                        (""+"已受理"+"->"+dispatch+"->"+complete+"->"+close+"->"+visit).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // The builder carries the colour spans into the TextView.
            mBinding.tvDealState.setText(builder);
        }
    }

    @Override
    public String getAppName() {
        // Reads the string through the xUtils application instance rather than this activity.
        return x.app().getString(R.string.app_name);
    }

    @Override
    public void setScheduleList(List<ScheduleBean> scheduleList) {
        // Replaces the schedule adapter's data with the given list.
        mScheduleAdapter.setSchedules(scheduleList);
    }


    @Override
    public void showPhoneDialog(String[] phones) {
        // The adapter is created once with this activity as listener, so a tap on a number returns
        // through onclick(String).
        if (mAdapter == null) {
            mAdapter = new PhoneAdapter(this, this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A new dialog view is inflated on every call, while the adapter instance is reused.
        DialogPhoneListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_phone_list, null, false);
        binding.rvPhoneList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPhoneList.setHasFixedSize(true);
        mAdapter.setPhones(phones);
        binding.rvPhoneList.setAdapter(mAdapter);
        builder.setView(binding.getRoot());
        // Replaces the earlier reference, so only the latest dialog can be dismissed from
        // onclick(String).
        phoneDialog = builder.create();
        phoneDialog.show();

    }

    @Override
    public void hintDialog(String phone) {
        // Confirmation step before dialing; the negative button has no listener.
        new AlertDialogBuilder(this).init()
                .applyDefaults()
                .setTitle("提示")
                .setMessage("是否拨打电话:" + phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("立即呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The call goes through the presenter rather than straight to callPhone in
                        // this activity.
                        mPresenter.callPhone(phone);
                    }
                }).show();
    }

    @Override
    public void callPhone(String phone) {
        // The consumer receives whether CALL_PHONE was granted and picks between the dialer and
        // the clipboard.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //打开拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    //复制到剪切板
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The clip label is the Chinese text, and the clip content is the raw phone
                    // string.
                    ClipData clip = ClipData.newPlainText("报事联系电话",phone);
                    assert clipboard != null;
                    clipboard.setPrimaryClip(clip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity through exit().
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onclick(String[] phones) {
        // Forwards a set of numbers to the presenter, which decides whether to show the list
        // dialog.
        mPresenter.showPhoneDialog(phones);
    }

    @Override
    public void onclick(String number) {
        // The null check covers taps that come before any list dialog has been created.
        if(phoneDialog!=null) {
            phoneDialog.dismiss();
        }
        mPresenter.hintDialog(number);
    }
}
