/*
 * Declares a presenter whose setList and setSwitch take an int type, with setList also taking a
 * String. toInspectionReformDetailActivity takes one InspectionReformBean, and the rest take no
 * arguments.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;

public interface InspectionReformPresenter {
    void init();

    void initData();

    void setList(String text, int type);

    void onReFresh();

    void setSwitch(int type);

    void onRefreshLoadMore();

    void toInspectionReformDetailActivity(InspectionReformBean item);
}
