/*
 * Declares the actions of the renovation application detail screen: set up from an Intent, show a
 * detail bean and dial a phone number.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Decorate.DecorateApplyDetailBean;

/**
 * @Description: 装修申请登记详情
 */
public interface ApplyDetailPresenter {

    void init(Intent intent);

    void setDetailBean(DecorateApplyDetailBean bean);

    void callPhone(String phone);

}
