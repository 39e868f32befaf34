/*
 * Contract for the check-in form: choosing a result, problems, points and persons, then submitting
 * a check-in.
 */
package tw.pelrolio.android.ui.Quality.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

public interface QualityCheckInPresenter {

    void init(Intent intent);

    void setCheckResult(String checkResult);

    void showPointList();

    void showProblemList();

    /**
     * The flag chooses between single and multiple selection of persons.
     */
    void showPersonList(boolean isMultiSelect);

    void selectProblem(Problem problem);

    void selectPoints(List<QualityDetailPoint> pointList);

    void selectPerson(Person person, boolean mCheckCode);

    /**
     * There are two checkIn overloads: this one takes the form's text fields as arguments, and the
     * other takes none.
     */
    void checkIn(String checkResult, String checkRemark, String rectificationNote, String rectificationPeriod,
                 String reducePoint);

    void checkIn();

}
