/*
 * Drives the list of forward records for one fault. setReportDealDetailBean stores the fault and
 * community ID and, for online faults, asks the view to fetch the first page. The view hands the
 * results back to setReportForwardList, which replaces or appends them. page and isLoadMore are
 * shared between the request and the response handler.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealForwardPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealForwardView;

/**
 * 故障派发流转相关业务逻辑实现
 */
public class ReportDealForwardPresenterImpl implements ReportDealForwardPresenter {
    private ReportDealForwardView mView;
    private String commID;
    //是否是离线故障
    private boolean isOffLine;
    /**
     * Current page: reset to 1 on each fresh request and raised by one on each load-more request.
     */
    private int page;
    private int size;
    //是否是加载更多
    private boolean isLoadMore;
    //故障数据
    private ReportDealDetailBean mReportDealDetailBean;

    public ReportDealForwardPresenterImpl(ReportDealForwardView view) {
        mView = view;
        page = 1;
        size = 10;
    }

    @Override
    public void init() {
        mView.initRecyclerView();
        mView.initMaterialRefresh();
        mView.initListener();
    }

    /**
     * 设置权限
     *
     * @param canDeal        是否有处理权限
     * @param isAll          是否是全部报事
     * @param isSeniorDetail 是否携带了高级故障数据
     * @param isOffLine      是否是离线故障
     */
    @Override
    public void setReportCanDealPermission(boolean canDeal, boolean isAll, boolean isSeniorDetail, boolean isOffLine) {
        this.isOffLine = isOffLine;
        if (canDeal) {
            mView.setFabAddVisible(View.VISIBLE);
        } else {
            mView.setFabAddVisible(View.GONE);
        }
        if (isAll) {
            mView.setFabAddVisible(View.VISIBLE);
        }
        // This last branch always runs after the canDeal and isAll checks, so it alone decides the
        // final button state. Online with getCanTransmit() == 1 shows the button; anything else
        // hides it. Online use needs mReportDealDetailBean to have been set beforehand.
        if (!this.isOffLine) {    //在线数据
            if (1 == mReportDealDetailBean.getCanTransmit()) {
                mView.setFabAddVisible(View.VISIBLE);
            } else {
                mView.setFabAddVisible(View.GONE);
            }
        } else {    //离线数据
            mView.setFabAddVisible(View.GONE);
        }
    }

    /**
     * 设置故障数据
     *
     * @param commID            小区ID
     * @param reportDealDetailBean 故障数据
     * @param isOffLine         是否是离线故障
     */
    @Override
    public void setReportDealDetailBean(String commID, ReportDealDetailBean reportDealDetailBean, boolean isOffLine) {
        if (reportDealDetailBean != null) {
            mReportDealDetailBean = reportDealDetailBean;
            this.commID = commID;
            // A null bean leaves all stored state and the view unchanged; refresh is enabled only
            // for online data.
            if (!isOffLine) {    //在线数据
                getReportForwardList();
                mView.setRefreshEnable(true);
            } else {    //离线数据
                mView.setRefreshEnable(false);
            }
        }
    }

    /**
     * 获取流转记录
     */
    @Override
    public void getReportForwardList() {
        // Checks the isOffLine field, which only setReportCanDealPermission sets; the flag passed
        // to setReportDealDetailBean does not change it.
        if (!isOffLine && mReportDealDetailBean != null) {
            if (isLoadMore) {
                // The page moves before the response arrives; e.g. after page 1 is shown, loadMore
                // requests page 2 with size 10.
                page++;
            } else {
                page = 1;
            }
            mView.getReportForwardList(commID, mReportDealDetailBean.getIncidentID(), page, size);
        }
    }

    /**
     * 设置流转记录
     *
     * @param forwardList 数据
     */
    @Override
    public void setReportForwardList(List<ReportForwardBean> forwardList) {
        if (forwardList == null) {
            forwardList = new ArrayList<>();
        }
        //若数据小于每页显示数量则不可加载更多
        mView.setCanLoadMore(forwardList.size() >= size);
        if (isLoadMore) {  //加载更多
            // The flag is cleared only here, on the response, so getReportForwardList keeps
            // counting pages in load-more mode until results come back.
            isLoadMore = false;
            mView.addReportForwardList(forwardList);
        } else {
            mView.setReportForwardList(forwardList);
            // The empty view is updated only for a fresh list; an empty load-more page just
            // appends nothing.
            mView.setNoContentVisible(forwardList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadMore() {
        //加载更多
        isLoadMore = true;
        getReportForwardList();
    }

    @Override
    public void toReportForwardActivity() {
        // Does nothing until a fault has been set.
        if (mReportDealDetailBean == null) {
            return;
        }
        // getIsTouSu() becomes a boolean that is true only for the value 1.
        mView.toReportForwardActivity(commID, mReportDealDetailBean.getIncidentID(), mReportDealDetailBean.getIncidentPlace()
                , mReportDealDetailBean.getDrClass(), mReportDealDetailBean.getDuty(),
                mReportDealDetailBean.getBigTypeName(), mReportDealDetailBean.getBigCorpTypeID(), mReportDealDetailBean.getIsTouSu() == 1);
    }
}
