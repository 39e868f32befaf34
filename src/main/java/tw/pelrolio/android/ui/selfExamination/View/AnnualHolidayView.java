package tw.pelrolio.android.ui.selfExamination.View;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

/**
 * Screen contract for annual-holiday records. LeaveRecordView uses the same AnnualHolidayBean
 * type.
 */
public interface AnnualHolidayView {

    void initMaterialRefresh();

    void initListener();

    void initRecyclerView();

    void getLeaveRecordList();

    void addLeaveRecordList(List<AnnualHolidayBean> paramList);

    void setNoContentVisible(int paramInt);

    void setCanLoadMore(boolean paramBoolean);

    void setLeaveRecordList(List<AnnualHolidayBean> paramList);

    void showMsg(String paramString);

}
