/*
 * Declares no methods, so any class may implement it without adding members.
 */
package tw.pelrolio.android.ui.Report.Presenter;

public interface ReporDetailPresenter {
}
