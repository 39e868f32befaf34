package tw.pelrolio.android.ui.selfExamination.View;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

/**
 * Follows AnnualHolidayView and shares AnnualHolidayBean. Unlike that interface, its fetch method
 * takes two int arguments.
 */
public interface LeaveRecordView {
    void initMaterialRefresh();

    void initListener();

    void initRecyclerView();

    void getLeaveRecordList(int pageIndex, int pageSize);

    void addLeaveRecordList(List<AnnualHolidayBean> paramList);

    void setNoContentVisible(int paramInt);

    void setCanLoadMore(boolean paramBoolean);

    void setLeaveRecordList(List<AnnualHolidayBean> paramList);

    void showMsg(String paramString);
}
