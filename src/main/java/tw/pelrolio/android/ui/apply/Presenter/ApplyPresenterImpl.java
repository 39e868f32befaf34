/*
 * Decides from the title in the launching intent which request the apply screen makes, and checks
 * its inputs before asking the view to send it. init must run first. It loads the extras and the
 * stored user and checks those the title needs. Only then does it have the view set up its bar,
 * listeners and visible rows. setTime and setHours keep the deferral hours and deferral time in
 * step, both measured from the reserve date plus the deal limit.
 */
package tw.pelrolio.android.ui.apply.Presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.apply.Contract.ApplyContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class ApplyPresenterImpl implements ApplyContract.ApplyPresenter {
    private ApplyContract.ApplyView mView;
    private String mTitle;
    private ReportDealDetailBean mDetailBean;
    private UserInfo userInfo;
    private String mIncidentId;
    private UserDao userModel;


    public ApplyPresenterImpl(ApplyContract.ApplyView mView) {
        this.mView = mView;
        userModel = UserDaoImpl.getInstance();
    }
    @Override
    public void init(Intent intent) {
        mTitle = intent.getStringExtra("mTitle");
        mDetailBean = intent.getParcelableExtra("ReportDealDetailBean");
        mIncidentId = intent.getStringExtra("mIncidentId");
        userInfo = userModel.getUserInfo();
        // A null title is mapped to an empty string because switching on a null String throws; the
        // empty title then fails the blank check in the default branch.
        switch (mTitle == null ? "" : mTitle) {
            // This close title needs only the incident id, so user info and the detail bean may be
            // missing; initData has no case for it and never touches them.
            case "非正常关闭":
                if (AppUtils.isBlank(mIncidentId)) {
                    mView.showMsg("参数错误");
                    mView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mView.exit();
                        }
                    }, 1000);
                    return;
                }
                break;
            default:
                // On a failed check the message is shown and the screen closes after 1000 ms. The
                // early return skips listener setup, so no input can reach submit.
                if (AppUtils.isBlank(mTitle) || userInfo == null || mDetailBean == null) {
                    mView.showMsg("参数错误");
                    mView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mView.exit();
                        }
                    }, 1000);
                    return;
                }
                break;
        }
        mView.initActionBar(mTitle);
        mView.initListener();
        initData();
    }

    @Override
    public void submit(String iCause, String s, String s1, String s2, String s3, String s4) {

        // mTitle is non-null here because listeners exist only after init passed; a title matching
        // no case does nothing.
        switch (mTitle) {
            case "延期申请":
                if (AppUtils.isBlank(iCause)) {
                    mView.showMsg("请输入延期原因");
                } else if (AppUtils.isBlank(s)) {
                    mView.showMsg("请输入延期时数");
                } else if (AppUtils.isBlank(s1)) {
                    mView.showMsg("请选择延期原因");
                } else {
                    // The hours and the deferral time are passed as the view's second and third
                    // arguments, followed by the deferral cause.
                    mView.getDelayApply(mDetailBean.getIncidentID(), s, s1, iCause);
                }
                break;
            case "协助申请":
                if (AppUtils.isBlank(s2)) {
                    mView.showMsg("请输入申请原因");
                } else if (AppUtils.isBlank(s3)) {
                    mView.showMsg("请输入协助人数");
                } else {
                    mView.getAssistApply(mDetailBean.getIncidentID(), s2, s3);
                }
                break;
            case "非正常关闭申请":
            case "非正常关闭":
                if (AppUtils.isBlank(s4)) {
                    mView.showMsg("请输入非关闭原因");
                } else {
                    // Both close titles send mIncidentId from the intent, not the detail bean's
                    // id.
                    mView.getUnnormalClose(mIncidentId, s4);
                }
                break;
        }
    }

    @Override
    public void setTime(String time) {
        if (AppUtils.isBlank(time)) {
            mView.showMsg("请输入延期时数");
        } else {
            String mReserveDate = mDetailBean.getReserveDate();
            Log.e("查看时间", mReserveDate);
            // Reserve dates may use dashes or slashes; whether a dash is present picks the
            // pattern.
            String patter = mReserveDate.contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            // reserve date plus the deal limit and the entered extra hours
            long reserveMills = DateUtils.parseToMillis(mReserveDate, patter) + (long) ((mDetailBean.getDealLimit() + Integer.parseInt(time))
                    * 60f * 60f * 1000);
            // For a deal limit of 24 and an entry of 6, (24 + 6) × 3,600,000 = 108,000,000 ms are
            // added above. A non-integer entry such as 1.5 makes Integer.parseInt throw. The
            // result is always written in the slash pattern.
            String reserveDateNew = DateUtils.formatMillis(reserveMills, "yyyy/MM/dd HH:mm:ss");
            mView.setEdDeferHourText(time);
            // setTvDeferTimeText clears the view's pick flag, so writing the time here does not
            // call setHours back.
            mView.setTvDeferTimeText(reserveDateNew);
        }
    }

    @Override
    public void setHours(String hours) {
        // Parsed with the dash pattern that the activity gives its date picker.
        long selectMills = DateUtils.parseToMillis(hours, "yyyy-MM-dd HH:mm:ss");
        String mReserveDate = mDetailBean.getReserveDate();
        String patter = mReserveDate.contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
        long reserveMills = DateUtils.parseToMillis(mReserveDate, patter) +
                (long) (mDetailBean.getDealLimit() * 60f * 60f * 1000);
        // A pick at or before the deadline (reserve date plus deal limit hours) is rejected and
        // the field cleared. Clearing goes through setTvDeferTimeText, so this method is not
        // re-entered with empty text.
        if (selectMills <= reserveMills) {
            mView.showMsg("延期时间不能小于或等于预约处理时间");
            mView.setTvDeferTimeText("");
        } else {
            // difference to the deadline in whole hours
            float spanMills = Float.parseFloat(String.valueOf(selectMills - reserveMills));
            // Example: a pick 9,000,000 ms past the deadline divides by 3,600,000 to 2.5.
            // divideWithScale reduces this to zero decimal places, and the long cast gives the
            // hours text.
            float diView = Float.parseFloat(String.valueOf(3600 * 1000));
            float divide = AppUtils.divideWithScale(spanMills, diView, 0);
            mView.setEdDeferHourText(String.valueOf((long) divide));
        }
    }

    @Override
    public void showDialog() {
        mView.showDialog();
    }

    /**
     * Shows only the rows the title's request uses and writes a heading from the user name and
     * either getCoordinateNum, when not blank, or getIncidentNum. For example, user A with a blank
     * coordinate number and incident number R1 gives A提交的报事处理报事编号【R1】的延期申请.
     */
    private void initData() {
        switch (mTitle) {
            case "延期申请":
                mView.setLlDeferCauseVisible(View.VISIBLE);
                mView.setLlDeferHourVisible(View.VISIBLE);
                mView.setLlDeferTimeVisible(View.VISIBLE);
                mView.setLlHelpCauseVisible(View.GONE);
                mView.setLlHelpSumVisible(View.GONE);
                mView.setLlCloseCauseVisble(View.GONE);
                mView.setTvTitleText(userInfo.getUserName() + "提交的报事处理"
                                             + (AppUtils.isBlank(mDetailBean.getCoordinateNum()) ?
                        "报事编号【" + mDetailBean.getIncidentNum() : "派工单号【" + mDetailBean.getCoordinateNum()) + "】的" + mTitle);
                break;
            case "协助申请":
                mView.setLlDeferCauseVisible(View.GONE);
                mView.setLlDeferHourVisible(View.GONE);
                mView.setLlDeferTimeVisible(View.GONE);
                mView.setLlHelpCauseVisible(View.VISIBLE);
                mView.setLlHelpSumVisible(View.VISIBLE);
                mView.setLlCloseCauseVisble(View.GONE);
                mView.setTvTitleText(userInfo.getUserName() + "提交的报事处理"
                                             + (AppUtils.isBlank(mDetailBean.getCoordinateNum()) ?
                        "报事编号【" + mDetailBean.getIncidentNum() : "派工单号【" + mDetailBean.getCoordinateNum()) + "】的" + mTitle);
                break;
            // Only this longer close title sets rows here; the shorter close title matches no
            // case, so the layout's own visibility stays.
            case "非正常关闭申请":
                mView.setLlDeferCauseVisible(View.GONE);
                mView.setLlDeferHourVisible(View.GONE);
                mView.setLlDeferTimeVisible(View.GONE);
                mView.setLlHelpCauseVisible(View.GONE);
                mView.setLlHelpSumVisible(View.GONE);
                mView.setLlCloseCauseVisble(View.VISIBLE);
                mView.setTvTitleText(userInfo.getUserName() + "提交的报事关闭"
                                             + (AppUtils.isBlank(mDetailBean.getCoordinateNum()) ?
                        "报事编号【" + mDetailBean.getIncidentNum() : "派工单号【" + mDetailBean.getCoordinateNum()) + "】的" + mTitle);
                break;
        }
    }
}
