/*
 * Declares presenter steps for a material genre screen: set up from an Intent, given
 * ReportMaterielGenreBen lists, advanced with a list or one item, and answered with a
 * MaterialTypeBean plus an int.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public interface ReportMaterielGenrePresenter {

    void init(Intent intent);

    void next(List<ReportMaterielGenreBen> reportMaterielGenreBens);

    void setList(List<ReportMaterielGenreBen> reportMaterielGenreBens);

    void setResult(MaterialTypeBean bean, int num);

    void toNext(ReportMaterielGenreBen reportMaterielGenreBen);

    void back();
}
