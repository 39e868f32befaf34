/*
 * Drives the screen where a point's inspection standards are marked as passed or failed. Planned
 * points are read and written through InspectionPlanModel, while for temporary points the view
 * loads and uploads the data itself. init sets the mode and works out scan permission. initUiData
 * (planned) or setTemStandardList (temporary) then scores the list, sorts it by sort number and
 * shows it. The view reports selection changes through onItemClick, which replaces mList.
 * setInspectionResult applies the chosen result to the checked items of mList and either updates
 * the database or uploads. For temporary points it also saves a failing-item summary in AppConfig,
 * which the incident presenter reads when reporting.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanObjectPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanObjectView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 巡检计划
 * 巡检点位操作界面presenter实现类
 */
public class PlanObjectPresenterImpl implements PlanObjectPresenter {

    private final PlanObjectView mView; //view
    private final InspectionPlanModel mInspectionPlanModel; //巡检计划model
    private boolean isTemporary = false; //是否临时点位
    /**
     * Scan flag for temporary points, kept apart from isScan so isScan() can return the flag of
     * the active mode.
     */
    private boolean isTemporaryScan = false; // 临时点是否已经扫描二维码

    private TaskPoint mPointBean; // 扫描的点位
    private TaskPoint temporaryPoint;//临时添加的点位
    /**
     * Loaded from the database in initUiData for planned points and replaced by onItemClick;
     * setInspectionResult reads its checked items.
     */
    private List<TaskStandard> mList; // 巡检标准表

    /**
     * Planned-point permission worked out in init.
     */
    private boolean isScan; //已经扫描二维码
    private boolean isAllChecked; //全选
    /**
     * Set from init; the score bar can only show when this is true.
     */
    private boolean isScore;


    public PlanObjectPresenterImpl(PlanObjectView view) {

        this.mView = view;
        this.mInspectionPlanModel = new InspectionPlanModel();
        this.isScan = false;
        this.isAllChecked = false;

    }

    @Override
    public void init(TaskPoint pointBean, boolean score) {
        mView.initRecyclerView();
        mView.initListener();
        mView.initDrawable();
        isScore = score;

        if (!isTemporary) { //不是临时点位
            mPointBean = pointBean;
            if (mPointBean == null) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
            } else {
                // Editing is allowed when the point was scanned or when the model says the task
                // needs no scan.
                isScan = (mPointBean.isScan() || !mInspectionPlanModel.isScan(mPointBean.getTaskId()));
            }
        } else {
            if (temporaryPoint == null) {
                mView.showMsg("数据异常");
                mView.delayExit(1000);
            }
        }

    }

    @Override
    public void initUiData() {

        if (!isTemporary) { //不是临时点位

            if (mPointBean != null) {

                // The select-all box is cleared each time the list is reloaded.
                mView.setTvToolBarSelectAllChecked(false);

                //获取检查标准数据
                mList = mInspectionPlanModel.loadPointStandardList(
                        mPointBean.getTaskId(), mPointBean.getPointId());
                if (mList == null) {
                    mList = new ArrayList<>();
                }

                setScore(mList);

                //按排序号排序
                Collections.sort(mList, new Comparator<TaskStandard>() {
                    @Override
                    public int compare(TaskStandard o1, TaskStandard o2) {
                        // Null entries sort before any non-null entry.
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        // Ascending by sort number, e.g. sorts 3, 1, 2 are shown as 1, 2, 3.
                        return (int) (o1.getSort() - o2.getSort());
                    }
                });

                mView.setList(mList, isScan, isTemporary, isScore);

            }

        } else { //临时点位
            mView.getTaskPointStandards(temporaryPoint.getTpId());
        }
    }

    @Override
    public void setScore(List<TaskStandard> mList) {
        // Sums unqualifiedDeduction and riskDeduction over items whose result is "不正常", "不合格" or
        // "0". For example, two failing items with deductions 2 and 3 and risk 1 and 0 give a
        // total of 6.00, with 5.00 unqualified. A null or empty list leaves the toolbar unchanged.
        if (!AppUtils.isListEmpty(mList)) {
            float score = 0; // 巡检的扣分
            float qualifiedDeduction = 0;
            float unQualifiedDeduction = 0;

            for (TaskStandard bean : mList) {
                if ("不正常".equals(bean.getTaskResult()) || "不合格".equals(bean.getTaskResult())
                        || "0".equals(bean.getTaskResult())) {
                    unQualifiedDeduction = unQualifiedDeduction + bean.getUnqualifiedDeduction();
                    qualifiedDeduction = bean.getRiskDeduction() + qualifiedDeduction;
                }
                score = unQualifiedDeduction + qualifiedDeduction;
            }
            mView.setTvToolBarPointText("总扣分: " + new DecimalFormat("##0.00").format(score) +
                    "（不合格：" + new DecimalFormat("##0.00").format(unQualifiedDeduction) + "分");
            // The score bar shows only when something was deducted and scoring is enabled.
            mView.setLlScoreVisible(score > 0 && isScore? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(List<TaskStandard> list) {
        if (list == null){
            list = new ArrayList<>();
        }
        mList = list;

        // Select-all is ticked only when every non-null item is checked; an empty list counts as
        // all checked.
        boolean allTrue = true;
        for (TaskStandard baseStandardBean : mList) {
            if (baseStandardBean!=null&&!baseStandardBean.isChecked()) {
                allTrue = false;
                break;
            }
        }
        mView.setTvToolBarSelectAllChecked(allTrue);
    }

    @Override
    public void setInspectionResult(boolean isCorrect, List<TaskStandard> list) {

        // Only checked items of mList are acted on; the list argument is used only for the
        // temporary summary.
        List<TaskStandard> items = new ArrayList<>();
        if (mList == null){
            mList = new ArrayList<>();
        }
        for (TaskStandard baseStandardBean : mList) {
            if (baseStandardBean!=null&&baseStandardBean.isChecked()) {
                items.add(baseStandardBean);
            }
        }

        if (items.size() == 0) {
            mView.showMsg("请选择巡查对象");
        } else {
            if (!isTemporary) {//不是临时点位
                for (TaskStandard bean : items) {
                    // Discarded standards are skipped: they stay checked and are not saved.
                    if (!bean.getIsDiscard()) {
                        bean.setChecked(false);
                        // A pass gives the full occupied score and zero deductions. A fail gives
                        // score 0 and an unqualified deduction equal to the occupied score, so an
                        // item worth 5 that fails adds 5 to setScore's total.
                        if (isCorrect) {
                            bean.setTaskResult("正常");
                            bean.setRiskLevel("");
                            bean.setRiskLevelName("");
                            bean.setScore(bean.getOccupiedScore());//合格  设置得分为标准分
                            bean.setUnqualifiedDeduction(0);
                            bean.setRiskDeduction(0);
                        } else {
                            bean.setTaskResult("不正常");
                            bean.setRiskLevel("");
                            bean.setRiskLevelName("");
                            bean.setScore(0);//不合格 设置得分为0
                            bean.setUnqualifiedDeduction(bean.getOccupiedScore());
                            bean.setRiskDeduction(0);
                        }
                        mInspectionPlanModel.updateTaskStandard(bean);
                    }
                }
                // Reloads from the database so the list, order and score reflect the saved
                // results.
                initUiData(); //重新加载数据
            } else { //临时点位
                String tempResult = "";
                // The summary counts "不正常" items in the view's full list. More than five are
                // stored as the marker "超过5项"; otherwise lines such as "1、obj-standard" are
                // stored. An empty or null list leaves AppConfig unchanged.
                if (list != null && list.size() > 0) {
                    int a = 0;
                    StringBuilder mybuilder = new StringBuilder();
                    for (int i = 0, j = list.size(); i < j; i++) {
                        if ("不正常".equals(list.get(i).getTaskResult())) {
                            a = a + 1;
                            mybuilder.append(a).append("、").append(list.get(i).getObjName()).append("-")
                                    .append(list.get(i).getCheckStandard()).append("\n");
                        }
                    }
                    if (a > 5) {
                        tempResult = "超过5项";
                        AppConfig.getInstance().setUnQualifiedString(tempResult);
                    } else {
                        tempResult = mybuilder.toString();
                        AppConfig.getInstance().setUnQualifiedString(tempResult);
                    }
                }

                // One item is uploaded alone with result "1" or "0" and an empty risk level.
                // Several items go as one JSON array, using the first item's tpId.
                if (items.size() == 1) {
                    mView.uploadSigleResult(items.get(0).getTpId(),
                            items.get(0).getTsId(), isCorrect ? "1" : "0", "");
                } else {
                    mView.uploadListResult(items.get(0).getTpId(), listToJson(items, isCorrect));
                }
            }

        }
    }


    @Override
    public void setTemporaryData(TaskPoint point, boolean isTemporary, boolean isScan) {
        this.temporaryPoint = point;
        this.isTemporary = isTemporary;
        this.isTemporaryScan = isScan;
    }

    @Override
    public boolean isScan() {
        return isTemporary ? isTemporaryScan : isScan;
    }

    @Override
    public void setTemStandardList(List<TaskStandard> list) {
        mView.setTvToolBarSelectAllChecked(false);
        setScore(list);
        Collections.sort(list, new Comparator<TaskStandard>() {
            @Override
            public int compare(TaskStandard o1, TaskStandard o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                return (int) (o1.getSort() - o2.getSort());
            }
        });
        mView.setList(list, isTemporaryScan, isTemporary,isScore);
    }

    private String listToJson(List<TaskStandard> list, boolean flag) {
        // Turns each item into {"TsId": its id, "StandardResult": "1" or "0", "RiskLevel": ""}
        // inside one array. A null or empty list, or a JSONException, yields "".
        String jsonStr = "";
        if (list != null && list.size() != 0) {

            JSONArray jsonArray = null;
            try {
                List<JSONObject> mList = new ArrayList<>();
                JSONObject jsonObject;

                for (TaskStandard baseStandardBean : list) {
                    jsonObject = new JSONObject("{}");
                    jsonObject.put("TsId", baseStandardBean.getTsId());
                    jsonObject.put("StandardResult", flag ? "1" : "0");
                    jsonObject.put("RiskLevel", "");
                    mList.add(jsonObject);
                }
                jsonArray = new JSONArray(mList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonStr = jsonArray == null ? "" : jsonArray.toString();

        }
        return jsonStr;
    }
}
