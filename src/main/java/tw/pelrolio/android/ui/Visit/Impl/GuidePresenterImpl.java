/*
 * Opens a web guide page for one task. init sets up the view's click handling and web view, then
 * builds a URL from a base string resource, a fixed path, and query parameters for the task,
 * corporation and community ids, and loads that URL.
 */
package tw.pelrolio.android.ui.Visit.Impl;

import android.os.Bundle;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Visit.Contract.GuideContract;

public class GuidePresenterImpl implements GuideContract.GuidePresenter {

    private GuideContract.GuideView mView;
    private UserDao mUserModel;

    public GuidePresenterImpl(GuideContract.GuideView view) {
        mView = view;
        mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Bundle bundle) {
        LoginUser loginUser = mUserModel.getLoginUser();
        UserInfo userInfo = mUserModel.getUserInfo();
        String TaskId = bundle.getString("mTaskId");
        mView.initOnclick();
        mView.initWebView();
        // For a base "B/" the result is
        // "B/Visit/Guide.aspx?TaskId=<task>&CorpId=<corp>&CommId=<comm>". The values are appended
        // without URL encoding, so the base needs its own trailing separator for the path to join.
        StringBuilder builder = new StringBuilder();
        builder.append(App.getApplication().getResources().getString(R.string.Guide))
                .append("Visit/Guide.aspx?")
                .append("TaskId=")
                .append(TaskId)
                .append("&CorpId=")
                .append(loginUser.getCorpId())
                .append("&CommId=")
                .append(userInfo.getCommID());
        mView.loadUrl(builder.toString());
    }
}
