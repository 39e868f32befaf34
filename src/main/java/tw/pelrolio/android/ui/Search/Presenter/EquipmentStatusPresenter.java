/*
 * Declares presenter operations keyed by an equipment id given to init. getStatusList and
 * addStatus take no arguments, and a setter takes a List of EquipmentStatusBean.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentStatusBean;

public interface EquipmentStatusPresenter {
    /**
     * 初始化
     *
     * @param equipmentId
     */
    void init(String equipmentId);

    /**
     * 获取设备状态
     */
    void getStatusList();

    /**
     * 填充设备状态
     *
     * @param statusList
     */
    void setStatusList(List<EquipmentStatusBean> statusList);

    /**
     * 添加设备状态
     */
    void addStatus();
}
