/*
 * Shows the point list of one inspection plan. initData reads the task id and scan flag from the
 * Bundle, loads the plan and current user, and exits the screen after a message when either is
 * missing. initUiData then loads the plan's points and orders them must-check first, with higher
 * sort values ahead within each group. It skips loading when the plan was not found.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.pubLick.Contract.PublicCompleteContract;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.util.AppUtils;

public class PublicCompletePresenterImpl implements PublicCompleteContract.PublicCompletePresenter {

    private PublicCompleteContract.PublicCompleteView mView;
    private UserDao mUserModel;
    private PubLickBeanModel mPubLickBeanModel;

    private String mTaskId;
    private boolean mIsScan;
    private UserInfo mUserInfo;
    private PubLickBean mPubLickBean;
    private PublicPointBean mPointBean;

    public PublicCompletePresenterImpl(PublicCompleteContract.PublicCompleteView publicCompleteView) {
        mView = publicCompleteView;
        mUserModel = UserDaoImpl.getInstance();
        mPubLickBeanModel = new PubLickBeanModel();
    }

    @Override
    public void initData(Bundle bundle) {
        mView.initRecyclerView();
        // The keys are constants of PubLickDetailActivity. A missing scan flag defaults to false.
        mTaskId = bundle.getString(PubLickDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(PubLickDetailActivity.mIsScan, false);
        mPubLickBean = mPubLickBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        // No return follows. The delayed exit is scheduled, and initUiData's null check keeps a
        // missing plan from loading points.
        if (mPubLickBean == null || mUserInfo == null) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
        }
    }

    @Override
    public void initUiData() {
        if (mPubLickBean != null) {
            // The true argument's meaning is set by the model. The list is read with size()
            // without a null check, so a non-null result is assumed.
            List<PublicPointBean> pointBeanList = mPubLickBeanModel.loadInspectionPlanPointList(mPubLickBean.getTaskId(), true);
            if (pointBeanList.size() > 1) {
                // Orders by sort value, highest first. Nulls are placed ahead of other entries.
                Collections.sort(pointBeanList, new Comparator<PublicPointBean>() {
                    @Override
                    public int compare(PublicPointBean o1, PublicPointBean o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        return o2.getSort() - o1.getSort();
                    }
                });
                // Collections.sort is stable, so this second pass groups IsMustCheck 1 ahead of 0
                // while keeping the descending sort order inside each group. For example, sorts 5,
                // 3 and 9 with flags 0, 1 and 0 end as 3, then 9, then 5.
                Collections.sort(pointBeanList, new Comparator<PublicPointBean>() {
                    @Override
                    public int compare(PublicPointBean o1, PublicPointBean o2) {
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
            // The no-content view depends only on whether the loaded list is empty. The list is
            // passed on in both cases.
            mView.setRlNoContentVisible(AppUtils.isListEmpty(pointBeanList) ? View.VISIBLE : View.GONE);
            mView.setList(pointBeanList);
        }
    }
}
