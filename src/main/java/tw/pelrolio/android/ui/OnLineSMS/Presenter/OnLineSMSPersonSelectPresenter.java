/*
 * Contract through which the person-picker screen passes setup, back presses, taps and loaded
 * department and member lists to its presenter.
 */
package tw.pelrolio.android.ui.OnLineSMS.Presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface OnLineSMSPersonSelectPresenter {
    void init();
    void initDepData();
    void onBack();
    void onDepSelect(@NonNull OnLineSMSDepBean bean);
    /**
     * The shown implementation treats a null list as an empty one.
     */
    void setOnLineSMSDepUserList(@Nullable List<OnLineSMSDepUserBean> depUserList);
    void setOnLineSMSDepList(@Nullable List<OnLineSMSDepBean> depList);
    void onDepUserSelect(@NonNull OnLineSMSDepUserBean bean);
}
