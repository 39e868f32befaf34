/*
 * Declares an empty presenter contract with no methods to implement.
 */
package tw.pelrolio.android.ui.Report.Presenter;

public interface ReportTypeSelectThinPresenter {
}
