/*
 * Shows the points of one trash task that have already been checked. initData reads the task id
 * from the bundle, then loads the task and the current user. If either is missing, the screen is
 * closed after a one-second delay. initUiData loads the points, sorts them and passes them to the
 * view together with the empty-state flag.
 */
package tw.pelrolio.android.ui.Trash.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserModel;
import tw.pelrolio.android.model.impl.UserModelImpl;
import tw.pelrolio.android.ui.Trash.Contract.TrashCompleteContract;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.util.AppUtils;

public class TrashCompletePresenterImpl implements TrashCompleteContract.TrashCompletePresenter {
    private TrashCompleteContract.TrashCompleteView mView;
    private TrashBeanModel mTrashBeanModel;
    private UserModel mUserModel;
    private UserInfo mUserInfo;
    private String mTaskId;
    private boolean mIsScan;
    private TrashBean mTrashBean;
    private TrashPoint mPointBean;

    public TrashCompletePresenterImpl(TrashCompleteContract.TrashCompleteView mView) {
        this.mView = mView;
        mTrashBeanModel = new TrashBeanModel();
        mUserModel = UserModelImpl.getInstance();
    }

    @Override
    public void initData(Bundle bundle) {
        mView.initRecyclerView();
        //获取数据
        mTaskId = bundle.getString(TrashDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(TrashDetailActivity.mIsScan, false);
        mTrashBean = mTrashBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        // There is no early return here, so initUiData must cope on its own with a missing task,
        // which it does through its mTrashBean null check.
        if (mTrashBean == null || mUserInfo == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void initUiData() {
        if (mTrashBean != null) {
            // The true flag selects the same point list that TrashDetailPresenterImpl counts as
            // checked.
            List<TrashPoint> inspectionPlanPointBeans = mTrashBeanModel.loadInspectionPlanPointList(mTrashBean.getTaskId(), true);
            if (inspectionPlanPointBeans.size() > 1) {
                //排序
                Collections.sort(inspectionPlanPointBeans, new Comparator<TrashPoint>() {
                    @Override
                    public int compare(TrashPoint pointBean, TrashPoint nextPointBean) {
                        if (pointBean == null) {
                            return -1;
                        }
                        if (nextPointBean == null) {
                            return 1;
                        }
                        return nextPointBean.getSort() - pointBean.getSort();
                    }
                });
                // Collections.sort is stable, so this second pass groups points by isMustCheck
                // (highest first) and keeps the first pass's order within each group. For example,
                // points with (sort 1, must 0), (sort 3, must 1) and (sort 2, must 1) come out as
                // sort 3, sort 2, sort 1.
                Collections.sort(inspectionPlanPointBeans, new Comparator<TrashPoint>() {
                    @Override
                    public int compare(TrashPoint pointBean, TrashPoint nextPointBean) {
                        if (pointBean == null) {
                            return -1;
                        }
                        if (nextPointBean == null) {
                            return 1;
                        }
                        return nextPointBean.getIsMustCheck() - pointBean.getIsMustCheck();
                    }
                });
            }
            mView.setRlNoContentVisible(AppUtils.isListEmpty(inspectionPlanPointBeans) ? View.VISIBLE : View.GONE);
            mView.setList(inspectionPlanPointBeans);
        }
    }
}
