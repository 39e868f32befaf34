/*
 * Shows the registration screen for one room point passed in the Intent, along with flags for
 * whether it was scanned and whether scoring applies. init reads these extras first. When the
 * point is missing it closes the screen after a delay; otherwise it builds the tabs and fragments
 * and fills them. onCompleteClick and complete run the same check: nothing happens without a
 * point, and completing is refused until the point has been scanned.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.presenter.DecorateRegisterPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecorateRegisterView;

public class DecorateRegisterPresenterImpl implements DecorateRegisterPresenter {
    private DecorateRegisterView mView;
    private DecorateRoomBean roomBean;
    private boolean isScan;
    private boolean isScore;

    public DecorateRegisterPresenterImpl(DecorateRegisterView decorateRegisterView) {
        mView = decorateRegisterView;
    }

    @Override
    public void init(Intent intent) {
        roomBean = (DecorateRoomBean) intent.getSerializableExtra(DecorateRegisterActivity.mDecorateRoomBean);
        isScan = intent.getBooleanExtra(DecorateRegisterActivity.mIsScan, false);
        isScore = intent.getBooleanExtra(DecorateRegisterActivity.mIsScore, false);
        mView.initActionBar();
        mView.initListener();

        if (roomBean == null) {
            mView.showMsg("没有找到该任务");
            mView.delayExit(1000);
        } else {
            mView.initTabLayoutBar();
            mView.setFragment(roomBean, isScan, isScore);
            mView.setTvToolbarTitleText(roomBean.getPointName());
            initUiData();
        }
    }

    @Override
    public void initUiData() {
        mView.setFragmentData(roomBean, isScan);
    }

    @Override
    public void onCompleteClick() {
        if (roomBean != null) {
            if (!isScan) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            // The task, point and task-point ids all come from the same bean read at init.
            mView.toComplelePoint(roomBean.getTaskId(), roomBean.getPointId(), roomBean.getTpId());
        }
    }

    @Override
    public void complete() {
        if (roomBean != null) {
            if (!isScan) {
                mView.showMsg("请先扫描点位后才能进行操作");
                return;
            }
            mView.toComplelePoint(roomBean.getTaskId(), roomBean.getPointId(), roomBean.getTpId());
        }
    }
}
