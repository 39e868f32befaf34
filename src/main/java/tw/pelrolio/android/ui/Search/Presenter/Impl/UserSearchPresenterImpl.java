/*
 * Presenter for the user-count search screen: init sets up the view's action bar and then asks the
 * view to fetch online counts, and the view hands the result back through setData, which writes
 * four labelled count lines to the view.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import tw.pelrolio.android.bean.Search.UserSearchBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserModel;
import tw.pelrolio.android.model.impl.UserDao;
import tw.pelrolio.android.ui.Search.Presenter.UserSearchPresenter;
import tw.pelrolio.android.ui.Search.View.UserSearchView;

/**
 * Description：运维检索人数统计实现
 */
public class UserSearchPresenterImpl implements UserSearchPresenter {
    private UserModel mUserModel;
    private UserSearchView mView;

    public UserSearchPresenterImpl(UserSearchView view) {
        this.mView = view;
        mUserModel = UserDao.getInstance();
    }

    @Override
    public void init() {
        mView.initActionBar();
        initDate();
    }

    @Override
    public void initDate() {
        mView.getUserOnline();
    }

    @Override
    public void setData(UserSearchBean bean) {
        UserInfo info = mUserModel.getUserInfo();
        if (bean != null) {
            String name = "";
            // The total's label depends on the length of the logged-in user's organ code: length 2
            // gives 总人数, 4 gives 系统人数, 6 gives 项目总人数.
            if (info.getOrganCode().length() <= 2) {
                name = "总人数";
            } else if (info.getOrganCode().length() > 2 && info.getOrganCode().length() <= 4) {
                name = "系统人数";
            } else if (info.getOrganCode().length() > 4) {
                name = "项目总人数";
            }
            mView.setTvSumText(name + "：" + bean.getTotalCount());
            // The parentheses keep this a numeric sum, so ERP 3 and APP 5 show 8 rather than "35".
            mView.setTvLoginSumText("当前登录人数：" + (bean.getERPOnlineCount() + bean.getAPPOnlineCount()));
            mView.setTvErpSumText("ERP登录人数：" + bean.getERPOnlineCount());
            mView.setTvAppSumText("APP登录人数：" + bean.getAPPOnlineCount());
        }
    }
}
