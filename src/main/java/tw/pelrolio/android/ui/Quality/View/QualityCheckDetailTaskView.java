/*
 * Display contract for a task summary panel. Every setter takes a String, so values such as point,
 * coverage and count totals and their done counterparts must be formatted by the caller before
 * they arrive.
 */
package tw.pelrolio.android.ui.Quality.View;

/**
 * 任务面板
 */

public interface QualityCheckDetailTaskView {

    void setTaskNo(String taskNo);

    void setTaskType(String taskType);

    void setTaskLevel(String taskLevel);

    void setTaskTime(String time);

    void setTaskStatus(String status);

    void setTaskPoint(String point);

    void setTaskPointCoverage(String pointCoverage);

    void setTaskPointCoverageDone(String pointCoverageDone);

    void setTaskDwCount(String dwCount);

    void setTaskDwCountDone(String dwCountDone);

    void setTaskCheckWay(String checkWay);

    void setTaskCheckStandard(String checkStandard);
}
