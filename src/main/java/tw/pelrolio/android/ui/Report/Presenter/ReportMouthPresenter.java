/*
 * Declares presenter actions for a screen set up from an Intent that shows ReportDealDetailBean
 * lists, opens files by name, and can complete, delete or call; onComplete receives the button
 * text.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportMouthPresenter {

    void initData();

    void setReportDealDetail(List<ReportDealDetailBean> list);

    void setBanPower(String bp);

    void onOpenFile(String fileName);

    void onComplete(String btnText);

    void onDel();

    void init(Intent intent);

    void toWritten();

    void callContact();


}
