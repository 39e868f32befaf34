/*
 * View for the registration screen with a tab bar. It shows a dialog and goes on to point
 * completion by tpId, rpId and rnId. It hands a DecorateRoomBean with a select-all flag to
 * setFragmentData, or to setFragment, which also takes an isNotify flag.
 */
package tw.pelrolio.android.ui.Decorate.view;

import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：登记
 */
public interface DecorateRegisterView extends BaseView {
    void initActionBar();

    void initTabLayoutBar();

    void setTvToolbarTitleText(String str);

    void initListener();

    void showDialog();

    void toComplelePoint(String tpId, String rpId, String rnId);

    void delayExit(int time);

    void setFragmentData(DecorateRoomBean bean, boolean isSelectAll);

    void setFragment(DecorateRoomBean bean, boolean isSelectAll, boolean isNotify);
}
