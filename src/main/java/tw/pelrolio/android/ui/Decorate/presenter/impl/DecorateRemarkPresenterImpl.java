/*
 * Checks the two remark fields for a task point whose id arrives in the Bundle, then passes them
 * to the view to submit. init must run first, since getPointRemark sends the stored id; a blank id
 * shows an error and closes the screen after one second.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.os.Bundle;

import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.view.DecorateRemarkContract;
import tw.pelrolio.android.util.AppUtils;

public class DecorateRemarkPresenterImpl implements DecorateRemarkContract.DecorateRemarkPresenter {
    DecorateRemarkContract.DecorateRemarkView mView;
    private String mTpId;

    public DecorateRemarkPresenterImpl(DecorateRemarkContract.DecorateRemarkView decorateRemarkView) {
        mView = decorateRemarkView;
    }

    @Override
    public void init(Bundle bundle) {
        mView.initListener();
        mTpId = bundle.getString(DecorateRegisterActivity.mTpId);
        if (AppUtils.isBlank(mTpId)) {
            mView.showMsg("数据异常");
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void getPointRemark(String remark, String other) {
        // Fields are checked in order, so when both are blank only the first message appears.
        if (AppUtils.isBlank(remark)) {
            mView.showMsg("请输入装修情况");
            return;
        }
        if (AppUtils.isBlank(other)) {
            mView.showMsg("请输入违章情况");
            return;
        }
        mView.getPointRemark(mTpId, remark, other);
    }
}
