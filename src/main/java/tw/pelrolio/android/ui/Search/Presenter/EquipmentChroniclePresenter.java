/*
 * Declares presenter operations keyed by an equipment id given to init. getChronicleList takes no
 * arguments, and setChronicleList accepts a List of EquipmentChronicleBean.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;

public interface EquipmentChroniclePresenter {
    /**
     * 初始化
     *
     * @param equipmentId
     */
    void init(String equipmentId);

    /**
     * 获取沿革
     */
    void getChronicleList();

    /**
     * 填充沿革
     *
     * @param chronicleList
     */
    void setChronicleList(List<EquipmentChronicleBean> chronicleList);
}
