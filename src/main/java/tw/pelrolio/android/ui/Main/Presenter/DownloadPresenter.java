/*
 * Declares the download screen's presenter. init takes the launching Intent, initDownloadWork
 * takes the task counts in a DownloadWorkInfoBean, and exit decides how the screen closes. The
 * save methods each accept one kind of downloaded record list.
 */
package tw.pelrolio.android.ui.Main.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;

public interface DownloadPresenter {
    void init(Intent intent);
    void exit();
    void initDownloadWork(DownloadWorkInfoBean downloadWorkInfoBean);
    /**
     * In DownloadPresenterImpl each save method passes its list whole to one model in a single
     * call, except the inspection plan one.
     */
    void saveQualityCheckList(List<QualityCheck> list);
    void saveQualityImprovementList(List<QualityImprovement> list);
    void savePersonList(List<Person> list);
    void saveProblemList(List<Problem> list);
    void saveEquipmentPatrolList(List<EquipmentPatrol> list);
    void saveEquipmentMaintenanceList(List<EquipmentMaintenance> list);
    void saveInspectionPlanList(List<InspectionPlanBean> list);
}
