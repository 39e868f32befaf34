/*
 * Turns the launch intent of a report detail screen into a load request, then turns the loaded
 * report record into a timeline of progress entries for the view. init must run first: it stores
 * the IDs, and if either ID is blank it shows an error and closes the screen one second later
 * instead of asking the view to load. setReportWarningDetail uses only the first record it is
 * given, passes it to the view, and builds one entry per stage, from reply back to creation,
 * marking stages that missed their time limit. The remaining methods pass phone and hint actions
 * straight to the view.
 */
package tw.pelrolio.android.ui.reportWarningDetail.Presenter.Impl;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.ui.reportWarningDetail.Presenter.ReportWarningDetailPresenter;
import tw.pelrolio.android.ui.reportWarningDetail.View.ReportWarningDetailView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 报事详情 Presenter 接口实现
 * <p>
 */
public class ReportWarningDetailPresenterImpl implements ReportWarningDetailPresenter {

    /**
     * Receives every message, exit request, detail record and timeline; it is set once in the
     * constructor.
     */
    private ReportWarningDetailView mView;
    /**
     * Filled from the intent extras in init. activityFrom is passed to the view unchanged, both
     * for the action bar and for the detail display, and can be null when that extra is missing.
     */
    private String incidentID, commID, activityFrom;

    public ReportWarningDetailPresenterImpl(ReportWarningDetailView reportWarningDetailView) {
        mView = reportWarningDetailView;
    }

    /**
     * The record currently shown. Only setReportWarningDetail writes it, and its timeline steps
     * all read from it.
     */
    private ReportDealDetailBean mReportDealDetailBean;

    @Override
    public void init(Intent intent) {
        // A missing extra yields null here. The keys must match the ones the launching screen puts
        // into the intent.
        incidentID = intent.getStringExtra("IncidentID");
        commID = intent.getStringExtra("CommID");
        activityFrom = intent.getStringExtra("ActivityFrom");

        // Only the two IDs gate the load; ActivityFrom is optional.
        if (AppUtils.isBlank(incidentID) || AppUtils.isBlank(commID)) {
            mView.showMsg("参数错误");
            // The exit is posted with a 1000 ms delay, so the message stays on screen for one
            // second before the view closes. The same pattern is used for bad data below.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mView.initActionBar(activityFrom);
            // The community ID comes first in the arguments, then the incident ID.
            mView.getTaskDetails(commID, incidentID);
        }
    }

    @Override
    public String getIncidentID() {
        // Returns whatever init stored, so it is null before init runs or when the extra was
        // absent.
        return incidentID;
    }

    @Override
    public void setReportWarningDetail(List<ReportDealDetailBean> reportDealDetailBeanList) {
        // An empty list and a null first element end the same way: an error message, a delayed
        // exit, and a return before the view gets any details or timeline.
        if (AppUtils.isListEmpty(
                reportDealDetailBeanList
        )) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        // Only the first record is used; any further records in the list are ignored.
        mReportDealDetailBean = reportDealDetailBeanList.get(0);
        if (mReportDealDetailBean == null) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        // The details are sent before the timeline is built, so the view has the record even when
        // no timeline entries are produced.
        mView.setTaskDetails(mReportDealDetailBean, activityFrom);

        // Entries are appended from the latest stage (reply) to the earliest (creation), so index
        // 0 is the newest stage. Each stage either uses its recorded time, or, when that time is
        // missing, adds an entry only if the current time is already past the stage's deadline.
        List<ScheduleBean> scheduleList = new ArrayList<>();

        //添加回访超时记录
        if (!AppUtils.isBlank(mReportDealDetailBean.getReplyDate())) {
            // Source times may use '-' or '/' as the date separator, and the pattern is chosen by
            // looking for '-'. Both sides are reformatted to the dash pattern, so getTimeDiffText
            // always compares strings in one format.
            String startTime = DateUtils.formatMillis(
                    DateUtils.parseToMillis(mReportDealDetailBean.getReplyDate(), mReportDealDetailBean.getReplyDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"
            );
            // The reply deadline is the close time plus ReplyLimit hours. For example, a close at
            // 09:00 with a limit of 24 puts the deadline at 09:00 the next day.
            String endTime = DateUtils.formatMillis(
                    DateUtils.parseToMillis(mReportDealDetailBean.getCloseTime(), mReportDealDetailBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") + mReportDealDetailBean.getReplyLimit() * 60 * 60 * 1000,
                    "yyyy-MM-dd HH:mm:ss"
            );
            // Zero or less counts as on time, and a positive value counts as overdue. Mode 1 must
            // return a whole number because it goes through Long.parseLong, which throws
            // otherwise; mode 0 supplies the text shown after 已逾期. Every stage below uses the same
            // test.
            if (Long.parseLong(DateUtils.getTimeDiffText(endTime, startTime, 1)) <= 0) {
                ScheduleBean scheduleBean = new ScheduleBean();
                scheduleBean.setName("回访结果：成功回访");
                scheduleBean.setServiceQuality(AppUtils.isBlank(mReportDealDetailBean.getIncidentServiceQuality()) ? "" : "服务质量评价：" + mReportDealDetailBean.getIncidentServiceQuality());
                scheduleBean.setCustComments(AppUtils.isBlank(mReportDealDetailBean.getCustComments()) ? "" : "客户评价：" + mReportDealDetailBean.getCustComments());
                scheduleBean.setData("回访时间  " + mReportDealDetailBean.getReplyDate());
                scheduleBean.setState("报事回访");
                scheduleList.add(scheduleBean);
            } else {
                ScheduleBean scheduleBean = new ScheduleBean();
                scheduleBean.setName("回访结果：成功回访");
                scheduleBean.setServiceQuality(AppUtils.isBlank(mReportDealDetailBean.getIncidentServiceQuality()) ? "" : "服务质量评价：" + mReportDealDetailBean.getIncidentServiceQuality());
                scheduleBean.setCustComments(AppUtils.isBlank(mReportDealDetailBean.getCustComments()) ? "" : "客户评价：" + mReportDealDetailBean.getCustComments());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(endTime, startTime, 0));
                scheduleBean.setData("回访时间  " + mReportDealDetailBean.getReplyDate());
                scheduleBean.setState("回访超时");
                scheduleList.add(scheduleBean);
            }
        } else {
            // With no reply recorded, an entry is added only once the reply deadline has passed.
            // Before that, this stage shows nothing.
            if (!AppUtils.isBlank(mReportDealDetailBean.getCloseTime())) {
                // The current time is the start, so the overdue amount grows each time the
                // timeline is rebuilt.
                String startTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                String endTime = DateUtils.formatMillis(
                        DateUtils.parseToMillis(mReportDealDetailBean.getCloseTime(), mReportDealDetailBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") + mReportDealDetailBean.getReplyLimit() * 60 * 60 * 1000,
                        "yyyy-MM-dd HH:mm:ss"
                );
                if (Long.parseLong(DateUtils.getTimeDiffText(endTime, startTime, 1)) > 0) {
                    ScheduleBean scheduleBean = new ScheduleBean();
                    scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(endTime, startTime, 0));
                    // The current time is displayed with the same separator style as the close
                    // time it is measured against.
                    scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(mReportDealDetailBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    scheduleBean.setState("回访超时");
                    scheduleList.add(scheduleBean);
                }
            }
        }

        //添加报事关闭超时记录
        if (!AppUtils.isBlank(mReportDealDetailBean.getCloseTime())) {
            String startTime = DateUtils.formatMillis(
                    DateUtils.parseToMillis(mReportDealDetailBean.getCloseTime(), mReportDealDetailBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"
            );
            String endTime = DateUtils.formatMillis(
                    DateUtils.parseToMillis(mReportDealDetailBean.getMainEndDate(), mReportDealDetailBean.getMainEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"
            );
            if (Long.parseLong(DateUtils.getTimeDiffText(endTime, startTime, 1)) <= 0) {
                ScheduleBean scheduleBean = new ScheduleBean();
                scheduleBean.setName("关闭人-" + mReportDealDetailBean.getFinishUser());
                scheduleBean.setData("关闭时间  " + mReportDealDetailBean.getCloseTime());
                scheduleBean.setState("报事关闭");
                scheduleList.add(scheduleBean);
            } else {
                ScheduleBean scheduleBean = new ScheduleBean();
                scheduleBean.setName("关闭人-" + mReportDealDetailBean.getFinishUser());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(endTime, startTime, 0));
                scheduleBean.setData("关闭时间  " + mReportDealDetailBean.getCloseTime());
                scheduleBean.setState("关闭超时");
                scheduleList.add(scheduleBean);
            }
        } else {
            // With no close time, an overdue close entry appears only when the current time is
            // already past MainEndDate.
            if (!AppUtils.isBlank(mReportDealDetailBean.getMainEndDate())) {
                String startTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                String endTime = DateUtils.formatMillis(
                        DateUtils.parseToMillis(mReportDealDetailBean.getMainEndDate(), mReportDealDetailBean.getMainEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                        "yyyy-MM-dd HH:mm:ss"
                );
                if (Long.parseLong(DateUtils.getTimeDiffText(endTime, startTime, 1)) > 0) {
                    ScheduleBean scheduleBean = new ScheduleBean();
                    scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(endTime, startTime, 0));
                    scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(mReportDealDetailBean.getMainEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    scheduleBean.setState("关闭超时");
                    scheduleList.add(scheduleBean);
                }
            }
        }

        //添加处理超时记录
        if (!AppUtils.isBlank(mReportDealDetailBean.getMainEndDate())) {
            String startTime = DateUtils.formatMillis(
                    DateUtils.parseToMillis(mReportDealDetailBean.getMainEndDate(), mReportDealDetailBean.getMainEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"
            );
            // DealLimit is multiplied as a float and then cast to long, so fractional hours work.
            // For example, a limit of 1.5 adds 5,400,000 ms, which turns a dispatch at 10:00 into
            // an 11:30 deadline.
            String endTime = DateUtils.formatMillis(
                    DateUtils.parseToMillis(mReportDealDetailBean.getDispDate(), mReportDealDetailBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") + (long) (mReportDealDetailBean.getDealLimit() * 60.0F * 60.0F * 1000.0F),
                    "yyyy-MM-dd HH:mm:ss"
            );
            if (Long.parseLong(DateUtils.getTimeDiffText(endTime, startTime, 1)) <= 0) {
                ScheduleBean scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportDealDetailBean.getDealMan()) ? "" : "处理人：" + mReportDealDetailBean.getDealMan());
                // DealState "1" and "0" map to fixed labels, any other non-blank value is shown as
                // it is, and a blank value leaves the field empty.
                if (!AppUtils.isBlank(mReportDealDetailBean.getDealState())) {
                    if (mReportDealDetailBean.getDealState().equals("1")) {
                        scheduleBean.setTaskState("处理情况：已完结");
                    } else if (mReportDealDetailBean.getDealState().equals("0")) {
                        scheduleBean.setTaskState("处理情况：未完结");
                    } else {
                        scheduleBean.setTaskState("处理情况：" + mReportDealDetailBean.getDealState());
                    }
                } else {
                    scheduleBean.setTaskState("");
                }
                scheduleBean.setFollowContent(AppUtils.isBlank(mReportDealDetailBean.getReasons()) ? "" : "协调/跟进内容：" + mReportDealDetailBean.getReasons());
                scheduleBean.setData("完结时间  " + mReportDealDetailBean.getMainEndDate());
                scheduleBean.setPhone(mReportDealDetailBean.getDealManMobiles());
                scheduleBean.setState("报事完结");
                scheduleList.add(scheduleBean);
            } else {
                ScheduleBean scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportDealDetailBean.getDealMan()) ? "" : "处理人：" + mReportDealDetailBean.getDealMan());
                if (!AppUtils.isBlank(mReportDealDetailBean.getDealState())) {
                    if (mReportDealDetailBean.getDealState().equals("1")) {
                        scheduleBean.setTaskState("处理情况：已完结");
                    } else if (mReportDealDetailBean.getDealState().equals("0")) {
                        scheduleBean.setTaskState("处理情况：未完结");
                    } else {
                        scheduleBean.setTaskState("处理情况：" + mReportDealDetailBean.getDealState());
                    }
                } else {
                    scheduleBean.setTaskState("");
                }
                scheduleBean.setFollowContent(AppUtils.isBlank(mReportDealDetailBean.getReasons()) ? "" : "协调/跟进内容：" + mReportDealDetailBean.getReasons());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(endTime, startTime, 0));
                scheduleBean.setData("完结时间  " + mReportDealDetailBean.getMainEndDate());
                scheduleBean.setPhone(mReportDealDetailBean.getDealManMobiles());
                scheduleBean.setState("处理超时");
                scheduleList.add(scheduleBean);
            }
        } else {
            // With no handling end recorded, an overdue handling entry is added only once the
            // current time passes the dispatch time plus DealLimit.
            if (!AppUtils.isBlank(mReportDealDetailBean.getDispDate())) {
                String startTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                String endTime = DateUtils.formatMillis(
                        DateUtils.parseToMillis(mReportDealDetailBean.getDispDate(), mReportDealDetailBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") + (long) (mReportDealDetailBean.getDealLimit() * 60.0F * 60.0F * 1000.0F),
                        "yyyy-MM-dd HH:mm:ss"
                );
                if (Long.parseLong(DateUtils.getTimeDiffText(endTime, startTime, 1)) > 0) {
                    ScheduleBean scheduleBean = new ScheduleBean();
                    scheduleBean.setName(AppUtils.isBlank(mReportDealDetailBean.getDealMan()) ? "" : "处理人：" + mReportDealDetailBean.getDealMan());
                    scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(endTime, startTime, 0));
                    scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(mReportDealDetailBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    scheduleBean.setPhone(mReportDealDetailBean.getDealManMobiles());
                    scheduleBean.setState("处理超时");
                    scheduleList.add(scheduleBean);
                }
            }
        }

        // The arrival and receiving entries have no deadline check; each is added only when its
        // time is present.
        if (!AppUtils.isBlank(mReportDealDetailBean.getArriveData())) {
            ScheduleBean scheduleBean = new ScheduleBean();
            scheduleBean.setName("处理人-" + mReportDealDetailBean.getDealMan() + "到场，开始处理任务");
            scheduleBean.setData("到场时间  " + mReportDealDetailBean.getArriveData());
            scheduleBean.setState("任务处理中");
            scheduleList.add(scheduleBean);
        }

        if (!AppUtils.isBlank(mReportDealDetailBean.getReceivingDate())) {
            ScheduleBean scheduleBean = new ScheduleBean();
            scheduleBean.setName("处理人-" + mReportDealDetailBean.getDealMan() + "接单，准备处理任务");
            scheduleBean.setData("受理时间  " + mReportDealDetailBean.getReceivingDate());
            scheduleBean.setState("受理任务");
            scheduleList.add(scheduleBean);
        }

        //派工超时记录
        if (!AppUtils.isBlank(mReportDealDetailBean.getDispDate())) {
            String startTime = DateUtils.formatMillis(
                    DateUtils.parseToMillis(mReportDealDetailBean.getDispDate(), mReportDealDetailBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"
            );
            String endTime = DateUtils.formatMillis(
                    DateUtils.parseToMillis(mReportDealDetailBean.getIncidentDate(), mReportDealDetailBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") + mReportDealDetailBean.getDispLimit() * 60 * 60 * 1000,
                    "yyyy-MM-dd HH:mm:ss"
            );
            if (Long.parseLong(DateUtils.getTimeDiffText(endTime, startTime, 1)) <= 0) {
                ScheduleBean scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportDealDetailBean.getDispMan()) ? "" : "派工人：" + mReportDealDetailBean.getDispMan());
                scheduleBean.setData("分派时间  " + mReportDealDetailBean.getDispDate());
                scheduleBean.setState("报事分派");
                scheduleList.add(scheduleBean);
            } else {
                ScheduleBean scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(mReportDealDetailBean.getDispMan()) ? "" : "派工人：" + mReportDealDetailBean.getDispMan());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(endTime, startTime, 0));
                scheduleBean.setData("分派时间  " + mReportDealDetailBean.getDispDate());
                scheduleBean.setState("分派超时");
                scheduleList.add(scheduleBean);
            }
        } else {
            // With no dispatch recorded, an overdue entry appears only once the current time
            // passes the report time plus DispLimit.
            if (!AppUtils.isBlank(mReportDealDetailBean.getIncidentDate())) {
                String startTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                String endTime = DateUtils.formatMillis(
                        DateUtils.parseToMillis(mReportDealDetailBean.getIncidentDate(), mReportDealDetailBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") + mReportDealDetailBean.getDispLimit() * 60 * 60 * 1000,
                        "yyyy-MM-dd HH:mm:ss"
                );
                if (Long.parseLong(DateUtils.getTimeDiffText(endTime, startTime, 1)) > 0) {
                    ScheduleBean scheduleBean = new ScheduleBean();
                    scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(endTime, startTime, 0));
                    scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(mReportDealDetailBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    scheduleBean.setState("分派超时");
                    scheduleList.add(scheduleBean);
                }
            }
        }

        // The creation entry needs the report time. It names the customer, or the reporting person
        // when no customer name is set, along with the channel mapped below.
        if (!AppUtils.isBlank(mReportDealDetailBean.getIncidentDate())) {
            String source;
            // A null IncidentSource is treated as an empty string.
            // Unknown sources fall back to 物业中心, the same label as the listed offline sources.
            switch (mReportDealDetailBean.getIncidentSource() == null ? "" : mReportDealDetailBean.getIncidentSource()) {
                case "呼叫中心报事":
                    source = "呼叫中心";
                    break;
                case "员工线上报事":
                    source = mView.getAppName() + "APP";
                    break;
                case "客户前台来电":
                case "客户前台来访":
                case "员工线下报事":
                    source = "物业中心";
                    break;
                default:
                    source = "物业中心";
            }
            ScheduleBean scheduleBean = new ScheduleBean();
            scheduleBean.setName((AppUtils.isBlank(mReportDealDetailBean.getCustName()) ? mReportDealDetailBean.getIncidentMan() : mReportDealDetailBean.getCustName()) + "通过 \"" + (AppUtils.isBlank(source) ? "物业中心" : source) + "\" 提交了报事");
            scheduleBean.setData("报事时间  " + mReportDealDetailBean.getIncidentDate());
            scheduleBean.setPhone(mReportDealDetailBean.getPhone());
            scheduleBean.setState("创建任务");
            scheduleList.add(scheduleBean);
        }

        // Logs the number of entries at error level under a fixed tag.
        Log.e("添加的状态", scheduleList.size() + "");
        // The view receives the whole list at once. The list is empty when no stage has a time
        // recorded.
        mView.setScheduleList(scheduleList
        );
    }

    /**
     * This method and the two below forward their argument to the view unchanged and keep no
     * state.
     */
    @Override
    public void showPhoneDialog(String[] phones) {
        mView.showPhoneDialog(phones);
    }

    @Override
    public void hintDialog(String s) {
        mView.hintDialog(s);
    }

    @Override
    public void callPhone(String s) {
        mView.callPhone(s);
    }
}
