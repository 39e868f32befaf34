/*
 * Declares a presenter taking an Intent in init and two single-String actions, update and
 * rectificationReturn.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;

public interface InspectionReformDetailPresenter {

    void init(Intent intent);

    void update(String s);

    void rectificationReturn(String resson);
}
