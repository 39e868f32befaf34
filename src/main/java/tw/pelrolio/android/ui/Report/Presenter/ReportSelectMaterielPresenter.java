/*
 * Declares presenter steps for a MaterialTypeBean list set up from an Intent, with refresh,
 * load-more, a per-bean number dialog and a string result.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;

public interface ReportSelectMaterielPresenter {
    void init(Intent intent);

    void setList(List<MaterialTypeBean> list);

    void showNumberDialog(MaterialTypeBean bean);

    void onRefresh();

    void setResult(String lists);

    void onRefreshLoadMore();

}
