/*
 * Declares a single parameterless init as its only member.
 */
package tw.pelrolio.android.ui.Report.Presenter;

public interface ReporDetailAmaountPresenter {
    void init();
}
