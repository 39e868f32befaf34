/*
 * Keeps the task passed to init and the last non-null report passed to initData, and turns view
 * events into view requests. init sets up the list, listeners and refresh, onRefresh asks the view
 * to load the report for the stored task id, and toSave asks the view to save a report number
 * against the stored report. init must run before onRefresh or toSave, and initData must have
 * received a non-null report before toSave.
 */
package tw.pelrolio.android.ui.inspectionPlan.Impl;

import tw.pelrolio.android.bean.InspectionPlan.CheckReportBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.ui.inspectionPlan.Contract.CheckReportContract;

public class CheckReportPresenterImpl implements CheckReportContract.CheckReportPresenter {

    private final CheckReportContract.CheckReportView mView;

    private TaskBean mTaskBean;

    private CheckReportBean mCheckReportBean;

    public CheckReportPresenterImpl(CheckReportContract.CheckReportView view) {
        this.mView = view;
    }

    @Override
    public void init(TaskBean bean) {
        this.mTaskBean = bean;
        mView.initRecycleView();
        mView.initListener();
        mView.initFresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mView.getReport(mTaskBean.getTaskId());
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(CheckReportBean bean) {
        // A null report leaves the stored report and everything already shown unchanged.
        if (bean != null) {
            mCheckReportBean = bean;
            mView.setEdNumText(bean.getReport().getReportNumber());
            mView.setServeList(mCheckReportBean);
            mView.setAdviseList(mCheckReportBean);
            mView.setRequireList(mCheckReportBean);
        }
    }

    /**
     * 保存
     *
     * @param number 编号
     */
    @Override
    public void toSave(String number) {
        mView.getSaveReportNum(mTaskBean.getTaskId(), mCheckReportBean.getReport().getID(), number);
    }

}
