/*
 * Runs a download screen for the inspection tasks of one category, chosen by the "mTypeName"
 * intent extra, and stores the results through one model per category. init looks up a dictionary
 * entry for the category, deletes the category's locally stored data, then after a delay asks the
 * view to fetch the task list. initDownload takes a JSON task list, parses it for the current
 * category and saves it. It then turns each task into a DownloadBean whose tags pair a range label
 * with a page request for points, standards, equipment or lines. The save methods pass downloaded
 * pages to the matching model, and exit asks the view whether the download has finished. Every
 * switch reads the shared category string mTypeName, which only init sets, so init must run before
 * initDownload or clearAll can pick the right branch.
 */
package tw.pelrolio.android.ui.download.Impl;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.service.ServiceRequests;
import tw.pelrolio.android.ui.download.Contract.DownloadNewContract;
import tw.pelrolio.android.util.AppUtils;

public class DownloadNewPresenterImpl implements DownloadNewContract.DownloadNewPresenter {

    /**
     * The screen this presenter drives; every visible change and every fetch goes through it.
     */
    private final DownloadNewContract.DownloadNewView mView;
    /**
     * Stores task lists, points and standards for the two category names handled by the first case
     * of each switch. Each of the other models serves one category, except the equipment model
     * below.
     */
    private final InspectionPlanModel mPlanModel;
    private final BaseInfoBeanModel mBaseInfoBeanModel;
    private final PubLickBeanModel mPubLickBeanModel;
    /**
     * One model shared by the three equipment categories. Its equipment, line and delete calls
     * take the type code "1", "2" or "3" to tell the categories apart.
     */
    private final EquipmentTaskBeanModel mEquipmentTaskBeanModel;
    private final SecureBeanModel mSecureBeanModel;
    private final AmbientBeanModel mAmbientBeanModel;
    private final GreenBeanModel mGreenBeanModel;
    private final PestBeanModel mPestBeanModel;
    private final TrashBeanModel mTrashBeanModel;
    /**
     * Dictionary entry for the current category, looked up in init. When it is null, only the
     * equipment branches of init and clearAll can match; when it is non-null, only the other
     * branches can.
     */
    private BaseDic baseDic;
    /**
     * Category name that selects the branch in every switch here. It is overwritten from the
     * intent in init, so the constructor value only lasts until init runs.
     */
    private String mTypeName;

    /**
     * Creates every model up front, so each method can pick its model by category without null
     * checks.
     */
    public DownloadNewPresenterImpl(DownloadNewContract.DownloadNewView view) {
        mView = view;
        mPlanModel = new InspectionPlanModel();
        mBaseInfoBeanModel = new BaseInfoBeanModel();
        mPubLickBeanModel = new PubLickBeanModel();
        mEquipmentTaskBeanModel = new EquipmentTaskBeanModel();
        mSecureBeanModel = new SecureBeanModel();
        mAmbientBeanModel = new AmbientBeanModel();
        mGreenBeanModel = new GreenBeanModel();
        mPestBeanModel = new PestBeanModel();
        mTrashBeanModel = new TrashBeanModel();
        mTypeName = "品质核查";
    }

    /**
     * Sets up the action bar and list, reads the category, clears its stored data, then posts the
     * fetch of the task list to run 3000 ms later on the view.
     */
    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mView.initRecyclerView();
        // The extra must be present. A switch on a null String throws NullPointerException, and
        // clearAll and the Runnable below both switch on this value.
        mTypeName = intent.getStringExtra("mTypeName");
        // Looked up before clearAll, because clearAll picks its outer branch by whether this entry
        // is null.
        baseDic = mBaseInfoBeanModel.getBaseDic(mTypeName);
        // Runs before the delayed fetch, so the category's stored data is removed before any new
        // list is requested.
        clearAll();
        // The Runnable reads baseDic and mTypeName when it runs, not when it is posted. A second
        // init call before the delay ends changes what the first one fetches.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Non-equipment fetches send the dictionary entry's own type name, not mTypeName.
                if (baseDic != null) {
                    switch (mTypeName) {
                        case "品质核查":
                        case "品质检查":
                            // Both names of the first category use the same fetch.
                            mView.getDownloadTask(baseDic.getTypeName());
                            break;
                        case "安全巡更":
                            mView.getSecureDownloadTask(baseDic.getTypeName());
                            break;
                        case "公区巡查":
                            mView.getPublicDownloadTask(baseDic.getTypeName());
                            break;
                        case "绿化养护":
                        case "环境保洁":
                        case "四害消杀":
                        case "垃圾清运":
                            // These four categories share one fetch call. initDownload still
                            // parses each one into its own bean type and saves it through its own
                            // model.
                            mView.getAmbientDownloadTask(baseDic.getTypeName());
                            break;
                    }
                } else {
                    // Equipment categories fetch by type code instead of a dictionary name. The
                    // codes here match those in clearAll and in initDownload's equipment case; a
                    // name matching no case fetches nothing.
                    switch (mTypeName) {
                        case "设备维保":
                            mView.getEquipmentPatrolTask("2");
                            break;
                        case "设备巡检":
                            mView.getEquipmentPatrolTask("1");
                            break;
                        case "消防巡检":
                            mView.getEquipmentPatrolTask("3");
                            break;
                    }
                }
            }
        }, 3000);
    }

    /**
     * Shows the empty-content view when AppUtils.isListEmpty reports the parsed list empty.
     * Otherwise it saves the tasks and hands the view one DownloadBean per non-null task. The
     * first tag of each bean is the task number, with null in place of a request. A category
     * matching no case leaves the view untouched.
     */
    @Override
    public void initDownload(String json) {
        switch (mTypeName) {
            case "品质核查":
            case "品质检查":
                // The anonymous TypeToken subclass keeps the generic element type for Gson; a
                // plain List class would give map objects instead of TaskBean objects.
                List<TaskBean> planList = new Gson().fromJson(json, new TypeToken<List<TaskBean>>() {
                }.getType());
                // Set on both paths, before anything is saved; on the empty path setDownloadWork
                // is not called at all.
                mView.setNnoContentVisible(AppUtils.isListEmpty(planList) ? View.VISIBLE : View.GONE);
                if (!AppUtils.isListEmpty(planList)) {
                    // The list is saved as parsed, before the beans are built. Null entries are
                    // skipped only by the display loop below.
                    mPlanModel.saveInspectionPlanList(planList);
                    List<DownloadBean> data = new ArrayList<>();
                    for (TaskBean bean : planList) {
                        if (bean != null) {
                            DownloadBean downloadBean = new DownloadBean(bean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + bean.getTaskNO(), null));
                            // A pager flag of 1 turns on point page tags. Any other value adds
                            // none, so only the task-number tag covers that kind.
                            if (1 == bean.getPointPager()) {
                                // Ceiling division. With 45 points and a page size of 20, 45/20 =
                                // 2 and 45%20 = 5, so one more page makes 3. With 40 points the
                                // remainder is 0 and the count stays 2; with 0 points no tag is
                                // added. When the flag is 1 the page size must not be 0, or the
                                // division throws ArithmeticException.
                                int index = (bean.getPointCount() / bean.getPointPageSize()) +
                                        (bean.getPointCount() % bean.getPointPageSize() == 0 ? 0 : 1);
                                // Pages are numbered from 1. Page i is labelled (i-1)*size+1 to
                                // min(size*i, count), so with 45 points and size 20 the third
                                // label reads 41~45, not 41~60.
                                for (int i = 1; i <= index; i++) {
                                    // The request for page i with this page size is built here and
                                    // kept in the tag next to its label.
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + (((i - 1) * bean.getPointPageSize()) + 1) + "~" + Math.min((bean.getPointPageSize() * i), bean.getPointCount()) + "条",
                                            ServiceRequests.getInstance().downloadTaskPoint(bean.getTaskId(), i, bean.getPointPageSize())));
                                }
                            }
                            // Standards are paged the same way as points, with their own flag,
                            // count and page size.
                            if (1 == bean.getStandardPager()) {
                                int index = (bean.getStandardCount() / bean.getStandardPageSize()) +
                                        (bean.getStandardCount() % bean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + (((i - 1) * bean.getStandardPageSize()) + 1) + "~" + Math.min((bean.getStandardPageSize() * i), bean.getStandardCount()) + "条",
                                            ServiceRequests.getInstance().downloadTaskPointStandard(bean.getTaskId(), i, bean.getStandardPageSize())));
                                }
                            }
                            // Added even when neither flag is 1, so every non-null task appears
                            // with at least its task-number tag.
                            data.add(downloadBean);
                        }
                    }
                    mView.setDownloadWork(data, mTypeName);
                }
                break;
            // Builds beans the same way as the first case, but saves through the secure model. Its
            // requests take an extra empty-string argument before the page number.
            case "安全巡更":
                List<SecureBean> planList2 = new Gson().fromJson(json, new TypeToken<List<SecureBean>>() {
                }.getType());
                mView.setNnoContentVisible(AppUtils.isListEmpty(planList2) ? View.VISIBLE : View.GONE);
                if (!AppUtils.isListEmpty(planList2)) {
                    mSecureBeanModel.saveInspectionPlanList(planList2);
                    List<DownloadBean> data = new ArrayList<>();
                    for (SecureBean bean : planList2) {
                        if (bean != null) {
                            DownloadBean downloadBean = new DownloadBean(bean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + bean.getTaskNO(), null));
                            // Point pages use downloadSafeTaskPoint, with the same
                            // ceiling-division count and labels as above.
                            if (1 == bean.getPointPager()) {
                                int index = (bean.getPointCount() / bean.getPointPageSize()) +
                                        (bean.getPointCount() % bean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + (((i - 1) * bean.getPointPageSize()) + 1) + "~" + Math.min((bean.getPointPageSize() * i), bean.getPointCount()) + "条",
                                            ServiceRequests.getInstance().downloadSafeTaskPoint(bean.getTaskId(), "", i, bean.getPointPageSize())));
                                }
                            }
                            // Standard pages use downloadSafeTaskPointStandard, also with the
                            // empty-string argument.
                            if (1 == bean.getStandardPager()) {
                                int index = (bean.getStandardCount() / bean.getStandardPageSize()) +
                                        (bean.getStandardCount() % bean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + (((i - 1) * bean.getStandardPageSize()) + 1) + "~" + Math.min((bean.getStandardPageSize() * i), bean.getStandardCount()) + "条",
                                            ServiceRequests.getInstance().downloadSafeTaskPointStandard(bean.getTaskId(), "", i, bean.getStandardPageSize())));
                                }
                            }
                            data.add(downloadBean);
                        }
                    }
                    mView.setDownloadWork(data, mTypeName);
                }
                break;
            // This case and the next three build identical beans and all use the
            // downloadEnvironment requests. They differ only in the bean type parsed and the model
            // that saves the list.
            case "绿化养护":
                List<GreenBean> planList3 = new Gson().fromJson(json, new TypeToken<List<GreenBean>>() {
                }.getType());
                mView.setNnoContentVisible(AppUtils.isListEmpty(planList3) ? View.VISIBLE : View.GONE);
                if (!AppUtils.isListEmpty(planList3)) {
                    // Saved through the green model, so only this category's store receives the
                    // list.
                    mGreenBeanModel.saveInspectionPlanList(planList3);
                    List<DownloadBean> data = new ArrayList<>();
                    for (GreenBean bean : planList3) {
                        if (bean != null) {
                            DownloadBean downloadBean = new DownloadBean(bean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + bean.getTaskNO(), null));
                            if (1 == bean.getPointPager()) {
                                int index = (bean.getPointCount() / bean.getPointPageSize()) +
                                        (bean.getPointCount() % bean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + (((i - 1) * bean.getPointPageSize()) + 1) + "~" + Math.min((bean.getPointPageSize() * i), bean.getPointCount()) + "条",
                                            ServiceRequests.getInstance().downloadEnvironmentTaskPoint(bean.getTaskId(), i, bean.getPointPageSize())));
                                }
                            }
                            if (1 == bean.getStandardPager()) {
                                int index = (bean.getStandardCount() / bean.getStandardPageSize()) +
                                        (bean.getStandardCount() % bean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + (((i - 1) * bean.getStandardPageSize()) + 1) + "~" + Math.min((bean.getStandardPageSize() * i), bean.getStandardCount()) + "条",
                                            ServiceRequests.getInstance().downloadEnvironmentTaskPointStandard(bean.getTaskId(), i, bean.getStandardPageSize())));
                                }
                            }
                            data.add(downloadBean);
                        }
                    }
                    mView.setDownloadWork(data, mTypeName);
                }
                break;
            // Same as the previous case apart from PestBean and the pest model.
            case "四害消杀":
                List<PestBean> planList4 = new Gson().fromJson(json, new TypeToken<List<PestBean>>() {
                }.getType());
                mView.setNnoContentVisible(AppUtils.isListEmpty(planList4) ? View.VISIBLE : View.GONE);
                if (!AppUtils.isListEmpty(planList4)) {
                    // The pest model keeps its list apart from the other environment categories,
                    // even though the page requests are the same.
                    mPestBeanModel.saveInspectionPlanList(planList4);
                    List<DownloadBean> data = new ArrayList<>();
                    for (PestBean bean : planList4) {
                        if (bean != null) {
                            DownloadBean downloadBean = new DownloadBean(bean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + bean.getTaskNO(), null));
                            if (1 == bean.getPointPager()) {
                                int index = (bean.getPointCount() / bean.getPointPageSize()) +
                                        (bean.getPointCount() % bean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + (((i - 1) * bean.getPointPageSize()) + 1) + "~" + Math.min((bean.getPointPageSize() * i), bean.getPointCount()) + "条",
                                            ServiceRequests.getInstance().downloadEnvironmentTaskPoint(bean.getTaskId(), i, bean.getPointPageSize())));
                                }
                            }
                            if (1 == bean.getStandardPager()) {
                                int index = (bean.getStandardCount() / bean.getStandardPageSize()) +
                                        (bean.getStandardCount() % bean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + (((i - 1) * bean.getStandardPageSize()) + 1) + "~" + Math.min((bean.getStandardPageSize() * i), bean.getStandardCount()) + "条",
                                            ServiceRequests.getInstance().downloadEnvironmentTaskPointStandard(bean.getTaskId(), i, bean.getStandardPageSize())));
                                }
                            }
                            data.add(downloadBean);
                        }
                    }
                    mView.setDownloadWork(data, mTypeName);
                }
                break;
            // Parses AmbientBean and saves through the ambient model. init fetches this category
            // with the same call as the three categories beside it.
            case "环境保洁":
                List<AmbientBean> planList5 = new Gson().fromJson(json, new TypeToken<List<AmbientBean>>() {
                }.getType());
                mView.setNnoContentVisible(AppUtils.isListEmpty(planList5) ? View.VISIBLE : View.GONE);
                if (!AppUtils.isListEmpty(planList5)) {
                    mAmbientBeanModel.saveInspectionPlanList(planList5);
                    List<DownloadBean> data = new ArrayList<>();
                    for (AmbientBean bean : planList5) {
                        if (bean != null) {
                            DownloadBean downloadBean = new DownloadBean(bean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + bean.getTaskNO(), null));
                            if (1 == bean.getPointPager()) {
                                int index = (bean.getPointCount() / bean.getPointPageSize()) +
                                        (bean.getPointCount() % bean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + (((i - 1) * bean.getPointPageSize()) + 1) + "~" + Math.min((bean.getPointPageSize() * i), bean.getPointCount()) + "条",
                                            ServiceRequests.getInstance().downloadEnvironmentTaskPoint(bean.getTaskId(), i, bean.getPointPageSize())));
                                }
                            }
                            if (1 == bean.getStandardPager()) {
                                int index = (bean.getStandardCount() / bean.getStandardPageSize()) +
                                        (bean.getStandardCount() % bean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + (((i - 1) * bean.getStandardPageSize()) + 1) + "~" + Math.min((bean.getStandardPageSize() * i), bean.getStandardCount()) + "条",
                                            ServiceRequests.getInstance().downloadEnvironmentTaskPointStandard(bean.getTaskId(), i, bean.getStandardPageSize())));
                                }
                            }
                            data.add(downloadBean);
                        }
                    }
                    mView.setDownloadWork(data, mTypeName);
                }
                break;
            // Parses TrashBean and saves through the trash model; the paging and labels are
            // unchanged.
            case "垃圾清运":
                List<TrashBean> planList6 = new Gson().fromJson(json, new TypeToken<List<TrashBean>>() {
                }.getType());
                mView.setNnoContentVisible(AppUtils.isListEmpty(planList6) ? View.VISIBLE : View.GONE);
                if (!AppUtils.isListEmpty(planList6)) {
                    mTrashBeanModel.saveInspectionPlanList(planList6);
                    List<DownloadBean> data = new ArrayList<>();
                    for (TrashBean bean : planList6) {
                        if (bean != null) {
                            DownloadBean downloadBean = new DownloadBean(bean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + bean.getTaskNO(), null));
                            if (1 == bean.getPointPager()) {
                                int index = (bean.getPointCount() / bean.getPointPageSize()) +
                                        (bean.getPointCount() % bean.getPointPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查点位：第" + (((i - 1) * bean.getPointPageSize()) + 1) + "~" + Math.min((bean.getPointPageSize() * i), bean.getPointCount()) + "条",
                                            ServiceRequests.getInstance().downloadEnvironmentTaskPoint(bean.getTaskId(), i, bean.getPointPageSize())));
                                }
                            }
                            if (1 == bean.getStandardPager()) {
                                int index = (bean.getStandardCount() / bean.getStandardPageSize()) +
                                        (bean.getStandardCount() % bean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + (((i - 1) * bean.getStandardPageSize()) + 1) + "~" + Math.min((bean.getStandardPageSize() * i), bean.getStandardCount()) + "条",
                                            ServiceRequests.getInstance().downloadEnvironmentTaskPointStandard(bean.getTaskId(), i, bean.getStandardPageSize())));
                                }
                            }
                            data.add(downloadBean);
                        }
                    }
                    mView.setDownloadWork(data, mTypeName);
                }
                break;
            // Tasks in this category get no point tags. Each gets only the task-number tag and,
            // when the standard flag is 1, standard page tags from
            // downloadPatrolTaskPointStandard.
            case "公区巡查":
                List<PubLickBean> planList7 = new Gson().fromJson(json, new TypeToken<List<PubLickBean>>() {
                }.getType());
                mView.setNnoContentVisible(AppUtils.isListEmpty(planList7) ? View.VISIBLE : View.GONE);
                if (!AppUtils.isListEmpty(planList7)) {
                    // The public model stores this task list; only standards follow for it,
                    // through savePublicStandard.
                    mPubLickBeanModel.saveInspectionPlanList(planList7);
                    List<DownloadBean> data = new ArrayList<>();
                    for (PubLickBean bean : planList7) {
                        if (bean != null) {
                            DownloadBean downloadBean = new DownloadBean(bean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + bean.getTaskNO(), null));
                            if (1 == bean.getStandardPager()) {
                                int index = (bean.getStandardCount() / bean.getStandardPageSize()) +
                                        (bean.getStandardCount() % bean.getStandardPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("核查标准：第" + (((i - 1) * bean.getStandardPageSize()) + 1) + "~" + Math.min((bean.getStandardPageSize() * i), bean.getStandardCount()) + "条",
                                            ServiceRequests.getInstance().downloadPatrolTaskPointStandard(bean.getTaskId(), i, bean.getStandardPageSize())));
                                }
                            }
                            data.add(downloadBean);
                        }
                    }
                    mView.setDownloadWork(data, mTypeName);
                }
                break;

            // The three equipment categories share one case. Each task can get page tags for
            // equipment, equipment lines and space lines, each with its own flag, count and page
            // size.
            case "设备巡检":
            case "消防巡检":
            case "设备维保":
                List<EquipmentTaskBean> equipmentTaskBeans = new Gson().fromJson(json, new TypeToken<List<EquipmentTaskBean>>() {
                }.getType());
                mView.setNnoContentVisible(AppUtils.isListEmpty(equipmentTaskBeans) ? View.VISIBLE : View.GONE);
                if (!AppUtils.isListEmpty(equipmentTaskBeans)) {
                    // Saved through saveEquipmentTaskList without a type code, unlike the model's
                    // equipment, line and delete calls.
                    mEquipmentTaskBeanModel.saveEquipmentTaskList(equipmentTaskBeans);
                    List<DownloadBean> data = new ArrayList<>();
                    for (EquipmentTaskBean bean : equipmentTaskBeans) {
                        if (bean != null) {
                            DownloadBean downloadBean = new DownloadBean(bean.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + bean.getTaskNO(), null));
                            // Each request here gets a type code from mTypeName: "3" and "1" for
                            // the two names tested, and "2" for any other, which in this case can
                            // only be 设备维保.
                            if (1 == bean.getEquipmentPager()) {
                                int index = (bean.getEquipmentCount() / bean.getEquipmentPageSize()) +
                                        (bean.getEquipmentCount() % bean.getEquipmentPageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("设备：第" + (((i - 1) * bean.getEquipmentPageSize()) + 1) + "~" + Math.min((bean.getEquipmentPageSize() * i), bean.getEquipmentCount()) + "条",
                                            ServiceRequests.getInstance().downloadTaskEquipment(bean.getTaskId(), i, bean.getEquipmentPageSize(), mTypeName.equals("消防巡检") ? "3" : mTypeName.equals("设备巡检") ? "1" : "2")));
                                }
                            }
                            // Line pages use the same rule: with 7 lines and a page size of 5, the
                            // labels are 1~5 and 6~7.
                            if (1 == bean.getEquipmentLinePager()) {
                                int index = (bean.getEquipmentLineCount() / bean.getEquipmentLinePageSize()) +
                                        (bean.getEquipmentLineCount() % bean.getEquipmentLinePageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("设备工艺路线：第" + (((i - 1) * bean.getEquipmentLinePageSize()) + 1) + "~" + Math.min((bean.getEquipmentLinePageSize() * i), bean.getEquipmentLineCount()) + "条",
                                            ServiceRequests.getInstance().downloadTaskEquipmentLine(bean.getTaskId(), i, bean.getEquipmentLinePageSize(), mTypeName.equals("消防巡检") ? "3" : mTypeName.equals("设备巡检") ? "1" : "2")));
                                }
                            }
                            // Space-line pages follow the same ceiling division and label rule,
                            // with the same type code as the two kinds above.
                            if (1 == bean.getSpaceLinePager()) {
                                int index = (bean.getSpaceLineCount() / bean.getSpaceLinePageSize()) +
                                        (bean.getSpaceLineCount() % bean.getSpaceLinePageSize() == 0 ? 0 : 1);
                                for (int i = 1; i <= index; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("空间工艺路线：第" + (((i - 1) * bean.getSpaceLinePageSize()) + 1) + "~" + Math.min((bean.getSpaceLinePageSize() * i), bean.getSpaceLineCount()) + "条",
                                            ServiceRequests.getInstance().downloadTaskSpaceLine(bean.getTaskId(), i, bean.getSpaceLinePageSize(), mTypeName.equals("消防巡检") ? "3" : mTypeName.equals("设备巡检") ? "1" : "2")));
                                }
                            }
                            data.add(downloadBean);
                        }
                    }
                    mView.setDownloadWork(data, mTypeName);
                }
                break;
        }
    }

    /**
     * Each save method below passes one downloaded list to the model for its category and kind of
     * page, with no checks of its own.
     */
    @Override
    public void saveTaskPoint(List<TaskPoint> points) {
        mPlanModel.saveTaskPointList(points);
    }

    @Override
    public void saveTaskStandard(List<TaskStandard> standards) {
         mPlanModel.saveTaskStandard(standards);
    }

    /**
     * This category has only a standard save, matching initDownload, which builds no point tags
     * for it.
     */
    @Override
    public void savePublicStandard(List<PublicStandard> standards) {
        mPubLickBeanModel.saveTaskStandard(standards);
    }

    @Override
    public void saveSecurePoint(List<SecurePoint> points) {
        mSecureBeanModel.savePointList(points);
    }

    @Override
    public void saveSecureStandard(List<SecureStandard> standards) {
        mSecureBeanModel.saveTaskStandard(standards);
    }

    @Override
    public void saveAmbientPoint(List<AmbientPoint> points) {
        mAmbientBeanModel.savePointList(points);
    }

    @Override
    public void saveAmbientStandard(List<AmbientStandard> standards) {
        mAmbientBeanModel.saveTaskStandard(standards);
    }

    /**
     * Takes the type code from the caller, because one model stores lines for all three equipment
     * categories.
     */
    @Override
    public void saveEquipmentLines(List<EquipmentLineBean> lineBeans, String type) {
        mEquipmentTaskBeanModel.saveEquipmentLine(lineBeans, type);
    }

    /**
     * Space lines are stored by type code in the same shared model.
     */
    @Override
    public void saveSpaceLines(List<SpaceLineBean> lineBeans, String type) {
        mEquipmentTaskBeanModel.saveSpaceLine(lineBeans, type);
    }

    /**
     * Equipment pages also carry the caller's type code into the shared model.
     */
    @Override
    public void saveEquipments(List<EquipmentBean> beanList, String type) {
        mEquipmentTaskBeanModel.saveEquipment(beanList,type);
    }

    /**
     * The green, pest and trash save pairs mirror the ambient pair above, each on its own model.
     */
    @Override
    public void saveGreenPoint(List<GreenPoint> points) {
         mGreenBeanModel.savePointList(points);
    }

    @Override
    public void saveGreenStandard(List<GreenStandard> standards) {
        mGreenBeanModel.saveTaskStandard(standards);
    }

    @Override
    public void savePestPoint(List<PestPoint> points) {
       mPestBeanModel.savePointList(points);
    }

    @Override
    public void savePestStandard(List<PestStandard> standards) {
       mPestBeanModel.saveTaskStandard(standards);
    }

    @Override
    public void saveTrashPoint(List<TrashPoint> points) {
        mTrashBeanModel.savePointList(points);
    }

    @Override
    public void saveTrashStandard(List<TrashStandard> standards) {
      mTrashBeanModel.saveTaskStandard(standards);
    }

    /**
     * Leaves at once when the view reports the download finished; otherwise the view shows a
     * dialog instead of leaving.
     */
    @Override
    public void exit() {
        if (mView.isDownloaded()) {
            mView.exit();
        } else {
            mView.showExitDialog();
        }
    }

    /**
     * Shows the progress indicator and deletes the stored data of the current category. A category
     * that matches no case, for example an equipment name while a dictionary entry exists, hides
     * the indicator again at once and deletes nothing.
     */
    private void clearAll() {
        mView.setProgressVisible(true);
        if (baseDic != null) {
            switch (mTypeName) {
                case "品质核查":
                case "品质检查":
                    // Both names of the first category clear the same model, as they share one
                    // fetch in init.
                    mPlanModel.deleteAll();
                    break;
                case "安全巡更":
                    mSecureBeanModel.deleteAll();
                    break;
                case "公区巡查":
                    mPubLickBeanModel.deleteAll();
                    break;
                // init uses one fetch for four categories, but here each of them clears only its
                // own model.
                case "绿化养护":
                    mGreenBeanModel.deleteAll();
                    break;
                case "环境保洁":
                    mAmbientBeanModel.deleteAll();
                    break;
                case "四害消杀":
                    mPestBeanModel.deleteAll();
                    break;
                case "垃圾清运":
                    mTrashBeanModel.deleteAll();
                    break;

                // Reached by any name without a case in this branch; stored data is kept and the
                // indicator is hidden.
                default:
                    mView.setProgressVisible(false);
                    break;
            }
        } else {
            // Equipment data is cleared through the one shared model by type code, using the same
            // codes as init.
            switch (mTypeName) {
                case "设备巡检":
                    mEquipmentTaskBeanModel.deleteAll("1");
                    break;
                case "消防巡检":
                    mEquipmentTaskBeanModel.deleteAll("3");
                    break;
                case "设备维保":
                    mEquipmentTaskBeanModel.deleteAll("2");
                    break;
                // An unknown name with no dictionary entry deletes nothing and hides the
                // indicator.
                default:
                    mView.setProgressVisible(false);
                    break;
            }
        }
    }
}
