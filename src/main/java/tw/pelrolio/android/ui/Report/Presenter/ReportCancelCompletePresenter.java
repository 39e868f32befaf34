/*
 * Declares an Intent-based init and toRetreat, which receives a time as text.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

public interface ReportCancelCompletePresenter {
    void init(Intent intent);

    void toRetreat(String time);
}
