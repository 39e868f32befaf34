/*
 * Shows the points of a security patrol task that the detail screen counts as checked. initData
 * reads the task id and scan flag from the bundle. It then loads the plan and the current user and
 * closes the screen when either is missing. initUiData then loads the point list and orders it,
 * placing must-check points ahead of spot-check points. Within each of those two groups, points
 * run in descending sort value.
 */
package tw.pelrolio.android.ui.secure.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.secure.Contract.SecureCompleteContract;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.util.AppUtils;

public class SecureCompletePresenterImpl implements SecureCompleteContract.SecureCompletePresenter {

    private SecureCompleteContract.SecureCompleteView mView;
    private SecureBeanModel mSecureBeanModel;
    private UserDao mUserModel;

    private SecurePoint mPointBean;
    private SecureBean mSecureBean;
    private UserInfo mUserInfo;

    private String mTaskId;
    private boolean mIsScan;

    public SecureCompletePresenterImpl(SecureCompleteContract.SecureCompleteView view) {
        this.mView = view;
        this.mSecureBeanModel = new SecureBeanModel();
        // The user model is a shared singleton, while the plan model is a new instance per
        // presenter.
        this.mUserModel = tw.pelrolio.android.model.impl.UserDao.getInstance();
    }

    @Override
    public void initData(Bundle ex) {
        mView.initRecyclerView();

        mTaskId = ex.getString(SecureDetailActivity.mTaskId);
        // The scan flag defaults to false when the bundle lacks it.
        mIsScan = ex.getBoolean(SecureDetailActivity.mIsScan, false);
        mSecureBean = mSecureBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();

        // The exit is delayed 1000 ms so the message is visible; initUiData does nothing while the
        // plan is null.
        if (null == mSecureBean || null == mUserInfo) {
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
        if (null != mSecureBean) {
            // Passing true loads the same list whose size the detail screen shows as the checked
            // count.
            List<SecurePoint> pointList = mSecureBeanModel.loadInspectionPlanPointList(mSecureBean.getTaskId(), true);
            // 排序
            if (pointList.size() > 1) {
                // 根据巡检顺序排序
                Collections.sort(pointList, new Comparator<SecurePoint>() {
                    @Override
                    public int compare(SecurePoint arg0, SecurePoint arg1) {
                        // Null entries sort ahead of non-null ones.
                        if (null == arg0) {
                            return -1;
                        } else if (null == arg1) {
                            return 1;
                        }
                        // Subtracting the second value from the first gives a descending order: a
                        // point with sort 5 comes before one with sort 2.
                        return arg1.getSort() - arg0.getSort();
                    }
                });
                // 根据抽查巡查排序
                Collections.sort(pointList, new Comparator<SecurePoint>() {
                    @Override
                    public int compare(SecurePoint arg0, SecurePoint arg1) {
                        if (null == arg0) {
                            return -1;
                        } else if (null == arg1) {
                            return 1;
                        }
                        // Collections.sort is stable, so this second pass groups must-check (1)
                        // points ahead of spot-check (0) points and keeps the descending sort
                        // order from the first pass within each group.
                        return arg1.getIsMustCheck() - arg0.getIsMustCheck();
                    }
                });
            }
            // The "no content" view is shown only when the list is empty.
            mView.setRlNoContentVisible(AppUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE);
            mView.setList(pointList);
        }
    }
}
