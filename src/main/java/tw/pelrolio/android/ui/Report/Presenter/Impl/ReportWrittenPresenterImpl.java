/*
 * Runs the forward form of an existing report. init reads the community id, the deal bean and a
 * type from the Intent, and sets the responsibility radios to match. Picking a category clears any
 * chosen handlers. Picking handlers fills a comma-joined label. toRelay validates the input, then
 * passes the joined handler names and codes to the view. mDuty, mReportTypeBean and
 * mSelectDealUserList carry the choices between calls, so init must run first.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportWrittenPresenter;
import tw.pelrolio.android.ui.Report.View.ReportWrittenView;
import tw.pelrolio.android.util.AppUtils;

public class ReportWrittenPresenterImpl implements ReportWrittenPresenter {
    private ReportWrittenView mView;
    private String mDuty;//责任人
    private JhReportTypeBean mReportTypeBean;//类别
    private List<ReportDealUserBean> mSelectDealUserList;//选择的接单人
    private String commid;//小区id
    private int type;//类型
    /**
     * May be null when the extra is absent. init tolerates that, but toSelectReportCategory and
     * toRelay read from it.
     */
    private ReportDealBean reportDealBean;

    public ReportWrittenPresenterImpl(ReportWrittenView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        // Default duty, kept when no bean arrives or the bean's duty is blank.
        mDuty = "物业类";
        commid = intent.getStringExtra("Commid");
        reportDealBean = (ReportDealBean) intent.getSerializableExtra("rePortDealBean");
        type = intent.getIntExtra("type",1);
        mView.initActionBar();
        mView.initOnclic();
        if (reportDealBean != null && !AppUtils.isBlank(reportDealBean.getDuty())) {
            mDuty = reportDealBean.getDuty();
            // Only the exact "物业类" text checks the first radio; any other non-blank duty checks
            // the second.
            if (mDuty.equals("物业类")) {
                mView.setRbReportResponsible1Checked(true);
                mView.setRbReportResponsible2Checked(false);
            } else {
                mView.setRbReportResponsible1Checked(false);
                mView.setRbReportResponsible2Checked(true);
            }
        }
    }

    @Override
    public void toSelectReportCategory() {
        // The first argument is a fixed 1. The current duty and the community id go along with the
        // incident place.
        mView.toSelectReportCategory(1,reportDealBean.getIncidentPlace(),mDuty,commid);
    }

    @Override
    public void toSelectDispatchUser() {
        // The checks run in order. No category prompts the user to pick one, and a category with a
        // blank TypeID reports bad data. Only when both pass does the picker open and load
        // candidates by the category's CorpTypeID.
        if (mReportTypeBean == null) {
            mView.showMsg("请选择报事类别");
            return;
        }
        if (AppUtils.isBlank(mReportTypeBean.getTypeID())) {
            mView.showMsg("数据异常");
            return;
        }
        mView.toSelectDispatchUser();
        mView.getDispatchUser(mReportTypeBean.getCorpTypeID());
    }

    @Override
    public void setReportResponsible(String duty) {
        //设置责任人
        mDuty = duty;
        // A new duty blanks the category label, because toSelectReportCategory passes mDuty when
        // categories are picked.
        mView.getTvReportBigType("");
    }

    @Override
    public void setReportType(JhReportTypeBean jhReportTypeBean) {
        // A null category is ignored and the previous choice stays.
        if (jhReportTypeBean != null) {
            mReportTypeBean = jhReportTypeBean;
            mView.getTvReportBigType(jhReportTypeBean.getTypeName() + "(点击可重新选择)");
            //类别有改变，重置责任人
            selectDealUsers(null);
        }
    }

    @Override
    public void selectDealUsers(List<ReportDealUserBean> dealUsers) {
        // Null becomes an empty list, so mSelectDealUserList is never null after this call and the
        // label is cleared.
        if (dealUsers == null) {
            dealUsers = new ArrayList<>();
        }
        mSelectDealUserList = dealUsers;
        //转换成用户名
        String reportDealUserName = "";
        // Null entries are skipped, and a comma follows each entry except the one at the last
        // index. For example, users A and B give "A,B" and the label "A,B(点击可重新选择)".
        for (int i = 0; i < dealUsers.size(); i++) {
            ReportDealUserBean reportDealUserBean = dealUsers.get(i);
            if (reportDealUserBean != null) {
                reportDealUserName += reportDealUserBean.getUserName();
                if (i != dealUsers.size() - 1) {
                    reportDealUserName += ",";
                }
            }
        }
        mView.setTvDispatchUserText(AppUtils.isBlank(reportDealUserName) ? "" : reportDealUserName + "(点击可重新选择)");
    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> dealUserList) {
        if (dealUserList == null) {
            dealUserList = new ArrayList<>();
        }
        mView.setDealUserList(dealUserList);
    }

    @Override
    public void toRelay(String reportType, String content) {
        if (AppUtils.isBlank(reportType)) {
            mView.showMsg("请选择报事类别");
            return;
        }
        // Because setReportType resets the selection, changing the category forces handlers to be
        // picked again before forwarding.
        if (mSelectDealUserList == null || mSelectDealUserList.isEmpty()) {
            mView.showMsg("请选择责任人");
            return;
        }
        //转换成用户名
        String reportDealUserName = "";
        String reportDealUserCode = "";
        // Names and codes are built in step, so position i matches in both strings. For example,
        // (A, a1) and (B, b2) give "A,B" and "a1,b2".
        for (int i = 0; i < mSelectDealUserList.size(); i++) {
            ReportDealUserBean reportDealUserBean = mSelectDealUserList.get(i);
            if (reportDealUserBean != null) {
                reportDealUserName += reportDealUserBean.getUserName();
                reportDealUserCode += reportDealUserBean.getUserCode();
                if (i != mSelectDealUserList.size() - 1) {
                    reportDealUserName += ",";
                    reportDealUserCode += ",";
                }
            }
        }
        // content must be non-blank. It is sent through AppUtils.encodeSpecialChars, and the
        // final argument is always 0.
        if (!AppUtils.isBlank(content)) {
            mView.getRelayWritten(commid,reportDealBean.getIncidentID(),mReportTypeBean.getCorpTypeID(),
                    mDuty,reportDealUserName,reportDealUserCode, AppUtils.encodeSpecialChars(content),0);
        } else {
            mView.showMsg("请输入转发情况");
        }
    }
}
