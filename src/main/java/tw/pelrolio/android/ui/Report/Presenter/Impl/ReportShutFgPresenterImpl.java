/*
 * Presenter for a screen that shows one report's full handling details and offers its follow-up,
 * close and cancel actions. setReportShut stores the ids, the permission flag and the detail bean,
 * then fills every text row, the button states and an image list on the view. Close, follow and
 * cancel are passed to the view only when the permission flag is nonzero. A private routine can
 * also build a newest-first progress timeline, checking each stage's time against a deadline.
 * Methods that read mBean, such as toCallPhone and onOpenFile's list rebuild, need setReportShut
 * to have run first.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportShutFgPresenter;
import tw.pelrolio.android.ui.Report.View.ReportShutFgView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Has no Android context of its own: every visible effect goes through mView, so any
 * ReportShutFgView implementation can drive it.
 */
public class ReportShutFgPresenterImpl implements ReportShutFgPresenter {

    private ReportShutFgView mView;

    private String commId;
    private String incidentId;
    /**
     * Zero means no handling permission. In that case setReportDealDetail disables the close and
     * cancel buttons, and the close, follow and cancel actions each refuse with a message. Any
     * other value lets them through.
     */
    private int mCanClose;//权限
    /**
     * Detail record that supplies the display texts, the phone for toCallPhone and the image paths
     * merged by initFileList.
     */
    private ReportDealDetailBean mBean;
    private boolean isAll;

    public ReportShutFgPresenterImpl(ReportShutFgView mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        // Only asks the view to attach its click handlers and prepare its list; no report data is
        // read here.
        mView.setOnclic();
        mView.initRecycleview();
    }

    @Override
    public void setReportShut(String commId, String incidentId, int canClose, ReportDealDetailBean bean, boolean isAll) {
        this.commId = commId;
        this.incidentId = incidentId;
        this.mCanClose = canClose;
        this.mBean = bean;
        this.isAll = isAll;
        // A blank incident id or a missing bean cannot be shown, so the view reports a parameter
        // error and closes instead of filling rows.
        if (AppUtils.isBlank(incidentId) || bean == null) {
            //传入数据有误
            mView.showMsg("参数错误");
            // The exit runs one second later on the xUtils task handler, so the error message is
            // visible before the view goes away. The return below stops the detail fill in the
            // meantime.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }

        setReportDealDetail();
    }

    /**
     * Pushes each field of mBean to its own view row, swapping "无" for blank values. It then sets
     * the place-dependent rows, the signature image and the button states. It does nothing when
     * mBean is null.
     */
    public void setReportDealDetail() {
        if (mBean != null) {

            // Rebuilds the image list first, so the attachments appear even if a later row setter
            // fails.
            initFileList();

            // Same pattern on every row below: AppUtils.isBlank selects the placeholder "无",
            // otherwise the raw bean value is shown unchanged.
            mView.setTvnumberText(AppUtils.isBlank(mBean.getIncidentNum()) ? "无" : mBean.getIncidentNum());
            // Only the exact value 1 reads as a complaint; any other integer shows "否".
            mView.setTvcomplainText(mBean.getIsTouSu() == 1 ? "是" : "否");
            mView.setTvSouceText(AppUtils.isBlank(mBean.getIncidentSource()) ? "无" : mBean.getIncidentSource());
            mView.setTvcontentText(AppUtils.isBlank(mBean.getIncidentContent()) ? "无" : mBean.getIncidentContent());
            mView.setTvdutyText(AppUtils.isBlank(mBean.getDuty()) ? "无" : mBean.getDuty());
            mView.setTvBigtypeNameText(AppUtils.isBlank(mBean.getBigTypeName()) ? "无" : mBean.getBigTypeName());
            //事发场所
            if ("户内".equals(mBean.getIncidentPlace())) {
                //户内
                mView.setLlAreaVisible(View.GONE);
                mView.setLlDeviceVisible(View.GONE);
                // Room sign and name are filled for indoor places as well; only the area and
                // device rows depend on the place value.
                mView.setTvroomsignText(AppUtils.isBlank(mBean.getRoomSign()) ? "无" : mBean.getRoomSign());
                mView.setTvRoomNameText(AppUtils.isBlank(mBean.getRoomName()) ? "无" : mBean.getRoomName());
            } else {
                // Any place other than the exact string "户内", including null, counts as outdoor
                // and shows the region and equipment rows.
                mView.setLlAreaVisible(View.VISIBLE);
                mView.setLlDeviceVisible(View.VISIBLE);

                mView.setTvroomsignAreaText(AppUtils.isBlank(mBean.getRegionalPlace()) ? "无" : mBean.getRegionalPlace());
                mView.setTvDeviceText(AppUtils.isBlank(mBean.getEquipmentName()) ? "无" : mBean.getEquipmentName());

                mView.setTvroomsignText(AppUtils.isBlank(mBean.getRoomSign()) ? "无" : mBean.getRoomSign());
                mView.setTvRoomNameText(AppUtils.isBlank(mBean.getRoomName()) ? "无" : mBean.getRoomName());
            }

            mView.setTvIncidentManText(AppUtils.isBlank(mBean.getIncidentMan()) ? "无" : mBean.getIncidentMan());
            mView.setTvPhoneText(AppUtils.isBlank(mBean.getPhone()) ? "无" : mBean.getPhone());
            mView.setTvIncidentDateText(AppUtils.isBlank(mBean.getIncidentDate()) ? "无" : mBean.getIncidentDate());

            mView.setTvIncidentDataText(AppUtils.isBlank(mBean.getReserveDate()) ? "无" : mBean.getReserveDate());
            // The limit is numeric and has no blank check, so it always shows as a number followed
            // by "小时", for example 24 gives "24小时".
            mView.setTvDeallimitText(mBean.getDealLimit() + "小时");

            mView.setTvDispDataText(AppUtils.isBlank(mBean.getDispDate()) ? "无" : mBean.getDispDate());
            mView.setTvAllotText(AppUtils.isBlank(mBean.getDispRemarks()) ? "无" : mBean.getDispRemarks());
            mView.setTvtvReceivingdateText(AppUtils.isBlank(mBean.getReceivingDate()) ? "无" : mBean.getReceivingDate());
            mView.setTvArriveDataText(AppUtils.isBlank(mBean.getArriveData()) ? "无" : mBean.getArriveData());
            mView.setTvEndDataText(AppUtils.isBlank(mBean.getFinishDate()) ? "无" : mBean.getFinishDate());

            mView.setTvdealmanText(AppUtils.isBlank(mBean.getDealMan()) ? "无" : mBean.getDealMan());
            mView.setTvAssistantManText(AppUtils.isBlank(mBean.getAssistant()) ? "无" : mBean.getAssistant());

            mView.setTvFineText(AppUtils.isBlank(mBean.getFineTypeName()) ? "无" : mBean.getFineTypeName());
            mView.setTvDealSituationText(AppUtils.isBlank(mBean.getDealSituation()) ? "无" : mBean.getDealSituation());

            mView.setTvOverdueText(AppUtils.isBlank(mBean.getOverdueReason()) ? "无" : mBean.getOverdueReason());
            mView.setTvCloseUserText(AppUtils.isBlank(mBean.getCloseUserName()) ? "无" : mBean.getCloseUserName());
            mView.setTvCloseTypeText(AppUtils.isBlank(mBean.getCloseType()) ? "无" : mBean.getCloseType());
            mView.setTvCloseSituationText(AppUtils.isBlank(mBean.getCloseSituation()) ? "无" : mBean.getCloseSituation());

            mView.setTvCloseTimeText(AppUtils.isBlank(mBean.getCloseTime()) ? "无" : mBean.getCloseTime());
            // The signature image replaces the sign control only when a path exists. There is no
            // else branch, so without a path both controls keep their current visibility.
            if (!AppUtils.isBlank(mBean.getSignatoryImg())) {

                mView.setImSignUserVisible(View.VISIBLE);
                mView.setSignVisible(View.GONE);

                mView.setImSignUser(mBean.getSignatoryImg());
            }
            // Without permission the follow button is enabled, and close and cancel are disabled
            // with the ban background. A nonzero value leaves all three as the layout defines
            // them.
            if (mCanClose==0) {
                    mView.setBtnFollowEnable(true);
                    mView.setBtnFollowBackground(R.drawable.fragment_btn);

                    mView.setBtnCloseEnable(false);
                    mView.setBtnCloseBackground(R.drawable.fragment_ban);

                    mView.setBtnCancelEnable(false);
                    mView.setBtnCancelBackground(R.drawable.fragment_ban);
            }
        }
    }

    @Override
    public void getReportCancelCompleteActivity() {

        // Same gate as toReportClose and toReportFollowActivity: a zero permission flag shows a
        // message and nothing is opened.
        if (mCanClose==0) {
            mView.showMsg("没有处理权限");
        } else {
            mView.getReportCancelCompleteActivity(commId, incidentId);
        }
    }

    @Override
    public void toCallPhone(String phone) {
        // The number checked and dialed is the bean's stored phone, not the argument.
        String telNum = mBean.getPhone();
        if (AppUtils.isBlank(telNum)) {
            mView.showMsg("未填写联系电话");
        } else if (telNum.length() != 11) {
            mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
        } else {
            try {
                Long.parseLong(telNum);
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                // Returning here keeps the call dialog from opening after the parse error message.
                return;
            }
            mView.showCallDialog(telNum);
        }
    }

    /**
     * 设置关闭报事为无法关闭时显示的原因
     *
     * @param isCloseType tag
     */
    @Override
    public void setIsCloseType(boolean isCloseType) {
        // true hides the row that asks for a reason the report cannot be closed; false shows it.
        if (isCloseType) {
            mView.toShowCloseCause(View.GONE);
        } else {
            mView.toShowCloseCause(View.VISIBLE);
        }
    }

    /**
     * 选择关闭原因
     */
    @Override
    public void selectCloseCause() {
        // The community id lets the view look up the close reasons that apply to it.
        mView.getCloseCause(commId);
    }

    @Override
    public void toReportClose() {
        if (mCanClose==0) {
            mView.showMsg("没有处理权限");
        } else {
            // The whole detail bean goes along with the ids, so the close screen can use it
            // without loading it again.
            mView.toReportShutActivity(commId, incidentId, mBean);
        }
    }

    @Override
    public void toReportFollowActivity() {
        if (mCanClose==0) {
            mView.showMsg("没有处理权限");
        } else {
            // Refused under the same zero-permission rule as closing, even though
            // setReportDealDetail leaves the follow button enabled in that case.
            mView.toReportFollowActivity(commId, incidentId);
        }
    }

    /**
     * Appended last when the image list is built. Nothing shown here assigns it after
     * initialization.
     */
    private String filesStr = "";
    /**
     * Comma-terminated paths handed in through setList. Each call appends to what is already here,
     * so the paths from every call are kept.
     */
    private String strImage = "";

    @Override
    public void onOpenFile(String url) {
        // A blank url also rebuilds the list from the current state, so the grid is refreshed
        // after a missing file is reported.
        if (AppUtils.isBlank(url)) {
            mView.showMsg("不存在该文件");
            initFileList();
            return;
        }
        Log.e("xxx", url);
        // Only names ending in "jpg", "png" or "JPG" open the picture viewer; every other ending
        // gets a type error message.
        if (url.endsWith("jpg") || url.endsWith("png") || url.endsWith("JPG")) {
            mView.toPictureView(url);
        } else {
            mView.showMsg("文件类型错误");
        }
    }

    @Override
    public void setList(List<String> imagList) {
        // Each path gets a trailing comma, so the string joins directly onto the comma-ended list
        // in initFileList. For example, ["a.jpg","b.png"] adds "a.jpg,b.png,".
        for (String str : imagList) {
            strImage = strImage + str + ",";
        }
        Log.e("查看跟进图片", strImage);
        initFileList();
    }

    /**
     * Builds a single "图片文件" group from one comma-separated string. Follow images come first, then
     * incident images, process images, images from setList and filesStr. Only names ending in jpg,
     * JPG, png or PNG are kept.
     */
    private void initFileList() {
        String reportStr = "";
        String mFollowImgStr = "";

        if (mBean != null) {
            reportStr = mBean.getIncidentImgs();
            if (!AppUtils.isBlank(mBean.getFollowImgs())) {
                // Backslashes become forward slashes before splitting, so paths with Windows
                // separators still join cleanly onto the base URL.
                String[] strs = mBean.getFollowImgs().replace('\\', '/').split(",");
                for (String str : strs) {
                    if (!AppUtils.isBlank(str)) {
                        // Entries that already contain "http" are kept as they are. Relative ones
                        // get the configured server URL prefixed. For example, a follow path
                        // "up\a.jpg" with base "U" becomes "Uup/a.jpg,".
                        if (str.contains("http")) {
                            mFollowImgStr = mFollowImgStr + str + ",";
                        } else {
                            mFollowImgStr = mFollowImgStr + AppConfig.getInstance().getUrl() + str + ",";
                        }
                    }
                }
            }

            // Incident images are appended after the follow images without a URL prefix, so they
            // must already be complete paths.
            String mReportImgs = mFollowImgStr + reportStr;


            // Process images are joined with a comma only when something came before, which avoids
            // a leading empty entry.
            if (AppUtils.isBlank(mReportImgs)) {
                mReportImgs = mBean.getProcessIncidentImgs();
            } else {
                mReportImgs = mReportImgs + "," + mBean.getProcessIncidentImgs();
            }
            if (!AppUtils.isBlank(mReportImgs)) {
                // A trailing comma is added so the setList images appended next start as a
                // separate entry rather than merging into the last path.
                if (!mReportImgs.endsWith(",")) {
                    mReportImgs = mReportImgs + ",";
                }
            }
            reportStr = mReportImgs;
        }
        if (AppUtils.isBlank(reportStr)) {
            reportStr = strImage;
        } else {
            reportStr = reportStr + strImage;
        }
        if (AppUtils.isBlank(reportStr + filesStr)) {
            reportStr = reportStr + filesStr;
        } else {
            reportStr = reportStr + filesStr;
        }

        String[] strs;
        // A blank string gives no entries, so the view still receives one group with an empty file
        // list.
        if (AppUtils.isBlank(reportStr)) {
            strs = new String[0];
        } else {
            // Empty pieces from doubled or trailing commas are skipped by the blank check in the
            // loop below.
            strs = reportStr.split(",");
        }
        List<FileTypeBean> typeBeen = new ArrayList<FileTypeBean>();
        FileTypeBean typeBean = new FileTypeBean();
        typeBean.typeName = "图片文件";
        typeBean.files = new ArrayList<String>();
        for (String str : strs) {
            if (!AppUtils.isBlank(str)) {
                // The check is by suffix only and is case-sensitive per variant. "x.Jpg" or
                // "x.pdf" is dropped, while "x.JPG" is kept.
                if (str.endsWith("jpg") || str.endsWith("JPG") || str.endsWith("png") || str.endsWith("PNG")) {
                    typeBean.files.add(str);
                } else if (str.endsWith("png")) {
                    typeBean.files.add(str);
                }
            }
        }
        // The view always receives exactly one group, even when it holds no files.
        typeBeen.add(typeBean);
        mView.setFileList(typeBeen);
    }

    @Override
    public void setActivityFrom(String tag, ReportWarningBean bean) {
        // Both arguments are ignored; the schedule section is always hidden on this screen.
        mView.setLLScheduleVisible(View.GONE);
    }


    /**
     * Builds the progress timeline from newest to oldest stage: return visit, close, finish,
     * arrival, acceptance, dispatch, creation. Stages with a recorded time compare that time with
     * the deadline. Stages without one compare the current time with the deadline and add an
     * overdue entry only once it has passed.
     */
    private void setScheduleList(ReportWarningBean bean) {
        if (bean == null) {
            mView.setLLScheduleVisible(View.GONE);
        } else {
            mView.setLLScheduleVisible(View.VISIBLE);
        }
        List<ScheduleBean> list = new ArrayList<ScheduleBean>();
        ScheduleBean scheduleBean;

        // The return-visit deadline is close time plus replyLimit hours. An actual visit time is
        // compared with it; otherwise the current time is compared below.
        if (!AppUtils.isBlank(bean.getReplyDate())) {//判断是否有回访
            // Each timestamp is parsed with a dash pattern if it contains "-", and with a slash
            // pattern otherwise. It is then reformatted in dash form so both strings given to
            // getTimeDiffText share one format.
            String nowTime = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getReplyDate(), bean.getReplyDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            // Hours become milliseconds through 60×60×1000. For example, a replyLimit of 2 adds
            // 7,200,000 ms to the close time before the deadline is formatted.
            String timeLimit = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getCloseTime(), bean.getCloseTime().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") +
                    (long) (bean.getReplyLimit() * 60.0F * 60.0F * 1000.0F), "yyyy-MM-dd HH:mm:ss");
            // A difference of zero or less counts as on time and gives the normal entry. A
            // positive one gives an entry labelled "超时" with the overdue text from mode 0.
            if (Long.parseLong(DateUtils.getTimeDiffText(timeLimit, nowTime, 1)) <= 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getReplyMan()) ? "" : "回访人：" + bean.getReplyMan());
                scheduleBean.setData("回访时间  " + bean.getReplyDate());
                scheduleBean.setPhone(bean.getReplyManMobile());
                scheduleBean.setState("报事回访");
                list.add(scheduleBean);
            } else {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getReplyMan()) ? "" : "回访人：" + bean.getReplyMan());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(timeLimit, nowTime, 0));
                scheduleBean.setData("回访时间  " + bean.getReplyDate());
                scheduleBean.setPhone(bean.getReplyManMobile());
                scheduleBean.setState("回访超时");
                list.add(scheduleBean);
            }
        } else if (!AppUtils.isBlank(bean.getCloseTime())) {
            String nowTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
            String timeLimit = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getCloseTime(), bean.getCloseTime().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") +
                    (long) (bean.getReplyLimit() * 60.0F * 60.0F * 1000.0F), "yyyy-MM-dd HH:mm:ss");
            if (Long.parseLong(DateUtils.getTimeDiffText(timeLimit, nowTime, 1)) > 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(timeLimit, nowTime, 0));
                scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(
                        bean.getCloseTime().contains("-") ?
                                "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                scheduleBean.setState("回访超时");
                list.add(scheduleBean);
            }
        }
        // The close stage's deadline is the finish time itself with no hour limit, so closing any
        // time after finishing counts as late.
        if (!AppUtils.isBlank(bean.getCloseTime())) {
            String nowTime = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getCloseTime(), bean.getCloseTime().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            String timeLimit = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getFinishDate(), bean.getFinishDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            if (Long.parseLong(DateUtils.getTimeDiffText(timeLimit, nowTime, 1)) <= 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getFinishUser()) ? "" : "关闭人-" + bean.getFinishUser());
                scheduleBean.setData("关闭时间  " + bean.getCloseTime());
                scheduleBean.setPhone(bean.getFinishManMobile());
                scheduleBean.setState("报事关闭");
                list.add(scheduleBean);
            } else {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getFinishUser()) ? "" : "关闭人-" + bean.getFinishUser());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(timeLimit, nowTime, 0));
                scheduleBean.setData("关闭时间  " + bean.getCloseTime());
                scheduleBean.setPhone(bean.getFinishManMobile());
                scheduleBean.setState("关闭超时");
                list.add(scheduleBean);
            }
        } else if (!AppUtils.isBlank(bean.getFinishDate())) {
            String nowTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
            String timeLimit = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getFinishDate(), bean.getFinishDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            if (Long.parseLong(DateUtils.getTimeDiffText(timeLimit, nowTime, 1)) > 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(timeLimit, nowTime, 0));
                scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(
                        bean.getFinishDate().contains("-") ?
                                "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                scheduleBean.setState("关闭超时");
                list.add(scheduleBean);
            }
        }

        // The handling deadline is dispatch time plus dealLimit hours, and it is compared with the
        // finish time.
        if (!AppUtils.isBlank(bean.getFinishDate())) {
            String nowTime = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getFinishDate(), bean.getFinishDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            String timeLimit = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getDispDate(), bean.getDispDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") +
                    (long) (bean.getDealLimit() * 60.0F * 60.0F * 1000.0F), "yyyy-MM-dd HH:mm:ss");
            if (Long.parseLong(DateUtils.getTimeDiffText(timeLimit, nowTime, 1)) <= 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getDealMan()) ? "" : "处理人：" + bean.getDealMan());
                // "1" and "0" map to finished and unfinished labels. Any other non-blank value is
                // shown as it is after the "处理情况：" prefix.
                if (!AppUtils.isBlank(bean.getDealSituation())) {
                    if (bean.getDealSituation().equals("1")) {
                        scheduleBean.setTaskState("处理情况：已完结");
                    } else if (bean.getDealSituation().equals("0")) {
                        scheduleBean.setTaskState("处理情况：未完结");
                    } else {
                        scheduleBean.setTaskState("处理情况：" + bean.getDealSituation());
                    }
                } else {
                    scheduleBean.setTaskState("");
                }
                scheduleBean.setData("完结时间  " + bean.getFinishDate());
                scheduleBean.setPhone(bean.getFinishManMobile());
                scheduleBean.setState("报事完结");
                list.add(scheduleBean);
            } else {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getDealMan()) ? "" : "处理人：" + bean.getDealMan());
                if (!AppUtils.isBlank(bean.getDealSituation())) {
                    if (bean.getDealSituation().equals("1")) {
                        scheduleBean.setTaskState("处理情况：已完结");
                    } else if (bean.getDealSituation().equals("0")) {
                        scheduleBean.setTaskState("处理情况：未完结");
                    } else {
                        scheduleBean.setTaskState("处理情况：" + bean.getDealSituation());
                    }
                } else {
                    scheduleBean.setTaskState("");
                }
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(timeLimit, nowTime, 0));
                scheduleBean.setData("完结时间  " + bean.getFinishDate());
                scheduleBean.setPhone(bean.getFinishManMobile());
                scheduleBean.setState("处理超时");
                list.add(scheduleBean);
            }
        } else if (!AppUtils.isBlank(bean.getDispDate())) {
            String nowTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
            String timeLimit = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getDispDate(), bean.getDispDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") +
                    (long) (bean.getDealLimit() * 60.0F * 60.0F * 1000.0F), "yyyy-MM-dd HH:mm:ss");
            if (Long.parseLong(DateUtils.getTimeDiffText(timeLimit, nowTime, 1)) > 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getDealMan()) ? "" : "处理人：" + bean.getDealMan());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(timeLimit, nowTime, 0));
                scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(
                        bean.getDispDate().contains("-") ?
                                "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                scheduleBean.setPhone(bean.getDealManMobile());
                scheduleBean.setState("处理超时");
                list.add(scheduleBean);
            }
        }

        // Arrival and acceptance have no deadline; each adds one plain entry when its time exists.
        if (!AppUtils.isBlank(bean.getArriveData())) {
            scheduleBean = new ScheduleBean();
            scheduleBean.setName("处理人-" + bean.getDealMan() + "到场，开始处理任务");
            scheduleBean.setData("到场时间  " + bean.getArriveData());
            scheduleBean.setPhone(bean.getDealManMobile());
            scheduleBean.setState("任务处理中");
            list.add(scheduleBean);
        }
        if (!AppUtils.isBlank(bean.getReceivingDate())) {
            scheduleBean = new ScheduleBean();
            scheduleBean.setName("处理人-" + bean.getDealMan() + "接单，准备处理任务");
            scheduleBean.setData("受理时间  " + bean.getReceivingDate());
            scheduleBean.setPhone(bean.getDealManMobile());
            scheduleBean.setState("受理任务");

            list.add(scheduleBean);
        }

        // The dispatch deadline is incident time plus dispLimit hours. It is computed in double
        // and cast to long, unlike the float arithmetic of the earlier stages.
        if (!AppUtils.isBlank(bean.getDispDate())) {
            String nowTime = DateUtils.formatMillis(DateUtils.parseToMillis(
                    bean.getDispDate(), bean.getDispDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            String timeLimit = DateUtils.formatMillis((long) (DateUtils.parseToMillis(
                    bean.getIncidentDate(), bean.getIncidentDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") +
                    bean.getDispLimit() * 60.0 * 60.0 * 1000.0), "yyyy-MM-dd HH:mm:ss");
            if (Long.parseLong(DateUtils.getTimeDiffText(timeLimit, nowTime, 1)) <= 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getDispMan()) ? "" : "派工人：" + bean.getDispMan());
                scheduleBean.setData("分派时间  " + bean.getDispDate());
                scheduleBean.setPhone(bean.getDispManMobile());
                scheduleBean.setState("报事分派");

                list.add(scheduleBean);
            } else {
                scheduleBean = new ScheduleBean();
                scheduleBean.setName(AppUtils.isBlank(bean.getDispMan()) ? "" : "派工人：" + bean.getDispMan());
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(timeLimit, nowTime, 0));
                scheduleBean.setData("分派时间  " + bean.getDispDate());
                scheduleBean.setPhone(bean.getDispManMobile());
                scheduleBean.setState("分派超时");
                list.add(scheduleBean);
            }
        } else if (!AppUtils.isBlank(bean.getIncidentDate())) {
            // Not dispatched yet: an overdue entry appears only when the current time is past the
            // incident time plus dispLimit hours.
            String nowTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
            String timeLimit = DateUtils.formatMillis((long) (DateUtils.parseToMillis(
                    bean.getIncidentDate(), bean.getIncidentDate().contains("-") ?
                            "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss") +
                    bean.getDispLimit() * 60.0 * 60.0 * 1000.0), "yyyy-MM-dd HH:mm:ss");
            if (Long.parseLong(DateUtils.getTimeDiffText(timeLimit, nowTime, 1)) > 0) {
                scheduleBean = new ScheduleBean();
                scheduleBean.setOverTime("已逾期" + DateUtils.getTimeDiffText(timeLimit, nowTime, 0));
                scheduleBean.setData("当前时间  " + DateUtils.formatCurrentTime(
                        bean.getIncidentDate().contains("-") ?
                                "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                scheduleBean.setState("分派超时");
                list.add(scheduleBean);
            }
        }

        // The creation entry names the submitter and the channel. Unrecognized modes fall back to
        // "物业中心", the same as the front-desk and offline modes.
        if (!AppUtils.isBlank(bean.getIncidentDate())) {
            String src;
            switch (bean.getIncidentMode()) {
                case "客户前台来访":
                case "客户前台来电":
                case "员工线下报事":
                    src = "物业中心";
                    break;
                case "呼叫中心报事":
                    src = "呼叫中心";
                    break;
                case "员工APP":
                case "员工线上报事":
                    // Both staff app modes show the app's own name, supplied by the view, followed
                    // by "APP".
                    src = mView.getAppName() + "APP";
                    break;
                default:
                    src = "物业中心";
                    break;
            }
            scheduleBean = new ScheduleBean();
            scheduleBean.setName((AppUtils.isBlank(bean.getIncidentMan()) ? "" : bean.getIncidentMan()) +
                    "通过 " + "\"" + (AppUtils.isBlank(src) ? "物业中心" : src) + "\" 提交了报事");
            scheduleBean.setData("报事时间  " + bean.getIncidentDate());
            scheduleBean.setPhone(bean.getPhone());
            scheduleBean.setState("创建任务");
            list.add(scheduleBean);
        }

        Log.e("添加的状态", "" + list.size());
        // Hands the finished list to the view even when it is empty.
        mView.setScheduleList(list);

    }

    @Override
    public void showPhoneDialog(String[] times) {
        // Pure pass-through to the view; no presenter state is read.
        mView.showPhoneDialog(times);
    }

    @Override
    public void hintDialog(String tell) {
        // Pass-through: the view decides how the hint for this number looks.
        mView.hintDialog(tell);
    }

    @Override
    public void callPhone(String tel) {
        // Dials the given number directly, without the 11-digit check that toCallPhone applies.
        mView.callPhone(tel);
    }
}
