/*
 * Drives a report-detail screen. init reads the report and community id from the Intent and asks
 * the view to fetch the detail. setReportDealDetail keeps the first entry of a detail list and
 * writes its fields, formatted with fallbacks, into the view. It also builds the image list and
 * chooses which action buttons appear. The stored detail is the shared state: calling, completing,
 * deleting and the written-report action do nothing until it is non-null. Errors show a message
 * and close the screen one second later through the xUtils task queue.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportMouthPresenter;
import tw.pelrolio.android.ui.Report.View.ReportMouthView;
import tw.pelrolio.android.util.AppUtils;

/**
 * <p/>
 * 口语报事PresenterImpl
 */

public class ReportMouthPresenterImpl implements ReportMouthPresenter {

    /**
     * View that receives every formatted value and navigation request; set once in the
     * constructor.
     */
    private ReportMouthView mView;
    /**
     * First entry of the detail list; stays null until setReportDealDetail gets a usable entry, so
     * each action method checks it first.
     */
    private ReportDealDetailBean mReportDealDetailBean;
    private ReportDealBean mReportDealBean;

    private boolean isReceiving;//是否接单
    private boolean isArrive;
    private boolean isCanDeal;
    /**
     * True only when the incident place is exactly "户内"; it decides whether the public-area line
     * is shown.
     */
    private boolean isCustReport;//是否为户内报事
    private String mDuty;

    public ReportMouthPresenterImpl(ReportMouthView mView) {
        this.mView = mView;
        // The value 2 is passed on unchanged to toReportWrittenActivity.
        type = 2;
    }

    private String commid;
    private int type;

    @Override
    public void init(Intent i) {
        // A missing or wrongly typed extra leaves this null, which takes the error branch below.
        mReportDealBean = (ReportDealBean) i.getSerializableExtra("rePortDealBean");
        commid = i.getStringExtra("CommId");
        if (mReportDealBean == null) {
            mView.showMsg("参数错误");
            // The delay lets the message be seen before the view exits.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mView.initActionBar();
            mView.initListener();
            mView.initRecycleView();
            // Only reached when the report bean exists, so initData can read its incident id.
            initData();
        }
    }


    @Override
    public void setReportDealDetail(List<ReportDealDetailBean> list) {
        if (AppUtils.isListEmpty(list)) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            // Only the first entry is used; any others in the list are ignored.
            mReportDealDetailBean = list.get(0);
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

            isCustReport = "户内".equals(mReportDealDetailBean.getIncidentPlace());

            // Each optional text field below falls back to "无" when blank, or to an empty string
            // for free-text fields, so no line shows an empty value after its label.
            String incidentNum = "报事编号:" + (AppUtils.isBlank(mReportDealDetailBean.getIncidentNum()) ? "无" : mReportDealDetailBean.getIncidentNum());
            mView.setTvReportNumText(incidentNum);

            // A value of 1 leaves the complaint radio group as it was; any other value hides it.
            if (mReportDealDetailBean.getIsTouSu() == 1) {
                mView.setTvComplaintText("是否投诉：是");
                //是否是投诉，如果是投诉，要显示投诉相关控件
            } else {
                mView.setRgReportCompliantVisible(View.GONE);
                mView.setTvComplaintText("是否投诉：否");
            }

            String incidentResource = "报事来源: " + (AppUtils.isBlank(mReportDealDetailBean.getIncidentSource()) ? "无" : mReportDealDetailBean.getIncidentSource());
            mView.setTvSourceText(incidentResource);

            String incidentContent = AppUtils.isBlank(mReportDealDetailBean.getIncidentContent()) ? "" : mReportDealDetailBean.getIncidentContent();
            mView.setEtReportContentText(incidentContent);

            mDuty = mReportDealDetailBean.getDuty();
            // "地产类" checks the second responsibility radio button; any other duty, including null,
            // checks the first.
            if ("地产类".equals(mDuty)) {
                mView.setTvDutyText("报事责任:" + mDuty);
                mView.setRbReportResponsible1Checked(false);
                mView.setRbReportResponsible2Checked(true);
            } else {
                mView.setTvDutyText("报事责任:" + mDuty);
                mView.setRbReportResponsible1Checked(true);
                mView.setRbReportResponsible2Checked(false);
            }

            // The names are joined with "-" as in "big-fine" and shown as one category line.
            String reportCategory = AppUtils.isBlank(mReportDealDetailBean.getBigTypeName() + "-" + mReportDealDetailBean.getFineTypeName()) ? "" : mReportDealDetailBean.getBigTypeName() + "-" + mReportDealDetailBean.getFineTypeName();
            mView.setTvReportCategoryText(reportCategory);

            String roomSign = "房屋编号:" + (AppUtils.isBlank(mReportDealDetailBean.getRoomSign()) ? "无" : mReportDealDetailBean.getRoomSign());
            String roomName = "房屋名称:" + (AppUtils.isBlank(mReportDealDetailBean.getRoomName()) ? "无" : mReportDealDetailBean.getRoomName());
            mView.setTvReportRoomSignText(roomSign);
            mView.setTvReportRoomNameText(roomName);


            // Both branches show the room name and status; only the public-area line differs,
            // shown with its region text for non-indoor reports.
            if (isCustReport) {
                mView.setTvReportRoomNameVisible(View.VISIBLE);
                mView.setStatusVisible(View.VISIBLE);
                mView.setTvAreaVisible(View.GONE);
            } else {
                String area = "公共区域:" + (AppUtils.isBlank(mReportDealDetailBean.getRegionalPlace()) ? "无" : mReportDealDetailBean.getRegionalPlace());
                mView.setTvAreaText(area);
                mView.setTvReportRoomNameVisible(View.VISIBLE);
                mView.setStatusVisible(View.VISIBLE);
                mView.setTvAreaVisible(View.VISIBLE);
            }

            String incidentMan = "报事人:" + (AppUtils.isBlank(mReportDealDetailBean.getIncidentMan()) ? "无" : mReportDealDetailBean.getIncidentMan());
            mView.setTvReportUserNameText(incidentMan);

            String reportContact = "报事电话:" + (AppUtils.isBlank(mReportDealDetailBean.getPhone()) ? "无" : mReportDealDetailBean.getPhone());
            mView.setTvReportContactText(reportContact);

            String reserveDate = "预约处理时间:" + (AppUtils.isBlank(mReportDealDetailBean.getReserveDate()) ? "无" : mReportDealDetailBean.getReserveDate());
            mView.setTvReserveTimeText(reserveDate);

            // The limit is in hours and is shown as days, hours and minutes; zero or a negative
            // limit stays "无".
            String dealLimit = "无";
            if (mReportDealDetailBean.getDealLimit() > 0) {
                // For example, 50.5 gives day 2, h = (int)(50.5 - 48) = 2, and temp = 2.5 - 2 =
                // 0.5, so m = 30 and the text is "2天2时30分钟".
                if (mReportDealDetailBean.getDealLimit() > 24) {
                    int day = (int) (mReportDealDetailBean.getDealLimit() / 24);
                    int h = (int) (mReportDealDetailBean.getDealLimit() - (day > 0 ? day * 24 : day));
                    float temp = (mReportDealDetailBean.getDealLimit() % 24) - h;
                    int m = (int) (temp * 60);
                    dealLimit = "" + (day + "天" + h + "时" + m + "分钟");
                } else if (mReportDealDetailBean.getDealLimit() > 1) {
                    int h = (int) (mReportDealDetailBean.getDealLimit() / 1);
                    int m = (int) ((mReportDealDetailBean.getDealLimit() % h) * 60);
                    dealLimit = "" + (h + "时" + m + "分钟");
                } else {
                    int m = (int) (mReportDealDetailBean.getDealLimit() * 60);
                    dealLimit = "" + (m + "分钟");
                }
            }
            String limit = "处理时限:" + dealLimit;
            mView.setTvDealLimitText(limit);

            String receiveDate = AppUtils.isBlank(mReportDealDetailBean.getReceivingDate()) ? "无" : mReportDealDetailBean.getReceivingDate();
            mView.setTvReceivingTimeText(receiveDate);

            String dealMan = "责任人:" + (AppUtils.isBlank(mReportDealDetailBean.getDealMan()) ? "无" : mReportDealDetailBean.getDealMan());
            mView.setTvDealManText(dealMan);

            String dealSituation = AppUtils.isBlank(mReportDealDetailBean.getDealSituation()) ? "" : mReportDealDetailBean.getDealSituation();
            mView.setTvDealInfoText(dealSituation);

            String ratedWorkHour = "额定工时:" + mReportDealDetailBean.getRatedWorkHour() + "小时";
            mView.setTvRatedWorkHourText(ratedWorkHour);

            String kpiRatio = "绩效系数:" + mReportDealDetailBean.getKPIRatio();
            mView.setTvKpiRatioText(kpiRatio);

            String overdueReason = AppUtils.isBlank(mReportDealDetailBean.getOverdueReason()) ? "" : mReportDealDetailBean.getOverdueReason();
            mView.setTvOverDueReasonText(overdueReason);

            String dueAmount = "金额合计:" + mReportDealDetailBean.getDueAmount();
            mView.setTvDueAmountText(dueAmount);

            // Runs after the detail is stored, because initFileList reads the image fields from
            // it.
            initFileList();

            // The signature preview stays hidden unless a confirm-image path is present.
            if (!AppUtils.isBlank(mReportDealDetailBean.getSignatoryConfirmImg())) {
                mView.setLlSignUserPreviewVisible(View.VISIBLE);
                mView.setIvSignUserPath(mReportDealDetailBean.getSignatoryConfirmImg());
            }

            // Requests the abandon permission; setBanPower shows the delete button only for the
            // string "1".
            mView.getCanAbandon(commid, 2);

            //根据当前用户是否有转发权限设置转发按钮
            if (1 == mReportDealDetailBean.getCanTransmit()) {
                mView.setBtnForwardVisble(View.VISIBLE);
            }

            //判断是否接单
            if (AppUtils.isBlank(mReportDealDetailBean.getDealManCode())) {
                //没有责任人
                mView.setBtnCompleteText("接单");
            } else {
                mView.setBtnCompleteText("完成");
            }

        }
    }

    @Override
    public void callContact() {
        if (mReportDealDetailBean != null) {
            String phone = mReportDealDetailBean.getPhone();
            if (AppUtils.isBlank(phone)) {
                mView.showMsg("未填写联系电话");
            } else {
                // A number is accepted only if it is non-blank, exactly 11 characters and parses
                // as a long; for example "1380013800a" fails the parse.
                if (phone.length() != 11) {
                    mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                } else {
                    try {
                        Long.parseLong(phone);
                    } catch (NumberFormatException e) {
                        mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                        return;
                    }
                    mView.showCallDialog(phone);
                }
            }
        }
    }

    @Override
    public void onComplete(String btnText) {
        if (mReportDealDetailBean != null) {
            // The action depends on the button label: "接单" accepts the order, and any other label
            // opens the completion screen.
            if ("接单".equals(btnText)) {//接单
                mView.onJHOralReceiving(mReportDealDetailBean.getIncidentID());
            } else {//完单
                mView.toReportCompleteActivity(commid, mReportDealDetailBean.getIncidentID());
            }
        }
    }

    @Override
    public void toWritten() {
        if (mReportDealDetailBean != null) {
            mView.toReportWrittenActivity(mReportDealBean, type);
        }
    }

    @Override
    public void onDel() {
        if (mReportDealDetailBean != null) {
            mView.toReportDelActivity(commid, mReportDealDetailBean.getIncidentID());
        }
    }

    @Override
    public void setBanPower(String powerStr) {
        if ("1".equals(powerStr)) {
            mView.setBtDelVisible(View.VISIBLE);
        }
    }

    /**
     * 文件点击
     *
     * @param filePath
     */
    @Override
    public void onOpenFile(String filePath) {
        if (AppUtils.isBlank(filePath)) {
            mView.showMsg("不存在该文件");
        } else {
            // jpg, JPG and png paths open in the picture viewer; any other suffix only shows a
            // message.
            if (filePath.endsWith("jpg") || filePath.endsWith("JPG") || filePath.endsWith("png")) {
                mView.toPictureView(filePath);
            } else {
                mView.showMsg("文件类型错误");
            }
        }

    }

    /**
     * 构建文件列表
     */
    private void initFileList() {
        // Joins follow-up and incident image paths into one comma-separated string, then keeps
        // only jpg/JPG entries in a single "图片文件" group.
        String fileStr = "";

        StringBuilder sb = new StringBuilder();

        if (mReportDealDetailBean != null) {
            String incidentimgs = mReportDealDetailBean.getIncidentImgs();

            String followimgs = mReportDealDetailBean.getFollowImgs();

            if (!AppUtils.isBlank(followimgs)) {
                // Backslashes become forward slashes before splitting; paths without "http" get
                // the configured base URL in front.
                String[] arr = followimgs.replace('\\', '/').split(",");
                for (String s : arr) {
                    if (!AppUtils.isBlank(s)) {
                        if (s.contains("http")) {
                            sb.append(s).append(",");
                        } else {
                            sb.append(AppConfig.getInstance().getUrl()).append(s).append(",");
                        }

                    }
                }
            }

            // Incident images are appended as they are, after the comma-terminated follow-up
            // entries.
            fileStr = sb + incidentimgs;
            if (!AppUtils.isBlank(fileStr)) {
                // A trailing comma is added so the format matches the follow-up part; split drops
                // the trailing empty entry.
                if (!fileStr.endsWith(",")) {
                    fileStr = fileStr + ",";
                }
            }
        }

        /** 文件列表 **/
        List<String> list;
        if (AppUtils.isBlank(fileStr)) {
            list = new ArrayList<>();
        } else {
            // Arrays.asList gives a fixed-size list, which is only read below.
            list = Arrays.asList(fileStr.split(","));
        }

        List<FileTypeBean> fileList = new ArrayList<>();

        // Exactly one group is added, even when it has no files.
        FileTypeBean fileBean = new FileTypeBean();

        /** 图片 **/
        fileBean.typeName = "图片文件";
        fileBean.files = new ArrayList<>();
        for (String file : list) {
            if (!AppUtils.isBlank(file) && (file.endsWith("jpg") || file.endsWith("JPG"))) {
                //图片
                Log.e("查看图片添加", file);
                fileBean.files.add(file);
            }
        }

        fileList.add(fileBean);
        Log.e("相机图片3", fileList.size() + "");

        mView.setFileList(fileList);
    }

    @Override
    public void initData() {
        // Must run after init has set mReportDealBean, or getIncidentID would fail on null.
        mView.getReportDetail(commid, mReportDealBean.getIncidentID());
    }
}
