/*
 * Drives a screen that shows one report and dispatches it to handlers. It reads the incident and
 * community ids from the launching intent, asks the view to load the detail, and then fills the
 * view from the loaded bean. It then gathers a category, responsible users, assistants and a
 * public area, and passes them to the view's dispatch call. Callbacks such as setReportCategory,
 * selectDealUsers and setAreaName keep their results in fields that dispatchSingle later reads.
 * The userType field decides which list a user selection fills, so the matching toSelect method
 * must run before selectDealUsers. A separate builder turns a warning bean's timestamps and hour
 * limits into timeline entries, each marked as on time or overdue.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDispatchSingleDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDispatchSingleDetailView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds per-screen state. Methods that read the detail bean without a null check rely on
 * setReportDispatchSingleDetail having stored one first.
 */
public class ReportDispatchSingleDetailPresenterImpl implements ReportDispatchSingleDetailPresenter {

    private ReportDispatchSingleDetailView mView;
    private UserDao mUserModel;

    /**
     * Forced to 1 in init whenever a community id is present, and later passed to the view's
     * permission request.
     */
    private int isDispatch;//是否可以受理单据(0:否，1：是)
    /**
     * Optional bean from the intent; when it is present, its incident id and community id replace
     * the plain extras.
     */
    private ReportWarningBean warningBean;
    private ReportRobSingleDetailBean mReportDispatchSingleDetailBean;
    private String commid;
    /**
     * True only when the detail's place equals the indoor marker. It controls whether the area and
     * equipment rows show, the scope of the category lookup, and whether dispatch needs a region.
     */
    private boolean isCustReport;
    /**
     * Responsibility category: first taken from the detail, replaced by setDuty, and sent with
     * category lookups and with dispatch.
     */
    private String mDuty;
    /**
     * Category the user picked; null means the detail's own category is still in effect.
     */
    private JhReportTypeBean mReportTypeBean;
    /**
     * Area picked through setAreaName; it is consulted only when the detail has no region of its
     * own.
     */
    private ReportPublicAreaBean mReportPublicAreaBean;
    /**
     * Responsible users from the last selection made while userType was blank; dispatch refuses to
     * run while this is null or empty.
     */
    private List<ReportDealUserBean> mSelectDealUserList;
    /**
     * Assistants from the last selection made while userType was set; dispatch treats them as
     * optional.
     */
    private List<ReportDealUserBean> mSelectAssistantManList;
    /**
     * Routing flag for selectDealUsers: blank sends the next selection to the responsible list,
     * and any other value sends it to the assistant list.
     */
    private String userType;
    private String incidentID;
    private String activityFrom = "";
    /**
     * Image paths from the last setFileList call, later handed to the picture viewer. The same
     * list object is cleared and refilled rather than replaced.
     */
    private ArrayList<String> imgList = new ArrayList<String>();

    /**
     * Keeps the view and takes the shared user DAO instance that dispatchSingle uses for its login
     * check.
     */
    public ReportDispatchSingleDetailPresenterImpl(ReportDispatchSingleDetailView ReportDispatchSingleDetailView) {
        this.mView = ReportDispatchSingleDetailView;
        this.mUserModel = UserDaoImpl.getInstance();
    }

    /**
     * Reads ids and the dispatch flag from the intent and lets a warning bean override them. If no
     * incident id remains, it shows a message and exits after a delay. Otherwise it sets up the
     * view, requests the detail and the abandon permission, and hides the schedule area.
     */
    @Override
    public void init(Intent intent) {
        this.incidentID = intent.getStringExtra("IncidentID");
        this.commid = intent.getStringExtra("Commid");
        // Defaults to 0 when the extra is missing, so the report counts as not dispatchable unless
        // a community id changes that below.
        this.isDispatch = intent.getIntExtra("dispatch", 0);
        this.activityFrom = intent.getStringExtra("ActivityFrom");
        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");
        // Warning-bean values take priority over the plain extras; its community id is numeric, so
        // it is turned into a string here.
        if (warningBean != null) {
            incidentID = warningBean.getIncidentID();
            commid = String.valueOf(warningBean.getCommID());
        }
        // The exit is posted one second later through the xUtils task controller, so the message
        // can show before the screen closes. The return stops all further setup.
        if (AppUtils.isBlank(incidentID)) {
            mView.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        // Any non-blank community id makes the report dispatchable whatever the dispatch extra
        // said; for example, dispatch=0 with a Commid ends with isDispatch equal to 1.
        if (!AppUtils.isBlank(commid)) isDispatch = 1;

        mView.initActionBar();
        mView.initRecyclerView();
        mView.initListener();
        // The view fetches the detail with both ids; setReportDispatchSingleDetail is the method
        // that consumes such a list.
        mView.getReportDetail(commid, incidentID);
        mView.gteCanAbandon(commid, 1);
        mView.setLLScheduleVisible(View.GONE);
    }

    /**
     * Builds timeline entries newest stage first: reply, close, finish, arrival, receiving,
     * dispatch, then creation. A stage with a recorded time is compared with its deadline and
     * always adds an entry, either on time or overdue. A stage still pending is compared with the
     * current time and adds an entry only when it is already overdue.
     */
    private void setScheduleList(ReportWarningBean warningBean) {
        if (warningBean == null) {
            mView.setLLScheduleVisible(View.GONE);
        } else {
            mView.setLLScheduleVisible(View.VISIBLE);
        }
        List<ScheduleBean> scheduleList = new ArrayList<>();

        // Reply stage. The deadline is the close time plus replyLimit hours; for example, a close
        // at 10:00 with a limit of 2.5 gives 12:30, so a reply at 12:40 counts as overdue.
        if (!AppUtils.isBlank(warningBean.getReplyDate())) {
            //新旧格式不同
            String fString = warningBean.getReplyDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            // Both sides are parsed and reformatted into the dash pattern, so the diff helper
            // always receives one format.
            long fMillis = DateUtils.parseToMillis(warningBean.getReplyDate(), fString);
            String disDate = DateUtils.formatMillis(fMillis, "yyyy-MM-dd HH:mm:ss");

            String tString = warningBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long tMillis = DateUtils.parseToMillis(warningBean.getCloseTime(), tString);
            // Converts hours to milliseconds in float arithmetic and truncates to long; 1.5 hours
            // adds 5,400,000 ms.
            tMillis += (long) (warningBean.getReplyLimit() * 60.0F * 60.0F * 1000.0F);
            String reserveDate = DateUtils.formatMillis(tMillis, "yyyy-MM-dd HH:mm:ss");

            // Mode 1 of the diff helper is parsed as a number, and the code treats a positive
            // value as overdue. Mode 0 is used only as display text after the overdue label.
            long overTime = Long.parseLong(DateUtils.getTimeDiffText(reserveDate, disDate, 1));
            if (overTime <= 0) {
                //未逾期
                ScheduleBean bean = new ScheduleBean();
                bean.setName(AppUtils.isBlank(warningBean.getReplyMan()) ? "" : "回访人：" + warningBean.getReplyMan());
                bean.setData("回访时间  " + warningBean.getReplyDate());
                bean.setPhone(warningBean.getReplyManMobile());
                bean.setState("报事回访");
                scheduleList.add(bean);
            } else {
                //逾期
                ScheduleBean bean = new ScheduleBean();
                bean.setName(AppUtils.isBlank(warningBean.getReplyMan()) ? "" : "回访人：" + warningBean.getReplyMan());
                bean.setOverTime("已逾期" + DateUtils.getTimeDiffText(reserveDate, disDate, 0));
                bean.setData("回访时间  " + warningBean.getReplyDate());
                bean.setPhone(warningBean.getReplyManMobile());
                bean.setState("回访超时");
                scheduleList.add(bean);
            }
        } else {
            // No reply recorded yet, so the deadline is checked against now. This entry has no
            // name or phone and appears only once the deadline has passed.
            if (!AppUtils.isBlank(warningBean.getCloseTime())) {
                String currentDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                //新旧格式不同
                String tString = warningBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long tMillis = DateUtils.parseToMillis(warningBean.getCloseTime(), tString);
                tMillis += (long) (warningBean.getReplyLimit() * 60.0F * 60.0F * 1000.0F);
                String reserveDate = DateUtils.formatMillis(tMillis, "yyyy-MM-dd HH:mm:ss");

                long overTime = Long.parseLong(DateUtils.getTimeDiffText(reserveDate, currentDate, 1));
                if (overTime > 0) {
                    //逾期
                    ScheduleBean bean = new ScheduleBean();
                    bean.setOverTime("已逾期" + DateUtils.getTimeDiffText(reserveDate, currentDate, 0));
                    // The current time is shown in the same pattern family as the stored close
                    // time.
                    bean.setData("当前时间  " + DateUtils.formatCurrentTime(warningBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    bean.setState("回访超时");
                    scheduleList.add(bean);
                }
            }
        }
        // Close stage. The close time is compared directly with the finish time, with no hour
        // limit added.
        if (!AppUtils.isBlank(warningBean.getCloseTime())) {
            //新旧格式不同
            String fString = warningBean.getCloseTime().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long fMillis = DateUtils.parseToMillis(warningBean.getCloseTime(), fString);
            String disDate = DateUtils.formatMillis(fMillis, "yyyy-MM-dd HH:mm:ss");

            String tString = warningBean.getFinishDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long tMillis = DateUtils.parseToMillis(warningBean.getFinishDate(), tString);
            String reserveDate = DateUtils.formatMillis(tMillis, "yyyy-MM-dd HH:mm:ss");

            long overTime = Long.parseLong(DateUtils.getTimeDiffText(reserveDate, disDate, 1));
            if (overTime <= 0) {
                //未逾期
                ScheduleBean bean = new ScheduleBean();
                bean.setName(AppUtils.isBlank(warningBean.getFinishUser()) ? "" : "关闭人-" + warningBean.getFinishUser());
                bean.setData("关闭时间  " + warningBean.getCloseTime());
                bean.setPhone(warningBean.getFinishManMobile());
                bean.setState("报事关闭");

                scheduleList.add(bean);
            } else {
                //逾期
                ScheduleBean bean = new ScheduleBean();
                bean.setName(AppUtils.isBlank(warningBean.getFinishUser()) ? "" : "关闭人-" + warningBean.getFinishUser());
                bean.setOverTime("已逾期" + DateUtils.getTimeDiffText(reserveDate, disDate, 0));
                bean.setData("关闭时间  " + warningBean.getCloseTime());
                bean.setPhone(warningBean.getFinishManMobile());
                bean.setState("关闭超时");
                scheduleList.add(bean);
            }
        } else {
            // Not closed yet: the entry appears only when now is past the finish time.
            if (!AppUtils.isBlank(warningBean.getFinishDate())) {
                String currentDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                //新旧格式不同
                String tString = warningBean.getFinishDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long tMillis = DateUtils.parseToMillis(warningBean.getFinishDate(), tString);
                String reserveDate = DateUtils.formatMillis(tMillis, "yyyy-MM-dd HH:mm:ss");

                long overTime = Long.parseLong(DateUtils.getTimeDiffText(reserveDate, currentDate, 1));
                if (overTime > 0) {
                    //逾期
                    ScheduleBean bean = new ScheduleBean();
                    bean.setOverTime("已逾期" + DateUtils.getTimeDiffText(reserveDate, currentDate, 0));
                    bean.setData("当前时间  " + DateUtils.formatCurrentTime(warningBean.getFinishDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    bean.setState("关闭超时");
                    scheduleList.add(bean);
                }
            }
        }
        // Finish stage. The deadline is the dispatch time plus dealLimit hours. The deal situation
        // shows finished for "1", unfinished for "0", any other value as is, and blank as empty
        // text.
        if (!AppUtils.isBlank(warningBean.getFinishDate())) {
            //新旧格式不同
            String fString = warningBean.getFinishDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long fMillis = DateUtils.parseToMillis(warningBean.getFinishDate(), fString);
            String disDate = DateUtils.formatMillis(fMillis, "yyyy-MM-dd HH:mm:ss");

            String tString = warningBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long tMillis = DateUtils.parseToMillis(warningBean.getDispDate(), tString);
            tMillis += (long) (warningBean.getDealLimit() * 60.0F * 60.0F * 1000.0F);
            String reserveDate = DateUtils.formatMillis(tMillis, "yyyy-MM-dd HH:mm:ss");

            long overTime = Long.parseLong(DateUtils.getTimeDiffText(reserveDate, disDate, 1));
            if (overTime <= 0) {
                //未逾期
                ScheduleBean bean = new ScheduleBean();
                bean.setName(AppUtils.isBlank(warningBean.getDealMan()) ? "" : "处理人：" + warningBean.getDealMan());
                if (!AppUtils.isBlank(warningBean.getDealSituation())) {
                    if (warningBean.getDealSituation().equals("1"))
                        bean.setTaskState("处理情况：已完结");
                    else if (warningBean.getDealSituation().equals("0"))
                        bean.setTaskState("处理情况：未完结");
                    else
                        bean.setTaskState("处理情况：" + warningBean.getDealSituation());
                } else {
                    bean.setTaskState("");
                }
                bean.setData("完结时间  " + warningBean.getFinishDate());
                bean.setPhone(warningBean.getFinishManMobile());
                bean.setState("报事完结");

                scheduleList.add(bean);
            } else {
                //逾期
                ScheduleBean bean = new ScheduleBean();
                bean.setName(AppUtils.isBlank(warningBean.getDealMan()) ? "" : "处理人：" + warningBean.getDealMan());
                if (!AppUtils.isBlank(warningBean.getDealSituation())) {
                    if (warningBean.getDealSituation().equals("1"))
                        bean.setTaskState("处理情况：已完结");
                    else if (warningBean.getDealSituation().equals("0"))
                        bean.setTaskState("处理情况：未完结");
                    else
                        bean.setTaskState("处理情况：" + warningBean.getDealSituation());
                } else {
                    bean.setTaskState("");
                }
                bean.setOverTime("已逾期" + DateUtils.getTimeDiffText(reserveDate, disDate, 0));
                bean.setData("完结时间  " + warningBean.getFinishDate());
                bean.setPhone(warningBean.getFinishManMobile());
                bean.setState("处理超时");
                scheduleList.add(bean);
            }
        } else {
            // No finish recorded yet: the entry appears only when now is past the dispatch time
            // plus dealLimit hours, and it carries the handler's name and phone.
            if (!AppUtils.isBlank(warningBean.getDispDate())) {
                String currentDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                //新旧格式不同
                String tString = warningBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long tMillis = DateUtils.parseToMillis(warningBean.getDispDate(), tString);
                tMillis += (long) (warningBean.getDealLimit() * 60.0F * 60.0F * 1000.0F);
                String reserveDate = DateUtils.formatMillis(tMillis, "yyyy-MM-dd HH:mm:ss");

                long overTime = Long.parseLong(DateUtils.getTimeDiffText(reserveDate, currentDate, 1));
                if (overTime > 0) {
                    //逾期
                    ScheduleBean bean = new ScheduleBean();
                    bean.setName(AppUtils.isBlank(warningBean.getDealMan()) ? "" : "处理人：" + warningBean.getDealMan());
                    bean.setOverTime("已逾期" + DateUtils.getTimeDiffText(reserveDate, currentDate, 0));
                    bean.setData("当前时间  " + DateUtils.formatCurrentTime(warningBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    bean.setPhone(warningBean.getDealManMobile());
                    bean.setState("处理超时");
                    scheduleList.add(bean);
                }
            }
        }

        // The arrival and receiving entries run no deadline check; each appears whenever its time
        // is set.
        if (!AppUtils.isBlank(warningBean.getArriveData())) {
            ScheduleBean bean = new ScheduleBean();
            bean.setName("处理人-" + warningBean.getDealMan() + "到场，开始处理任务");
            bean.setData("到场时间  " + warningBean.getArriveData());
            bean.setPhone(warningBean.getDealManMobile());
            bean.setState("任务处理中");
            scheduleList.add(bean);
        }

        if (!AppUtils.isBlank(warningBean.getReceivingDate())) {
            ScheduleBean bean = new ScheduleBean();
            bean.setName("处理人-" + warningBean.getDealMan() + "接单，准备处理任务");
            bean.setData("受理时间  " + warningBean.getReceivingDate());
            bean.setPhone(warningBean.getDealManMobile());
            bean.setState("受理任务");
            scheduleList.add(bean);
        }

        // Dispatch stage. The deadline is the incident time plus dispLimit hours.
        if (!AppUtils.isBlank(warningBean.getDispDate())) {
            //新旧格式不同
            String fString = warningBean.getDispDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long fMillis = DateUtils.parseToMillis(warningBean.getDispDate(), fString);
            String disDate = DateUtils.formatMillis(fMillis, "yyyy-MM-dd HH:mm:ss");

            String tString = warningBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long tMillis = DateUtils.parseToMillis(warningBean.getIncidentDate(), tString);
            // This uses double arithmetic, and the compound assignment narrows the result back to
            // long; 0.25 hours adds 900,000 ms.
            tMillis += warningBean.getDispLimit() * 60.0 * 60.0 * 1000.0;
            String reserveDate = DateUtils.formatMillis(tMillis, "yyyy-MM-dd HH:mm:ss");

            long overTime = Long.parseLong(DateUtils.getTimeDiffText(reserveDate, disDate, 1));
            if (overTime <= 0) {
                //未逾期
                ScheduleBean bean = new ScheduleBean();
                bean.setName(AppUtils.isBlank(warningBean.getDispMan()) ? "" : "派工人：" + warningBean.getDispMan());
                bean.setData("分派时间  " + warningBean.getDispDate());
                bean.setPhone(warningBean.getDispManMobile());
                bean.setState("报事分派");
                scheduleList.add(bean);
            } else {
                //逾期
                ScheduleBean bean = new ScheduleBean();
                bean.setName(AppUtils.isBlank(warningBean.getDispMan()) ? "" : "派工人：" + warningBean.getDispMan());
                bean.setOverTime("已逾期" + DateUtils.getTimeDiffText(reserveDate, disDate, 0));
                bean.setData("分派时间  " + warningBean.getDispDate());
                bean.setPhone(warningBean.getDispManMobile());
                bean.setState("分派超时");
                scheduleList.add(bean);
            }
        } else {
            // Not dispatched yet: the entry appears only when now is past the incident time plus
            // dispLimit hours.
            if (!AppUtils.isBlank(warningBean.getIncidentDate())) {
                String currentDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
                //新旧格式不同
                String tString = warningBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long tMillis = DateUtils.parseToMillis(warningBean.getIncidentDate(), tString);
                tMillis += warningBean.getDispLimit() * 60.0 * 60.0 * 1000.0;
                String reserveDate = DateUtils.formatMillis(tMillis, "yyyy-MM-dd HH:mm:ss");

                long overTime = Long.parseLong(DateUtils.getTimeDiffText(reserveDate, currentDate, 1));
                if (overTime > 0) {
                    //逾期
                    ScheduleBean bean = new ScheduleBean();
                    bean.setOverTime("已逾期" + DateUtils.getTimeDiffText(reserveDate, currentDate, 0));
                    bean.setData("当前时间  " + DateUtils.formatCurrentTime(warningBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                    bean.setState("分派超时");
                    scheduleList.add(bean);
                }
            }
        }

        // Creation entry. The mode maps to a channel label: call center; the app name plus APP for
        // the two staff online modes; and the property center for the front-desk modes, the
        // offline mode and any other value.
        if (!AppUtils.isBlank(warningBean.getIncidentDate())) {
            String createTypeName;
            switch (warningBean.getIncidentMode()) {
                case "呼叫中心报事":
                    createTypeName = "呼叫中心";
                    break;
                case "员工线上报事":
                case "员工APP":
                    createTypeName = mView.getAppName() + "APP";
                    break;
                case "客户前台来访":
                case "客户前台来电":
                case "员工线下报事":
                    createTypeName = "物业中心";
                    break;
                default:
                    createTypeName = "物业中心";
                    break;
            }
            ScheduleBean bean = new ScheduleBean();
            // A blank reporter gives a sentence that starts directly with the channel text. A
            // blank label falls back to the property center.
            bean.setName((AppUtils.isBlank(warningBean.getIncidentMan()) ? "" : warningBean.getIncidentMan()) + "通过 \"" + (AppUtils.isBlank(createTypeName) ? "物业中心" : createTypeName) + "\" 提交了报事");
            bean.setData("报事时间  " + warningBean.getIncidentDate());
            bean.setPhone(warningBean.getPhone());
            bean.setState("创建任务");
            scheduleList.add(bean);
        }

        Log.e("添加的状态", scheduleList.size() + "");
        mView.setScheduleList(scheduleList);
    }

    /**
     * Uses the first list element as the report and fills every detail field of the view from it,
     * then requests the dispatch permission. An empty list, or a null first element, shows an
     * error and closes the screen after one second.
     */
    @Override
    public void setReportDispatchSingleDetail(List<ReportRobSingleDetailBean> reportDispatchSingleDetailBeen) {
        if (AppUtils.isListEmpty(reportDispatchSingleDetailBeen)) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        // Any elements after the first are ignored.
        mReportDispatchSingleDetailBean = reportDispatchSingleDetailBeen.get(0);
        if (mReportDispatchSingleDetailBean == null) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        // "户内" marks an indoor report. Any other place counts as public area, which shows the area
        // and equipment rows and makes dispatch require an area.
        isCustReport = "户内".equals(mReportDispatchSingleDetailBean.getIncidentPlace());
        mView.setTvReportNumText("报事编号:" + (AppUtils.isBlank(mReportDispatchSingleDetailBean.getIncidentNum()) ? "无" : mReportDispatchSingleDetailBean.getIncidentNum()));
        mDuty = mReportDispatchSingleDetailBean.getDuty();
        // The second duty category checks the second radio button. Every other value, including
        // null, checks the first one.
        if ("地产类".equals(mDuty)) {
            mView.setRbReportResponsible1Checked(false);
            mView.setRbReportResponsible2Checked(true);
        } else {
            mView.setRbReportResponsible1Checked(true);
            mView.setRbReportResponsible2Checked(false);
        }
        // The suffix marks the category as re-selectable; dispatchSingle strips it again before
        // comparing against the original name.
        mView.setTvReportCategoryText(AppUtils.isBlank(mReportDispatchSingleDetailBean.getBigTypeName()) ? "" : mReportDispatchSingleDetailBean.getBigTypeName() + "(点击重选)");
        // Both branches hide the complaint radio group; only the text differs between them.
        if (mReportDispatchSingleDetailBean.getIsTouSu() == 1) {
            mView.setRgReportCompliantVisible(View.GONE);
            mView.setTvComplaintText("是否投诉：是");
        } else {
            mView.setRgReportCompliantVisible(View.GONE);
            mView.setTvComplaintText("是否投诉：否");
        }
        mView.setTvSourceText("报事来源: " + (AppUtils.isBlank(mReportDispatchSingleDetailBean.getIncidentSource()) ? "无" : mReportDispatchSingleDetailBean.getIncidentSource()));
        mView.setEtReportContentText(AppUtils.isBlank(mReportDispatchSingleDetailBean.getIncidentContent()) ? "没有填写任何内容" : mReportDispatchSingleDetailBean.getIncidentContent());
        String roomSign = "房屋编号:" + (AppUtils.isBlank(mReportDispatchSingleDetailBean.getRoomSign()) ? "无" : mReportDispatchSingleDetailBean.getRoomSign());
        String roomName = "房屋名称:" + (AppUtils.isBlank(mReportDispatchSingleDetailBean.getRoomName()) ? "无" : mReportDispatchSingleDetailBean.getRoomName());
        mView.setTvReportRoomSignText(roomSign);
        mView.setTvReportRoomNameText(roomName);
        // Indoor reports hide the area and equipment rows. Public-area reports show both, with a
        // fallback text when a value is blank.
        if (isCustReport) {
            mView.setLlAreaVisible(View.GONE);
            mView.setEquipment(View.GONE);
        } else {
            mView.setTvAreaText(AppUtils.isBlank(mReportDispatchSingleDetailBean.getRegionalPlace()) ? "无" : mReportDispatchSingleDetailBean.getRegionalPlace());
            mView.setLlAreaVisible(View.VISIBLE);
            mView.setEquipment(View.VISIBLE);
            mView.setEquipmentText(AppUtils.isBlank(mReportDispatchSingleDetailBean.getEquipmentName()) ? "无" : mReportDispatchSingleDetailBean.getEquipmentName());
        }
        mView.setTvReportUserNameText("报事人:" + (AppUtils.isBlank(mReportDispatchSingleDetailBean.getIncidentMan()) ? "无" : mReportDispatchSingleDetailBean.getIncidentMan()));
        mView.setTvReportContactText("报事电话:" + (AppUtils.isBlank(mReportDispatchSingleDetailBean.getPhone()) ? "无" : mReportDispatchSingleDetailBean.getPhone()));
        mView.setTvIncidentDateText("报事时间:" + (AppUtils.isBlank(mReportDispatchSingleDetailBean.getIncidentDate()) ? "无" : mReportDispatchSingleDetailBean.getIncidentDate()));
        mView.setTvReserveTimeText("预约处理时间:" + (AppUtils.isBlank(mReportDispatchSingleDetailBean.getReserveDate()) ? "无" : mReportDispatchSingleDetailBean.getReserveDate()));
        // Rebuilds the image group from the detail's comma-separated image field before the
        // permission request.
        setFileList(mReportDispatchSingleDetailBean.getIncidentImgs());

        //获取受理按钮权限
        mView.getCanDispatchSinglePermission(isDispatch);
    }


    /**
     * Splits the comma-separated paths and keeps the non-blank ones that end in jpg, then shows
     * them as one image group. For example, "a.jpg,,b.png,c.jpg" keeps a.jpg and c.jpg. The suffix
     * check is case-sensitive, and blank input still shows one empty group.
     */
    private void setFileList(String files) {
        List<FileTypeBean> fileTypeList = new ArrayList<>();

        FileTypeBean imgType = new FileTypeBean();
        imgType.typeName = "报事图片";
        if (!AppUtils.isBlank(files)) {
            for (String s : files.split(",")) {
                if (!AppUtils.isBlank(s)) {
                    if (s.endsWith("jpg"))
                        imgType.files.add(s);
                }
            }
        }
        // Clearing before refilling keeps repeated calls, such as the one in onOpenFile, from
        // piling up duplicate paths.
        imgList.clear();
        imgList.addAll(imgType.files);
        fileTypeList.add(imgType);

        mView.setFileList(fileTypeList);
    }

    /**
     * Opens category selection scoped to indoor or public area, with the detail's class, the
     * current duty and the community id. The detail must already be loaded.
     */
    @Override
    public void toSelectReportCategory() {
        mView.toSelectReportCategory(isCustReport ? "户内" : "公区",
                mReportDispatchSingleDetailBean.getDrClass(),
                mDuty, commid);
    }

    /**
     * Stores the picked category, where null falls back to the detail's own, and updates the shown
     * text. It then empties the responsible-user selection.
     */
    @Override
    public void setReportCategory(JhReportTypeBean JhReportTypeBean) {
        mReportTypeBean = JhReportTypeBean;
        if (JhReportTypeBean == null) {
            mView.setTvReportCategoryText("");
        } else {
            mView.setTvReportCategoryText(JhReportTypeBean.getTypeName() + "(点击重选)");
        }
        // Blanking userType first makes the next call clear the responsible list rather than the
        // assistants. The null argument becomes an empty list, which clears the shown names.
        userType = "";
        selectDealUsers(null);
    }

    /**
     * Only a phone number of exactly 11 characters reaches the call dialog; a blank value or any
     * other length shows a message instead. Length is the only check made.
     */
    @Override
    public void callContact() {
        if (mReportDispatchSingleDetailBean == null) return;
        String phone = mReportDispatchSingleDetailBean.getPhone();
        if (AppUtils.isBlank(phone)) {
            mView.showMsg("未填写联系电话");
            return;
        }
        if (phone.length() != 11) {
            mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
            return;
        }
        mView.showCallDialog(phone);
    }

    /**
     * Validates in a fixed order: detail loaded, category, content, login, responsible users,
     * valid names, then public area. It stops with a message at the first failure. Otherwise it
     * joins the users into comma lists and hands everything to the view's dispatch call.
     */
    @Override
    public void dispatchSingle(String typeName,String content, String remark) {
        if (mReportDispatchSingleDetailBean == null) {
            mView.showMsg("数据异常");
            return;
        }
        String _BigCorpTypeID;
        // If the shown text minus the re-select suffix still equals the original category name,
        // the original category id is kept. Otherwise the picked category's id is used, or blank
        // when nothing was picked, which then fails the check below.
        if (typeName.replace("(点击重选)", "").equals(mReportDispatchSingleDetailBean.getBigTypeName())) {
            _BigCorpTypeID = mReportDispatchSingleDetailBean.getBigCorpTypeID();
        } else {
            _BigCorpTypeID = mReportTypeBean == null ? "" : mReportTypeBean.getCorpTypeID();
        }
        if (AppUtils.isBlank(_BigCorpTypeID)) {
            mView.showMsg("请选择报事类别");
            return;
        }
        if (AppUtils.isBlank(content)) {
            mView.showMsg("请填写报事内容");
            return;
        }
        if (mUserModel.getUserInfo() == null) {
            mView.showMsg("身份认证失败,请重新登录");
            return;
        }
        if (mSelectDealUserList == null || mSelectDealUserList.size() == 0) {
            mView.showMsg("请选择责任人");
            return;
        }
        // Builds names and codes in step from the non-null users, each followed by a comma. For
        // example, users A with code 01 and B with code 02 give "A,B" and "01,02" after trimming.
        StringBuilder _UserName = new StringBuilder();
        StringBuilder _UserID = new StringBuilder();
        for (ReportDealUserBean bean : mSelectDealUserList) {
            if (bean != null) {
                _UserName.append(bean.getUserName()).append(",");
                _UserID.append(bean.getUserCode()).append(",");
            }
        }

        // Trims the trailing comma only when both builders got at least one entry. A list holding
        // only nulls leaves both empty, so the next check fails.
        if (_UserName.toString().contains(",") && _UserID.toString().contains(",")) {
            _UserName = new StringBuilder(_UserName.substring(0, _UserName.length() - 1));
            _UserID = new StringBuilder(_UserID.substring(0, _UserID.length() - 1));
        }
        if (AppUtils.isBlank(_UserName.toString()) || AppUtils.isBlank(_UserID.toString())) {
            mView.showMsg("请选择有效的责任人");
            return;
        }
        // Assistants are optional and only their names are joined; no assistants sends an empty
        // string.
        StringBuilder _Assistantman = new StringBuilder();
        if (mSelectAssistantManList != null && mSelectAssistantManList.size() > 0) {
            for (ReportDealUserBean bean : mSelectAssistantManList) {
                if (bean != null) {
                    _Assistantman.append(bean.getUserName()).append(",");
                }
            }
            if (_Assistantman.toString().contains(",")) {
                _Assistantman = new StringBuilder(_Assistantman.substring(0, _Assistantman.length() - 1));
            }
        }

        // A public-area report whose detail has no region of its own needs an area picked through
        // setAreaName.
        if (!isCustReport && AppUtils.isBlank(mReportDispatchSingleDetailBean.getRegionalPlace())) {
            if (mReportPublicAreaBean == null) {
                mView.showMsg("请选择公区区域");
                return;
            }
        }
        // The content goes through encodeSpecialChars. The region id is blank for indoor reports;
        // otherwise it is the detail's own, or the picked area's when the detail's is blank. A
        // blank remark is sent as an empty string.
        mView.dispatchSingle(commid, mReportDispatchSingleDetailBean.getIncidentID(), AppUtils.encodeSpecialChars(content), mDuty,
                _BigCorpTypeID, _UserName.toString(), _UserID.toString(), 0, _Assistantman.toString(),
                isCustReport ? "" : AppUtils.isBlank(mReportDispatchSingleDetailBean.getRegionalID()) ? mReportPublicAreaBean.getRegionalID() : mReportDispatchSingleDetailBean.getRegionalID(),
                AppUtils.isBlank(remark) ? "" : remark);
    }

    /**
     * A blank name shows a message and rebuilds the file list from the detail. Otherwise the
     * stored image paths open in the picture viewer when there are any, and the file-type message
     * is then shown.
     */
    @Override
    public void onOpenFile(String fileName) {
        if (AppUtils.isBlank(fileName)) {
            mView.showMsg("不存在该文件");
            if (mReportDispatchSingleDetailBean != null)
                setFileList(mReportDispatchSingleDetailBean.getIncidentImgs());
            return;
        }
        if (imgList.size() > 0) {
            mView.toPictureView(imgList);
        }
        mView.showMsg("文件类型错误");
    }

    /**
     * Opens the delete screen with the community id and the loaded detail's incident id.
     */
    @Override
    public void toReportDelActivity() {
        mView.toReportDelActivity(commid, mReportDispatchSingleDetailBean.getIncidentID());
    }

    /**
     * Changing the duty resets the category through setReportCategory(null), which also clears the
     * responsible users.
     */
    @Override
    public void setDuty(String duty) {
        mDuty = duty;
        setReportCategory(null);
    }

    /**
     * A key status of 1 shows the power area; any other value hides it.
     */
    @Override
    public void setPowerVisibe(int keyStatus) {
        if (keyStatus == 1) {
            mView.setPowerVisibe(View.VISIBLE);
        } else {
            mView.setPowerVisibe(View.GONE);
        }
    }

    /**
     * Only the value "1" shows, enables and restyles the delete button; other values leave the
     * button unchanged.
     */
    @Override
    public void setBanPower(String BanType) {
        Log.e("查看返回的权限", BanType);
        if ("1".equals(BanType)) {
            mView.setBtDelVisible(View.VISIBLE);
            mView.setBtDelEnable(true);
            mView.setBtDelBackground(R.drawable.fragment_btn);
        }
    }

    /**
     * A list that AppUtils treats as empty shows an error and closes the screen after one second.
     */
    @Override
    public void setReportWarningDetail(List<ReportDealDetailBean> deals) {
        if (AppUtils.isListEmpty(deals)) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    /**
     * Sets userType to blank so the next selection fills the responsible list. It then resolves
     * the category id, preferring the picked category over the detail's, and asks the view for
     * that category's users.
     */
    @Override
    public void toSelectDispatchUser() {
        userType = "";
        if (mReportDispatchSingleDetailBean == null) {
            mView.showMsg("数据异常");
            return;
        }
        String _BigCorpTypeID;
        if (mReportTypeBean == null) {
            _BigCorpTypeID = mReportDispatchSingleDetailBean.getBigCorpTypeID();
        } else {
            _BigCorpTypeID = mReportTypeBean.getCorpTypeID();
        }
        if (AppUtils.isBlank(_BigCorpTypeID)) {
            mView.showMsg("数据异常");
            return;
        }
        // The build type is read from a string resource. Two listed types pass false to the view,
        // and every other type passes true.
        String type = App.getApplication().getResources().getString(R.string.VERSION_TYPE);
        switch (type) {
            case "hailiang":
            case "huayu":
                mView.toSelectDispatchUser(false);
                break;
            default:
                mView.toSelectDispatchUser(true);
                break;
        }
        mView.getDispatchUser(_BigCorpTypeID);
    }

    /**
     * Same lookup as for responsible users, but it tags userType as assistant and always passes
     * false. The tag is set before validation, so it stays changed even when the method returns
     * early.
     */
    @Override
    public void toSelectAssistantMan() {
        userType = "assistant";
        if (mReportDispatchSingleDetailBean == null) {
            mView.showMsg("数据异常");
            return;
        }
        String _BigCorpTypeID;
        if (mReportTypeBean == null) {
            _BigCorpTypeID = mReportDispatchSingleDetailBean.getBigCorpTypeID();
        } else {
            _BigCorpTypeID = mReportTypeBean.getCorpTypeID();
        }
        if (AppUtils.isBlank(_BigCorpTypeID)) {
            mView.showMsg("数据异常");
            return;
        }
        mView.toSelectDispatchUser(false);
        mView.getDispatchUser(_BigCorpTypeID);
    }

    /**
     * Stores the list according to userType and shows the joined names with the re-select suffix,
     * or empty text when there are no names. A null argument becomes an empty list, which clears
     * that selection; for example, A and B show as "A,B" followed by the suffix.
     */
    @Override
    public void selectDealUsers(List<ReportDealUserBean> selectDealUserList) {
        if (selectDealUserList == null) {
            selectDealUserList = new ArrayList<>();
        }
        // A blank userType means responsible users; anything else means assistants.
        if (AppUtils.isBlank(userType)) {
            this.mSelectDealUserList = selectDealUserList;

            StringBuilder userNameList = new StringBuilder();
            for (int i = 0; i < selectDealUserList.size(); i++) {
                ReportDealUserBean bean = selectDealUserList.get(i);
                if (bean != null) {
                    userNameList.append(bean.getUserName());
                    if (i != selectDealUserList.size() - 1) {
                        userNameList.append(",");
                    }
                }
            }
            mView.setTvDispatchUserText(AppUtils.isBlank(userNameList.toString()) ? "" : userNameList + "(点击可重新选择)");
        } else {
            this.mSelectAssistantManList = selectDealUserList;
            StringBuilder mAssistantMan = new StringBuilder();
            for (int i = 0; i < selectDealUserList.size(); i++) {
                ReportDealUserBean bean = selectDealUserList.get(i);
                if (bean != null) {
                    mAssistantMan.append(bean.getUserName());
                    if (i != selectDealUserList.size() - 1) {
                        mAssistantMan.append(",");
                    }
                }
            }
            mView.setTvAssistantManText(AppUtils.isBlank(mAssistantMan.toString()) ? "" : mAssistantMan + "(点击可重新选择)");
        }
    }

    /**
     * A null list becomes an empty list before the view receives it.
     */
    @Override
    public void setDealUserList(List<ReportDealUserBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        mView.setDealUserList(beans);
    }

    @Override
    public void showPhoneDialog(String[] data) {
        mView.showPhoneDialog(data);
    }

    @Override
    public void hintDialog(String string) {
        mView.hintDialog(string);
    }

    @Override
    public void callPhone(String phone) {
        mView.callPhone(phone);
    }

    /**
     * An area can be picked only when the detail has no region of its own; otherwise nothing
     * happens. The detail must already be loaded.
     */
    @Override
    public void toSelectArea() {
        if (AppUtils.isBlank(mReportDispatchSingleDetailBean.getRegionalPlace())) {
            mView.getAreaName();
        }
    }

    @Override
    public void showSelectArea(List<ReportPublicAreaBean> beans) {
        // A null list becomes an empty list before the picker is shown.
        if (beans == null) beans = new ArrayList<>();
        mView.showSelectArea(beans);
    }

    /**
     * A null pick is ignored and any earlier area stays. A non-null pick is stored for dispatch
     * and its name is shown.
     */
    @Override
    public void setAreaName(ReportPublicAreaBean bean) {
        if (bean != null) {
            mReportPublicAreaBean = bean;
            mView.setTvAreaText(bean.getRegionalPlace());
        }
    }
}
