/*
 * Fills the list of already checked points for one plan. initData reads the task id from the
 * bundle, loads the plan and the current user, and closes the screen if either is missing.
 * initUiData then loads the checked points, orders them and hands them to the view.
 */
package tw.pelrolio.android.ui.Pest.Impl;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.Pest.Contract.PestCompleteContract;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.util.AppUtils;

public class PestCompletePresenterImpl implements PestCompleteContract.PestCompletePresenter {
    //视图
    private PestCompleteContract.PestCompleteView mView;
    //model操作类
    private PestBeanModel mPestBeanModel;
    private UserDao mUserModel;
    //任务id
    private String mTaskId;
    //数据bean
    private PestBean mPestBean;
    //是否扫描
    private boolean mIsScan;
    //数据bean
    private UserInfo mUserInfo;

    public PestCompletePresenterImpl(PestCompleteContract.PestCompleteView mView) {
        this.mView = mView;
        mPestBeanModel = new PestBeanModel();
        // The user info comes from the shared UserDao instance and is used only to decide whether
        // the screen can open.
        mUserModel = tw.pelrolio.android.model.impl.UserDao.getInstance();
    }

    @Override
    public void initData(Bundle bundle) {
        //初始化recyclerview
        mView.initRecyclerView();
        mTaskId = bundle.getString(PestDetailActivity.mTaskId);
        mIsScan = bundle.getBoolean(PestDetailActivity.mIsScan, false);
        mPestBean = mPestBeanModel.getInspectionPlanBean(mTaskId);
        mUserInfo = mUserModel.getUserInfo();
        //如果数据异常
        if (mPestBean == null || mUserInfo == null) {
            //显示数据异常
            mView.showMsg("数据异常");
            // The exit is delayed by one second so the message stays visible. initUiData still
            // checks mPestBean for null on its own.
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
        //如果计划的数据不是空
        if (mPestBean != null) {
            //获取点位数据
            List<PestPoint> list = mPestBeanModel.loadInspectionPlanPointList(mPestBean.getTaskId(), true);
            if (list.size() > 1) {
                // The two passes rely on Collections.sort being stable. The first orders by sort
                // value descending and the second by isMustCheck descending, so must-check points
                // come first and each group keeps its descending sort order. For example, A(must
                // 1, sort 2), B(0, 5) and C(1, 7) become C, B, A after the first pass and C, A, B
                // after the second. Null entries are placed ahead of non-null ones.
                Collections.sort(list, new Comparator<PestPoint>() {
                    @Override
                    public int compare(PestPoint o1, PestPoint o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        return o2.getSort()-o1.getSort();
                    }
                });
                Collections.sort(list, new Comparator<PestPoint>() {
                    @Override
                    public int compare(PestPoint o1, PestPoint o2) {
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        return o2.getIsMustCheck()-o1.getIsMustCheck();
                    }
                });
            }
            //设置是否显示暂无内容
            mView.setRlNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
            //设置listview
            mView.setList(list);
        }
    }

}
