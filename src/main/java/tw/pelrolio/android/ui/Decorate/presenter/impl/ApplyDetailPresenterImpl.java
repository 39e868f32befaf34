/*
 * Drives the application detail screen. init reads the record id from the Intent and asks the view
 * to fetch the detail for that id. The view later hands the result back through setDetailBean,
 * which fills each text field. The presenter keeps only the view and the id and calls nothing but
 * view methods.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.bean.Decorate.DecorateApplyDetailBean;
import tw.pelrolio.android.ui.Decorate.ApplyDetailActivity;
import tw.pelrolio.android.ui.Decorate.presenter.ApplyDetailPresenter;
import tw.pelrolio.android.ui.Decorate.view.ApplyDetailView;
import tw.pelrolio.android.util.AppUtils;

/**
 * @Description: 装修申请登记详情
 */
public class ApplyDetailPresenterImpl implements ApplyDetailPresenter {

    private ApplyDetailView mView;
    private String mRenoID;

    public ApplyDetailPresenterImpl(ApplyDetailView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initListener();

        mRenoID = intent.getStringExtra(ApplyDetailActivity.mRenoID);
        // A blank id shows an error and closes the screen after one second, but initData still
        // runs, so the view is asked to load with the blank id before it exits.
        if (AppUtils.isBlank(mRenoID)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        initData();
    }

    private void initData() {
        mView.getRenoDetail(mRenoID);
    }

    @Override
    public void setDetailBean(DecorateApplyDetailBean bean) {
        if (bean != null) {
            // A blank text field displays the placeholder 无 instead of an empty label.
            mView.setTvCustNameText(AppUtils.isBlank(bean.getCustName()) ? "无" : bean.getCustName());
            mView.setTvRoomSignText(AppUtils.isBlank(bean.getRoomSign()) ? "无" : bean.getRoomSign());
            mView.setTvCustPhoneText(AppUtils.isBlank(bean.getCustMobilePhone()) ? "无" : bean.getCustMobilePhone());
            mView.setTvPassesNumText(AppUtils.isBlank(bean.getRenoNO()) ? "无" : bean.getRenoNO());
            mView.setTvDecorateContentText(AppUtils.isBlank(bean.getRenoContent()) ? "无" : bean.getRenoContent());
            mView.setTvapplyDateText(AppUtils.isBlank(bean.getApplyDate()) ? "无" : bean.getApplyDate());
            mView.setTvStartDateText(AppUtils.isBlank(bean.getRenoStartDate()) ? "无" : bean.getRenoStartDate());
            mView.setTvEndDateText(AppUtils.isBlank(bean.getExpRenoEndDate()) ? "无" : bean.getExpRenoEndDate());
            mView.setTvBuilderText(AppUtils.isBlank(bean.getConsUnit()) ? "无" : bean.getConsUnit());
            mView.setTvLiableManText(AppUtils.isBlank(bean.getSceneRespMan()) ? "无" : bean.getSceneRespMan());
            mView.setTvLiablePhoneText(AppUtils.isBlank(bean.getSceneRespManTel()) ? "无" : bean.getSceneRespManTel());
            // The two amounts are shown through String.valueOf, so they never receive the
            // placeholder.
            mView.setTvDecorateCostText(String.valueOf(bean.getDueAmount()));
            mView.setTvDecorateArrearsText(String.valueOf(bean.getDebtsAmount()));
        }
    }

    @Override
    public void callPhone(String mobile) {
        // A blank number is ignored, so no dial is attempted.
        if (!AppUtils.isBlank(mobile)) {
            mView.callPhone(mobile);
        }
    }
}
