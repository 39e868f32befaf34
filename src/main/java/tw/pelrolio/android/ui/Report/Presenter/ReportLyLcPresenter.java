/*
 * Declares presenter operations for a screen set up from an Intent, covering material entries plus
 * purpose and ascription choices; entries are addressed by int position for editing and deletion,
 * and submit takes a name.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;

public interface ReportLyLcPresenter {

    void getMaterialPurpose();

    void setTvAppLication(String application);

    void onRefresh(String type);

    void setList(MaterialTypeBean materialTypeBean, int num);

    void init(Intent intent);

    void showNumberDialog(MaterialTypeBean bean, int position);

    void delete(int position);

    void submit(String name);

    void setReport(ReportDepotBean reportDepotBean);

    void appLication(PurposeBean bean);

    void getAscription();

    void aScription(AscriptionBean bean);

    void toReportMaterielGenreActivity();

    void toReportDepotActivity();

    void showApplicationDialog();

    /**
     * Takes every PurposeBean option at once, while appLication takes a single PurposeBean.
     */
    void showPurposeDialog(List<PurposeBean> list);

    void showAscriptionDialog(List<AscriptionBean> list);

}
