/*
 * Screen contract with just two callbacks: action-bar setup and getIntentBook.
 */
package tw.pelrolio.android.ui.Report.View;

public interface ReporPieView {

    void initActionBar();
    void getIntentBook();
}
