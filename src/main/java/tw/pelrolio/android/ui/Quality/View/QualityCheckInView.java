/*
 * Display contract for the check entry form. Most fields have separate text and hint setters, so
 * the caller chooses between showing a set value and a placeholder. Pickers for problems, points
 * and people are opened through it. The exit method also reports whether a record was added.
 */
package tw.pelrolio.android.ui.Quality.View;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

/**
 * 质检录入
 */

public interface QualityCheckInView {

    void initActionBar();

    void setEtContentCheckTextHint(String text);

    void setEtContentAdviceTextHint(String text);

    void setEtContentSampleTextHint(String text);

    void setEtContentTermText(String text);

    void setEtContentTermTextHint(String text);

    void setEtContentPenaltyText(String text);

    void setEtContentPenaltyTextHint(String text);

    void setTvContentTypeText(String text);

    void setTvContentTypeTextHint(String text);

    void setTvContentPersonText(String text);

    void setTvContentPersonTextHint(String text);

    void setTvContentPointText(String text);

    void setTvContentPointTextHint(String text);

    void setTvContentPenaltyPersonText(String text);

    void setTvContentPenaltyPersonTextHint(String text);

    void setMoreViewVisible(int visible);

    void showMsg(String msg);

    void showProblemList(List<Problem> list);

    /**
     * Takes both the full point list and the subset already chosen, so the picker receives the
     * current selection with the choices.
     */
    void showPointList(List<QualityDetailPoint> list, List<QualityDetailPoint> selectedList);

    /**
     * A single person-picker method serves both the person field and the penalty-person field;
     * isPenalty says which of the two the choice belongs to.
     */
    void showPersonList(List<Person> list, boolean isPenalty);

    void showConfirmCheckIn(boolean isHasPenalty);

    void exit(boolean isAdded);
}
