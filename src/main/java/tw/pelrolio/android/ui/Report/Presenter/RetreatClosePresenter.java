/*
 * Declares presenter steps to set up from an Intent, load data, and receive a RetreatCloseBean
 * list.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatCloseBean;

public interface RetreatClosePresenter {

    void init(Intent intent);

    void initData();

    void setList(List<RetreatCloseBean> maintenanceHistoryBeen);
}
