/*
 * Loads a point's scan history page by page and shows it. init reads the point id and exits after
 * a second if it is blank. onRefresh resets to page 1 and fetches. The view's JSON answer comes
 * back through seList, where isLoadMore decides whether the rows replace or extend the list.
 */
package tw.pelrolio.android.ui.vacant.Impl;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.vacant.Contract.VacantHistoryContract;
import tw.pelrolio.android.util.AppUtils;

public class VacantHistoryPresenterImpl implements VacantHistoryContract.VacantHistoryPresenter {

    private VacantHistoryContract.VacantHistoryView mView;
    private String mPointId;
    private int pageIndex;
    private int pageSize;
    private boolean isLoadMore;
    public VacantHistoryPresenterImpl(VacantHistoryContract.VacantHistoryView mView) {
        this.mView = mView;
        pageIndex =1;
        pageSize =10;
    }

    @Override
    public void init(Bundle bundle) {
        mView.initRecycleView();
        mView.initRefresh();
        mPointId = bundle.getString(DecorateRegisterActivity.mPointId);
        if(AppUtils.isBlank(mPointId)){
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex =1;
        isLoadMore =false;
        initDate();
    }

    @Override
    public void onRefreshLoadMore() {
        // Only moves to the next page and marks the next result as appended. It does not fetch;
        // initDate sends the request with the new index.
        pageIndex++;
        isLoadMore =true;
    }

    @Override
    public void initDate() {
        mView.pointScanHistory(mPointId,pageIndex,pageSize);
    }

    @Override
    public void seList(String list) {
        // A null parse result becomes an empty list. The empty view is shown only for an empty
        // first page, so an empty load-more page keeps the rows already shown.
        List<PlanVisitorBean> planVisitorBeanList = (List<PlanVisitorBean>) new Gson().fromJson(list,new TypeToken<List<PlanVisitorBean>>(){}.getType());
        if(planVisitorBeanList==null){
            planVisitorBeanList = new ArrayList<>();
        }
        if(planVisitorBeanList.size() ==0 &&!isLoadMore){
            mView.setNoContentVisible(View.VISIBLE);
        }else{
            mView.setNoContentVisible(View.GONE);
        }
        if(isLoadMore){
            mView.addList(planVisitorBeanList);
        }else{
            mView.setList(planVisitorBeanList);
        }
    }
}
