/*
 * Declares callbacks for a tabbed self-examination screen: action bar, title, cursor, view pager,
 * switching by index, and per-tab text colors passed as color resource IDs rather than color
 * values.
 */
package tw.pelrolio.android.ui.selfExamination.View;

import android.support.annotation.ColorRes;

public interface SelfExaminationView {
    void initActionBar();

    void setTitle(String title);

    void initCursorPos();

    void initListener();

    void initViewPager();

    void switchView(int index);

    void exit();

    void setTvBasicInfoTextColor(@ColorRes int colorRes);

    void setTvSalaryInfoTextColor(@ColorRes int colorRes);

    void setTvPerformanceResultsTextColor(@ColorRes int colorRes);

    void setTvAnnualHolidayTextColor(@ColorRes int colorRes);

    void setTvLeaveRecordTextColor(@ColorRes int colorRes);

    void showMsg(String msg);

}
