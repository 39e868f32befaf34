/*
 * Presenter for the list of checked points of one plan: initData reads the task id from the bundle
 * and loads the plan and current user, and initUiData then loads the point list, orders it and
 * hands it to the view. If either the plan or the user is missing the view is told to close after
 * one second, and initUiData does nothing while the plan is null.
 */
package tw.pelrolio.android.ui.Green.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Green.Contract.GreenCompleteContract;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.util.AppUtils;

public class GreenCompletePresenterImpl implements GreenCompleteContract.GreenCompletePresenter {
    private GreenCompleteContract.GreenCompleteView mView;
    private GreenBeanModel mGreenBeanModel;
    private UserDao mUserModel;

    private GreenBean mGreenBean;
    private GreenPoint mPointBean;
    private boolean mIsScan;
    private UserInfo mUserInfo;
    private String mTaskId;

    public GreenCompletePresenterImpl(GreenCompleteContract.GreenCompleteView view) {
        mView = view;
        mGreenBeanModel = new GreenBeanModel();
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void initData(Bundle bundle) {
        mView.initRecyclerView();
        // The task id and scan flag come from the bundle keys defined on the detail activity.
        mTaskId = bundle.getString(GreenDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(GreenDetailActivity.mIsScan, false);
        mGreenBean = mGreenBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();

        if (mGreenBean == null || mUserInfo == null) {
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
        if (mGreenBean != null) {
            // Loads the plan's points with the flag set to true; the flag value decides which
            // subset of points is returned.
            List<GreenPoint> listPoint = mGreenBeanModel.loadInspectionPlanPointList(mGreenBean.getTaskId(), true);
            if (listPoint.size() > 1) {
                // First orders points by sort value, highest first; a null point is placed ahead
                // of a non-null one.
                Collections.sort(listPoint, new Comparator<GreenPoint>() {
                    @Override
                    public int compare(GreenPoint o1, GreenPoint o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        return o2.getSort() - o1.getSort();
                    }
                });
                // Collections.sort is stable, so this second pass groups by must-check value,
                // highest first, while keeping the sort-value order inside each group; e.g. (sort
                // 1, must 1), (sort 5, must 0), (sort 3, must 1) ends as sort 3, sort 1, sort 5.
                Collections.sort(listPoint, new Comparator<GreenPoint>() {
                    @Override
                    public int compare(GreenPoint o1, GreenPoint o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        return o2.getIsMustCheck() - o1.getIsMustCheck();
                    }
                });
            }
            // The empty-state view is shown only when the list is empty; the list is passed to the
            // view either way.
            mView.setRlNoContentVisible(AppUtils.isListEmpty(listPoint) ? View.VISIBLE : View.GONE);
            mView.setList(listPoint);
        }
    }

}
