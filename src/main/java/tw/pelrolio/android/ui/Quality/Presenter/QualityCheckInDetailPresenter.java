/*
 * Declares a presenter that is set up from an Intent and has a delCheckIn action.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

import android.content.Intent;

public interface QualityCheckInDetailPresenter {
    void init(Intent intent);

    void delCheckIn();
}
