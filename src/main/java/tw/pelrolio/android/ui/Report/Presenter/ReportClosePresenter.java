/*
 * Declares list loading for closed reports, overloaded with and without an int type, plus paging
 * through loadMore and getIsmore, the only non-void member.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

public interface ReportClosePresenter {
    void init();

    void toReportCloseDetailActivity(ReportCloseBean reportCloseBean);

    void getReportCloseList(int type);

    void getReportCloseList();

    void setReportCloseList(List<ReportCloseBean> callNotes);

    void callContact(String callString);

    void loadMore();

    boolean getIsmore();
}
