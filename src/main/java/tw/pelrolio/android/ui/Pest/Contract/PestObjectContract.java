/*
 * Declares the view and presenter for the pest point registration screen. The presenter reads the
 * launching Intent. The view hands a PestPoint and a scan flag to its tabs and shows a
 * confirmation dialog whose positive button leads to complete.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestObjectContract {
    interface PestObjectView extends BaseView {
        void exit();

        void initListener();
        void setTvToolbarTitleText(String name);
        void setFragmentData(PestPoint pestPointBean, boolean isScan);
        void showDialog(String name);

        void initActionBar();

        void initTabLayoutBar();
    }
    interface PestObjectPresenter{
        void init(Intent intent);
        void onCompleteClick();
        void complete();
    }
}
