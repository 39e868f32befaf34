/*
 * Pairs a remark viewer's view and presenter: init reads a Bundle, then getPointRemark(tpId,
 * pointId) asks the view to load, passing an extra data string. The view declares showMsg and
 * postDelayed itself rather than extending BaseView.
 */
package tw.pelrolio.android.ui.Decorate.view;

import android.os.Bundle;

/**
 * 描述：查看备注
 */
public interface DecorateRemarkContract {
    interface DecorateRemarkView {

        void exit();

        void showMsg(String str);

        void getPointRemark(String tpId, String pointId, String data);

        void initListener();

        void postDelayed(Runnable runnable, long time);
    }

    interface DecorateRemarkPresenter {
        void getPointRemark(String tpId, String pointId);

        void init(Bundle bundle);
    }
}
