/*
 * Backs a screen for closing a quality task with one or more reasons and a remark. init reads the
 * task and its type from the intent and fills in the plan name, the plan number and the
 * responsible person. Reasons are fetched through the view the first time the dialog opens, handed
 * back through setList and kept for later openings. The picked reasons become displayed names and
 * a code string, and getCloseTask requires that code string before asking the view to send the
 * close request.
 */
package tw.pelrolio.android.ui.Quality.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.ui.Quality.Contract.QualityCloseContract;
import tw.pelrolio.android.util.AppUtils;

public class QualityClosePresenterImpl implements QualityCloseContract.QualityClosePresenter {
    private QualityCloseContract.QualityCloseView mView;
    private String mTaskType;
    private QualityBean mQualityBean;

    private List<QualityReasonBean> mReasonList;
    private String mTaskCode;

    public QualityClosePresenterImpl(QualityCloseContract.QualityCloseView view) {
        mView = view;
    }

    @Override
    public void init(Intent intent) {
        mTaskType = intent.getStringExtra("mTaskType");
        mQualityBean = intent.getParcelableExtra("mQualityBean");
        mView.initActionBar();
        mView.initListener();
        // A missing task bean shows a message and closes the screen after 1000 ms, skipping
        // initData.
        if (mQualityBean == null) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        }
        initData();
    }

    private void initData() {
        mView.setTvPlanNameText(AppUtils.isBlank(mQualityBean.getPlanName()) ? "无" : mQualityBean.getPlanName());
        mView.setTvPlanNumText(AppUtils.isBlank(mQualityBean.getTaskNO()) ? "无" : mQualityBean.getTaskNO());
        // The person shown is the task's user name, falling back to its role name and then to
        // empty text; the plan name and number fall back to "无" instead.
        mView.setTvUsernameText(AppUtils.isBlank(mQualityBean.getTaskUserName()) ? (AppUtils.isBlank(mQualityBean.getTaskRoleName()) ? "" : mQualityBean.getTaskRoleName()) : mQualityBean.getTaskUserName());
    }

    @Override
    public void showReasonDialog() {
        // Only null triggers a fetch. A cached empty list therefore opens an empty dialog rather
        // than fetching again.
        if (mReasonList == null) {
            mView.getCloseReason();
        } else {
            mView.showReasonDialog(mReasonList, new ArrayList<QualityReasonBean>());
        }
    }

    @Override
    public void setList(List<QualityReasonBean> qualityReasonBeanList) {
        // Stores the result without checking it and reopens the dialog with it.
        mReasonList = qualityReasonBeanList;
        showReasonDialog();
    }

    @Override
    public void onSelectReason(List<QualityReasonBean> qualityReasonBeanList) {
        if (qualityReasonBeanList == null) {
            qualityReasonBeanList = new ArrayList<>();
        }

        StringBuilder reasonBuilder = new StringBuilder("");
        // Reset first so that a new selection replaces the old codes. An empty selection leaves
        // the code empty, and getCloseTask then refuses to send.
        mTaskCode = "";
        if (qualityReasonBeanList.size() > 0) {
            int count = qualityReasonBeanList.size();
            for (int i = 0; i < count; i++) {
                QualityReasonBean qualityReasonBean = qualityReasonBeanList.get(i);
                if (qualityReasonBean != null) {
                    reasonBuilder.append(qualityReasonBean.getTypeName());
                    // Codes are comma-joined like the names, e.g. codes 01 and 02 give "01,02".
                    mTaskCode += qualityReasonBean.getTypeCode();
                    if (i != count - 1) {
                        reasonBuilder.append(",");
                        mTaskCode += ",";
                    }
                }
            }
        }
        mView.setTvReasonText(reasonBuilder.toString());
    }

    /**
     * mTaskCode is set only by onSelectReason, so the request goes out only after a selection has
     * produced a non-blank code string. The remark is passed through as given.
     */
    @Override
    public void getCloseTask(String remark) {
        // 请求接口 关闭任务
        if (AppUtils.isBlank(mTaskCode)) {
            mView.showMsg("请选择关闭原因");
        } else {
            mView.getCloseTask(mTaskType, mQualityBean.getTaskId(), mTaskCode, remark);
        }
    }
}
