/*
 * Declares a presenter contract whose init takes an Intent. getIsScore returns a boolean and
 * getInspectionPlanPointBean returns a TaskPoint, while the remaining five methods take no
 * arguments and return nothing.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface InspectionObjectPresenter {
    void init(Intent i);

    void initUiData();

    void complete();

    void onCompleteClick();

    boolean getIsScore();

    void showFinish();

    void completeFinish();


    TaskPoint getInspectionPlanPointBean();
}
