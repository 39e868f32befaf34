/*
 * Presenter contract for basic info: start loading and receive the loaded bean.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;

public interface BasicInfoPresenter {
    void init();

    void setBasicInfo(BasicInfoBean basicInfoBean);
}
