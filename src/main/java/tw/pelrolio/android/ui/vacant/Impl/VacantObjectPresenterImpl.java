/*
 * Opens the object screen for one vacant room. init reads the room bean and the scan and score
 * flags from the intent, and always sets up the action bar and listeners. When no room is passed,
 * it exits after a second; otherwise it fills the tabs, title and fragments with the room.
 */
package tw.pelrolio.android.ui.vacant.Impl;

import android.content.Intent;

import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.vacant.Contract.VacantObjectContract;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;

public class VacantObjectPresenterImpl implements VacantObjectContract.VacantObjectPresenter {
    private VacantObjectContract.VacantObjectView mView;
    private VacantRoomBean.RoomsBean roomBean;
    private boolean isScan;
    private boolean isScore;

    public VacantObjectPresenterImpl(VacantObjectContract.VacantObjectView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        roomBean = (VacantRoomBean.RoomsBean) intent.getSerializableExtra(VacantObjectActivity.mVacantRoomBean);
        isScan = intent.getBooleanExtra(VacantObjectActivity.isScan,false);
        isScore =intent.getBooleanExtra(VacantObjectActivity.mIsScore,false);
        mView.initActionBar();
        mView.initListener();
        if(roomBean ==null){
            mView.showMsg("没有找到该任务");
           mView.delayExit(1000);
        }else{
            mView.initTabLayoutBar();
            mView.setTvToolbarTitleText(roomBean.getPointName());
            mView.setFragment(roomBean,isScan,isScore);
        }
    }

    @Override
    public void initUiData() {

    }

    @Override
    public void onCompleteClick() {
        // Completing needs the room loaded in init; without it the click does nothing.
        if(roomBean !=null){
            mView.toComplelePoint(roomBean.getTaskId(),roomBean.getPointId(),roomBean.getTpId());
        }
    }
}
