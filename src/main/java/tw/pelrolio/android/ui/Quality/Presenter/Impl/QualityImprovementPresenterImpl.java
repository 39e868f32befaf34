/*
 * Presents the improvement-record list, split into two tabs by flag (5 and 6) and switched between
 * pending and completed records by taskState. initWorkList shows loading placeholders, then runs
 * the page query and both tab counts on an xUtils background task and posts the results back to
 * the UI thread. The id of the last record the user acted on is kept so that a captured file can
 * later be attached to it through addFile.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityImprovementPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityImprovementView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class QualityImprovementPresenterImpl implements QualityImprovementPresenter{
    private QualityImprovementView mView;
    private QualityDao mQualityModel;
    // 5: rectification, 6: acceptance
    private int type = 5;
    /**
     * False shows pending records (the start state) and true shows completed ones; switchType
     * flips it, every query receives it, and while it is true, camera actions are refused.
     */
    private boolean taskState;
    /**
     * Set by showCameraOption or toCheckIn; addFile attaches to this record, so one of them must
     * run first.
     */
    private String abarbeitungId;

    public QualityImprovementPresenterImpl(QualityImprovementView view){
        mView = view;
        mQualityModel = QualityModelImpl.getInstance();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
    }

    @Override
    public void switchType(){
        // Flips the state, swaps the button icon to match, then reloads the list for the same tab.
        taskState = !taskState;

        if(taskState){
            mView.setFabSrc(R.mipmap.uncomplete);
        }else{
            mView.setFabSrc(R.mipmap.complete);
        }

        initWorkList();
    }

    @Override
    public void initWorkList() {
        // The active tab is highlighted and the list is cleared before the query, so rows from the
        // previous state are not shown while loading.
        mView.setProgressVisible(true);

        switch (type) {
            case 5:
                mView.setRectificationBg(Color.WHITE);
                mView.setAcceptanceBg(Color.TRANSPARENT);
                break;
            case 6:
                mView.setRectificationBg(Color.TRANSPARENT);
                mView.setAcceptanceBg(Color.WHITE);
                break;
            // A type other than 5 or 6 leaves both tab backgrounds unchanged.
            default:
        }

        mView.initWorkCount("加载中...", "加载中...");
        mView.setList(null);
        x.task().run(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread. Both counts use the current taskState regardless of
                // which tab is active, so the two badges always describe the same state.
                final List<QualityImprovement> list = mQualityModel.findImprovementsByPage(taskState, type);

                final long rectificationCount = mQualityModel.countImprovementsByFlag(5, taskState);
                final long acceptanceCount = mQualityModel.countImprovementsByFlag(6, taskState);


                // View updates are posted back to the UI thread, and the progress indicator is
                // hidden last.
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        mView.setNoContentVisible(AppUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
                        mView.initWorkCount(String.valueOf(rectificationCount), String.valueOf(acceptanceCount));
                        mView.setList(list);

                        mView.setProgressVisible(false);
                    }
                });

            }
        });
    }

    @Override
    public void initWorkList(int type) {
        // The tab is stored before reloading, so later calls to switchType keep this tab.
        this.type = type;
        initWorkList();
    }

    @Override
    public void showCameraOption(String abarbeitungId) {
        // The id is stored before the state check, so even a refused call changes which record
        // addFile will use.
        this.abarbeitungId = abarbeitungId;

        if(taskState){
            mView.showMsg("任务已完成,无法操作");
            return;
        }

        mView.showCameraOption();
    }

    @Override
    public void toCheckIn(String abarbeitungId) {
        this.abarbeitungId = abarbeitungId;
        mView.toCheckIn(abarbeitungId);
    }

    @Override
    public void toCameraView(int type) {
        if (!mView.checkPermission(Manifest.permission.CAMERA)) {
            mView.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        mView.toCameraView(type);
    }

    @Override
    public void toRecordView(int type) {
        // Recording is passed straight to the view without checking state or permission.
        mView.toRecordView(type);
    }

    @Override
    public void toPictureEditerView(String path) {
        if(AppUtils.isBlank(path)){
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        File file = new File(path);
        if(!file.exists()){
            mView.showMsg("图片保存失败,请重试");
            return;
        }

        mView.toPictureEditerView(path);
    }

    @Override
    public void addFile(String path) {
        if(AppUtils.isBlank(path)){
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(path);
        if(!file.exists()){
            mView.showMsg("添加失败,图片不存在");
            return;
        }

        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);
        if(null == mQualityImprovement){
            mView.showMsg("数据异常");
            return;
        }

        String files = mQualityImprovement.getFiles();
        if(AppUtils.isBlank(files)){
            mQualityImprovement.setFiles(path);
        }else{
            files += ("," + path);
            mQualityImprovement.setFiles(files);
        }

        mQualityModel.saveImprovement(mQualityImprovement);

    }

    @Override
    public boolean getTaskState() {
        return taskState;
    }

    @Override
    public boolean verifyDate(String abarbeitungId) {
        QualityImprovement mQualityImprovement = mQualityModel.findImprovementById(abarbeitungId);
        if(null != mQualityImprovement){
            long beginTime = DateUtils.parseToMillis(mQualityImprovement.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS");
            long endTime = DateUtils.parseToMillis(mQualityImprovement.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
            long currentTime = System.currentTimeMillis();

            if(currentTime < endTime && currentTime > beginTime){
                return true;
            }
        }

        return false;
    }
}
