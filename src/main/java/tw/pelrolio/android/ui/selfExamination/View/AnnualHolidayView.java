/*
 * Declares the callbacks a presenter uses to drive an annual-holiday screen: refresh, listener and
 * list setup, replacing or appending AnnualHolidayBean records, the empty view and paging.
 */
package tw.pelrolio.android.ui.selfExamination.View;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

public interface AnnualHolidayView {

    void initMaterialRefresh();

    void initListener();

    void initRecyclerView();

    void getLeaveRecordList();

    void addLeaveRecordList(List<AnnualHolidayBean> leaveRecordList);

    void setNoContentVisible(int visible);

    void setCanLoadMore(boolean canLoadMore);

    void setLeaveRecordList(List<AnnualHolidayBean> leaveRecordList);

    void showMsg(String msg);

}
