/*
 * Presenter contract for the annual-holiday list: setup, first or next page loading, and receiving
 * results.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

public interface AnnualHolidayPresenter {
    void init();

    void initData();

    void setLeaveRecordList(List<AnnualHolidayBean> annualHolidayBeen);

    void loadMore();
}
