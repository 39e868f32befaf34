/*
 * Presents the list of patrol plans. initData loads the plans and shows the empty hint when there
 * are none. getDownloadTask blocks downloads while offline plans still wait for upload. totoUpload
 * chooses between an upload dialog, a notice that some plan can still be completed, and the upload
 * screen. onComplete checks spot-check coverage before it sets a plan to state 2 and reloads the
 * list.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Secure.GroupCountBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureGroupBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.Contract.SecureContract;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 功能描述: 安全巡更主界面功能实现类
 */

public class SecurePresenterImpl implements SecureContract.SecurePresenter {

    private final SecureContract.SecureView mView;
    private final SecureBeanModel mSecureBeanModel;
    private final LineReportModel mLineReportModel;

    public SecurePresenterImpl(SecureContract.SecureView mView) {
        this.mView = mView;
        this.mSecureBeanModel = new SecureBeanModel();
        this.mLineReportModel = new LineReportModel();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecycleView();
        mView.initListener();
    }

    @Override
    public void initData() {
        List<SecureBean> list = mSecureBeanModel.loadInspectionPlanList();
        this.setPubLickPlanList(list);
    }

    private void setPubLickPlanList(List<SecureBean> list) {
        // A null or empty list shows the hint to download tasks; the list is passed to the view
        // either way.
        if (AppUtils.isListEmpty(list) || list.size() == 0) {
            mView.setRlNoContentText("请点击右上角下载任务");
            mView.setNoContentVisible(View.VISIBLE);
        } else {
            mView.setNoContentVisible(View.GONE);
        }
        mView.setPlanList(list);
    }

    @Override
    public void showToolDialog() {
        mView.showToolDialog();
    }

    @Override
    public void getDownloadTask() {
        List<SecureBean> updateList = mSecureBeanModel.updateInspectionPlanList();
        // A non-empty result means offline plans still need uploading, so downloading is refused.
        if (AppUtils.isListEmpty(updateList)) {
            mView.toDownloadNewActivity();
        } else {
            mView.showMsg("存在需要上传的离线任务,请先上传");
        }
    }

    @Override
    public void totoUpload() {
        // A report state above 0 for "安全巡更" takes priority and shows the upload dialog.
        if (mLineReportModel.getState("安全巡更") > 0) {
            mView.showUpDialog();
        } else {
            List<SecureBean> list = mSecureBeanModel.loadInspectionPlanList();
            boolean flag = false;
            // The loop stops at the first plan that can still be completed, and that choice shows
            // the notice instead of opening the upload screen. A null plan list counts as empty.
            for (SecureBean planBean : list == null ? new ArrayList<SecureBean>() : list) {
                List<SecurePoint> mPointBeen = mSecureBeanModel.loadInspectionPlanPointList(planBean.getTaskId(), false);
                if (!AppUtils.isListEmpty(mPointBeen)) {
                    boolean isMust = false;
                    for (SecurePoint bean : mPointBeen) {
                        if (1 == bean.getIsMustCheck()) {
                            isMust = true;
                            break;
                        }
                    }
                    // A plan with points counts only if it has begun, has no must-check point, is
                    // not in state 2, meets every point-group rate, and its end time is not before
                    // now. A plan with no points needs only the last two conditions.
                    if (!AppUtils.isBlank(planBean.getDidBeginTime()) && !isMust
                            && planBean.getPlanState() != 2
                            && getSysPointFact(mSecureBeanModel.getTaskPointList(planBean.getTaskId()))
                            && AppUtils.compareDateTime(planBean.getEndTime()
                            , DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm")) != -1) {
                        flag = true;
                        break;
                    }
                } else if (planBean.getPlanState() != 2
                        && AppUtils.compareDateTime(planBean.getEndTime()
                        , DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm")) != -1) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                mView.showCompleteNoticeDialog();
            } else {
                mView.toUploadActivity();
            }
        }
    }

    /**
     * Points are deduplicated by sysPointId, keeping the first of each. Each group's done rate
     * (state 1) is rounded to 4 places and scaled by 100; e.g. 3 of 4 done gives 75, which fails a
     * 80 percentage. An empty list returns true.
     */
    private boolean getSysPointFact(List<SecurePoint> list) {
        List<SecurePoint> mSecurePointList = new ArrayList<>();
        Set<String> mSysPointsIdSet = new HashSet<>();
        if (!AppUtils.isListEmpty(list)) {
            for (SecurePoint bean : list) {
                if (null != bean) {
                    if (mSysPointsIdSet.add(bean.getSysPointId())) {
                        mSecurePointList.add(bean);
                    }
                }
            }
        }
        for (SecurePoint bean : mSecurePointList) {
            long sysPointnum = mSecureBeanModel.getSysPointNum(bean.getTaskId(), bean.getSysPointId());
            long donePointNum = mSecureBeanModel.getSysPointNumByState(bean.getTaskId(), bean.getSysPointId(), 1);
            if (AppUtils.divideWithScale(donePointNum, sysPointnum, 4) * 100 < bean.getSysPointPercentage()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void toSecureDetailActivity(SecureBean bean) {
        if (bean != null) {
            //执行计划
            mView.toSecureDetailActivity(bean);
        }
    }

    @Override
    public void onComplete(SecureBean bean) {
        //所有组的点位
        long allGroupCount = 0;
        List<SecureGroupBean> list = mSecureBeanModel.loadGroupList(bean.getTaskId());
        // Group point counts are summed over all groups; with no groups allGroupCount stays 0.
        if (!AppUtils.isListEmpty(list)) {
            for (SecureGroupBean checkPlanBean : list) {
                // The 0 argument counts each group's points that are not must-check.
                allGroupCount += mSecureBeanModel.getTaskGroupPointsByIsMustCheck(checkPlanBean.getTaskId(), checkPlanBean.getGroupId(), 0);
            }
        }
        //完成的普通抽查点位
        long mNoMustCount = mSecureBeanModel.getCompleteOtherCheckPointCount(bean.getTaskId());
        //所有点位设定完成率所需要点位
        float mOtherPointPercentage = bean.getOtherPointPercentage() / 100;
        // Rounds the required count up, e.g. 15 points at 0.5 gives 7.5, so 8; an exact product
        // such as 20 at 0.5 stays 10.
        int allCount = (int) ((float) allGroupCount * mOtherPointPercentage % 1 == 0 ?
                (float) allGroupCount * mOtherPointPercentage :
                (int) ((float) allGroupCount * mOtherPointPercentage) + 1);
        //点位超过10个时，所需抽查点位最少按10个计算
        if (mNoMustCount < (allGroupCount > 10 && allCount < 10 ? 10 : allCount)) {
            mView.showMsg("抽查点位覆盖率未达标，无法完成", true);
        } else {
            String planEndTime = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
            // State 2 is saved with the current time as the plan's end time.
            mSecureBeanModel.updateInspectionPlanState(bean.getTaskId(), 2, planEndTime);
            mSecureBeanModel.isUpdatePlanBean(bean.getTaskId());
            mView.showMsg("计划已完成，请及时上传");
            // The list is reloaded so the completed plan shows its new state.
            initData();
        }
    }

    @Override
    public void toGroupDownLoadActivity(String taskId, String groupId, GroupCountBean groupCountBean) {
        mView.toGroupDownLoadActivity(taskId, groupId, groupCountBean);
    }
}
