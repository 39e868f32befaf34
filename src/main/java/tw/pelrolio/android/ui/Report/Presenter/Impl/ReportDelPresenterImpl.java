/*
 * Handles discarding an incident: init reads the incident ID, community ID and discard type from
 * the intent, and del sends them with the typed reason to the view.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import org.xutils.x;

import tw.pelrolio.android.ui.Report.Presenter.ReportDelPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDelView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 报事废弃
 */

public class ReportDelPresenterImpl implements ReportDelPresenter {

    private ReportDelView mView;
    private String incidentID;
    private String commid;
    private String DelType;


    public ReportDelPresenterImpl(ReportDelView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        incidentID = intent.getStringExtra("IncidentID");
        commid = intent.getStringExtra("CommID");
        DelType = intent.getStringExtra("DelType");
        // Without an incident ID, the screen shows an error and closes after 1000 ms, and the
        // action bar and listeners are never set up.
        if (AppUtils.isBlank(incidentID)) {
            mView.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();

                }
            }, 1000);

        } else {
            mView.initActionBar();
            mView.initListener();
        }
    }

    @Override
    public void del(String reason) {
        // A blank reason is rejected with a prompt; the community ID and discard type are passed
        // on as read, even when blank.
        if (AppUtils.isBlank(reason)) {
            mView.showMsg("请输入废弃原因");
        } else {
            mView.del(commid, incidentID, reason, DelType);
        }
    }

}
