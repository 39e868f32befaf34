package tw.pelrolio.android.ui.Report.Presenter;

import android.content.Intent;

/**
 * Contract whose init takes the Intent and whose del receives a content String.
 */
public interface ReportDelPresenter {
    void init(Intent intent);

    void del(String content);
}
