/*
 * Presents the detail screen of a report being handled, in online or offline mode. init takes the
 * ids from the Intent, with a warning bean overriding them, makes sure a logged-in user exists and
 * sets up the view. initData then either asks the view to load the detail from the server or
 * rebuilds one detail bean from the locally stored record. Both paths end in setReportDealDetail,
 * which adds the service-fee view for indoor incidents, passes the bean on and decides whether the
 * current user may deal with the report. switchView highlights one of four tab labels, and
 * showDialog with setSelect opens three follow-on screens using the stored bean and the offline
 * flag.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealDetailView;
import tw.pelrolio.android.util.AppUtils;

public class ReportDealDetailPresenterImpl implements ReportDealDetailPresenter {

    private String incidentID, commid, activityFrom;
    private boolean isAll, isOffLine;
    private ReportDealDetailView mView;
    private ReportDealDetailBean mReportDealDetailBean;

    private ReportWarningBean warningBean;

    private UserDao mUserModel;
    private UserInfo mUserInfo;
    private ReportDealModel mReportDealModel;

    public ReportDealDetailPresenterImpl(ReportDealDetailView mView) {
        this.mView = mView;

        mUserModel = UserDaoImpl.getInstance();
        mReportDealModel = new ReportDealModel();

        // This is only a default until init runs; init replaces it with the extra, which may be
        // null.
        activityFrom = "";
    }

    @Override
    public void init(Intent intent) {
        incidentID = intent.getStringExtra("IncidentID");
        // The extra keys here are spelled "IncidentID" and "Commid", unlike the other report
        // screens, so callers must use these exact spellings.
        commid = intent.getStringExtra("Commid");
        activityFrom = intent.getStringExtra("ActivityFrom");
        isAll = intent.getBooleanExtra("IsAll", false);
        // isOffLine selects the local-record path in initData and is passed to every view call
        // that opens another screen.
        isOffLine = intent.getBooleanExtra("isOffLine", false);

        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");

        if (warningBean != null) {
            incidentID = warningBean.getIncidentID();
            commid = String.valueOf(warningBean.getCommID());
        }

        if (AppUtils.isBlank(incidentID)) {
            mView.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            // The user is kept in mUserInfo because setReportDealDetail later reads its user code
            // for the permission check.
            mUserInfo = mUserModel.getUserInfo();
            if (mUserInfo == null) {
                mView.showMsg("身份验证失败,请重新登录");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.exit();
                    }
                }, 1000);
            } else {
                mView.initActionBar();
                mView.initServiceFeeView();
                mView.initListener();
                mView.initViewPager();
                mView.initCursorPos();
            }
        }

    }

    @Override
    public void initData() {
        // Online, the result arrives later through setReportDealDetail; offline, that method is
        // called directly from here.
        if (!isOffLine) {
            mView.getReportDetail(commid, incidentID);
        } else {
            // If no local record exists for the id, nothing happens: no message is shown and the
            // screen does not exit.
            ReportDealBean reportDealBean = mReportDealModel.getReportDealBean(incidentID);
            if (reportDealBean != null) {
                // commid is replaced by the record's own CommID, so the offline path does not
                // depend on the community id from the Intent.
                commid = String.valueOf(reportDealBean.getCommID());

                List<ReportDealDetailBean> mData = new ArrayList<>();
                // The stored record is copied field by field into a detail bean, so both modes
                // feed the same setReportDealDetail logic.
                ReportDealDetailBean bean = new ReportDealDetailBean();
                bean.setIncidentID(reportDealBean.getIncidentID());
                bean.setIncidentNum(reportDealBean.getIncidentNum());
                bean.setIncidentContent(reportDealBean.getIncidentContent());
                bean.setIncidentPlace(reportDealBean.getIncidentPlace());
                bean.setIncidentSource(reportDealBean.getIncidentSource());
                bean.setIncidentMan(reportDealBean.getIncidentMan());
                bean.setCommID(String.valueOf(reportDealBean.getCommID()));
                bean.setCommName(reportDealBean.getCommName());
                bean.setCustName(reportDealBean.getCustName());
                bean.setBigCorpTypeID(reportDealBean.getBigCorpTypeID());
                bean.setBigCorpTypeCode(reportDealBean.getBigCorpTypeCode());
                bean.setBigTypeName(reportDealBean.getBigTypeName());
                bean.setDispType(reportDealBean.getDispType());
                bean.setDispMan(reportDealBean.getDispMan());
                bean.setCoordinateNum(reportDealBean.getCoordinateNum());
                bean.setRoomSign(reportDealBean.getRoomSign());
                bean.setRoomName(reportDealBean.getRoomName());
                bean.setRegionalID(reportDealBean.getRegionalID());
                bean.setRegionalPlace(reportDealBean.getRegionalPlace());
                bean.setPhone(reportDealBean.getPhone());
                bean.setIncidentDate(reportDealBean.getIncidentDate());
                bean.setReserveDate(reportDealBean.getReserveDate());
                bean.setReserveLimit((int) reportDealBean.getReserveLimit());
                bean.setDealLimit(reportDealBean.getDealLimit());
                bean.setIsTouSu(reportDealBean.getIsTouSu());
                bean.setReceivingDate(reportDealBean.getReceivingDate());
                bean.setArriveData(reportDealBean.getArriveData());
                bean.setDuty(reportDealBean.getDuty());
                bean.setDealManCode(reportDealBean.getDealManCode());
                bean.setDispDate(reportDealBean.getDispDate());
                mData.add(bean);
                setReportDealDetail(mData);
            }
        }
    }

    @Override
    public void switchView(int position) {
        // Exactly one of the four labels gets the selected color. Positions outside 0 to 3 leave
        // the colors unchanged but are still passed to the view.
        switch (position) {
            case 0:
                mView.setTvDealInfoTextColor(R.color.main_bottom_select);
                mView.setTvDealFollowUpTextColor(R.color.text_color);
                mView.setTvDealForwordTextColor(R.color.text_color);
                mView.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 1:
                mView.setTvDealInfoTextColor(R.color.text_color);
                mView.setTvDealFollowUpTextColor(R.color.main_bottom_select);
                mView.setTvDealForwordTextColor(R.color.text_color);
                mView.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 2:
                mView.setTvDealInfoTextColor(R.color.text_color);
                mView.setTvDealFollowUpTextColor(R.color.text_color);
                mView.setTvDealForwordTextColor(R.color.main_bottom_select);
                mView.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 3:
                mView.setTvDealInfoTextColor(R.color.text_color);
                mView.setTvDealFollowUpTextColor(R.color.text_color);
                mView.setTvDealForwordTextColor(R.color.text_color);
                mView.setTvServiceFeeTextColor(R.color.main_bottom_select);
                break;
            default:
                break;
        }

        mView.switchView(position);
    }

    @Override
    public String getIncidentID() {
        return incidentID;
    }

    @Override
    public void setReportDealDetail(List<ReportDealDetailBean> mStations) {
        if (AppUtils.isListEmpty(mStations)) {
            mView.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            // Only the first entry counts; the rest are ignored.
            mReportDealDetailBean = mStations.get(0);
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
            // For indoor incidents the service-fee view is added, and then initCursorPos runs
            // again, this time with that view present.
            if ("户内".equals(mReportDealDetailBean.getIncidentPlace())) {
                mView.addServiceFeeView();
                mView.initCursorPos();
            }

            boolean isIndoor = "户内".equals(mReportDealDetailBean.getIncidentPlace());
            mView.setReportDealDetailBean(commid, mReportDealDetailBean, isIndoor, isOffLine);

            Log.d("权限判断", mUserInfo.getUserCode() + ": 处理人sss:" + mReportDealDetailBean.getDealManCode());

            // Opening from a warning grants dealing rights without looking at the handler codes;
            // the test is an exact match on "warning".
            if (!AppUtils.isBlank(activityFrom) && activityFrom.equals("warning")) {
                mView.setReportCanDealPermission(true, isIndoor, isAll, activityFrom, warningBean, isOffLine);
                return;
            }

            // When no handler code is recorded, the user is never allowed to deal.
            if (AppUtils.isBlank(mReportDealDetailBean.getDealManCode())) {
                mView.setReportCanDealPermission(false, isIndoor, isAll, activityFrom, warningBean, isOffLine);
            } else {
                boolean canDeal;
                // This is substring matching: the user may deal when their code appears anywhere
                // in the handler or assistant code string. For example, a handler string "A01,A02"
                // contains "A02", so user A02 may deal.
                if (mReportDealDetailBean.getDealManCode().contains(mUserInfo.getUserCode())
                        || mReportDealDetailBean.getAssistantUserCode().contains(mUserInfo.getUserCode())) {
                    canDeal = true;
                } else {
                    canDeal = false;
                }
                mView.setReportCanDealPermission(canDeal, isIndoor, isAll, activityFrom, warningBean, isOffLine);
            }
        }
    }

    @Override
    public void showDialog() {
        List<ReportPublicAreaBean> points = new ArrayList<>();
        ReportPublicAreaBean bean3 = new ReportPublicAreaBean("", "关闭退回情况");
        points.add(bean3);
        ReportPublicAreaBean bean4 = new ReportPublicAreaBean("", "回访退回情况");
        points.add(bean4);
        ReportPublicAreaBean bean5 = new ReportPublicAreaBean("", "物资情况");
        points.add(bean5);
        mView.showDialog(points);
    }

    @Override
    public void setSelect(ReportPublicAreaBean point) {
        // The cases must match the labels built in showDialog exactly; the offline flag travels
        // with the bean to the chosen screen.
        switch (point.getRegionalPlace()) {
            case "关闭退回情况":
                mView.toRetreatCloseActivity(commid, mReportDealDetailBean, isOffLine);
                break;
            case "回访退回情况":
                mView.toRetreatVisitActivity(commid, mReportDealDetailBean, isOffLine);
                break;
            case "物资情况":
                mView.toMaterialActivity(commid, mReportDealDetailBean, isOffLine);
                break;
            default:
                break;
        }
    }
}
