/*
 * Presenter contract for the leave-record list: setup, page loading, and receiving paged results.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.service.response.BaseBean;

public interface LeaveRecordPresenter {
    void init();

    void initData();

    void setLeaveRecordList(BaseBean<AnnualHolidayBean> annualHolidayBean);

    void loadMore();
}
