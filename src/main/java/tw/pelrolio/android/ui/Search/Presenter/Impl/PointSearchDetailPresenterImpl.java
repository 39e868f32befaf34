/*
 * Prepares the point detail screen from the SysPointID and PointID extras of the launching Intent,
 * then sets up the action bar and passes both ids to the tab setup.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.content.Intent;

import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Search.Presenter.PointSearchDetailPresenter;
import tw.pelrolio.android.ui.Search.View.PointSearchDetailView;

/**
 *
 * 功    能：查看点位的逻辑实现类
 */

public class PointSearchDetailPresenterImpl implements PointSearchDetailPresenter{

    private UserDao mUserModel;

    private PointSearchDetailView mView;
    private String mSysPointID;
    private String mPointID;

    public PointSearchDetailPresenterImpl(PointSearchDetailView view) {
        this.mView = view;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        mSysPointID = intent.getStringExtra("SysPointID");
        mPointID = intent.getStringExtra("PointID");

        // Each missing extra shows its own message and asks the view to exit. The two checks are
        // independent, so both messages can appear.
        if (mSysPointID == null){
            mView.showMsg("参数异常");
            mView.exit();
        }

        if (mPointID == null){
            mView.showMsg("参数异常");
            mView.exit();
        }

        mView.initActionBar();
        mView.initTab(mPointID, mSysPointID);
    }
}
