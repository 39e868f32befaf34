/*
 * Declares the view and presenter for a tabbed screen about one SecurePoint. The presenter starts
 * from an Intent, and the view passes the point and a scan flag on through setFragmentData.
 */
package tw.pelrolio.android.ui.secure.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查场所 合同类
 */
public interface SecureObjectContract {

    interface SecureObjectView extends BaseView {

        void initTabLayoutBar();

        void initActionBar();

        void initListener();

        void setTvToolbarTitleText(String text);

        void showDialog(String pointId);

        void exit();

        void setFragmentData(SecurePoint mCurrentSecurePoint,boolean isScan);
    }

    interface SecureObjectPresenter {
        void init(Intent intent);

        void complete();

        void onCompleteClick();
    }

}
