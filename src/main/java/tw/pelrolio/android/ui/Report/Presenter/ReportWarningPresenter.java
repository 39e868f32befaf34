/*
 * Declares presenter steps for a warning list set up from an Intent: refresh, load more, set a
 * title from a WarningCountBean, switch views by position and open one detail.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;

public interface ReportWarningPresenter {

    void init(Intent intent);

    void onRefresh();

    void setTitle(WarningCountBean warningCountBeen);

    void switchView(int position);

    void setList(String type, int position);

    void toWarningDetailActivity(ReportWarningBean reportWaring);

    void onRefreshLoadMore();
}
