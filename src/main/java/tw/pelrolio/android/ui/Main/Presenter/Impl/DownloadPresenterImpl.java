/*
 * Drives the download screen by building the groups DownloadView shows, where each entry pairs a
 * label with a request already prepared by ServiceRequests. init must run first: it shows a layout
 * built from zero counts, runs the model calls and deletes all inspection plans on a background
 * thread, and then calls the view's initDownloadWork() on the main thread. initDownloadWork(bean)
 * takes the real counts and rebuilds the list with one entry per page of 10 items. The save
 * methods pass downloaded lists to the quality, equipment and user models.
 */
package tw.pelrolio.android.ui.Main.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.model.EquipmentDao;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.EquipmentModelImpl;
import tw.pelrolio.android.model.impl.QualityModelImpl;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.service.ServiceRequests;
import tw.pelrolio.android.ui.Main.Presenter.DownloadPresenter;
import tw.pelrolio.android.ui.Main.View.DownloadView;

public class DownloadPresenterImpl implements DownloadPresenter {
    private DownloadView mView;
    private QualityDao mQualityModel;
    private EquipmentDao mEquipmentModel;
    private UserDao mUserModel;
    private InspectionPlanModel mInspectionPlanModel;

    /**
     * Fields are set once here. The three DAOs are shared singletons from getInstance, while the
     * inspection plan model is a new instance for each presenter.
     */
    public DownloadPresenterImpl(DownloadView view) {
        this.mView = view;
        this.mQualityModel = QualityModelImpl.getInstance();
        this.mEquipmentModel = EquipmentModelImpl.getInstance();
        this.mUserModel = UserDaoImpl.getInstance();
        mInspectionPlanModel = new InspectionPlanModel();
    }

    @Override
    public void init(Intent intent) {
        intent.getParcelableArrayListExtra("Download");
        int qualityCount = 0;
        int rectificationCount = 0;
        int equipmentMaintenanceCount = 0;
        int equipmentCount = 0;
        int cpCount = 0;
        mView.initActionBar();
        mView.initRecyclerView();
        // With all counts zero and both flags false, this list has an empty other group and five
        // headers with no pages, so the screen has rows before any count is known.
        mView.setDownloadWork(initDownloadWork(qualityCount, rectificationCount, equipmentMaintenanceCount, equipmentCount, cpCount, false, false));
        mView.showMsg("正在清理数据");
        // The model calls and deleteAll run off the main thread through the xUtils task manager.
        // autoPost brings the view call back to the main thread, because Android views may only be
        // touched there.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                // 执行耗时操作，比如文件IO操作
                mQualityModel.hasPendingChecks();
                mEquipmentModel.hasRecords();
                mUserModel.hasUserInfo();
                mInspectionPlanModel.deleteAll();
                // 回到主线程
                x.task().autoPost(new Runnable() {
                    @Override
                    public void run() {
                        mView.initDownloadWork();
                    }
                });
            }
        });
    }

    @Override
    public void initDownloadWork(DownloadWorkInfoBean bean) {
        // The quality config flag is set true only when configState equals 1; any other value sets
        // it false.
        AppConfig.getInstance().setQualityConfig(bean.getConfigState() == 1);
        int qualityCount = bean.getTaskQualityCount();
        int rectificationCount = bean.getRectificationCount();
        int equipmentMaintenanceCount = bean.getMaintenanceTaskCount();
        int equipmentCount = bean.getPatrolTaskExec();
        int cpCount = bean.getCPCount();
        mView.showMsg("准备开始下载品质核查任务" + qualityCount + "条,品质整改" + rectificationCount + "条,设备维保" + equipmentMaintenanceCount + "条,设备巡检" + equipmentCount + "条,巡查计划" + cpCount + "条");
        // Both flags are true here, so the other group also carries the problem-type request and
        // the staff request.
        mView.setDownloadWork(initDownloadWork(qualityCount, rectificationCount, equipmentMaintenanceCount, equipmentCount, cpCount, true, true));
    }

    /**
     * Builds the groups in a fixed order: other, quality check, rectification, maintenance,
     * patrol, then plan. flag adds the problem-type request to the other group and flag2 adds the
     * staff request. Every DownloadInfoBean gets its request built immediately, using a 1-based
     * page number.
     */
    private List<DownloadBean> initDownloadWork(int qualityCount, int rectificationCount, int equipmentMaintenanceCount, int equipmentCount, int cpCount, boolean flag, boolean flag2) {
        int i;
        int equipmentPages;
        int cpPages = 0;
        List<DownloadBean> beanList = new ArrayList<>();
        DownloadBean otherBean = new DownloadBean("其他");
        if (flag) {
            otherBean.tagInfoList.add(new DownloadInfoBean("整改问题类型", ServiceRequests.getInstance().getProblem()));
        }
        if (flag2) {
            otherBean.tagInfoList.add(new DownloadInfoBean("物管人员信息", ServiceRequests.getInstance().getUserByCommId()));
        }
        beanList.add(otherBean);
        // Each page count is a ceiling division by a page size of 10. For 23 items, 23/10 = 2,
        // plus 1 for the remainder of 3, gives 3 pages; 20 gives exactly 2; 0 gives 0 and leaves
        // that group as a bare header. i holds the quality page count, and equipmentPages is
        // computed from rectificationCount.
        if (qualityCount % 10 == 0) {
            i = qualityCount / 10;
        } else {
            i = (qualityCount / 10) + 1;
        }
        if (rectificationCount % 10 == 0) {
            equipmentPages = rectificationCount / 10;
        } else {
            equipmentPages = (rectificationCount / 10) + 1;
        }
        int equipmentMaintenancePages;
        if (equipmentMaintenanceCount % 10 == 0) {
            equipmentMaintenancePages = equipmentMaintenanceCount / 10;
        } else {
            equipmentMaintenancePages = (equipmentMaintenanceCount / 10) + 1;
        }
        int patrolPages;
        if (equipmentCount % 10 == 0) {
            patrolPages = equipmentCount / 10;
        } else {
            patrolPages = (equipmentCount / 10) + 1;
        }
        if (cpCount % 10 == 0) {
            cpPages = cpCount / 10;
        } else {
            cpPages = (cpCount / 10) + 1;
        }
        DownloadBean qualityBean = new DownloadBean("品质核查,共" + qualityCount + "条");
        if (i > 0) {
            for (int k = 0; k < i; k++) {
                // The label shows the item range of page k. It starts at k*10+1 and ends at
                // (k+1)*10, except on the last page, where it ends at k*10 plus the remainder, or
                // plus 10 when the remainder is 0. For 23 items the labels read 1~10, 11~20 and
                // 21~23. The request asks for page k+1.
                qualityBean.tagInfoList.add(new DownloadInfoBean("品质核查(共" + qualityCount + "条)(" + ((k * 10) + 1) + "~" + ((i - 1 != k ? (k + 1) * 10 : (qualityCount % 10 == 0 ? 10 : qualityCount % 10) + k * 10)) + ")", ServiceRequests.getInstance().getQualityInspectList(k + 1)));
            }
        }
        beanList.add(qualityBean);
        DownloadBean rectificationBean = new DownloadBean("品质整改,共" + rectificationCount + "条");
        if (equipmentPages > 0) {
            for (int k2 = 0; k2 < equipmentPages; k2++) {
                rectificationBean.tagInfoList.add(new DownloadInfoBean("品质整改(共" + rectificationCount + "条)(" + ((k2 * 10) + 1) + "~" + ((equipmentPages - 1 != k2 ? (k2 + 1) * 10 : (rectificationCount % 10 == 0 ? 10 : rectificationCount % 10) + k2 * 10)) + ")", ServiceRequests.getInstance().getTaskAbarbeitungList(k2 + 1)));
            }
        }
        beanList.add(rectificationBean);
        DownloadBean equipmentMaintenanceBean = new DownloadBean("设备维保,共" + equipmentMaintenanceCount + "条");
        if (equipmentMaintenancePages > 0) {
            for (int k3 = 0; k3 < equipmentMaintenancePages; k3++) {
                equipmentMaintenanceBean.tagInfoList.add(new DownloadInfoBean("设备维保(共" + equipmentMaintenanceCount + "条)(" + ((k3 * 10) + 1) + "~" + ((equipmentMaintenancePages - 1 != k3 ? (k3 + 1) * 10 : (equipmentMaintenanceCount % 10 == 0 ? 10 : equipmentMaintenanceCount % 10) + k3 * 10)) + ")", ServiceRequests.getInstance().getMaintenanceTaskList(k3 + 1)));
            }
        }
        beanList.add(equipmentMaintenanceBean);
        DownloadBean equipmentBean = new DownloadBean("设备巡检,共" + equipmentCount + "条");
        if (patrolPages > 0) {
            for (int k4 = 0; k4 < patrolPages; k4++) {
                equipmentBean.tagInfoList.add(new DownloadInfoBean("设备巡检(共" + equipmentCount + "条)(" + ((k4 * 10) + 1) + "~" + ((patrolPages - 1 != k4 ? (k4 + 1) * 10 : (equipmentCount % 10 == 0 ? 10 : equipmentCount % 10) + k4 * 10)) + ")", ServiceRequests.getInstance().getEquipmentTaskList(k4 + 1)));
            }
        }
        beanList.add(equipmentBean);
        DownloadBean cpBean = new DownloadBean("核查计划,共" + cpCount + "条");
        if (cpPages > 0) {
            for (int k5 = 0; k5 < cpCount; k5++) {
                cpBean.tagInfoList.add(new DownloadInfoBean("核查计划(共" + cpCount + "条)(" + (k5 + 1) + ")", ServiceRequests.getInstance().downloadTaskWithPager(k5 + 1)));
            }
        }
        beanList.add(cpBean);
        return beanList;
    }

    @Override
    public void exit() {
        // When the view reports the download as finished the screen closes directly; otherwise the
        // view shows its exit dialog instead of closing.
        if (mView.isDownloaded()) {
            mView.exit();
        } else {
            mView.showExitDialog();
        }
    }

    @Override
    public void saveInspectionPlanList(List<InspectionPlanBean> list) {
    }

    @Override
    public void saveQualityCheckList(List<QualityCheck> list) {
        mQualityModel.saveChecks(list);
    }

    @Override
    public void saveQualityImprovementList(List<QualityImprovement> list) {
        mQualityModel.saveImprovements(list);
    }

    @Override
    public void savePersonList(List<Person> list) {
        mUserModel.savePersons(list);
    }

    @Override
    public void saveProblemList(List<Problem> list) {
        mQualityModel.saveProblems(list);
    }

    @Override
    public void saveEquipmentPatrolList(List<EquipmentPatrol> list) {
        mEquipmentModel.savePatrols(list);
    }

    @Override
    public void saveEquipmentMaintenanceList(List<EquipmentMaintenance> list) {
        mEquipmentModel.saveMaintenances(list);
    }
}
