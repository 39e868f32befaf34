/*
 * Pairs a presenter, started from the launch Intent, with a view that lists indoor and public
 * lines, each list with an edit flag, and shows dialogs for entries to delete.
 */
package tw.pelrolio.android.ui.Report.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ReportLineContract {

    interface ReportLinePresenter {
        void init(Intent intent);

        /**
         * Takes no bean, so an implementation has to keep the entry passed earlier to
         * showDeleteIndoor; deletePublic pairs with showDeletePublic the same way.
         */
        void deleteIndoor();

        void deletePublic();

        void showDeleteIndoor(LineIndoorBean bean);

        void showDeletePublic(LinePublicBean bean);
    }

    interface ReportLineView extends BaseView{

        void initActionBar(String title);

        void initRecycleView();

        void showIndoorDialog(LineIndoorBean mIndoorToBeDelete);

        void showPublicDialog(LinePublicBean bean);

        void setIndoorList(List<LineIndoorBean> list,boolean isCanEdit);

        void setPublicList(List<LinePublicBean> list,boolean isCanEdit);
    }

}
