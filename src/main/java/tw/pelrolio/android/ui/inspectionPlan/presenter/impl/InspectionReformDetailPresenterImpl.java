/*
 * Fills a rectification detail screen from an InspectionReformBean passed in the launching Intent,
 * and turns the screen's button labels into view actions. init must run first: it reads the
 * "state" extra (default 0) and the bean, sets up the action bar and listeners, and then initData
 * pushes every field to the view. The bean is kept for the life of the screen, and each later call
 * reads its task, point and incident IDs from it. When the bean is missing, every method does
 * nothing beyond the error message and the delayed exit.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionReformDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionReformDetailView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 描述：巡检整改详情Pt
 */

public class InspectionReformDetailPresenterImpl implements InspectionReformDetailPresenter {
    private InspectionReformDetailView mView;
    private InspectionReformBean mBean;
    private int state;

    public InspectionReformDetailPresenterImpl(InspectionReformDetailView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        state = intent.getIntExtra("state", 0);
        mBean = intent.getParcelableExtra("InspectionReformBean");
        // A missing bean shows the message and schedules exit after 1000 ms, but the setup below
        // still runs so the screen can draw until it closes; initData and the button handlers skip
        // their work while mBean is null.
        if (mBean == null) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        mView.initActionBar();
        mView.initListener();
        initData();
    }

    /**
     * 描述：方法描述：按钮点击事件
     */
    @Override
    public void update(String name) {
        if (mBean != null) {
            // Labels are matched exactly, space included, so the label that initData sets through
            // setTvUpdateText must stay "退 回" for the return dialog to open.
            switch (name) {
                case "验 收":
                    mView.rectificationAcceptance(mBean.getTaskId(), mBean.getPointId());
                    break;
                case "催 办":
                    mView.rectificationUrge(mBean.getIncidentID());
                    break;
                case "退 回":
                    mView.showDialog();
                    break;
            }
        }
    }

    /**
     * 描述：方法描述：退回事件
     */
    @Override
    public void rectificationReturn(String incidentContent) {
        if (mBean != null) {
            // A blank reason is rejected with a prompt; otherwise the incident ID, reason, task ID
            // and point ID go to the view in one call.
            if (AppUtils.isBlank(incidentContent)) {
                mView.showMsg("请输入退回原因");
            } else {
                mView.rectificationReturn(mBean.getIncidentID(), incidentContent, mBean.getTaskId(), mBean.getPointId());
            }
        }
    }

    /**
     * 描述：方法描述：加载数据
     */
    private void initData() {
        if (mBean != null) {
            // The layout depends on both state and the bean's deal state. State 0 with deal state
            // 1 gives handle count 2 and a visible check button; state 1 gives count 1 with the
            // button gone; any other combination leaves the layout as the view first set it.
            if (state == 0) {
                if (1 == mBean.getDealState()) {
                    mView.setLlHandleSum(2);
                    mView.setBtCheckVisible(View.VISIBLE);
                    mView.setTvUpdateText("退 回");
                }
            } else if (1 == state) {
                mView.setLlHandleSum(1);
                mView.setBtCheckVisible(View.GONE);
                mView.setTvUpdateText("退 回");
            }

            // A blank plan name is shown as "无" rather than an empty title.
            mView.setTvTitleText(AppUtils.isBlank(mBean.getPlanName()) ? "无" : mBean.getPlanName());
            mView.setTvPlanTimeText(mBean.getBeginTime() + "至" + mBean.getEndTime());
            mView.setTvIncidentNumText(mBean.getIncidentNum());
            mView.setTvIncidentTypeText(mBean.getClassName());
            mView.setTvIncidentPtText(mBean.getPointName());
            mView.setTvAreaText(mBean.getRegionalPlace());
            mView.setTvIncidentGenreText(mBean.getTypeName());
            mView.setTvIncidentTimeText(mBean.getIncidentDate());
            // The limit is shown in hours, so a limit of 24 is displayed as "24小时".
            mView.setTvTimeLimitText(mBean.getDealLimit()+"小时");
            String emStr = "";
            // Degrees 1 to 3 map to labels; any other value leaves emStr empty, so the field shows
            // blank.
            switch (mBean.getEmergencyDegree()) {
                case 1:
                    emStr = "一般";
                    break;
                case 2:
                    emStr = "紧急";
                    break;
                case 3:
                    emStr = "非常紧急";
                    break;

            }
            mView.setTvStateText(emStr);
            mView.setTvIncidentContentText(mBean.getIncidentContent());
            mView.setTvNameText(mBean.getDealMan());
            mView.setTvInformationText(mBean.getDealSituation());
            mView.setTvCompleteTimeText(mBean.getMainEndDate());
        }
    }
}
