/*
 * Presenter contract for a paged examination list: setup, refresh from page one and load more.
 */
package tw.pelrolio.android.ui.OA.Presenter;

public interface ExaminationProcessingPresenter {
    //初始化
    void init();

    //刷新数据
    void refreshExaminationData();

    //获取数据
    void getExaminationData();


}
