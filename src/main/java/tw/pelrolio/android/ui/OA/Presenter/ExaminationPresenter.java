/*
 * Presenter contract for the examination screen, whose only step is setting it up.
 */
package tw.pelrolio.android.ui.OA.Presenter;

public interface ExaminationPresenter {
     //初始化
     void init();
}
