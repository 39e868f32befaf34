/*
 * Declares presenter steps for JhReportTypeBean choices set up from an Intent; setReportList takes
 * either a whole list or one bean with a selected flag.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

public interface ReportTypeSelectPresenter {

    void init(Intent intent);

    void setReportList(List<JhReportTypeBean> directItemBeanList);

    void setReportList(JhReportTypeBean directItemBeans, boolean isSelect);

    void exit();

    void setReportSmallList(List<JhReportTypeBean> reportNext);

    void setReportNext(List<JhReportTypeBean> reportNext);
}
