/*
 * Presenter for the detail screen of one public-area inspection task. init sets up the view and
 * loads the task bean by the Intent's id, and if none is found it shows a message and closes after
 * one second. initUiData fills the check counters, the score percentage and the tab counts from
 * that bean and the model. complete blocks finishing until the must-check points and sampling
 * coverage are satisfied, then stores the finished state. mPubLickBean, loaded in init, is shared
 * by all later calls.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.Contract.PubLickDetailContract;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 *  公区巡查 子任务界面的manager
 */

public class PubLickDetailPresenterImpl implements PubLickDetailContract.PubLickDetailPresenter {
    private PubLickDetailContract.PubLickDetailView mView;
    private PubLickBeanModel mPubLickBeanModel;
    private PubLickBean mPubLickBean;
    private String mTaskId;

    /**
     * Sizes of the point lists loaded with flag false and flag true. They are refreshed on every
     * initUiData and passed to setTabSumView.
     */
    private int unCheck;//未检
    private int check;//已检

    public PubLickDetailPresenterImpl(PubLickDetailContract.PubLickDetailView view) {
        this.mView = view;
        this.mPubLickBeanModel = new PubLickBeanModel();
        unCheck = 0;
        check = 0;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();
        mTaskId = intent.getStringExtra(PubLickDetailActivity.mTaskId);
        mPubLickBean = mPubLickBeanModel.getInspectionPlanBean(mTaskId);

        // A missing task does not stop init. setLlScoreVisible and setFragment still run with the
        // same id. The 1000 ms delay keeps the message visible before exit.
        if (mPubLickBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
        }
        mView.setLlScoreVisible(mPubLickBeanModel.isScore(mTaskId) ? View.VISIBLE:View.GONE);
        mView.setFragment(mTaskId);
    }
    @Override
    public void initUiData() {
        // Returns early when init found no task. complete and toCurrencyPointActivity have no such
        // check and dereference the bean.
        if (mPubLickBean == null)
            return;
        int selective=mPubLickBean.selective();
        // parseInt throws NumberFormatException unless getShouldCheck holds an integer string. The
        // shown minimum is raised to 10 when there are more than 10 selective points. For example,
        // 25 selective with 6 to check shows 10, while 8 selective with 6 keeps 6.
        int mShouldCheckCount=Integer.parseInt(mPubLickBean.getShouldCheck());
        if(selective>10 && mShouldCheckCount<10)
            mShouldCheckCount = 10;
        mView.setTvMustCheckPointText("已查" + mPubLickBeanModel.getCompleteMustCheckPointCount(mPubLickBean.getTaskId()) + "/总数" + mPubLickBean.getMustCheckPointNum());
        mView.setTvOtherCheckPointText("已查" + mPubLickBeanModel.getCompleteOtherCheckPointCount(mPubLickBean.getTaskId()) + "/应查" + mShouldCheckCount + "/总数" + Math.round(mPubLickBean.selective()));
        // Server totals for full score and for the two kinds of deduction are the starting values.
        // Each non-null client standard then adds its own share.
        float kouFen = mPubLickBean.getServerStandardTotalOccupiedScore();//满分分值
        //服务端标准描述中的扣分
        float actualScoreServer = mPubLickBean.getUnqualifiedDeduction();
        //服务端规范描述中的扣分
        float unNormalScore = mPubLickBean.getRiskDeduction();
        //客户端添加的服务端未描述的规范
        List<PublicStandard> publicStandards = mPubLickBeanModel.loadTaskStandardList(mPubLickBean.getTaskId(), true);
        if (AppUtils.isListEmpty(publicStandards)) {
            publicStandards = new ArrayList<>();
        }
        for (PublicStandard standard : publicStandards) {
            if (standard == null) {
                continue;
            }
            kouFen += standard.getOccupiedScore();
            //客户端标准描述中的扣分
            actualScoreServer += standard.getUnqualifiedDeduction();
            //客户端规范描述中的扣分
            unNormalScore += standard.getRiskDeduction();
        }

        // The score is the remaining fraction of the full score as a percentage. For example, full
        // 100 with deductions 5 and 3 gives 92, formatted as "92.00". A full score of 0 yields 0
        // instead of dividing by zero.
        float score = (kouFen != 0 ? ((kouFen - actualScoreServer - unNormalScore) / kouFen) * 100 : 0);
        mView.setTvScoreText(new DecimalFormat("##0.00").format(score));
        unCheck = mPubLickBeanModel.loadInspectionPlanPointList(mPubLickBean.getTaskId(), false).size();
        check = mPubLickBeanModel.loadInspectionPlanPointList(mPubLickBean.getTaskId(), true).size();
        mView.setTabSumView(unCheck, check);
    }

    @Override
    public void complete() {
        //判断必检点位是否完成
        List<PublicPointBean> publicPointBeans = mPubLickBeanModel.loadInspectionPlanPointList(mPubLickBean.getTaskId(), false);
        if (!AppUtils.isListEmpty(publicPointBeans)) {
            for (PublicPointBean pointBean : publicPointBeans) {
                if (1 == pointBean.getIsMustCheck()) {//是必检点位
                    mView.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }
            //判断抽检点位百分比
            long completeOtherCheckPointCount = mPubLickBeanModel.getCompleteOtherCheckPointCount(mPubLickBean.getTaskId());
            // selectiveRate gives a fraction, so it is scaled to percent before comparing with the
            // target. For example, 0.4 becomes 40, which is below a target of 50 and blocks
            // completion.
            float percentage = mPubLickBean.selectiveRate(completeOtherCheckPointCount)*100.0f;
            float targetPercentage = mPubLickBean.getOtherPointPercentage();
            Log.e("mmpgrd",mPubLickBean.selectiveRate(completeOtherCheckPointCount)+":"+percentage+":"+targetPercentage);
            if (percentage < targetPercentage) {
                mView.showMsg(" 抽查点位覆盖率未达标，无法完成计划");
                mView.showMsg("抽查点位要求覆盖率达到" + targetPercentage + "%"
                        + ",当前实际达到" + percentage + "%");
                return;
            }
            // 抽查点位超过10个时，应查数至少为10
            if (mPubLickBean.selective() > 10 && completeOtherCheckPointCount < 10) {
                mView.showMsg("抽查点位超过10个时，应查数至少为10，当前已查" + completeOtherCheckPointCount);
                return;
            }
        }
        //完成任务
        String date = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss");
        // Stores state 2 with the current timestamp before isUpdatePlanBean runs for the same
        // task. The screen then exits after 1000 ms.
        mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 2, date);
        mPubLickBeanModel.isUpdatePlanBean(mPubLickBean.getTaskId());
        //返回主界面
        mView.showMsg("计划已完成，请及时上传");
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000L);
    }

    @Override
    public void toCurrencyPointActivity() {
        mView.toCurrencyPointActivity(mPubLickBean.getTaskId());
    }
}
