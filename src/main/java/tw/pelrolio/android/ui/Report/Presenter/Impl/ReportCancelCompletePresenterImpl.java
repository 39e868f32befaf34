/*
 * Reads the community and incident ids from the "commID" and "incidentId" extras and sets up the
 * action bar and listeners. toRetreat rejects a blank reason with a message. Otherwise it escapes
 * the reason and passes it with both ids to the view.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import tw.pelrolio.android.ui.Report.Presenter.ReportCancelCompletePresenter;
import tw.pelrolio.android.ui.Report.View.ReportCancelCompleteView;
import tw.pelrolio.android.util.AppUtils;

/**
 * desc   : 作废完成页面实现类
 */
public class ReportCancelCompletePresenterImpl implements ReportCancelCompletePresenter {

    private ReportCancelCompleteView mView;
    private String commId;
    private String incidentId;

    public ReportCancelCompletePresenterImpl(ReportCancelCompleteView mView) {
        this.mView = mView;

    }

    @Override
    public void init(Intent intent) {
        //界面初始化
        commId = intent.getStringExtra("commID");
        incidentId = intent.getStringExtra("incidentId");


        mView.initActionBar();
        mView.setOnclicLisner();

    }

    @Override
    public void toRetreat(String str) {
        if (AppUtils.isBlank(str)) {
            mView.showMsg("请输入退回原因");
        } else {
            mView.getRetreat(commId, incidentId,  AppUtils.encodeSpecialChars(str));
        }
    }

}
