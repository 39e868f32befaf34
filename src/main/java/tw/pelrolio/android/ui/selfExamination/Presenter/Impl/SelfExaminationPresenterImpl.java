/*
 * Coordinates the five-tab self-examination screen. init asks the view to build the action bar,
 * listeners, pager and cursor indicator, in that order. switchView highlights the label of the
 * chosen tab with the title color and resets the other four to the normal text color. It then sets
 * that tab's title and asks the view to switch. Positions 0 to 4 are basic info, salary info,
 * annual holiday, leave record and performance results.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter.Impl;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.selfExamination.Presenter.SelfExaminationPresenter;
import tw.pelrolio.android.ui.selfExamination.View.SelfExaminationView;

public class SelfExaminationPresenterImpl implements SelfExaminationPresenter {
    private SelfExaminationView mView;
    private ReportDealDetailBean mReportDealDetailBean;
    private String commid;
    private UserInfo mUserInfo;
    private String incidentID;
    private UserDao mUserModel;

    /**
     * Keeps the view for all later callbacks and takes the user model from
     * UserDaoImpl.getInstance().
     */
    public SelfExaminationPresenterImpl(SelfExaminationView selfExaminationView) {
        this.mView = selfExaminationView;
        mUserModel = UserDaoImpl.getInstance();
    }


    @Override
    public void init() {
        // Each step is delegated to the view, which performs the actual setup.
        mView.initActionBar();
        mView.initListener();
        mView.initViewPager();
        mView.initCursorPos();
    }


    @Override
    public void switchView(int pos) {
        // Every case sets all five labels, so exactly one stays highlighted whatever the previous
        // tab was; position 2, for example, highlights the annual-holiday label and sets its
        // title.
        switch (pos) {
            case 0:
                mView.setTvBasicInfoTextColor(R.color.pager_title_color);
                mView.setTvSalaryInfoTextColor(R.color.text_color);
                mView.setTvAnnualHolidayTextColor(R.color.text_color);
                mView.setTvLeaveRecordTextColor(R.color.text_color);
                mView.setTvPerformanceResultsTextColor(R.color.text_color);
                mView.setTitle("基本信息");
                break;
            case 1:
                mView.setTvBasicInfoTextColor(R.color.text_color);
                mView.setTvSalaryInfoTextColor(R.color.pager_title_color);
                mView.setTvAnnualHolidayTextColor(R.color.text_color);
                mView.setTvLeaveRecordTextColor(R.color.text_color);
                mView.setTvPerformanceResultsTextColor(R.color.text_color);
                mView.setTitle("工资信息");
                break;
            case 2:
                mView.setTvBasicInfoTextColor(R.color.text_color);
                mView.setTvSalaryInfoTextColor(R.color.text_color);
                mView.setTvAnnualHolidayTextColor(R.color.pager_title_color);
                mView.setTvLeaveRecordTextColor(R.color.text_color);
                mView.setTvPerformanceResultsTextColor(R.color.text_color);
                mView.setTitle("年假天数");
                break;
            case 3:
                mView.setTvBasicInfoTextColor(R.color.text_color);
                mView.setTvSalaryInfoTextColor(R.color.text_color);
                mView.setTvAnnualHolidayTextColor(R.color.text_color);
                mView.setTvLeaveRecordTextColor(R.color.pager_title_color);
                mView.setTvPerformanceResultsTextColor(R.color.text_color);
                mView.setTitle("请假记录");
                break;
            case 4:
                mView.setTvBasicInfoTextColor(R.color.text_color);
                mView.setTvSalaryInfoTextColor(R.color.text_color);
                mView.setTvAnnualHolidayTextColor(R.color.text_color);
                mView.setTvLeaveRecordTextColor(R.color.text_color);
                mView.setTvPerformanceResultsTextColor(R.color.pager_title_color);
                mView.setTitle("绩效结果");
                break;
        }
        // Runs for every position, including one outside 0 to 4, which leaves the colors and title
        // unchanged.
        mView.switchView(pos);
    }







}
