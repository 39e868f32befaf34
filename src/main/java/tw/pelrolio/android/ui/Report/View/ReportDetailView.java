/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package tw.pelrolio.android.ui.Report.View;

public interface ReportDetailView {
}
