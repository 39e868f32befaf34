/*
 * Builds offline statistics rows from locally stored records for one of three kinds: quality
 * checks grouped by point, equipment maintenance grouped by space, and equipment patrols grouped
 * by space. queryStatistics first fetches the records for the given completion state and date
 * type, then makes one DbModel per distinct id in first-seen order. After that it queries the
 * matching DAO again once per row to fill in its Count. It relies on the QualityDao and
 * EquipmentDao singletons taken when its one shared instance is created.
 */
package tw.pelrolio.android.model.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.model.EquipmentDao;
import tw.pelrolio.android.model.QualityDao;
import tw.pelrolio.android.util.AppUtils;

/**
 * 统计处理持久类
 */

public class StatisticsDao implements tw.pelrolio.android.model.StatisticsDao {
    private static StatisticsDao instance;
    private static final Object lock = new Object();
    /**
     * Taken from the other singletons when this object is built, so their getInstance calls run
     * inside the first StatisticsDao.getInstance call.
     */
    private QualityDao qualityDao = QualityModelImpl.getInstance();
    private EquipmentDao equipmentDao = EquipmentModelImpl.getInstance();

    private StatisticsDao() {
    }

    public static StatisticsDao getInstance() {

        if (instance == null) {// 这里多个线程进来，但是排着队 进
            synchronized (lock) {
                // Rechecked under the lock so a thread that waited does not replace an instance
                // another thread has just made.
                if (instance == null) {
                    instance = new StatisticsDao();
                }
            }
        }
        return instance;
    }

    @Override
    public List<DbModel> queryStatistics(int type, int dateType, boolean isComplete) {
        List<DbModel> taskModels = new ArrayList<>();
        // Tracks ids already turned into rows; Set.add returns false for a repeat, so each id gets
        // one row, in the order it first appears.
        Set<String> pointIds = new HashSet<>();
        //离线品质检查统计
        if (type == 1) {
            //查询品质本地数据
            List<QualityCheck> checks = qualityDao.findChecksByPage(isComplete, dateType);
            //记录该日期下，品质检查详情所包含的点位信息记录信息
            if (!AppUtils.isListEmpty(checks)) {
                for (QualityCheck check : checks) {
                    List<QualityDetailPoint> detailDetailPoints = check.getDetailDetailPoints();
                    if (!AppUtils.isListEmpty(detailDetailPoints)) {
                        for (QualityDetailPoint point : detailDetailPoints) {
                            // Points are gathered across all checks, so a point named in several
                            // checks still gets one row, and its name and address come from its
                            // first occurrence.
                            if (pointIds.add(point.getPointId())) {
                                DbModel model = new DbModel();
                                model.add("PointId", point.getPointId());
                                model.add("PointName", point.getPointName());
                                model.add("Address", point.getAddress());
                                taskModels.add(model);
                            }
                        }
                    }
                }
            }
            //遍历获取该点位下品质检查的数量信息
            if (!AppUtils.isListEmpty(taskModels)) {
                for (DbModel model : taskModels) {
                    // Count is not how often the point appeared above but the size of a second
                    // query filtered by this point id, stored as a decimal string, or "0" when
                    // that list is empty.
                    List<QualityCheck> qualityChecks = qualityDao.findChecksByPageAndKeyword(isComplete, dateType, model.getString("PointId"));
                    model.add("Count", AppUtils.isListEmpty(qualityChecks) ? "0" : String.valueOf(qualityChecks.size()));
                }
            }
        }
        //离线设备维保统计
        else if (type == 2) {
            //查询设备维保本地数据
            List<EquipmentMaintenance> maintenances = equipmentDao.findMaintenancesByPage(isComplete, dateType);
            //记录该日期下，设备维保所包含的公共区域信息记录信息
            if (!AppUtils.isListEmpty(maintenances)) {
                for (EquipmentMaintenance maintenance : maintenances) {
                    if (pointIds.add(maintenance.getSpaceId())) {
                        DbModel model = new DbModel();
                        model.add("SpaceId", maintenance.getSpaceId());
                        model.add("MacRoName", maintenance.getMacRoName());
                        model.add("Address", maintenance.getMacRoAddress());
                        taskModels.add(model);
                    }
                }
            }

            //遍历获取该公共区域下设备维保的数量信息
            if (!AppUtils.isListEmpty(taskModels)) {
                for (DbModel model : taskModels) {
                    // Rows for types 2 and 3 use the keys SpaceId, MacRoName, Address and Count,
                    // unlike the PointId and PointName keys of type 1, so readers must choose keys
                    // by type.
                    List<EquipmentMaintenance> maintenanceAreas = equipmentDao.findMaintenancesByKeyword(isComplete, dateType, model.getString("SpaceId"));
                    model.add("Count", AppUtils.isListEmpty(maintenanceAreas) ? "0" : String.valueOf(maintenanceAreas.size()));
                }
            }
        }
        //离线设备巡检统计
        else if (type == 3) {
            //查询设备巡检本地数据
            List<EquipmentPatrol> patrols = equipmentDao.findPatrolsByPage(isComplete, dateType);
            //记录该日期下，设备巡检所包含的公共区域信息记录信息
            if (!AppUtils.isListEmpty(patrols)) {
                for (EquipmentPatrol patrol : patrols) {
                    if (pointIds.add(patrol.getSpaceId())) {
                        DbModel model = new DbModel();
                        model.add("SpaceId", patrol.getSpaceId());
                        model.add("MacRoName", patrol.getMacRoName());
                        model.add("Address", patrol.getMacRoAddress());
                        taskModels.add(model);
                    }
                }
            }

            //遍历获取该公共区域下设备巡检的数量信息
            if (!AppUtils.isListEmpty(taskModels)) {
                for (DbModel model : taskModels) {
                    List<EquipmentPatrol> patrolAreas = equipmentDao.findPatrolsByKeyword(isComplete, dateType, model.getString("SpaceId"), false);
                    model.add("Count", AppUtils.isListEmpty(patrolAreas) ? "0" : String.valueOf(patrolAreas.size()));
                }
            }
        } else {
            // Unknown type: callers must check for null before iterating.
            taskModels = null;
        }
        return taskModels;
    }
}
