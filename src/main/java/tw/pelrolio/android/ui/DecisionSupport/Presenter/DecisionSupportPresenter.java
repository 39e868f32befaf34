/*
 * Declares a presenter with two initialisation steps and dispatchFun, which takes a single
 * MainInfoBean to act on.
 */
package tw.pelrolio.android.ui.DecisionSupport.Presenter;

import tw.pelrolio.android.bean.Main.MainInfoBean;

public interface DecisionSupportPresenter {
    void init();
    void initDecisionSupportEntity();
    void dispatchFun(MainInfoBean mainInfoBean);
}
