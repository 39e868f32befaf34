/*
 * Declares the setup, data loading and completion actions of the renovation registration screen.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

/**
 * @Description: 装修登记
 */
public interface DecorateRegisterPresenter {

    void init(Intent intent);

    void onCompleteClick();

    void initUiData();

    void complete();
}
