/*
 * Presenter for the picture editor that forwards setup, clear and save calls to its view and
 * supplies a display name from the UserDao singleton. init asks the view to build its action bar
 * first and then load the picture.
 */
package tw.pelrolio.android.ui.Utils.Presenter.Impl;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.ui.Utils.Presenter.PictureEditerPresenter;
import tw.pelrolio.android.ui.Utils.View.PictureEditerView;
import tw.pelrolio.android.util.AppUtils;

public class PictureEditerPresenterImpl implements PictureEditerPresenter {

    private PictureEditerView mView;

    private UserDao mUserModel;

    public PictureEditerPresenterImpl(PictureEditerView mView) {
        this.mView = mView;
        mUserModel = tw.pelrolio.android.model.impl.UserDao.getInstance();
    }

    @Override
    public void init() {

        mView.initActionBar();
        mView.initPictureResource();

    }

    @Override
    public void clearDraw() {
        mView.clearDraw();
    }

    @Override
    public void save() {
        mView.save();
    }

    @Override
    public String getUserName() {
        String result;
        UserInfo model = mUserModel.getUserInfo();

        // A missing user record and a record with a blank name give two different fallback labels,
        // the second ending in "(2)", so the two cases stay distinguishable.
        if (model == null)
            result = "匿名用户";
        else {
            if (!AppUtils.isBlank(model.getUserName())) {
                result = model.getUserName();
            } else {
                result = "匿名用户(2)";
            }
        }

        return result;
    }
}
