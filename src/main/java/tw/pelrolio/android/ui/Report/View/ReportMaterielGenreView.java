/*
 * Declares what a material type screen must provide. It fetches the types for a report, lists
 * them, opens material selection, and returns the chosen MaterialTypeBean.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public interface ReportMaterielGenreView {
    void showMsg(String msg);

    void initActionBar();

    void initRecycleView();

    void exit();

    void setList(List<ReportMaterielGenreBen> list);

    /**
     * The purpose goes as three Strings, together with the whole list.
     */
    void dialogNext(String purpose, String purposeText, String purposeId, List<ReportMaterielGenreBen> list);

    void getIncidentMaterialTypeList(String reportId);

    /**
     * The instance number, user id and small type go as String.
     */
    void toReportSelectMaterielActivity(String instanceNum, String userId, String smallType);

    /**
     * The chosen bean goes back with its list position.
     */
    void setResult(MaterialTypeBean bean, int position);
}
