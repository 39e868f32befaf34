/*
 * Presents one inspection point: init reads the point from the launching Intent and fills the
 * toolbar and fragments, onCompleteClick runs a chain of gate checks, and complete writes the
 * result through PubLickBeanModel. Every check in onCompleteClick reads stored state for the task
 * and point from PubLickBeanModel, plus LineReportModel for a filed report. The first failing
 * check shows its message and stops. The confirmation dialog is shown only when all checks pass.
 * complete() reads mPointBean without a null check, so it relies on init having found a point
 * bean.
 */
package tw.pelrolio.android.ui.pubLick.Impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.pubLick.Contract.PubLickObjectContract;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class PubLickObjectPresenterImpl implements PubLickObjectContract.PubLickObjectPresenter {

    private final PubLickObjectContract.PubLickObjectView mView;
    private final PubLickBeanModel mPubLickBeanModel;
    private final LineReportModel mLineReportModel;

    /**
     * Set once in init. It stays null when the Intent carries no point, and onCompleteClick guards
     * on that.
     */
    private PublicPointBean mPointBean;

    public PubLickObjectPresenterImpl(PubLickObjectContract.PubLickObjectView view) {
        mView = view;
        mPubLickBeanModel = new PubLickBeanModel();
        mLineReportModel = new LineReportModel();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initTabLayoutBar();
        mView.initListener();

        mPointBean = (PublicPointBean) intent.getSerializableExtra(PubLickObjectActivity.mPublicPointBean);
        // A missing extra defaults to false. The flag is only passed on to the fragments.
        boolean mIsScan = intent.getBooleanExtra(PubLickObjectActivity.mIsScan, false);

        // With no point, the message stays visible for 1000 ms before the view exits. The return
        // keeps the title and fragment setup from running on a null bean.
        if (mPointBean == null) {
            mView.showMsg("没有找到该任务");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000L);
            return;
        }

        mView.setTvToolbarTitleText(mPointBean.getPointName());
        mView.setFragmentData(mPointBean, mIsScan);
    }

    @Override
    public void onCompleteClick() {
        if (mPointBean != null) {
            //是否扫描
            if (!mPointBean.isScan() && (mPubLickBeanModel.isScan(mPointBean.getTaskId()))) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            //是否核查
            if (!mPubLickBeanModel.isRegist(mPointBean.getTaskId(), mPointBean.getPointId())) {
                mView.showMsg("还有对象标准未核查");
                return;
            }
            //是否过期
            if (-1 == AppUtils.compareDateTime(mPubLickBeanModel.getInspectionPlanBean(mPointBean.getTaskId()).getEndTime(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm"))) {
                mView.showMsg("任务已过期");
                return;
            }
            //是否需要拍照
            boolean isNeedPhotograph = false;
            boolean b = mPubLickBeanModel.hasQualified(mPointBean.getTaskId(), mPointBean.getPointId());
            // When the point's own NeedPhotograph flag is 1, the model's hasQualified check must
            // hold for this task and point. Otherwise completion stops here, whatever the version
            // type.
            if (mPointBean.getNeedPhotograph() == 1 && !b) {//查看点位单独设置
                mView.showMsg("该点位需要拍照，请拍摄一张正常照片");
                return;
            }
            //检查拍照
            if (!mPubLickBeanModel.hasFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
                // Only consulted when the point has no stored file. Builds whose VERSION_TYPE
                // string starts with this prefix follow the point's flag, and all other builds
                // follow the task-level isTaskPhotograph setting.
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("baoli")) { //必须根据点位拍照
                    isNeedPhotograph = mPointBean.getNeedPhotograph() == 1;
                } else {
                    isNeedPhotograph = mPubLickBeanModel.isTaskPhotograph(mPointBean.getTaskId());
                }
                if (isNeedPhotograph) {
                    mView.showMsg("未发现核查照片，请拍照");
                    return;
                }
            }
            //错误文件
            if (!mPubLickBeanModel.hasErrorFile(mPointBean.getTaskId(), mPointBean.getPointId())) {
                //是否拍照
                if (mPubLickBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())) {
                    //点位是选项是否单项拍照
                    if (mPubLickBeanModel.isPointPhotograph(mPointBean.getTaskId())) {
                        // Reached only when the point has no error file, has an unqualified item,
                        // and isPointPhotograph holds for the task.
                        mView.showMsg("有不合格项，请拍照");
                        return;
                    }
                }
            }
            //是否报事
            List<PublicIncident> publicIncidentList = mPubLickBeanModel.loadInspectionPlanIncidentList(mPointBean.getTaskId(), mPointBean.getPointId());
            // An unqualified point needs either a stored incident or, when the task requires
            // incidents, a report state above 0 from LineReportModel for this task and point. A
            // state of 0 or below blocks completion.
            if (mPubLickBeanModel.hasUnQualified(mPointBean.getTaskId(), mPointBean.getPointId())) {
                if ((publicIncidentList == null || publicIncidentList.size() <= 0)) {
                    if (mPubLickBeanModel.isIncident(mPointBean.getTaskId())) {
                        long reportState = mLineReportModel.getState("公区巡查", mPointBean.getTaskId(), mPointBean.getPointId());
                        if (reportState <= 0) {
                            mView.showMsg("有不合格项，请报事");
                            return;
                        }
                    }
                }
            }
            mView.showDialog(mPointBean.getPointName());
        }
    }

    @Override
    public void complete() {
        // A plan still in state 0 is moved to state 1 and stamped with a start time to the second
        // before the point is completed. This keeps a started plan from lacking a start time.
        PubLickBean pubLickBean = mPubLickBeanModel.getInspectionPlanBean(mPointBean.getTaskId());
        if (pubLickBean.getPlanState() == 0) {
            //已开始
            mPubLickBeanModel.updateInspectionPlanState(pubLickBean.getTaskId(), 1);
            mPubLickBeanModel.updateInspectionPlanStartTime(pubLickBean.getTaskId(), DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm:ss"));
        }

        // Runs after the state update and before the point's complete call.
        mPubLickBeanModel.isUpdatePlanBean(mPointBean.getTaskId());
        mPubLickBeanModel.complete(mPointBean.getTaskId(), mPointBean.getPointId());

    }
}
