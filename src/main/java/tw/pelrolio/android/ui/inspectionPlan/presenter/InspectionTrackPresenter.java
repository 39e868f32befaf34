/*
 * Declares a presenter with an Intent-based init, an item click taking an InspectionPlanPointBean,
 * and switchView taking an int keyId.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;

public interface InspectionTrackPresenter {
    void init(Intent intent);

    void initUiData();

    void onItemClick(InspectionPlanPointBean item);

    void switchView(int keyId);
}
