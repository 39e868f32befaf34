/*
 * Declares callbacks for a paged leave-record screen; fetching takes a page index and size, and
 * results replace or append AnnualHolidayBean records.
 */
package tw.pelrolio.android.ui.selfExamination.View;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

public interface LeaveRecordView {
    void initMaterialRefresh();

    void initListener();

    void initRecyclerView();

    void getLeaveRecordList(int pageIndex, int pageSize);

    void addLeaveRecordList(List<AnnualHolidayBean> leaveRecordList);

    void setNoContentVisible(int visible);

    void setCanLoadMore(boolean canLoadMore);

    void setLeaveRecordList(List<AnnualHolidayBean> leaveRecordList);

    void showMsg(String msg);
}
