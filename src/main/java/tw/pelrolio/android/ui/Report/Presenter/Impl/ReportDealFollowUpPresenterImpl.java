/*
 * Drives the follow-up tab of a report detail. setReportDealDetailBean stores the incident, the
 * community id and the close and offline flags. Online, it loads the first page of follow-ups and
 * enables refresh; offline, it disables refresh and loads nothing. Paging works like the list
 * presenters: loadMore sets a flag that makes the next fetch advance the page, and
 * setReportDealFollowUpList clears it. setReportCanDealPermission controls whether the add button
 * is visible, and toReportFollowActivity checks whether the handling deadline has passed before
 * opening the follow-up form.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealFollowUpPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealFollowUpView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportDealFollowUpPresenterImpl implements ReportDealFollowUpPresenter {

    private int page, size;
    private String commID;
    private boolean isLoadMore, isClose, isOffLine;
    private ReportDealDetailBean mReportDealDetailBean;
    private ReportDealFollowUpView mView;

    public ReportDealFollowUpPresenterImpl(ReportDealFollowUpView mView) {
        this.mView = mView;

        page = 1;
        size = 10;
        this.isClose = false;
    }

    @Override
    public void init() {
        mView.initRecyclerView();
        mView.initMaterialRefresh();
        mView.initListener();
    }

    @Override
    public void setReportDealDetailBean(String commid, ReportDealDetailBean mReportDealDetailBean, boolean isClose, boolean isOffLine) {
        // A null bean is ignored and leaves any earlier state untouched.
        if (mReportDealDetailBean != null) {
            this.commID = commid;
            this.mReportDealDetailBean = mReportDealDetailBean;
            this.isClose = isClose;
            this.isOffLine = isOffLine;

            if (!isOffLine) {
                getDealFollowUpInfo();
                mView.setRefreshEnable(true);
            } else {
                mView.setRefreshEnable(false);
            }
        }
    }

    @Override
    public void setReportCanDealPermission(boolean isOwner, boolean isInDoor, boolean isAll) {
        // The rules apply in order and the last one wins. Ownership shows the button, an indoor
        // incident shows it whenever the VERSION_TYPE resource is one of two values, and isAll
        // hides it in every case.
        if (isOwner) {
            mView.setFabAddVisible(View.VISIBLE);
        } else {
            mView.setFabAddVisible(View.GONE);
        }

        if (isInDoor) {
            if ("baoli".equals(x.app().getString(R.string.VERSION_TYPE))
                    || "baoli_test".equals(x.app().getString(R.string.VERSION_TYPE))) {
                mView.setFabAddVisible(View.VISIBLE);
            }
        }

        if (isAll) {
            mView.setFabAddVisible(View.GONE);
        }
    }

    @Override
    public void getDealFollowUpInfo() {
        // Nothing is fetched while offline or before a bean has been set.
        if (!isOffLine && mReportDealDetailBean != null) {
            if (isLoadMore) {
                page++;
            } else {
                page = 1;
            }
            mView.getDealFollowUpInfo(commID, mReportDealDetailBean.getIncidentID(), page, size);
        }
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        getDealFollowUpInfo();
    }

    @Override
    public void toReportFollowActivity() {
        if (mReportDealDetailBean != null) {
            long mStartTime;
            // The deadline starts at the reserve date when one is set, else at the incident date.
            // The date pattern is chosen by whether the text contains a dash: dashed text uses the
            // dash pattern, anything else the slash pattern.
            if (AppUtils.isBlank(mReportDealDetailBean.getReserveDate())) {
                mStartTime = DateUtils.parseToMillis(mReportDealDetailBean.getIncidentDate(),
                        mReportDealDetailBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            } else {
                mStartTime = DateUtils.parseToMillis(mReportDealDetailBean.getReserveDate(),
                        mReportDealDetailBean.getReserveDate().contains("-") ?
                                "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            }
            // DealLimit counts hours and is turned into milliseconds; a limit of 2 adds 2 × 60 ×
            // 60 × 1000 = 7,200,000 ms to the start time.
            long mStopTime = (long) (mStartTime + mReportDealDetailBean.getDealLimit() * 60.0F * 60.0F * 1000.0F);
            long mCurrentTime = System.currentTimeMillis();

            // isLimit is true once the deadline lies before the current time.
            boolean isLimit = mStopTime < mCurrentTime;
            // The label passed to the form depends only on isClose.
            mView.toReportFollowActivity(commID, mReportDealDetailBean.getIncidentID(), isLimit, isClose ? "已完成跟进" : "处理中跟进");
        }
    }

    @Override
    public void setReportDealFollowUpList(List<ReportFollowUpBean> mList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // A full page of 10 rows keeps loading enabled; fewer rows disable it.
        mView.setCanLoadMore(mList.size() >= size);
        if (isLoadMore) {
            isLoadMore = false;
            mView.addReportDealFollowUpList(mList);
        } else {
            mView.setNoContentVisible(mList.size() == 0 ? View.VISIBLE : View.GONE);
            mView.setReportDealFollowUpList(mList);
        }
    }
}
