/*
 * Shows the points of one inspection task in one of two orders, chosen by a tab. init sets up the
 * view, loads the plan for the task ID from the Intent through the singleton InspectionPlanDao,
 * and shows a message and exits if no plan is found. initUiData loads the task's point list for
 * the current type. For type 0 it sorts all points by sort value, with name as tiebreaker; for
 * type 1 it shows only scanned points, ordered by scan time. switchView changes the type and
 * rebuilds the list, and tapping a point either reports it as done or opens its inspection screen.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.model.InspectionPlanDao;
import tw.pelrolio.android.model.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionTrackPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionTrackView;
import tw.pelrolio.android.util.AppUtils;

public class InspectionTrackPresenterImpl implements InspectionTrackPresenter {
    private InspectionTrackView mView;   // view  传送门
    private InspectionPlanDao mInspectionPlanModel;
    private InspectionPlanBean mInspectionPlanBean;
    /**
     * Passed to loadInspectionPlanMustPointList and used to pick the branch in initUiData; a value
     * other than 0 or 1 sends nothing to the view.
     */
    private int type;   //0为计划顺序  1为路线顺序

    public InspectionTrackPresenterImpl(InspectionTrackView mView) {
        this.type = 0;
        this.mView = mView;
        mInspectionPlanModel = InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initRecyclerView();
        String taskId = intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id);
        mInspectionPlanBean = mInspectionPlanModel.findPlan(taskId);
        // When no plan matches the ID, the view exits after 1000 ms and initUiData is never
        // reached.
        if (null == mInspectionPlanBean) {
            mView.showMsg("没有找到该任务");
            mView.delayExit(1000);
        } else {
            initUiData();
        }
    }

    @Override
    public void initUiData() {
        if (null != mInspectionPlanBean) {
            List<InspectionPlanPointBean> data = mInspectionPlanBean.loadInspectionPlanMustPointList(type);
            // With no points, or none loaded, nothing is sent to the view, so it keeps the
            // previous list.
            if (null == data || data.isEmpty()) {

            } else {
                // The two passes rely on Collections.sort being stable. The first pass orders
                // points by simple name under Chinese collation, and the second orders them by
                // sort value from highest to lowest, which keeps name order among equal values.
                // Example: C(3), A(1), B(3) become A, B, C after the first pass and B(3), C(3),
                // A(1) after the second.
                if (type == 0) {
                    Collections.sort(data, new Comparator<InspectionPlanPointBean>() {
                        @Override
                        public int compare(InspectionPlanPointBean o1, InspectionPlanPointBean o2) {
                            if (null == o1 && null == o2) {
                                return 0;
                            } else if (null == o2) {
                                return 1;
                            } else if (null == o1) {
                                return -1;
                            } else {
                                // Blank names are all compared as the same empty string, so they
                                // tie with one another in the name pass.
                                String lName = AppUtils.isBlank(o1.getPointSimpleName()) ? "" : o1.getPointSimpleName();
                                String rName = AppUtils.isBlank(o2.getPointSimpleName()) ? "" : o2.getPointSimpleName();
                                return Collator.getInstance(Locale.CHINA).compare(lName, rName);
                            }
                        }
                    });
                    Collections.sort(data, new Comparator<InspectionPlanPointBean>() {
                        @Override
                        public int compare(InspectionPlanPointBean o1, InspectionPlanPointBean o2) {
                            if (null == o1) {
                                return -1;
                            } else if (null == o2) {
                                return 1;
                            } else {
                                // Subtracting o1 from o2 gives descending order, so higher sort
                                // values come first.
                                return o2.getSort() - o1.getSort();
                            }
                        }
                    });
                    mView.setList(data);
                } else if (type == 1) {
                    // Points with a blank scan time are left out, so an unscanned point never
                    // appears in route order.
                    List<InspectionPlanPointBean> moveData = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (!AppUtils.isBlank(data.get(i).getScanTime())) {
                            moveData.add(data.get(i));
                        }
                    }
                    Collections.sort(moveData, new Comparator<InspectionPlanPointBean>() {
                        @Override
                        public int compare(InspectionPlanPointBean o1, InspectionPlanPointBean o2) {
                            if (null == o1 && null == o2) {
                                return 0;
                            } else if (null == o2) {
                                return 1;
                            } else if (null == o1) {
                                return -1;
                            } else {
                                String lTime = AppUtils.isBlank(o1.getScanTime()) ? "" : o1.getScanTime();
                                String rTime = AppUtils.isBlank(o2.getScanTime()) ? "" : o2.getScanTime();
                                // Scan times are compared as text under the collator, not parsed,
                                // so the order follows the characters of the stored strings.
                                return Collator.getInstance(Locale.CHINA).compare(lTime, rTime);
                            }
                        }
                    });
                    mView.setList(moveData);
                }
            }
        }
    }

    @Override
    public void switchView(int type) {
        this.type = type;
        initUiData();
    }

    @Override
    public void onItemClick(InspectionPlanPointBean bean) {
        // Point state 1 blocks navigation with a message; any other state opens the object screen
        // with the point's task and point IDs.
        if(bean.getPointState() == 1) {
            mView.showMsg("该点位任务已完成");
        }else{
            mView.toInspectionObjectActivity(bean.getTaskId(),bean.getPointId());
        }
    }
}
