/*
 * Drives the construction pass list for one application. init reads the application id from the
 * Intent and sets up the list views. getDecoratePassesList asks the view to fetch the passes for
 * that id, and the view hands the results to setDecoratePassesList for display.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Decorate.PassesDetailActivity;
import tw.pelrolio.android.ui.Decorate.presenter.DecoratePassesPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecoratePassesView;
import tw.pelrolio.android.util.AppUtils;

/**
 * @Description: 装修施工通行证
 */
public class DecoratePassesPresenterImpl implements DecoratePassesPresenter {

    private DecoratePassesView mView;
    private UserDao mUserModel;
    private String mRenoID;

    public DecoratePassesPresenterImpl(DecoratePassesView mView) {
        this.mView = mView;
        this.mUserModel = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();

        mRenoID = intent.getStringExtra(PassesDetailActivity.mRenoID);

        // A blank id shows an error and closes the screen after one second, but the list setup
        // below still runs.
        if (AppUtils.isBlank(mRenoID)) {
            mView.showMsg("参数错误");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }

        mView.initRecyclerView();
        mView.initMaterialRefresh();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void getDecoratePassesList() {
        mView.getDecoratePassesList(mRenoID);
    }

    @Override
    public void setDecoratePassesList(List<DecoratePassesBean> list) {
        // A null result is shown as an empty list, which also makes the no-content view visible.
        if (list == null) {
            list = new ArrayList<>();
        }
        mView.setPlanList(list);
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

}
