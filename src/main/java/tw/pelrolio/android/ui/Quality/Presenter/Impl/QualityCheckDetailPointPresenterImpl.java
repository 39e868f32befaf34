/*
 * Loads the detail points of one task into a list view. init stores the task id and prepares the
 * RecyclerView, and initPointList then reads the check from QualityDao and passes its points to
 * the view.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailPointPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailPointView;

public class QualityCheckDetailPointPresenterImpl implements QualityCheckDetailPointPresenter {

    private QualityDao mQualityModel;
    private QualityCheckDetailPointView mView;
    private String taskId;

    public QualityCheckDetailPointPresenterImpl(QualityCheckDetailPointView mView) {
        this.mView = mView;
        mQualityModel = QualityModelImpl.getInstance();
    }

    @Override
    public void init(String taskId) {
        this.taskId = taskId;
        mView.initRecyclerView();
    }

    @Override
    public void initPointList() {
        QualityCheck qualityCheck = mQualityModel.findCheckById(taskId);
        List<QualityDetailPoint> mData;
        // When no check matches the stored id, an empty list is shown instead; otherwise the
        // check's point list is passed on as returned.
        if(qualityCheck == null)
        {
            mData = new ArrayList<>();
        }else{
            mData = qualityCheck.getDetailDetailPoints();
        }
        mView.setPonintList(mData);
    }
}
