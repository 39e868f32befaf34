/*
 * Declares an Intent-based init and complete, which receives a time as text.
 */
package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

public interface ReportCompletePresenter {
    void init(Intent intent);

    void complete(String time);
}
