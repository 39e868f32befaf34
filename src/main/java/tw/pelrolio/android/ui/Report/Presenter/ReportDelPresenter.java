package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

/**
 * Contract whose init takes the Intent and whose del receives the reason text.
 */
public interface ReportDelPresenter {
    void init(Intent intent);

    void del(String reason);
}
