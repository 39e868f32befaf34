/*
 * Declares presenter steps to set up from an Intent, load data, and receive a RetreatVisitBean
 * list.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatVisitBean;

public interface RetreatVisitPresenter {
    void init(Intent intent);

    void initData();

    void setList(List<RetreatVisitBean> maintenanceHistoryBeen);
}
