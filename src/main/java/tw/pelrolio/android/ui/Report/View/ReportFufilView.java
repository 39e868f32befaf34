/*
 * Declares a screen with only two setup steps, an action bar and a switch, neither taking
 * arguments.
 */
package tw.pelrolio.android.ui.Report.View;

public interface ReportFufilView {

    void initActionBar();

    void initSwitch();

}
