/*
 * Declares a paged presenter contract keyed by an equipment id given to init. getRecordsList and
 * loadMore take no arguments, and setRecordsList accepts EquipmentInspectionRecordsBean lists. No
 * canLoadMore check is declared.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;

public interface EquipmentInspectionRecordsPresenter {
    /**
     * 初始化
     *
     * @param equipmentId
     */
    void init(String equipmentId);

    /**
     * 获取设备检测列表
     */
    void getRecordsList();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 填充设备检测列表
     *
     * @param recordsList
     */
    void setRecordsList(List<EquipmentInspectionRecordsBean> recordsList);
}
