/*
 * Declares presenter operations keyed by an equipment id given to init. getTechnicalParametersList
 * takes no arguments, a setter takes a List of MainTechnicalParametersBean, and no paging is
 * declared.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;

public interface EquipmentMainTechnicalParametersPresenter {
    /**
     * 初始化
     */
    void init(String equipmentId);

    /**
     * 获取基础参数
     */
    void getTechnicalParametersList();

    /**
     * 填充基础参数
     *
     * @param parametersList
     */
    void setTechnicalParametersList(List<MainTechnicalParametersBean> parametersList);
}
