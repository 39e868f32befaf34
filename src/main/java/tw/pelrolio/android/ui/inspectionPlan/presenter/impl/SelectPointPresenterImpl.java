/*
 * Backs the point-selection screen. init reads the task id and search type from the intent, then
 * sets the search hint and scan icon for that type. Searches and saves are handed to the view
 * together with the task id, and search results come back through setPointList. searchKey holds
 * the last search text, so initData runs the same query again.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.SelectPointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.SelectPointView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 选择巡查点位 presenter层实现类
 */
public class SelectPointPresenterImpl implements SelectPointPresenter {

    private SelectPointView mView;

    private String taskId = "";  //巡检计划id
    private String searchType = "";  //查询类型
    /**
     * Empty until getPointList is called; then it holds the last query text.
     */
    private String searchKey = "";

    public SelectPointPresenterImpl(SelectPointView view) {
        this.mView = view;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initListener();
        mView.initRecyclerView();

        taskId = intent.getStringExtra(
                InspectionPlanDetailActivity.param_inspection_plan_task_id);

        searchType = intent.getStringExtra(
                InspectionPlanDetailActivity.param_inspection_query_point_type);

        // Leaves at once rather than after a delay. init stops here and sets no hint.
        if (AppUtils.isBlank(taskId)||AppUtils.isBlank(searchType)) {
            mView.showMsg("数据异常");
            mView.exit();
            return;
        }
        initEditHint();

    }

    @Override
    public void initData() {
        getPointList(searchKey);
    }

    private void initEditHint() {
        // Types "1" to "4" hide the scan icon and get their own hints; "0" and any other value
        // show the icon with the QR-or-name hint, so "3" asks for a profession name with no scan
        // icon.
        switch (searchType) {
            case "0":
                mView.setEditHint("请扫码点位二维码或输入点位名称");
                mView.setIvScanVisible(View.VISIBLE);
                break;
            case "1":
                mView.setEditHint("请输入通用点位名称");
                mView.setIvScanVisible(View.GONE);
                break;
            case "2":
                mView.setEditHint("请输入通用对象名称");
                mView.setIvScanVisible(View.GONE);
                break;
            case "3":
                mView.setEditHint("请输入点位所属专业名称");
                mView.setIvScanVisible(View.GONE);
                break;
            case "4":
                mView.setEditHint("请输入点位所属类别名称");
                mView.setIvScanVisible(View.GONE);
                break;
            default:
                mView.setEditHint("请扫码点位二维码或输入点位名称");
                mView.setIvScanVisible(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getPointList(String name) {
        // Stored so a later initData repeats this query.
        searchKey = name;
        mView.getPointList(taskId, searchType,name);
    }

    @Override
    public void setPointList(List<TemporaryPointBean> list) {
        mView.setPointList(list);
    }

    @Override
    public void savePoints(String ids) {
        // The ids string is passed on unchanged, together with the task id.
        mView.savePoints(taskId, ids);
    }
}
