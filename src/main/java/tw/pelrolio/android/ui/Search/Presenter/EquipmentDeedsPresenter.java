/*
 * Declares presenter operations where init takes no id, and base data arrives whole as one
 * EquipmentSearchBean through setEquipmentSearchBean.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

public interface EquipmentDeedsPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 填充基础信息
     *
     * @param equipmentSearchBean
     */
    void setEquipmentSearchBean(EquipmentSearchBean equipmentSearchBean);
}
