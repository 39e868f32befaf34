/*
 * Lists inspection plans and controls download, upload and plan completion. initData loads the
 * plans from the model and toggles the empty state. getDownloadTask refuses while offline plans
 * still await upload. totoUpload either shows the pending-report dialog, prompts about plans that
 * could still be finished, or moves on to upload. onComplete checks spot-check coverage before
 * setting a plan to state 2 and reloading the list.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.ambient.Contract.AmbientContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientPresenterImpl implements AmbientContract.AmbientPresenter {

    private final AmbientContract.AmbientView mView;
    private final AmbientBeanModel mAmbientBeanModel;
    private final LineReportModel mLineReportModel;

    public AmbientPresenterImpl(AmbientContract.AmbientView view) {
        this.mView = view;
        this.mAmbientBeanModel = new AmbientBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
    }

    @Override
    public void initData() {
        setPubLickPlanList(mAmbientBeanModel.loadInspectionPlanList());
    }

    private void setPubLickPlanList(List<AmbientBean> planList) {
        // Null or empty plans show the download hint; the list is passed to the view either way.
        if (AppUtils.isListEmpty(planList) || planList.size() == 0) {
            mView.setRlNoContentText("请点击右上角下载任务");
            mView.setNoContentVisible(View.VISIBLE);
        } else {
            mView.setNoContentVisible(View.GONE);
        }
        mView.setPlanList(planList);
    }

    @Override
    public void showToolDialog() {
        mView.showToolDialog();
    }

    /**
     * 下载任务
     */
    @Override
    public void getDownloadTask() {
        // Any plan returned by updateInspectionPlanList blocks downloading until it is uploaded.
        if (!AppUtils.isListEmpty(mAmbientBeanModel.updateInspectionPlanList())) {
            mView.showMsg("存在需要上传的离线任务,请先上传");
        } else {
            mView.toDownloadNewActivity();
        }
    }

    /**
     * 去上传
     */
    @Override
    public void totoUpload() {
        // A report state above zero for this module shows the upload dialog instead of checking
        // plans.
        long state = mLineReportModel.getState("环境保洁");
        if (state <= 0) {
            List<AmbientBean> planList = mAmbientBeanModel.loadInspectionPlanList();
            if (null == planList) {
                planList = new ArrayList<>();
            }
            boolean notice = false;
            // Stops at the first plan that could still be completed, and the notice dialog then
            // replaces the move to upload.
            for (AmbientBean bean : planList) {
                // 点位核查记录
                List<AmbientPoint> pointList = mAmbientBeanModel.loadInspectionPlanPointList(bean.getTaskId(), false);
                boolean isPoint = false;
                if (!AppUtils.isListEmpty(pointList)) {
                    for (AmbientPoint pb : pointList) {
                        // A single must-check point is enough to keep the plan out of the notice.
                        if (1 == pb.getIsMustCheck()) {
                            isPoint = true;
                            break;
                        }
                    }

                    // 判断任务是否开始、有没有必查点位、任务是否已完成、系统点位覆盖率是否达到标准、任务是否过期
                    if (!AppUtils.isBlank(bean.getDidBeginTime()) && !isPoint && bean.getPlanState() != 2
                            && getSysPointFact(mAmbientBeanModel.getTaskPointList(bean.getTaskId()))
                            && -1 != AppUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
                        notice = true;
                        break;
                    }
                } else {
                    // A plan with no points needs only to be unfinished and not past its end time
                    // to trigger the notice.
                    if (bean.getPlanState() != 2
                            && -1 != AppUtils.compareDateTime(bean.getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
                        notice = true;
                        break;
                    }
                }
            }

            if (notice) {
                mView.showCompleteNoticeDialog();
            } else {
                mView.toUploadActivity();
            }
        } else {
            mView.showUpDialog();
        }
    }

    /**
     * 获取当前任务点位是否达到系统点位覆盖率
     *
     * @param ambientPoint ambientPoint
     * @return 是否达到覆盖率
     */
    private boolean getSysPointFact(List<AmbientPoint> ambientPoint) {
        // Keeps the first point seen for each sysPointId, so each system point group is checked
        // once; null points are skipped.
        List<AmbientPoint> sysPointNumbers = new ArrayList<>();
        Set<String> sysPoint = new HashSet<>();
        if (!AppUtils.isListEmpty(ambientPoint)) {
            for (AmbientPoint point : ambientPoint) {
                if (point != null && sysPoint.add(point.getSysPointId())) {
                    sysPointNumbers.add(point);
                }
            }
        }
        // A null or empty list passes, since no group can fall short.
        for (AmbientPoint point : sysPointNumbers) {
            // 获取系统每个点位个数
            long sysPointNum = mAmbientBeanModel.getSysPointNum(point.getTaskId(), point.getSysPointId());
            // 完成比
            long donePointNum = mAmbientBeanModel.getSysPointNumByState(point.getTaskId(), point.getSysPointId(), 1);
            // 系统点位覆盖比率
            float v = AppUtils.divideWithScale(donePointNum, sysPointNum, 4);
            // 判断是否按照比例达到任务计划覆盖率
            if ((v * 100) < point.getSysPointPercentage()) {
                // The ratio is scaled by 100 before comparing. If 3 of 4 points are done and the
                // helper returns 0.75, that gives 75, which fails an 80 percentage. The first
                // group that falls short returns false at once.
                return false;
            }
        }
        return true;
    }

    @Override
    public void toAmbientDetailActivity(AmbientBean item) {
        // A null item is ignored.
        if (item != null) {
            mView.toAmbientDetailActivity(item);
        }
    }

    @Override
    public void onComplete(AmbientBean bean) {
        // The coverage check below runs only when this count from the plan exceeds 10.
        int factCount = bean.selective();
        long completeOtherCheckPointCount = mAmbientBeanModel.getCompleteOtherCheckPointCount(bean.getTaskId());
        float ratio = bean.getOtherPointPercentage() / 100.0f;

        if (factCount > 10) {
            // maxPoints is ratio times count, rounded up. With 50 percent, 25 points give 12.5, so
            // 13; 15 points give 7.5, so 8, which the next check raises to 10.
            int maxPoints = factCount > 10 ? (factCount * ratio) % 1.0f == 0 ? (int) (ratio * factCount) : (int) (ratio * factCount) + 1 : factCount;
            // Completion is blocked when fewer other points than the cap, and at least 10, are
            // done. The check applies only above 10 points.
            if (completeOtherCheckPointCount < (maxPoints < 10 ? 10 : maxPoints)) {
                mView.showMsg("抽查点位覆盖率未达标，无法完成", true);
                return;
            }
        }
        // The completion time is recorded to the second along with state 2.
        String curStreamingDate = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        mAmbientBeanModel.updateInspectionPlanState(bean.getTaskId(), 2, curStreamingDate);
        mAmbientBeanModel.isUpdatePlanBean(bean.getTaskId());
        mView.showMsg("计划已完成，请及时上传");

        // Reloads so the list shows the new plan state.
        initData();
    }
}
