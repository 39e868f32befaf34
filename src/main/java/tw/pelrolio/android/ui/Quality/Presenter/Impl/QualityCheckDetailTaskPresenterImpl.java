/*
 * Loads one quality-check task by the id handed to init and turns it into twelve labelled text
 * strings that it pushes to the view. init must be called first, because initTaskDetail uses the
 * stored taskId for its lookup in the shared quality model. The task, its detail block, two point
 * counts from the model and a formatted date range feed the labels. If the task or its detail is
 * missing, every label gets the data-error text instead.
 */
package tw.pelrolio.android.ui.Quality.Presenter.Impl;

import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailTaskPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailTaskView;
import tw.pelrolio.android.util.DateUtils;

public class QualityCheckDetailTaskPresenterImpl implements QualityCheckDetailTaskPresenter {

    private QualityCheckDetailTaskView mView;    //主页面接口
    private String taskId;                            //任务id

    /*******************************
     *数据处理辅助数据
     *********************************/
    private QualityDao mQualityModel;         //质检数据模块接口

    /**
     * 初始化数据
     */
    public QualityCheckDetailTaskPresenterImpl(QualityCheckDetailTaskView mView) {
        this.mView = mView;
        // The model comes from a singleton accessor, so this presenter and the check-in presenter
        // below share the same model instance.
        mQualityModel = QualityModelImpl.getInstance();
    }


    @Override
    public void init(String taskId) {

        // Only stores the id; nothing is loaded until initTaskDetail runs.
        this.taskId = taskId;

    }

    @Override
    public void initTaskDetail() {


        String TaskNo;                     //任务编号
        String TaskStatus;                 //任务状态
        String TaskType;                     //任务类别
        String TaskLevel;                    //任务级别
        String TaskCheckWay;               //检查方式
        String TaskCheckStandard;          //检查标准
        String TaskPoint;                    //点位分值
        String TaskTime;                     //任务时间

        String TaskDwCount;                  //职责点位
        String TaskDwCountDone;              //已查点位
        String TaskPointCoverage;          //要求覆盖率
        String TaskPointCoverageDone;      //实际覆盖率

        /*******************************
         *加载质检任务
         *********************************/

        QualityCheck qualityCheck = mQualityModel.findCheckById(taskId);

        // A check without its detail block is handled like a missing check, since most labels are
        // read from the detail.
        if (qualityCheck == null||qualityCheck.getDetailTask()==null) {

            TaskNo = "任务编号:" + "数据异常";
            TaskStatus = "任务状态:" + "数据异常";
            TaskType = "任务类别:" + "数据异常";
            TaskLevel = "任务级别:" + "数据异常";
            // Check way and standard carry no label prefix, unlike the other fields, in both
            // branches.
            TaskCheckWay = "" + "数据异常";
            TaskCheckStandard = "" + "数据异常";
            TaskPoint = "点位分值:" + "数据异常";
            TaskTime = "任务时间:" + "数据异常";
            TaskDwCount = "职责点位:" + "数据异常";
            TaskDwCountDone = "已查点位:" + "数据异常";
            TaskPointCoverage = "要求覆盖率:" + "数据异常";
            TaskPointCoverageDone = "实际覆盖率:" + "数据异常";

        } else {
            QualityDetailTask qualityDetailTask = qualityCheck.getDetailTask();
            TaskNo = "任务编号:" + qualityDetailTask.getTaskNO();
            TaskStatus = "任务状态:" + qualityDetailTask.getTaskStatus();
            TaskType = "任务类别:" + qualityDetailTask.getTaskTypeName();
            TaskLevel = "任务级别:" + qualityDetailTask.getTaskLevelName();

            TaskCheckWay = "" + qualityDetailTask.getCheckWay();
            TaskCheckStandard = "" + qualityDetailTask.getCheckStandard();
            TaskPoint = "点位分值:" + qualityDetailTask.getPoint();
            // Both dates are reparsed from millisecond-precision timestamps to day precision and
            // joined with 至 to show the task span.
            TaskTime = "任务时间:"
                    + DateUtils.convertDateFormat(qualityCheck.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS", "yyyy.MM.dd")
                    + "至" +
                    DateUtils.convertDateFormat(qualityCheck.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS", "yyyy.MM.dd");

            // Checked points come from the model's owner check count with the flag set to true,
            // while responsibility points are the task's scan points; both are keyed by the
            // check's own task id rather than the stored taskId.
            long dwCountDone = mQualityModel.countChecksByOwner(qualityCheck.getTaskId(), true);
            long dwCount;
            dwCount = mQualityModel.countScanPoints(qualityCheck.getTaskId());

            TaskDwCount = "职责点位:" + dwCount;
            TaskDwCountDone = "已查点位:" + dwCountDone;
            TaskPointCoverage = "要求覆盖率:" + qualityDetailTask.getPointCoverage() + "%";
            // Casting to double keeps the fraction: 3 done of 4 gives 0.75 times 100, shown as
            // 实际覆盖率:75.0%. With zero scan points the division does not throw but prints NaN or
            // Infinity.
            TaskPointCoverageDone = "实际覆盖率:" + (((double) dwCountDone / (double) dwCount) * 100) + "%";

        }


        // All twelve setters run exactly once, whichever branch filled the strings.
        mView.setTaskNo(TaskNo);
        mView.setTaskStatus(TaskStatus);
        mView.setTaskType(TaskType);
        mView.setTaskLevel(TaskLevel);
        mView.setTaskCheckWay(TaskCheckWay);
        mView.setTaskCheckStandard(TaskCheckStandard);
        mView.setTaskPoint(TaskPoint);
        mView.setTaskTime(TaskTime);
        mView.setTaskDwCount(TaskDwCount);
        mView.setTaskDwCountDone(TaskDwCountDone);
        mView.setTaskPointCoverage(TaskPointCoverage);
        mView.setTaskPointCoverageDone(TaskPointCoverageDone);


    }
}
