/*
 * Declares a single presenter operation, init, which takes an android.content.Intent.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import android.content.Intent;

public interface PointSearchDetailPresenter {
    /**
     * 初始化
     *
     * @param intent
     */
    void init(Intent intent);
}
