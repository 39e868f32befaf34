/*
 * Loads the check-in records of one task into a list view and passes a tapped record on to its
 * detail screen. init stores the task id and prepares the RecyclerView, and initRecordList then
 * reads that task's records from QualityDao.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailRecordPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailRecordView;

public class QualityCheckDetailRecordPresenterImpl implements QualityCheckDetailRecordPresenter {

    private QualityDao mQualityModel;
    private QualityCheckDetailRecordView mView;
    private String taskId;

    public QualityCheckDetailRecordPresenterImpl(QualityCheckDetailRecordView mView) {
        this.mView = mView;
        mQualityModel = QualityModelImpl.getInstance();
    }

    @Override
    public void init(String taskId) {
        this.taskId = taskId;
        mView.initRecyclerView();
    }

    @Override
    public void initRecordList() {
        List<QualityCheckIn> recordBean = mQualityModel.findCheckInsByCheck(taskId);
        // No new list is built here; the view receives the DAO's result as it is.
        mView.setRecordList(recordBean);
    }

    @Override
    public void toQualityCheckInDetailView(QualityCheckIn recordBean) {
        mView.toQualityCheckInDetailView(recordBean);
    }
}
