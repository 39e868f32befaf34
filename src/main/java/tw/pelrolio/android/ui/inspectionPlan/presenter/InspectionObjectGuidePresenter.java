/*
 * Declares a presenter that takes an Intent in init and receives its list as one String named
 * jsonString in setList.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

public interface InspectionObjectGuidePresenter {
    void init(Intent intent);

    void setList(String jsonString);
}
