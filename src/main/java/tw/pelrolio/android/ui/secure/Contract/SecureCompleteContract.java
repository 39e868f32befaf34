/*
 * Declares a view that shows a list of SecurePoint records or a no-content area, and a presenter
 * whose initData takes the saved-state Bundle and whose initUiData takes nothing.
 */
package tw.pelrolio.android.ui.secure.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查场所完成情况 合同类
 */
public interface SecureCompleteContract {

    interface SecureCompleteView extends BaseView {
        void initRecyclerView();

        void setRlNoContentVisible(int visibility);

        void setList(List<SecurePoint> data);

        void exit();
    }

    interface SecureCompletePresenter {
        void initData(Bundle savedInstanceState);

        void initUiData();
    }
}
