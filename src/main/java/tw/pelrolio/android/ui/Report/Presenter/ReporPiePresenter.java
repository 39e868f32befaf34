/*
 * Declares two parameterless void operations for implementing classes.
 */
package tw.pelrolio.android.ui.Report.Presenter;

public interface ReporPiePresenter {
    void init();

    void getIntentBook();
}
