/*
 * Presenter contract for one paged examination list: setup, refresh from the first page, and
 * loading more.
 */
package tw.pelrolio.android.ui.OA.Presenter;

public interface ExaminationCompletePresenter {
    //初始化
    void init();

    //刷新数据
    void refreshExaminationData();

    //获取数据
    void getExaminationData();


}
