/*
 * Contract through which the message list screen passes setup, paging, tab changes, loaded pages
 * and item taps to its presenter.
 */
package tw.pelrolio.android.ui.OnLineSMS.Presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;

public interface OnLineSMSPresenter {
    void init();
    void initData();
    void loadMore();
    /**
     * index is the selected tab position, not the type code.
     */
    void setType(int index);
    void setOnLineSMSList(@Nullable List<OnLineSMSBean> list);
    void onSelectSMS(@Nullable OnLineSMSBean selectOnLineSMSBean);
}
