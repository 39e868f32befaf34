/*
 * Builds the list of pending uploads for one inspection module and decides how to leave the upload
 * screen. init reads the module name from the intent and calls initUpload. initUpload switches on
 * that name and gets the module's tasks from its model. It splits each task's points, or equipment
 * records, into pages and wraps every page in an UploadNewInfoBean holding the page's objects,
 * their attached files and the first file's path as a preview; each task becomes one UploadNewBean
 * row handed to the view. exit asks the view how far uploading got and either leaves, asks for
 * confirmation, or clears the module's data through deleteAll before a delayed exit; mTypeName is
 * shared by initUpload and deleteAll, so init must run first.
 */
package tw.pelrolio.android.ui.Upload.Presenter.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.bean.Upload.UploadNewInfoBean;
import tw.pelrolio.android.ui.Upload.Presenter.UploadNewPresenter;
import tw.pelrolio.android.ui.Upload.View.UploadNewView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter holding one model per module. Each call to initUpload or deleteAll uses only the
 * model, or equipment code, that matches mTypeName; the other models are left alone.
 */
public class UploadNewPresenterImpl implements UploadNewPresenter {
    /**
     * View that receives the built rows, the empty-content visibility and the exit decisions; the
     * presenter calls back into it for every visible change.
     */
    private final UploadNewView mView;

    /**
     * Module name taken from the intent in init. Both switches below compare it with the exact
     * Chinese case text, so a name that matches no case gives an empty list and a clear that does
     * nothing.
     */
    private String mTypeName;

    private final InspectionPlanModel mInspectionPlanModel;//品质核查计划

    private final PubLickBeanModel mPubLickBeanModel;//公区巡查模块Model

    /**
     * One model serves three cases: equipment inspection, equipment maintenance and fire
     * inspection. They are told apart only by the codes "1", "2" and "3" given to its list and
     * delete methods.
     */
    private final EquipmentTaskBeanModel mEquipmentTaskBeanModel;//设备模块

    private final SecureBeanModel mSecureBeanModel;//安全巡更模块Model

    private final AmbientBeanModel mAmbientBeanModel;//环境保洁模块Model

    private final GreenBeanModel mGreenBeanModel;//绿化养护模块Model

    private final PestBeanModel mPestBeanModel;//四害消杀模块Model

    private final TrashBeanModel mTrashBeanModel;//垃圾清运模块Model

    /**
     * Creates every module model up front, although each later call path uses just the one named
     * by mTypeName.
     */
    public UploadNewPresenterImpl(UploadNewView view) {
        mView = view;
        mInspectionPlanModel = new InspectionPlanModel();
        mPubLickBeanModel = new PubLickBeanModel();
        mEquipmentTaskBeanModel = new EquipmentTaskBeanModel();
        mSecureBeanModel = new SecureBeanModel();
        mAmbientBeanModel = new AmbientBeanModel();
        mGreenBeanModel = new GreenBeanModel();
        mPestBeanModel = new PestBeanModel();
        mTrashBeanModel = new TrashBeanModel();
    }

    /**
     * Sets up the action bar and list first, so the list exists before setList fills it. The type
     * name must be stored before initUpload runs, because initUpload switches on it.
     */
    @Override
    public void init(Intent intent) {
        //初始化标题栏
        mView.initActionBar();
        //初始化列表
        mView.initRecycleView();
        // If the intent has no such extra, mTypeName is null, and a Java switch on a null String
        // throws NullPointerException in initUpload and deleteAll.
        mTypeName = intent.getStringExtra("mTypeName");
        initUpload();
    }

    /**
     * For the current module, makes one row per non-null task and one or more info items per row.
     * Point modules page by a per-task size with a default of 5 or 10. Equipment modules also add
     * one merged item for spaces. Every row ends up with at least one item. The result is pushed
     * to the view together with the empty-content visibility.
     */
    private void initUpload() {
        // Rows collected for the view. This list stays empty for a name that matches no case, or
        // when the module reports no tasks, and that turns on the empty-content text.
        List<UploadNewBean> uploadNewBeen = new ArrayList<>();

        switch (mTypeName) {
            //品质核查
            case "品质核查":
                // A null or empty task list, as judged by AppUtils.isListEmpty, skips the whole
                // case, so the screen shows the empty-content text.
                List<TaskBean> taskBeen = mInspectionPlanModel.updateInspectionPlanList();
                if (!AppUtils.isListEmpty(taskBeen)) {

                    for (TaskBean bean : taskBeen) {
                        // Null tasks are skipped, so the number of rows can be lower than the size
                        // of the task list.
                        if (bean == null)
                            continue;
                        // Row title is the plan name, a newline, then the task number label. For
                        // plan "A" and number "T1" it reads "A\n任务编号：T1".
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<TaskPoint> pointList = mInspectionPlanModel.UploadTaskPointList(bean.getTaskId());
                        // A null or empty point list is swapped for a new empty list, so the size
                        // checks and loops below never dereference null.
                        if (AppUtils.isListEmpty(pointList))
                            pointList = new ArrayList<>();
                        // A stored page size of zero counts as unset and falls back to 5 points
                        // per item for this module. Any other stored value is used as given.
                        int pager = 0;//每页几条数据
                        if (bean.getUploadPointPager() == 0) {
                            pager = 5;
                        } else {
                            pager = bean.getUploadPointPager();
                        }
                        //分页数
                        int pageSum = 0;
                        // Ceiling division, done only when the points don't fit in one page. For
                        // 12 points and pager 5: 12 % 5 = 2, so 12 / 5 + 1 = 3 pages. 10 points
                        // give exactly 2. With 5 or fewer points pageSum stays 0, so it is never
                        // 1.
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        // pageSum is either 0 or at least 2, so this test means "more than one
                        // page". The else branch covers every task whose points fit in one item,
                        // including a task with no points.
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {
                                int endCount = 0;
                                // Page i covers indexes startCount up to, but not including,
                                // endCount. Page 0 can end at pager directly, because pageSum > 1
                                // means there are more than pager points. Later pages are clamped
                                // to the list size: 12 points with pager 5 give 0-5, 5-10 and
                                // 10-12.
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                // Asks the model again for just this index range instead of
                                // slicing pointList, so each item holds what the model returns for
                                // that range.
                                List<TaskPoint> valuePoint = mInspectionPlanModel.UploadTaskPointList(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                // Adds the page's non-null points as plain Objects and appends all
                                // files the model holds for each point, keyed by task id and point
                                // id, in point order.
                                for (TaskPoint taskPoint : valuePoint) {
                                    if (taskPoint == null)
                                        continue;
                                    objcet.add(taskPoint);
                                    files.addAll(mInspectionPlanModel.loadPointFileList(taskPoint.getTaskId(), taskPoint.getPointId()));
                                }
                                // Preview path comes from the first collected file, and only if it
                                // is a PointFile. Otherwise imgPath stays the empty string.
                                if (files.size() > 0) {
                                    if (files.get(0) instanceof PointFile) {
                                        imgPath = ((PointFile) files.get(0)).getFilePath();
                                    }
                                }
                                // Label shows one-based inclusive bounds: startCount + 1 through
                                // endCount. The second page of 5 reads "任务点位： 6~10". Both arms of
                                // the conditional give startCount + 1.
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("核查计划", "任务点位： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            // Single-item path. Every point of the task goes into one info bean,
                            // taken from the list already loaded rather than from a ranged query.
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            for (TaskPoint point : pointList) {
                                if (point == null)
                                    continue;
                                objcet.add(point);
                                files.addAll(mInspectionPlanModel.loadPointFileList(point.getTaskId(), point.getPointId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof PointFile) {
                                    imgPath = ((PointFile) files.get(0)).getFilePath();
                                }
                            }
                            // With points the label reads "1 ~N", for example "任务点位： 1 ~4" for
                            // four points. With none, a bare label keeps one item in the row, so a
                            // task with no points is still listed.
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("核查计划", "任务点位： 1 ~" + pointList.size(), bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            } else {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("核查计划", "任务点位", bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        }
                        // Items are attached only after every page is built. The row is added even
                        // when its only item is the no-points placeholder.
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }
                }

                break;
            //公区巡查
            case "公区巡查":
                // Public-area tasks follow the quality-check flow, but use PublicFile previews, a
                // default page of 10, and pass an extra final argument.
                List<PubLickBean> pubLickBeen = mPubLickBeanModel.updateInspectionPlanList();
                if (!AppUtils.isListEmpty(pubLickBeen)) {
                    for (PubLickBean bean : pubLickBeen) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<PublicPointBean> pointList = mPubLickBeanModel.UploadTaskPointList(bean.getTaskId());
                        if (AppUtils.isListEmpty(pointList))
                            pointList = new ArrayList<>();
                        int pager = 0;//每页几条数据
                        if (bean.getUploadPointPager() == 0) {
                            // Default here is 10 rather than 5. For example, 25 points give 25 %
                            // 10 = 5, so 25 / 10 + 1 = 3 items, labelled 1~10, 11~20 and 21~25.
                            pager = 10;
                        } else {
                            pager = bean.getUploadPointPager();
                        }
                        //分页数
                        int pageSum = 0;
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {
                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    // Last-page clamp. With 25 points and pager 10, page 2 would
                                    // end at 30, so it ends at 25 instead.
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                List<PublicPointBean> valuePoint = mPubLickBeanModel.UploadTaskPointList(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                for (PublicPointBean point : valuePoint) {
                                    if (point == null)
                                        continue;
                                    objcet.add(point);
                                    // Files are looked up per point through the public-area model;
                                    // the preview below accepts only a PublicFile.
                                    files.addAll(mPubLickBeanModel.loadPointFileList(point.getTaskId(), point.getPointId()));
                                }
                                if (files.size() > 0) {
                                    if (files.get(0) instanceof PublicFile) {
                                        imgPath = ((PublicFile) files.get(0)).getFilePath();
                                    }
                                }
                                // This module passes 0 as a seventh argument to UploadNewInfoBean.
                                // The security patrol case passes its summed count in the same
                                // position.
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("公区巡查", "任务点位： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet, 0);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            for (PublicPointBean point : pointList) {
                                if (point == null)
                                    continue;
                                objcet.add(point);
                                files.addAll(mPubLickBeanModel.loadPointFileList(point.getTaskId(), point.getPointId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof PublicFile) {
                                    imgPath = ((PublicFile) files.get(0)).getFilePath();
                                }
                            }
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("公区巡查", "任务点位： 1 ~" + pointList.size(), bean, files, imgPath, objcet, 0);
                                infoBeens.add(infoBean);
                            } else {
                                // No-points placeholder for a public-area task. Its files list is
                                // empty and imgPath is the empty string, because the loop above
                                // had nothing to read.
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("公区巡查", "任务点位", bean, files, imgPath, objcet, 0);
                                infoBeens.add(infoBean);
                            }
                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }
                }
                break;
            //设备巡检
            case "设备巡检":
                // Equipment tasks chosen by code "1". The same code is given to deleteAll when
                // this module's data is cleared.
                List<EquipmentTaskBean> equipmentBeen = mEquipmentTaskBeanModel.updateEquipmentTaskBeanList("1");
                if (!AppUtils.isListEmpty(equipmentBeen)) {
                    for (EquipmentTaskBean bean : equipmentBeen) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<EquipmentBean> pointList = mEquipmentTaskBeanModel.UploadEquipmentBean(bean.getTaskId());
                        int pager = 0;//每页几条数据
                        // Page size comes from getUploadPageSize, not getUploadPointPager, and
                        // defaults to 10 when it is zero.
                        if (bean.getUploadPageSize() == 0) {
                            pager = 10;
                        } else {
                            pager = bean.getUploadPageSize();
                        }
                        //分页数
                        int pageSum = 0;
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {
                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    // With 23 records and pager 10, pageSum is 3 and the pages are
                                    // 0-10, 10-20 and 20-23. The last label reads "巡检设备： 21~23".
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                List<EquipmentBean> valuePoint = mEquipmentTaskBeanModel.UploadEquipmentBean(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                for (EquipmentBean equipmentPoint : valuePoint) {
                                    if (equipmentPoint == null)
                                        continue;
                                    objcet.add(equipmentPoint);
                                    // Each record's files are appended in record order. The
                                    // preview below takes a path only when the first file is an
                                    // EquipmentFileBean.
                                    files.addAll(mEquipmentTaskBeanModel.getFiles(equipmentPoint.getTaskId(), equipmentPoint.getTeId()));
                                }
                                if (files.size() > 0) {
                                    if (files.get(0) instanceof EquipmentFileBean) {
                                        imgPath = ((EquipmentFileBean) files.get(0)).getFilePath();
                                    }
                                }
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("设备巡检", "巡检设备： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            // A null or empty list is replaced here, so the loop below and the
                            // size checks after this block work on an empty list.
                            if (AppUtils.isListEmpty(pointList)) {
                                pointList = new ArrayList<>();
                            }
                            for (EquipmentBean equipmentPoint : pointList) {
                                if (equipmentPoint == null)
                                    continue;
                                objcet.add(equipmentPoint);
                                files.addAll(mEquipmentTaskBeanModel.getFiles(equipmentPoint.getTaskId(), equipmentPoint.getTeId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof EquipmentFileBean) {
                                    imgPath = ((EquipmentFileBean) files.get(0)).getFilePath();
                                }
                            }
                            // No placeholder is added here when there is no equipment. That case
                            // is handled after the space item, and only if the task has no spaces
                            // either.
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("设备巡检", "巡检设备： 1 ~" + pointList.size(), bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        }
                        // New lists for the space item. The page-level files and imgPath above
                        // belonged to their own blocks, and those blocks have ended.
                        List<Object> files = new ArrayList<>();
                        String imgPath = "";
                        //设备空间放在一个Item中上传
                        List<EquipmentTaskBean> spaceBean = mEquipmentTaskBeanModel.UploadSpaceBean(bean.getTaskId());
                        if (!AppUtils.isListEmpty(spaceBean)) {
                            for (EquipmentTaskBean spaceBean1 : spaceBean) {
                                if (spaceBean1 == null)
                                    continue;
                                // Logs under the tag "shebei" either a fixed text, when a space
                                // has no files, or that space's file count. It calls getSpaceFiles
                                // up to twice more just for this log.
                                Log.e("shebei", AppUtils.isListEmpty(mEquipmentTaskBeanModel.getSpaceFiles(spaceBean1.getTaskId(), spaceBean1.getTsId())) ? "spaceFIle为null" : (mEquipmentTaskBeanModel.getSpaceFiles(spaceBean1.getTaskId(), spaceBean1.getTsId()).size() + ""));
                                // Space files are appended in space order, so the preview comes
                                // from the first non-null space that has files, if that file is a
                                // SpaceFileBean.
                                files.addAll(mEquipmentTaskBeanModel.getSpaceFiles(spaceBean1.getTaskId(), spaceBean1.getTsId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof SpaceFileBean) {
                                    imgPath = ((SpaceFileBean) files.get(0)).getFilePath();
                                }
                            }
                            // The object list is null for the space item, unlike the equipment
                            // items. The label counts spaces, so three spaces give "设备空间： 1 ~3".
                            UploadNewInfoBean infoBean = new UploadNewInfoBean("设备巡检", "设备空间： 1 ~" + spaceBean.size(), bean, files, imgPath, null);
                            infoBeens.add(infoBean);
                        }
                        // Placeholder when the task has neither equipment nor spaces, so the row
                        // still gets one item. Here files is empty and imgPath is blank, because
                        // no space was read.
                        if (pointList.size() == 0 && (AppUtils.isListEmpty(spaceBean) || spaceBean.size() == 0)) {
                            UploadNewInfoBean infoBean = new UploadNewInfoBean("设备巡检", "巡检设备", bean, files, imgPath, null);
                            infoBeens.add(infoBean);
                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        // The row is added after the equipment items and the space item, so spaces
                        // always come last within a task.
                        uploadNewBeen.add(uploadBean);
                    }
                }
                break;
            //设备维保
            case "设备维保":
                // Maintenance tasks are chosen by code "2". They follow the equipment inspection
                // flow with the "维保设备" labels and without the log line.
                List<EquipmentTaskBean> equipmentMaintenanceBeen = mEquipmentTaskBeanModel.updateEquipmentTaskBeanList("2");
                if (!AppUtils.isListEmpty(equipmentMaintenanceBeen)) {
                    for (EquipmentTaskBean bean : equipmentMaintenanceBeen) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<EquipmentBean> pointList = mEquipmentTaskBeanModel.UploadEquipmentBean(bean.getTaskId());
                        int pager = 0;//每页几条数据
                        if (bean.getUploadPageSize() == 0) {
                            // Defaults to 10 per item when the stored size is zero. With 20
                            // records this gives exactly 20 / 10 = 2 items, 1~10 and 11~20.
                            pager = 10;
                        } else {
                            pager = bean.getUploadPageSize();
                        }
                        //分页数
                        int pageSum = 0;
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {
                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    // Clamp for later pages. For the second of two full pages, 10
                                    // + 10 = 20 is not below 20, so endCount becomes the list
                                    // size, which is also 20.
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                List<EquipmentBean> valuePoint = mEquipmentTaskBeanModel.UploadEquipmentBean(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                for (EquipmentBean equipmentPoint : valuePoint) {
                                    if (equipmentPoint == null)
                                        continue;
                                    objcet.add(equipmentPoint);
                                    // Maintenance files are read with the same getFiles lookup by
                                    // task id and teId as inspection.
                                    files.addAll(mEquipmentTaskBeanModel.getFiles(equipmentPoint.getTaskId(), equipmentPoint.getTeId()));
                                }
                                if (files.size() > 0) {
                                    if (files.get(0) instanceof EquipmentFileBean) {
                                        imgPath = ((EquipmentFileBean) files.get(0)).getFilePath();
                                    }
                                }
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("设备维保", "维保设备： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            // Empty or null equipment list becomes an empty list before the loop,
                            // so the size checks below are safe.
                            if (AppUtils.isListEmpty(pointList)) {
                                pointList = new ArrayList<>();
                            }
                            for (EquipmentBean equipmentPoint : pointList) {
                                if (equipmentPoint == null)
                                    continue;
                                objcet.add(equipmentPoint);
                                files.addAll(mEquipmentTaskBeanModel.getFiles(equipmentPoint.getTaskId(), equipmentPoint.getTeId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof EquipmentFileBean) {
                                    imgPath = ((EquipmentFileBean) files.get(0)).getFilePath();
                                }
                            }
                            // Only a task that has maintenance records gets the "1 ~N" item here.
                            // The placeholder for a task with none comes after the space step.
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("设备维保", "维保设备： 1 ~" + pointList.size(), bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        }
                        List<Object> files = new ArrayList<>();
                        String imgPath = "";
                        //设备空间放在一个Item中上传
                        List<EquipmentTaskBean> spaceBean = mEquipmentTaskBeanModel.UploadSpaceBean(bean.getTaskId());
                        if (!AppUtils.isListEmpty(spaceBean)) {
                            for (EquipmentTaskBean spaceBean1 : spaceBean) {
                                if (spaceBean1 == null)
                                    continue;
                                files.addAll(mEquipmentTaskBeanModel.getSpaceFiles(spaceBean1.getTaskId(), spaceBean1.getTsId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof SpaceFileBean) {
                                    imgPath = ((SpaceFileBean) files.get(0)).getFilePath();
                                }
                            }
                            // The space item carries a null object list. Its preview is a
                            // SpaceFileBean path or stays empty.
                            UploadNewInfoBean infoBean = new UploadNewInfoBean("设备维保", "设备空间： 1 ~" + spaceBean.size(), bean, files, imgPath, null);
                            infoBeens.add(infoBean);
                        }
                        // Placeholder with the bare "维保设备" label, used only when there are no
                        // records and no spaces.
                        if (pointList.size() == 0 && (AppUtils.isListEmpty(spaceBean) || spaceBean.size() == 0)) {
                            UploadNewInfoBean infoBean = new UploadNewInfoBean("设备维保", "维保设备", bean, files, imgPath, null);
                            infoBeens.add(infoBean);
                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }
                }
                break;
            //消防巡检
            case "消防巡检":
                // Fire inspection tasks are chosen by code "3". They follow the same equipment
                // flow with the "消防设备" labels.
                List<EquipmentTaskBean> fireFightInspectionModel = mEquipmentTaskBeanModel.updateEquipmentTaskBeanList("3");
                if (!AppUtils.isListEmpty(fireFightInspectionModel)) {
                    for (EquipmentTaskBean bean : fireFightInspectionModel) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<EquipmentBean> pointList = mEquipmentTaskBeanModel.UploadEquipmentBean(bean.getTaskId());
                        int pager = 0;//每页几条数据
                        if (bean.getUploadPageSize() == 0) {
                            // Default of 10 per item. For example, 11 records give 11 % 10 = 1, so
                            // 2 items: 1~10 and 11~11.
                            pager = 10;
                        } else {
                            pager = bean.getUploadPageSize();
                        }
                        //分页数
                        int pageSum = 0;
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {
                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    // For 11 records, page 1 starts at 10 and would end at 20, so
                                    // it is clamped to 11.
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                List<EquipmentBean> valuePoint = mEquipmentTaskBeanModel.UploadEquipmentBean(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                for (EquipmentBean equipmentPoint : valuePoint) {
                                    if (equipmentPoint == null)
                                        continue;
                                    objcet.add(equipmentPoint);
                                    files.addAll(mEquipmentTaskBeanModel.getFiles(equipmentPoint.getTaskId(), equipmentPoint.getTeId()));
                                }
                                if (files.size() > 0) {
                                    if (files.get(0) instanceof EquipmentFileBean) {
                                        imgPath = ((EquipmentFileBean) files.get(0)).getFilePath();
                                    }
                                }
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("消防巡检", "消防设备： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            // Null or empty list becomes empty here, so the loop and the later
                            // size checks work.
                            if (AppUtils.isListEmpty(pointList)) {
                                pointList = new ArrayList<>();
                            }
                            for (EquipmentBean equipmentPoint : pointList) {
                                if (equipmentPoint == null)
                                    continue;
                                objcet.add(equipmentPoint);
                                files.addAll(mEquipmentTaskBeanModel.getFiles(equipmentPoint.getTaskId(), equipmentPoint.getTeId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof EquipmentFileBean) {
                                    imgPath = ((EquipmentFileBean) files.get(0)).getFilePath();
                                }
                            }
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("消防巡检", "消防设备： 1 ~" + pointList.size(), bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        }
                        List<Object> files = new ArrayList<>();
                        String imgPath = "";
                        //设备空间放在一个Item中上传
                        List<EquipmentTaskBean> spaceBean = mEquipmentTaskBeanModel.UploadSpaceBean(bean.getTaskId());
                        if (!AppUtils.isListEmpty(spaceBean)) {
                            for (EquipmentTaskBean spaceBean1 : spaceBean) {
                                if (spaceBean1 == null)
                                    continue;
                                files.addAll(mEquipmentTaskBeanModel.getSpaceFiles(spaceBean1.getTaskId(), spaceBean1.getTsId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof SpaceFileBean) {
                                    imgPath = ((SpaceFileBean) files.get(0)).getFilePath();
                                }
                            }
                            UploadNewInfoBean infoBean = new UploadNewInfoBean("消防巡检", "设备空间： 1 ~" + spaceBean.size(), bean, files, imgPath, null);
                            infoBeens.add(infoBean);
                        }
                        // Bare "消防设备" placeholder when the task has neither devices nor spaces.
                        if (pointList.size() == 0 && (AppUtils.isListEmpty(spaceBean) || spaceBean.size() == 0)) {
                            UploadNewInfoBean infoBean = new UploadNewInfoBean("消防巡检", "消防设备", bean, files, imgPath, null);
                            infoBeens.add(infoBean);
                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }
                }
                break;
            //安全巡更
            case "安全巡更":
                // Security patrol tasks follow the quality-check paging with a default of 5. Each
                // item also carries an error total.
                List<SecureBean> secureBeen = mSecureBeanModel.updateInspectionPlanList();
                if (!AppUtils.isListEmpty(secureBeen)) {
                    for (SecureBean bean : secureBeen) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<SecurePoint> pointList = mSecureBeanModel.UploadTaskPointList(bean.getTaskId());
                        if (AppUtils.isListEmpty(pointList))
                            pointList = new ArrayList<>();
                        int pager = 0;//每页几条数据
                        if (bean.getUploadPointPager() == 0) {
                            // With 7 points and the default 5, 7 % 5 = 2, so 7 / 5 + 1 = 2 items
                            // covering 1~5 and 6~7.
                            pager = 5;
                        } else {
                            pager = bean.getUploadPointPager();
                        }
                        //分页数
                        int pageSum = 0;
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {

                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                List<SecurePoint> valuePoint = mSecureBeanModel.UploadTaskPointList(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                // Starts at zero for each page, so each item's total covers only
                                // its own points.
                                int count = 0;
                                for (SecurePoint securePoint : valuePoint) {
                                    if (securePoint == null)
                                        continue;
                                    objcet.add(securePoint);
                                    files.addAll(mSecureBeanModel.loadPointFileList(securePoint.getTaskId(), securePoint.getPointId()));
                                    // Adds loadErroSum for each non-null point. Points with 1, 0
                                    // and 2 give a page total of 3.
                                    count += mSecureBeanModel.loadErroSum(securePoint.getTaskId(), securePoint.getPointId());
                                }
                                if (files.size() > 0) {
                                    if (files.get(0) instanceof SecureFile) {
                                        imgPath = ((SecureFile) files.get(0)).getFilePath();
                                    }
                                }
                                // The page total is passed as the last argument, in the slot that
                                // the public-area case fills with 0.
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("安全巡更", "任务点位： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet, count);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            if (AppUtils.isListEmpty(pointList)) {
                                pointList = new ArrayList<>();
                            }
                            int count = 0;
                            for (SecurePoint securePoint : pointList) {
                                if (securePoint == null)
                                    continue;
                                objcet.add(securePoint);
                                files.addAll(mSecureBeanModel.loadPointFileList(securePoint.getTaskId(), securePoint.getPointId()));
                                // Single-item total over all points of the task. With no points it
                                // stays 0 and the placeholder item carries 0.
                                count += mSecureBeanModel.loadErroSum(securePoint.getTaskId(), securePoint.getPointId());
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof SecureFile) {
                                    imgPath = ((SecureFile) files.get(0)).getFilePath();
                                }
                            }
                            if (pointList.size() > 0) {
                                // With points, the label reads from 1 to the full point count, and
                                // the total covers every point.
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("安全巡更", "任务点位： 1 ~" + pointList.size(), bean, files, imgPath, objcet, count);
                                infoBeens.add(infoBean);
                            } else {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("安全巡更", "任务点位", bean, files, imgPath, objcet, count);
                                infoBeens.add(infoBean);
                            }

                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }
                }
                break;
            //环境保洁
            case "环境保洁":
                // Cleaning tasks follow the same paging with a default of 5, AmbientFile previews
                // and the six-argument item with no count.
                List<AmbientBean> ambientBeen = mAmbientBeanModel.updateInspectionPlanList();
                if (!AppUtils.isListEmpty(ambientBeen)) {
                    for (AmbientBean bean : ambientBeen) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<AmbientPoint> pointList = mAmbientBeanModel.UploadTaskPointList(bean.getTaskId());
                        if (AppUtils.isListEmpty(pointList))
                            pointList = new ArrayList<>();
                        int pager = 0;//每页几条数据
                        // Zero means unset, so 5 is used. 15 points give exactly 15 / 5 = 3 items:
                        // 1~5, 6~10 and 11~15.
                        if (bean.getUploadPointPager() == 0) {
                            pager = 5;
                        } else {
                            pager = bean.getUploadPointPager();
                        }
                        //分页数
                        int pageSum = 0;
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }

                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {
                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    // For the third page of 15 points, 10 + 5 = 15 is not below
                                    // 15, so endCount takes the list size, 15.
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                List<AmbientPoint> valuePoint = mAmbientBeanModel.UploadTaskPointList(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                for (AmbientPoint ambientPoint : valuePoint) {
                                    if (ambientPoint == null)
                                        continue;
                                    objcet.add(ambientPoint);
                                    // Files are appended per cleaning point, keyed by task id and
                                    // point id.
                                    files.addAll(mAmbientBeanModel.loadPointFileList(ambientPoint.getTaskId(), ambientPoint.getPointId()));
                                }
                                if (files.size() > 0) {
                                    // The preview is set only when the first file is an
                                    // AmbientFile; otherwise it stays the empty string.
                                    if (files.get(0) instanceof AmbientFile) {
                                        imgPath = ((AmbientFile) files.get(0)).getFilePath();
                                    }
                                }
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("环境保洁", "任务点位： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            if (AppUtils.isListEmpty(pointList)) {
                                pointList = new ArrayList<>();
                            }
                            for (AmbientPoint ambientPoint : pointList) {
                                if (ambientPoint == null)
                                    continue;
                                objcet.add(ambientPoint);
                                files.addAll(mAmbientBeanModel.loadPointFileList(ambientPoint.getTaskId(), ambientPoint.getPointId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof AmbientFile) {
                                    imgPath = ((AmbientFile) files.get(0)).getFilePath();
                                }
                            }
                            // One item for a task whose points fit on a single page, for example
                            // "任务点位： 1 ~3" for three points; the bare label is used when there are
                            // none.
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("环境保洁", "任务点位： 1 ~" + pointList.size(), bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            } else {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("环境保洁", "任务点位", bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }
                }
                break;
            //绿化养护
            case "绿化养护":
                // Greening tasks follow the same paging with a default of 5 and GreenFile
                // previews.
                List<GreenBean> greenBeen = mGreenBeanModel.updateInspectionPlanList();
                if (!AppUtils.isListEmpty(greenBeen)) {
                    for (GreenBean bean : greenBeen) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<GreenPoint> pointList = mGreenBeanModel.UploadTaskPointList(bean.getTaskId());
                        if (AppUtils.isListEmpty(pointList))
                            pointList = new ArrayList<>();
                        int pager = 0;//每页几条数据
                        if (bean.getUploadPointPager() == 0) {
                            pager = 5;
                        } else {
                            pager = bean.getUploadPointPager();
                        }
                        //分页数
                        int pageSum = 0;
                        // With 6 points and the default 5, 6 % 5 = 1, so 6 / 5 + 1 = 2 items: 1~5,
                        // and 6~6 for the single leftover point.
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {

                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    // The leftover page starts at 5 and would end at 10, so it is
                                    // clamped to the point count, 6.
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                List<GreenPoint> valuePoint = mGreenBeanModel.UploadTaskPointList(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                for (GreenPoint greenPoint : valuePoint) {
                                    if (greenPoint == null)
                                        continue;
                                    objcet.add(greenPoint);
                                    files.addAll(mGreenBeanModel.loadPointFileList(greenPoint.getTaskId(), greenPoint.getPointId()));
                                }
                                if (files.size() > 0) {
                                    // Only a GreenFile at the head of the collected files gives a
                                    // preview path.
                                    if (files.get(0) instanceof GreenFile) {
                                        imgPath = ((GreenFile) files.get(0)).getFilePath();
                                    }
                                }
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("绿化养护", "任务点位： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            if (AppUtils.isListEmpty(pointList)) {
                                pointList = new ArrayList<>();
                            }
                            for (GreenPoint greenPoint : pointList) {
                                if (greenPoint == null)
                                    continue;
                                objcet.add(greenPoint);
                                files.addAll(mGreenBeanModel.loadPointFileList(greenPoint.getTaskId(), greenPoint.getPointId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof GreenFile) {
                                    imgPath = ((GreenFile) files.get(0)).getFilePath();
                                }
                            }
                            // A task with exactly 5 points stays on this single-item path, because
                            // 5 is not greater than the page size of 5.
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("绿化养护", "任务点位： 1 ~" + pointList.size(), bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            } else {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("绿化养护", "任务点位", bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }

                }

                break;
            //四害消杀
            case "四害消杀":
                // Pest-control tasks follow the same paging with a default of 5 and PestFile
                // previews.
                List<PestBean> pestBeen = mPestBeanModel.updateInspectionPlanList();
                if (!AppUtils.isListEmpty(pestBeen)) {
                    for (PestBean bean : pestBeen) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<PestPoint> pointList = mPestBeanModel.UploadTaskPointList(bean.getTaskId());
                        if (AppUtils.isListEmpty(pointList))
                            pointList = new ArrayList<>();
                        int pager = 0;//每页几条数据
                        if (bean.getUploadPointPager() == 0) {
                            // Zero means the default of 5. A stored size of 3 with 8 points gives
                            // 8 % 3 = 2, so 8 / 3 + 1 = 3 items: 1~3, 4~6 and 7~8.
                            pager = 5;
                        } else {
                            pager = bean.getUploadPointPager();
                        }
                        //分页数
                        int pageSum = 0;
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {

                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                // The page's points are fetched again from the model by index
                                // range, not cut from pointList.
                                List<PestPoint> valuePoint = mPestBeanModel.UploadTaskPointList(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                for (PestPoint pestPoint : valuePoint) {
                                    if (pestPoint == null)
                                        continue;
                                    objcet.add(pestPoint);
                                    files.addAll(mPestBeanModel.loadPointFileList(pestPoint.getTaskId(), pestPoint.getPointId()));
                                }
                                if (files.size() > 0) {
                                    if (files.get(0) instanceof PestFile) {
                                        // The path is taken only if the first collected file is a
                                        // PestFile.
                                        imgPath = ((PestFile) files.get(0)).getFilePath();
                                    }
                                }
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("四害消杀", "任务点位： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            if (AppUtils.isListEmpty(pointList)) {
                                pointList = new ArrayList<>();
                            }
                            for (PestPoint pestPoint : pointList) {
                                if (pestPoint == null)
                                    continue;
                                objcet.add(pestPoint);
                                files.addAll(mPestBeanModel.loadPointFileList(pestPoint.getTaskId(), pestPoint.getPointId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof PestFile) {
                                    imgPath = ((PestFile) files.get(0)).getFilePath();
                                }
                            }
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("四害消杀", "任务点位： 1 ~" + pointList.size(), bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            } else {
                                // A pest task with no points still gets one item with empty files
                                // and a blank preview.
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("四害消杀", "任务点位", bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }
                }
                break;
            //垃圾清运
            case "垃圾清运":
                // Waste-collection tasks follow the same paging with a default of 5 and TrashFile
                // previews.
                List<TrashBean> trashBeen = mTrashBeanModel.updateInspectionPlanList();
                if (!AppUtils.isListEmpty(trashBeen)) {
                    for (TrashBean bean : trashBeen) {
                        if (bean == null)
                            continue;
                        UploadNewBean uploadBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                        List<UploadNewInfoBean> infoBeens = new ArrayList<>();
                        //点位列表
                        List<TrashPoint> pointList = mTrashBeanModel.UploadTaskPointList(bean.getTaskId());
                        if (AppUtils.isListEmpty(pointList))
                            pointList = new ArrayList<>();
                        int pager = 0;//每页几条数据
                        if (bean.getUploadPointPager() == 0) {
                            pager = 5;
                        } else {
                            pager = bean.getUploadPointPager();
                        }
                        //分页数
                        int pageSum = 0;
                        // Paging starts only when there are more points than the page size. With a
                        // stored size of 4 and 9 points there are 3 items: 1~4, 5~8 and 9~9.
                        if (pointList.size() > pager) {
                            if (pointList.size() % pager == 0) {
                                pageSum = pointList.size() / pager;
                            } else {
                                pageSum = pointList.size() / pager + 1;
                            }
                        } else {
                            pageSum = 0;
                            //点位总数小于上传个数
                        }
                        if (pageSum > 1) {
                            for (int i = 0; i < pageSum; i++) {

                                int endCount = 0;
                                int startCount = i * pager;
                                if (i == 0) {
                                    endCount = pager;
                                } else {
                                    // With 9 points and a page size of 4, page 2 would end at 12,
                                    // so it is clamped to 9.
                                    endCount = i * pager + pager < pointList.size() ? i * pager + pager : pointList.size();
                                }
                                List<Object> objcet = new ArrayList<>();
                                List<TrashPoint> valuePoint = mTrashBeanModel.UploadTaskPointList(bean.getTaskId(), startCount, endCount);
                                List<Object> files = new ArrayList<>();
                                String imgPath = "";
                                for (TrashPoint trashPoint : valuePoint) {
                                    if (trashPoint == null)
                                        continue;
                                    objcet.add(trashPoint);
                                    // Files are appended per point, in the order the model returns
                                    // the page's points.
                                    files.addAll(mTrashBeanModel.loadPointFileList(trashPoint.getTaskId(), trashPoint.getPointId()));
                                }
                                if (files.size() > 0) {
                                    if (files.get(0) instanceof TrashFile) {
                                        imgPath = ((TrashFile) files.get(0)).getFilePath();
                                    }
                                }
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("垃圾清运", "任务点位： " + ((startCount + 1) == 1 ? 1 : startCount + 1) + "~" + endCount, bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        } else {
                            List<Object> objcet = new ArrayList<>();
                            List<Object> files = new ArrayList<>();
                            String imgPath = "";
                            if (AppUtils.isListEmpty(pointList)) {
                                pointList = new ArrayList<>();
                            }
                            for (TrashPoint trashPoint : pointList) {
                                if (trashPoint == null)
                                    continue;
                                objcet.add(trashPoint);
                                files.addAll(mTrashBeanModel.loadPointFileList(trashPoint.getTaskId(), trashPoint.getPointId()));
                            }
                            if (files.size() > 0) {
                                if (files.get(0) instanceof TrashFile) {
                                    imgPath = ((TrashFile) files.get(0)).getFilePath();
                                }
                            }
                            if (pointList.size() > 0) {
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("垃圾清运", "任务点位： 1 ~" + pointList.size(), bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            } else {
                                // Placeholder with the bare label for a task without points; its
                                // files list is empty.
                                UploadNewInfoBean infoBean = new UploadNewInfoBean("垃圾清运", "任务点位", bean, files, imgPath, objcet);
                                infoBeens.add(infoBean);
                            }
                        }
                        uploadBean.setInfoBeanList(infoBeens);
                        uploadNewBeen.add(uploadBean);
                    }

                }
                break;
            // An unmatched name adds no rows, so the view shows the empty-content text.
            default:
                break;
        }
        //无数据时显示无数据文字
        mView.setNnoContentVisible(AppUtils.isListEmpty(uploadNewBeen) ? View.VISIBLE : View.GONE);
        // The list is handed over even when it is empty, so the view always gets the current
        // result after init.
        mView.setList(uploadNewBeen);
    }

    /**
     * Chooses how to leave from the state the view reports. 0 leaves at once, 1 shows a
     * confirmation dialog, and 2 clears this module's stored data and leaves 1000 ms later; any
     * other value does nothing.
     */
    @Override
    public void exit() {
        int isUploaded = 0;
        // The state comes from the view alone. The presenter keeps no upload progress of its own.
        isUploaded = mView.isUploaded();
        switch (isUploaded) {
            //没上传过
            case 0:
                mView.exit();
                break;
            //未上传完成
            case 1:
                mView.showExitDialog();
                break;
            //已完成
            case 2:
                // The message is shown and deleteAll is called directly, then the exit is posted
                // through the xUtils task controller with a 1000 ms delay.
                mView.showMsg("正在清理数据");
                deleteAll();
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.exit();
                    }
                }, 1000L);
                break;

            default:
                break;
        }

    }

    /**
     * Leaves after the same 1000 ms delayed post as the completed case in exit. It calls no model
     * and does not read mTypeName.
     */
    @Override
    public void delete() {
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.exit();
            }
        }, 1000L);

    }

    /**
     * Clears stored data for the module in mTypeName only. The three equipment modules share one
     * model and are told apart by the code given, the same codes used to load them in initUpload.
     * A name matching no case does nothing, and a null name throws NullPointerException.
     */
    private void deleteAll() {
        switch (mTypeName) {
            case "品质核查":
                mInspectionPlanModel.deleteAll();
                break;
            case "公区巡查":
                mPubLickBeanModel.deleteAll();
                break;
            case "设备巡检":
                // Code "1" matches the list loaded for the equipment inspection case, so only
                // those tasks are cleared.
                mEquipmentTaskBeanModel.deleteAll("1");
                break;
            case "设备维保":
                mEquipmentTaskBeanModel.deleteAll("2");
                break;
            case "消防巡检":
                mEquipmentTaskBeanModel.deleteAll("3");
                break;
            case "安全巡更":
                mSecureBeanModel.deleteAll();
                break;
            case "环境保洁":
                mAmbientBeanModel.deleteAll();
                break;
            case "绿化养护":
                mGreenBeanModel.deleteAll();
                break;
            case "四害消杀":
                mPestBeanModel.deleteAll();
                break;
            case "垃圾清运":
                mTrashBeanModel.deleteAll();
                break;

        }
    }


}
