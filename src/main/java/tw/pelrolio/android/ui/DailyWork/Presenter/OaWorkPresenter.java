/*
 * Presenter contract for the document list: setup, loading the list, item taps, and editor
 * broadcasts received as intents.
 */
package tw.pelrolio.android.ui.DailyWork.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;

public interface OaWorkPresenter {
    void init();
    void setOaWorkList(List<OaWorkBean> data);
    void onOaWorkClick(OaWorkBean bean);
    void onReceive(Intent intent);
    void initUiData();
}
