package tw.pelrolio.android.ui.selfExamination.View;

import android.support.annotation.ColorRes;

public interface SelfExaminationView {
    void initActionBar();

    void setTitle(String paramString);

    void initCursorPos();

    void initListener();

    void initViewPager();

    void switchView(int paramInt);

    void exit();

    void setTvBasicInfoTextColor(@ColorRes int paramInt);

    void setTvSalaryInfoTextColor(@ColorRes int paramInt);

    void setTvPerformanceResultsTextColor(@ColorRes int paramInt);

    void setTvAnnualHolidayTextColor(@ColorRes int paramInt);

    void setTvLeaveRecordTextColor(@ColorRes int paramInt);

    void showMsg(String paramString);

}
