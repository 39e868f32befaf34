/*
 * Declares a paged presenter contract over EquipmentRepairRecordsBean lists, keyed by an equipment
 * id given to init. getRecordsList and loadMore take no arguments, and no canLoadMore query is
 * declared.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;

public interface EquipmentRepairRecordsPresenter {

    /**
     * 初始化
     */
    void init(String equipmentId);

    /**
     * 获取设备维修列表
     */
    void getRecordsList();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 填充维修列表
     *
     * @param recordsList
     */
    void setRecordsList(List<EquipmentRepairRecordsBean> recordsList);
}
