/*
 * Drives the visit summary screen. init stores the task and room IDs from the Bundle and sets up
 * listeners. Every later call forwards those IDs to the view to load, save or submit the summary,
 * or to complete the visit, so init must run before the others or they pass null IDs.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.os.Bundle;

import tw.pelrolio.android.ui.Visit.Contract.SummarizeContract;

/**
 * description：拜访小结Presenter接口实现类
 */

public class SummarizePresenterImpl implements SummarizeContract.SummarizePresenter {
    /**
     * mView
     */
    private SummarizeContract.SummarizeView mView;

    /**
     * SummarizePresenterImpl
     *
     * @param view SummarizeContract.SummarizeView
     */
    public SummarizePresenterImpl(SummarizeContract.SummarizeView view) {
        mView = view;
    }

    private String mTaskId;
    private String mRoomId;

    @Override
    public void init(Bundle bundle) {
        mTaskId = bundle.getString("mTaskId");
        mRoomId = bundle.getString("mRoomID");

        mView.initListener();
    }

    @Override
    public void initData() {
        mView.getVisitSummary(mTaskId, mRoomId);
    }

    @Override
    public void setContent(String content) {
        mView.setTvContentText(content);
    }

    @Override
    public void toSave(String content, boolean isSubmit) {
        mView.getSummaryContext(mTaskId, mRoomId, content, isSubmit);
    }

    @Override
    public void getCompleteVisit() {
        mView.getCompleteVisit(mTaskId,mRoomId);
    }
}
