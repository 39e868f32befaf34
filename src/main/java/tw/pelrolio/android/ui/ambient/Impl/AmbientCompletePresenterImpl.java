/*
 * Shows a plan's completed points. initData reads the task id and scan flag, loads the plan and
 * the current user, and schedules exit after 1000 ms when either is missing. initUiData then loads
 * the point list, orders it, and sets the empty placeholder. initUiData does nothing while
 * mAmbientBean is null, so it depends on initData running first.
 */
package tw.pelrolio.android.ui.ambient.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.Contract.AmbientCompleteContract;
import tw.pelrolio.android.util.AppUtils;

public class AmbientCompletePresenterImpl implements AmbientCompleteContract.AmbientCompletePresenter {
    private AmbientCompleteContract.AmbientCompleteView mView;

    private String mTaskId;
    private boolean mIsScan;
    private AmbientBean mAmbientBean;
    private UserInfo mUserInfo;

    private AmbientBeanModel mAmbientBeanModel;
    private UserDao mUserModel;

    public AmbientCompletePresenterImpl(AmbientCompleteContract.AmbientCompleteView view) {
        mView = view;
        mAmbientBeanModel = new AmbientBeanModel();
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void initData(Bundle bundle) {
        mView.initRecyclerView();

        mTaskId = bundle.getString(AmbientDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(AmbientDetailActivity.mIsScan, false);
        mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();

        // No return follows, so a missing user still leaves mAmbientBean set and lets initUiData
        // fill the list before the delayed exit.
        if (mAmbientBean == null || mUserInfo == null) {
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
        if (mAmbientBean != null) {
            // Passes true, which the detail page counts as completed points; list.size() below
            // assumes the model returns a non-null list.
            List<AmbientPoint> list = mAmbientBeanModel.loadInspectionPlanPointList(mAmbientBean.getTaskId(),true);
            if (list.size() > 1) {
                // Collections.sort is stable, so two passes yield must-check descending, then sort
                // descending within each group. Example: (must 0, sort 3), (1, 1), (1, 5) becomes
                // (1,5), (0,3), (1,1) after the first pass and (1,5), (1,1), (0,3) after the
                // second.
                Collections.sort(list, new Comparator<AmbientPoint>() {
                    @Override
                    public int compare(AmbientPoint s1, AmbientPoint s2) {
                        // A null point compares as smaller and goes to the front in both passes.
                        if (s1 == null) {
                            return -1;
                        } else if (s2 == null) {
                            return 1;
                        } else {
                            return s2.getSort() - s1.getSort();
                        }
                    }
                });
                Collections.sort(list, new Comparator<AmbientPoint>() {
                    @Override
                    public int compare(AmbientPoint s1, AmbientPoint s2) {
                        if (s1 == null) {
                            return -1;
                        } else if (s2 == null) {
                            return 1;
                        } else {
                            return s2.getIsMustCheck() - s1.getIsMustCheck();
                        }
                    }
                });
            }

            // The no-content placeholder is shown only when the list is empty; the list is passed
            // to the view either way.
            mView.setRlNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            mView.setList(list);
        }
    }
}
