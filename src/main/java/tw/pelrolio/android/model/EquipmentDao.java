package tw.pelrolio.android.model;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

/**
 * 设备维保Dao
 */

public interface EquipmentDao {
    /**
     * 获取所有的维保记录
     * @param fuzzySearch
     * @return
     */
    List<EquipmentMaintenance> findMaintenances(boolean fuzzySearch);

    /**
     * 分页获取维保记录
     * @param fuzzySearch
     * @param page
     * @return
     */
    List<EquipmentMaintenance> findMaintenancesByPage(boolean fuzzySearch, int page);

    /**
     * 根据关键字查询维保任务
     * @param fuzzySearch
     * @param page
     * @param keyword
     * @return
     */
    List<EquipmentMaintenance> findMaintenancesByKeyword(boolean fuzzySearch, int page, String keyword);

    /**
     * 根据关键字查询巡检任务
     * @param fuzzySearch
     * @param page
     * @param keyword
     * @param hasCurrent
     * @return
     */
    List<EquipmentPatrol> findPatrolsByKeyword(boolean fuzzySearch, int page, String keyword, boolean hasCurrent);

    /**
     * 清除本地记录(切换项目、下载前、上传后调用)
     * @return 清除成功
     */
    boolean hasRecords();

    /**
     * 保存巡检点记录
     * @param patrols
     * @return
     */
    boolean savePatrols(List<EquipmentPatrol> patrols);

    /**
     * 巡检点记录统计
     * @return
     */
    long countPatrols();

    /**
     * 获取本地巡检点记录
     * @param fuzzySearch
     * @return
     */
    List<EquipmentPatrol> findPatrols(boolean fuzzySearch);

    /**
     * 分页获取巡检点记录
     * @param fuzzySearch
     * @param page
     * @return
     */
    List<EquipmentPatrol> findPatrolsByPage(boolean fuzzySearch, int page);

    /**
     * 保存维保记录
     * @param records
     * @return
     */
    boolean saveMaintenances(List<EquipmentMaintenance> records);

    /**
     * 维保记录统计
     * @return
     */
    long countMaintenances();

    /**
     * 获取所有维保记录
     * @return
     */
    List<EquipmentMaintenance> findAllMaintenances();

    /**
     * 获取所有巡检点
     * @return
     */
    List<EquipmentPatrol> findAllPatrols();
}
