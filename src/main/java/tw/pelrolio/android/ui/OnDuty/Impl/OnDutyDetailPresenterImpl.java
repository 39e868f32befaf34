/*
 * Sets up the duty detail screen from an Intent in init or from explicit values in setState. Both
 * paths run the same steps: title, tab layout, tab visibility by the on-duty flag, then fragments
 * and area. The on-duty flag selects the title, shows or hides the tab, and passes area 2 instead
 * of 3.
 */
package tw.pelrolio.android.ui.OnDuty.Impl;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.ui.OnDuty.Contract.OnDutyDetailContract;
import tw.pelrolio.android.util.AppUtils;

public class OnDutyDetailPresenterImpl implements OnDutyDetailContract.OnDutyDetailPresenter {
    private OnDutyDetailContract.OnDutyDetailView mView;
    private String mIID;
    private String mLastRecordID;
    private boolean mIsOnDoor;

    public OnDutyDetailPresenterImpl(OnDutyDetailContract.OnDutyDetailView mView) {
        this.mView = mView;
    }

    @Override
    public void init(Intent intent) {
        // The Intent key is "mIsOnDuty", and a missing extra counts as not on duty.
        mIsOnDoor = intent.getBooleanExtra("mIsOnDuty", false);
        mIID = intent.getStringExtra("mIID");
        mLastRecordID = intent.getStringExtra("mLastRecordID");

        // A blank id shows a message and exits after 1000 ms; the setup below still runs in the
        // meantime.
        if (AppUtils.isBlank(mIID)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        mView.initActionBar(mIsOnDoor ? "值班信息详情" : "交班信息详情");
        mView.initTabLayout();
        mView.setMyTabVisible(mIsOnDoor ? View.VISIBLE : View.GONE);

        initData();
    }

    @Override
    public void setState(boolean mIsOnDoor, String mIID, String mLastRecordID) {
        this.mIsOnDoor = mIsOnDoor;
        this.mIID = mIID;
        this.mLastRecordID = mLastRecordID;

        mView.initActionBar(mIsOnDoor ? "值班信息详情" : "交班信息详情");
        mView.initTabLayout();
        mView.setMyTabVisible(mIsOnDoor ? View.VISIBLE : View.GONE);

        initData();
    }

    private void initData() {
        mView.setFragment(mIsOnDoor, mIID, mLastRecordID);
        // Area 2 is used when on duty and area 3 otherwise.
        mView.showArea(mIsOnDoor ? 2 : 3);
    }
}
