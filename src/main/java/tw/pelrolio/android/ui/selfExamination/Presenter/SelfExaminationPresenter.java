/*
 * Presenter contract for the tabbed screen: setup and switching tabs.
 */
package tw.pelrolio.android.ui.selfExamination.Presenter;

public interface SelfExaminationPresenter {
    void init();
    void switchView(int position);
}
