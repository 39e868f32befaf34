/*
 * Declares presenter operations for equipment states. getInitData takes no arguments, and setList
 * accepts a List of EqimentStateBean from the Equipment bean package. getState receives an
 * EquipmentSearchBean from the Search package, and a separate argument-free call leads to adding a
 * state.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EqimentStatePresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 获取设备状态
     */
    void getInitData();

    /**
     * 填充状态列表
     *
     * @param stateList
     */
    void setList(List<EqimentStateBean> stateList);

    /**
     * 点击菜单
     *
     * @param equipmentSearchBean
     */
    void getState(EquipmentSearchBean equipmentSearchBean);

    /**
     * 跳转到添加设备状态
     */
    void toEquipmentStateAddActivity();
}
