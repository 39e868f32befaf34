/*
 * Loads the return-visit records of one incident into a list screen. A missing bean shows an error
 * and exits after 1000 ms, and offline mode shows an empty list. Online, the view fetches by
 * community and incident id and returns the result to setList, which toggles the empty
 * placeholder.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;
import tw.pelrolio.android.ui.Report.Presenter.RetreatVisitPresenter;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;
import tw.pelrolio.android.ui.Report.View.RetreatVisitView;

public class RetreatVisitPresenterImpl implements RetreatVisitPresenter{

    private RetreatVisitView mView;
    private ReportDealDetailBean mBean;
    private String commId;
    private boolean isOffLine;

    public RetreatVisitPresenterImpl(RetreatVisitView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        mBean = (ReportDealDetailBean) intent.getParcelableExtra(RetreatVisitActivity.ReportDealDetailBean);
        commId = intent.getStringExtra(RetreatVisitActivity.CommId);
        // The offline flag is read with RetreatCloseActivity's key, while the other extras use
        // RetreatVisitActivity's keys. The sender must put the flag under that constant.
        isOffLine = intent.getBooleanExtra(RetreatCloseActivity.IsOffLine, false);
        if (mBean == null) {
            mView.showMsg("数据错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        mView.initActionBar();
        mView.initRecycleView();
        mView.initFresh();
        initData();
    }

    @Override
    public void initData() {
        // No request is made in offline mode; setList(null) turns into an empty list.
        if (isOffLine) {
            setList(null);
        } else {
            mView.getReplyBackList(commId,mBean.getIncidentID());
        }
    }

    @Override
    public void setList(List<RetreatVisitBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if(list.size() == 0) {
            mView.setVisible(View.VISIBLE);
        } else {
            mView.setVisible(View.GONE);
        }
        mView.setList(list);
    }
}
