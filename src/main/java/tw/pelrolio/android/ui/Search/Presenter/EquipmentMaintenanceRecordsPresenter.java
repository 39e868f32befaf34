/*
 * Declares the same paged shape as the inspection-records contract, here over
 * EquipmentMaintenanceRecordsBean. An equipment id is given to init, getRecordsList and loadMore
 * take no arguments, and a list setter receives the records.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;

public interface EquipmentMaintenanceRecordsPresenter {

    /**
     * 初始化
     */
    void init(String equipmentId);

    /**
     * 获取设备保养列表
     */
    void getRecordsList();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 填充设备保养列表
     *
     * @param recordsList
     */
    void setRecordsList(List<EquipmentMaintenanceRecordsBean> recordsList);
}
