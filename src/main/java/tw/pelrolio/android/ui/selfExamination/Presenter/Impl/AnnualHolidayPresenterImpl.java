/*
 * Drives a paged list of annual-holiday records. init sets up the view and asks for the first
 * page, and loadMore sets a flag so that initData moves on to the next page. setLeaveRecordList
 * reads that flag to either append the rows or replace the list. The view does the fetch itself.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.ui.selfExamination.Presenter.AnnualHolidayPresenter;
import tw.pelrolio.android.ui.selfExamination.View.AnnualHolidayView;

public class AnnualHolidayPresenterImpl implements AnnualHolidayPresenter {
    private AnnualHolidayView mView;
    /**
     * Set only by loadMore and cleared when results arrive, so it tells setLeaveRecordList whether
     * the rows are a following page.
     */
    private boolean isLoadMore;
    /**
     * Current page number: reset to 1 on a fresh load and incremented on each load-more.
     */
    private int page;
    /**
     * Page size, used to judge whether more rows may exist.
     */
    private int size;

    public AnnualHolidayPresenterImpl(AnnualHolidayView annualHolidayView) {
        this.mView = annualHolidayView;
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
        mView.getLeaveRecordList();
    }

    @Override
    public void setLeaveRecordList(List<AnnualHolidayBean> annualHolidayBeen) {
        // A null result counts as an empty page.
        if (annualHolidayBeen == null) {
            annualHolidayBeen = new ArrayList<>();
        }
        // A full page of 10 or more rows keeps loading enabled, while 7 rows, for example, turns
        // it off.
        mView.setCanLoadMore(annualHolidayBeen.size() >= size);
        if (isLoadMore) {
            isLoadMore = false;
            mView.addLeaveRecordList(annualHolidayBeen);
        } else {
            // Only a fresh load toggles the empty placeholder; an empty follow-up page just
            // appends nothing.
            mView.setNoContentVisible(annualHolidayBeen.size() != 0 ? View.GONE : View.VISIBLE);
            mView.setLeaveRecordList(annualHolidayBeen);
        }
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        initData();
    }


}
