/*
 * Loads the close-back records of one incident into a list screen. init reads the detail bean, the
 * community id and the offline flag. Without a bean it shows an error and exits after a delay;
 * otherwise it sets up the view and calls initData. In offline mode an empty list is shown without
 * a request. Online, the view fetches by incident id and hands the result back to setList.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;
import tw.pelrolio.android.ui.Report.Presenter.RetreatClosePresenter;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.View.RetreatCloseView;

public class RetreatClosePresenterImpl implements RetreatClosePresenter{

    private RetreatCloseView mView;
    private ReportDealDetailBean mBean;
    private String commId;
    private boolean isOffLine;

    public RetreatClosePresenterImpl(RetreatCloseView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        mBean = intent.getParcelableExtra(RetreatCloseActivity.ReportDealDetailBean);
        commId = intent.getStringExtra(RetreatCloseActivity.CommId);
        isOffLine = intent.getBooleanExtra(RetreatCloseActivity.IsOffLine, false);
        if (mBean == null) {
            mView.showMsg("数据错误");
            // Waits 1000 ms so the message can be seen. The return skips the setup, since initData
            // would read the null bean.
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
        mView.initRefresh();
        initData();
    }

    @Override
    public void setList(List<RetreatCloseBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A null or empty list makes the placeholder VISIBLE; otherwise the placeholder is GONE.
        if(list.size() == 0) {
            mView.setVisible(View.VISIBLE);
        } else {
            mView.setVisible(View.GONE);
        }
        mView.seList(list);
    }
    @Override
    public void initData() {
        if (isOffLine) {
            setList(null);
        } else {
            mView.getCloseBackList(commId,mBean.getIncidentID());
        }
    }
}
