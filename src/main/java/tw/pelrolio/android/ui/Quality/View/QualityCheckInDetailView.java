/*
 * Display contract for one check record's detail screen: each field arrives as ready text, the
 * delete button's visibility is given as a View visibility int, and the screen can be closed.
 */
package tw.pelrolio.android.ui.Quality.View;

/**
 * 质检记录详情
 */

public interface QualityCheckInDetailView {

    void initActionBar();

    void setTvTaskSampleText(String text);

    void setTvTaskAdvice(String text);

    void setTvTaskPerson(String text);

    void setTvTaskConclusion(String text);

    void setTvTaskPenalty(String text);

    void setTvTaskType(String text);

    void setBtnDelVisible(int visible);

    void setTvTaskCheck(String text);

    void setTvTaskPoints(String text);

    void setTvTaskPenaltyPerson(String text);

    void setTvTaskTerm(String text);

    void showMsg(String msg);

    void exit();
}
