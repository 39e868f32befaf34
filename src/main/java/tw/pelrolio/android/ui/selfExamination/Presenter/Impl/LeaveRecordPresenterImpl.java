/*
 * Drives a paged list of leave records. init sets up the view and requests page 1, and loadMore
 * sets a flag so initData asks for the next page. Page and size are passed to the view's fetch,
 * and the response comes back as a paged wrapper whose row list and page count are read. The flag
 * decides whether rows are appended or replace the list.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.service.response.BaseBean;
import tw.pelrolio.android.ui.selfExamination.Presenter.LeaveRecordPresenter;
import tw.pelrolio.android.ui.selfExamination.View.LeaveRecordView;

public class LeaveRecordPresenterImpl implements LeaveRecordPresenter {
    private LeaveRecordView mView;
    /**
     * Set by loadMore and cleared in setLeaveRecordList once a following page arrives.
     */
    private boolean isLoadMore;
    private int page;
    private int size;
    /**
     * Total page count reported by the most recent response.
     */
    private int pageSum;

    public LeaveRecordPresenterImpl(LeaveRecordView leaveRecordView) {
        this.mView = leaveRecordView;
        page = 1;
        size = 10;
    }


    @Override
    public void init() {
        mView.initRecyclerView();
        mView.initMaterialRefresh();
        mView.initListener();
        initData();
    }

    @Override
    public void initData() {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        // After the first page, loadMore makes this call request page 2 with size 10.
        mView.getLeaveRecordList(page,size);
    }

    @Override
    public void setLeaveRecordList(BaseBean<AnnualHolidayBean> annualHolidayBean) {
        // For a null response, neither the list nor the flags change.
        if (annualHolidayBean != null){
            pageSum = annualHolidayBean.getPages();
            List<AnnualHolidayBean> annualHolidayBeen= annualHolidayBean.getList();
            // A missing row list is treated as empty, so size() below is safe.
            if (annualHolidayBean.getList()==null){
                annualHolidayBeen = new ArrayList<>();
            }
            // Loading stays enabled only when a full page of 10 or more rows came back.
            mView.setCanLoadMore(annualHolidayBeen.size() >= size);
            if (isLoadMore) {
                isLoadMore = false;
                mView.addLeaveRecordList(annualHolidayBeen);
            } else {
                // Only a fresh load toggles the empty placeholder.
                mView.setNoContentVisible(annualHolidayBeen.size() != 0 ? View.GONE : View.VISIBLE);
                mView.setLeaveRecordList(annualHolidayBeen);
            }
        }
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        initData();
    }


}
