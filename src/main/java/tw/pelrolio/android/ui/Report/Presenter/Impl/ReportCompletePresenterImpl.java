/*
 * Checks the incident and community ids from the launching Intent and exits after 1000 ms if
 * either is blank; otherwise it sets up the view. complete forwards a non-blank completion text
 * with both ids to the view.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import org.xutils.x;

import tw.pelrolio.android.ui.Report.Presenter.ReportCompletePresenter;
import tw.pelrolio.android.ui.Report.View.ReportCompleteView;
import tw.pelrolio.android.util.AppUtils;

public class ReportCompletePresenterImpl implements ReportCompletePresenter {

    private ReportCompleteView mView;
    private String incidentID;
    private String commid;

    public ReportCompletePresenterImpl(ReportCompleteView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        incidentID = intent.getStringExtra("IncidentID");
        commid = intent.getStringExtra("CommID");

        if (AppUtils.isBlank(incidentID) || AppUtils.isBlank(commid)) {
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
    public void complete(String msg) {
        // Blank text never reaches the view's complete call; the user only sees a prompt.
        if (AppUtils.isBlank(msg)) {
            mView.showMsg("请输入完成情况");
        } else {
            mView.complete(commid, incidentID, msg);
        }
    }
}
