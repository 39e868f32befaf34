/*
 * Declares the upload screen's steps: init reads the launching Intent, onUploaded receives an
 * UploadInfoBean, and cleanInspectionPlanBean takes one inspection plan.
 */
package tw.pelrolio.android.ui.Main.Presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;

public interface UploadPresenter {
    void init(Intent intent);
    void cleanInspectionPlanBean(InspectionPlanBean bean);
    void exit();
    void onAutoUploaded();
    void onUploaded(UploadInfoBean bean);
}
