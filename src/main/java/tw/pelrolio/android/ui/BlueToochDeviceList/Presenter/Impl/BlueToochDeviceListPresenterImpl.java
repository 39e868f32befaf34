/*
 * Drives the door-key list screen from the stored user and community records. init checks for a
 * logged-in user, sets up the view and looks up a stored community. initData then asks the view to
 * fetch keys for that community, or asks it to pick one first. The view reports back through
 * showProjectList, selectCommunity and setOpenDoorKeyList. mUserInfo and mCommunity, set in init
 * and selectCommunity, are the state every later call reads, so init must run before initData.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.CommunityDao;
import tw.pelrolio.android.model.OpenDoorKeyDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.CommunityDaoImpl;
import tw.pelrolio.android.model.impl.OpenDoorKeyDaoImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BlueToochDeviceList.Presenter.BlueToochDeviceListPresenter;
import tw.pelrolio.android.ui.BlueToochDeviceList.View.BlueToochDeviceListView;
import tw.pelrolio.android.util.AppUtils;

public class BlueToochDeviceListPresenterImpl implements BlueToochDeviceListPresenter {

    private BlueToochDeviceListView mView;
    private UserDao mUserModel;
    private CommunityDao mCommunityModel;
    private OpenDoorKeyDao mOpenDoorModel;

    /**
     * Both stay null until init; initData reads a null user as a lost login and a null community
     * as one not yet chosen.
     */
    private UserInfo mUserInfo;
    private Community mCommunity;

    public BlueToochDeviceListPresenterImpl(BlueToochDeviceListView mView) {
        this.mView = mView;
        mUserModel = UserDaoImpl.getInstance();
        mCommunityModel = CommunityDaoImpl.getInstance();
        mOpenDoorModel = OpenDoorKeyDaoImpl.getInstance();
    }

    @Override
    public void init() {
        mUserInfo = mUserModel.getUserInfo();

        if (mUserInfo == null) {
            mView.showMsg("身份信息认证失效,请重新登录");
            // The view exits only after a one-second delay, giving the message a moment on screen
            // before the screen closes.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        } else {
            mView.initRefreshView();
            mView.initListener();
            mView.initRecyclerView();
            mView.initMiaoDouSDK();
            // The user's numeric community ID is matched as a string. With no stored match, the
            // view is asked to fetch the project list so the user can choose.
            mCommunity = mCommunityModel.findByPopedom(String.valueOf(mUserInfo.getCommID()));
            if (mCommunity == null) {
                mView.getProject();
            }
        }
    }

    @Override
    public void initData() {
        if (mUserInfo == null) {
            mView.showMsg("身份信息认证失效,请重新登录");
        } else if (mCommunity == null) {
            mView.showMsg("请选择一个项目");
            mView.getProject();
        } else {
            mView.getOpenDoorKey(mCommunity.getInPopedom(), mUserInfo.getMobileTel());
        }
    }

    @Override
    public void showProjectList(List<Community> mList) {
        if (AppUtils.isListEmpty(mList)) {
            mView.showMsg("没有机构可以切换");
        } else {
            mView.showProjectList(mList);
        }
    }

    @Override
    public void selectCommunity(Community mCommunity) {
        // A null choice is ignored and the current community is kept. A real one replaces it and
        // reloads that community's keys at once.
        if (mCommunity != null) {
            this.mCommunity = mCommunity;
            initData();
        }
    }

    @Override
    public void switchCommunity() {
        mView.getProject();
    }

    @Override
    public void setOpenDoorKeyList(List<ZdylOpenDoorKeyBean> mOpenDoorKeyList, boolean isLoadFromLocal) {
        List<ZdylOpenDoorKeyBean> mList = null;
        // A local load reads only the keys saved for the current community, so mCommunity must
        // already be set.
        if (isLoadFromLocal) {
            mList = mOpenDoorModel.findByCommunityId(mCommunity.getInPopedom());
        } else {
            // A server list replaces every stored key, not only this community's, and is then
            // shown exactly as received.
            mOpenDoorModel.deleteAll();
            mOpenDoorModel.saveAll(mOpenDoorKeyList);
            mList = mOpenDoorKeyList;
        }
        // Either source may give null, so an empty list is shown instead, and any empty list makes
        // the no-content view visible.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mView.setNoContentVisible(AppUtils.isListEmpty(mList) ? View.VISIBLE : View.GONE);
        mView.setOpenDoorKeyList(mList);
    }

    @Override
    public void openDoor(ZdylOpenDoorKeyBean mBean) {
        if (mBean != null) {
            mView.openDoor(mBean);
        }
    }
}
