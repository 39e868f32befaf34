/*
 * Reads the task, room, customer, detail and phone extras for a visit-user registration screen. It
 * builds the action bar and tab layout, then passes all the values to the view's fragments. Only
 * the room ID is kept, because toHistoryActivity needs it later.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.content.Intent;

import tw.pelrolio.android.ui.Visit.Contract.VisitUserRegisterContract;
import tw.pelrolio.android.util.AppUtils;

/**
 * 回访用户登记
 */

public class VisitUserRegisterPresenterImpl implements VisitUserRegisterContract.VisitUserRegisterPresenter{

    private VisitUserRegisterContract.VisitUserRegisterView mView;
    private String mRoomId;

    public VisitUserRegisterPresenterImpl(VisitUserRegisterContract.VisitUserRegisterView view) {
        this.mView = view;
    }

    @Override
    public void init(Intent intent) {
        // Extra keys must match the ones the caller puts; note that "CustID" has no m prefix,
        // unlike the rest.
        String mTaskId = intent.getStringExtra("mTaskId");
        mRoomId = intent.getStringExtra("mRoomID");
        String mRoomName = intent.getStringExtra("mRoomName");

        String CustID = intent.getStringExtra("CustID");
        String mCustName = intent.getStringExtra("mCustName");

        String mDetailID = intent.getStringExtra("mDetailID");
        String mPhone = intent.getStringExtra("mPhone");

        // When the task or room ID is blank, a message shows and exit is posted for 1000 ms later.
        // There is no return, so the setup below still runs.
        if (AppUtils.isBlank(mTaskId) || AppUtils.isBlank(mRoomId)){
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            },1000);
        }
        mView.initActionBar();
        mView.initTabLayout();
        // The detail ID and phone become empty strings when AppUtils.isBlank finds them blank, so the fragments
        // get "" instead of the raw extras.
        mView.setFragment(mTaskId,mRoomId,mRoomName,
                CustID,mCustName,
                AppUtils.isBlank(mDetailID)? "" :mDetailID,
                AppUtils.isBlank(mPhone)?"":mPhone);
    }

    @Override
    public void toHistoryActivity() {
        // Reads mRoomId as stored by init, so init must run before this call.
        mView.toHistoryActivity(mRoomId);
    }
}
