/*
 * Presenter contract for the filter screen; init must run before initData.
 */
package tw.pelrolio.android.ui.Utils.Presenter;

import android.content.Intent;

public interface ScreeningPresenter {

    void init(Intent intent);

    void initData();
}
