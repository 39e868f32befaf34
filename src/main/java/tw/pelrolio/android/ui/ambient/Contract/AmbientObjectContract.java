/*
 * Pairs a presenter that starts from an Intent and handles completion with a view that titles the
 * toolbar, shows tabs, passes an AmbientPoint with an isScan flag through setFragmentData, and
 * shows a message dialog.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientObjectContract {
    interface AmbientObjectPresenter {

        void init(Intent intent);

        void complete();

        void onCompleteClick();
    }

    interface AmbientObjectView extends BaseView {

        void initActionBar();

        void initListener();

        void exit();

        void initTabLayoutBar();

        void setTvToolbarTitleText(String text);

        void setFragmentData(AmbientPoint point, boolean isScan);

        void showDialog(String message);
    }
}
