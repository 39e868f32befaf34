/*
 * Declares the screen callbacks for loading and showing one BasicInfoBean, plus messages.
 */
package tw.pelrolio.android.ui.selfExamination.View;

import tw.pelrolio.android.bean.selfExamination.BasicInfoBean;

public interface BasicInfoView {

    void initListener();

    void getPersonBasicInfo();

    void setBasicInfo(BasicInfoBean bean);
    void showMsg(String msg);

}
