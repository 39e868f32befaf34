/*
 * Declares what a material request screen must provide. It fetches purposes and ascriptions for a
 * community, shows dialogs to choose them, opens depot and material type screens, and submits the
 * request.
 */
package tw.pelrolio.android.ui.Report.View;

import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;

public interface ReportLyLcView {
    void initActionBar();

    void initRecycleView();

    void initOnclick();

    void showMsg(String msg);

    void exit();

    /**
     * The materials list is set from a list of ReportLyLcBean.
     */
    void seList(List<ReportLyLcBean> list);

    void getMaterialPurpose(String commId);

    void getAscription(String commId);

    void tvPurposeText(String text);

    void setTvAppLicationText(String text);

    void setTvDeportText(String text);

    void tvAscriptionText(String text);

    /**
     * Each selection dialog takes its own bean list, AscriptionBean or PurposeBean.
     */
    void showAscriptionDialog(List<AscriptionBean> list);

    void showPurposeDialog(List<PurposeBean> list);

    void dialogDisMiss();

    /**
     * Both screen openers take commId, paired with either a depot id or an incident id.
     */
    void toReportMaterielGenreActivity(String commId, String depotId);

    void toReportDepotActivity(String commId, String incidentId);

    /**
     * position tells the number dialog which list row it edits.
     */
    void showNumberDialog(int position);

    /**
     * Material details go as one materials String, and application and purpose are also plain String
     * values.
     */
    void submit(String commId, String depotId, String application, String incidentNum, String purpose, String remark, String incidentId, String materials);

    void showApplicationDialog();
}
