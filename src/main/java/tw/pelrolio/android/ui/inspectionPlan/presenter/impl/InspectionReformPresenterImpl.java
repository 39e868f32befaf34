/*
 * Drives a paged rectification list split into tabs: the view fetches one page for the current tab
 * state, and setList parses the JSON it hands back into beans. pageIndex, pageSize (fixed at 10)
 * and isLoad are shared by the refresh, load-more and tab-switch paths. Each path sets them before
 * initData, so that setList knows whether the page replaces the list or extends it.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionReformPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionReformView;

/**
 * 描述：巡检整改Pt
 */

public class InspectionReformPresenterImpl implements InspectionReformPresenter {
    private InspectionReformView mView;
    private int state;
    private int pageIndex;//起始页
    private int pageSize;//页面大小
    private boolean isLoad;//加载更多

    public InspectionReformPresenterImpl(InspectionReformView mView) {

        this.mView = mView;
        this.pageIndex = 1;
        this.pageSize = 10;
        this.state = 0;
        this.isLoad = false;
    }

    /**
     * 描述：方法描述：初始化方法
     */
    @Override
    public void init() {
        mView.initActionBar();
        mView.initTablayout();
        mView.initRecycleView();
        mView.initRefresh();
    }

    /**
     * 描述：方法描述：状态切换
     */
    @Override
    public void setSwitch(int state) {
        // Switching tabs restarts at page 1 and replaces the list.
        this.state = state;
        this.pageIndex = 1;
        this.isLoad = false;
        initData();
    }

    /**
     * 描述：方法描述：跳转整改详情页面
     */
    @Override
    public void toInspectionReformDetailActivity(InspectionReformBean inspectionReformbean) {
        // The current tab state travels with the tapped bean so the detail screen opens for that
        // tab.
        mView.toInspectionReformDetailActivity(state, inspectionReformbean);
    }

    /**
     * 描述：方法描述：加载数据
     */
    @Override
    public void initData() {
        // Only asks the view to fetch; the result comes back later through setList, which reads
        // isLoad as it stands at that time.
        mView.rectificationList(state, pageIndex, pageSize);
    }

    /**
     * 描述：方法描述：下拉加载
     */
    @Override
    public void onReFresh() {
        pageIndex = 1;
        isLoad = false;
        initData();
    }

    /**
     * 描述：方法描述：上拉加载
     */
    @Override
    public void onRefreshLoadMore() {
        // Example: after page 1 is shown, a pull-up asks for page 2 with isLoad true, so the next
        // setList appends.
        pageIndex++;
        isLoad = true;
        initData();
    }

    /**
     * 描述：方法描述：设置列表
     */
    @Override
    public void setList(String json, int count) {
        Log.e("InspectionReformresult", json);
        List<InspectionReformBean> data = new Gson().fromJson(json, new TypeToken<List<InspectionReformBean>>() {
        }.getType());
        // Gson can return null, for example for the JSON literal null; an empty list is used
        // instead so the view always gets a list.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (!isLoad)
            mView.setList(data);
        else {
            mView.addList(data);
        }

    }
}
