/*
 * Declares a presenter contract made of a single no-argument init method.
 */
package tw.pelrolio.android.ui.Report.Presenter;

public interface ReportRoomSelectPresenter {

    void init();
}
