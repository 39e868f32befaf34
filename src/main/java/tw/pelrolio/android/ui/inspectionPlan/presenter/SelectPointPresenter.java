/*
 * Declares a presenter that starts from an Intent, takes a String in getPointList, receives a
 * TemporaryPointBean list in setPointList, and takes one String in savePoints.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;

public interface SelectPointPresenter {
    void init(Intent intent);

    void initData();

    void getPointList(String text);

    void setPointList(List<TemporaryPointBean> data);

    void savePoints(String s);
}
