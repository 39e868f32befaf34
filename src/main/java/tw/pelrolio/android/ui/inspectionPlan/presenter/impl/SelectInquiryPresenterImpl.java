/*
 * Reads the plan's task id from the starting intent and passes it, together with the inspection
 * type picked on screen, to the point-selection screen; a blank id shows an error and closes the
 * screen after 1000 ms.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.SelectInquiryPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.SelectInquiryView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 选择巡检查类型 presenter层实现类
 */
public class SelectInquiryPresenterImpl implements SelectInquiryPresenter {

    private SelectInquiryView mView;

    private String taskId;  //巡检计划id

    public SelectInquiryPresenterImpl(SelectInquiryView view) {
        this.mView = view;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initListener();

        // Kept for every later toSelectPointActivity call.
        taskId = intent.getStringExtra(
                InspectionPlanDetailActivity.param_inspection_plan_task_id);

        if (AppUtils.isBlank(taskId)) {
            mView.showMsg("数据异常");
            mView.delayExit(1000);
        }

    }

    @Override
    public void toSelectPointActivity(String type) {
        mView.toSelectPointActivity(taskId, type);
    }
}
