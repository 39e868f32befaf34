package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * Presenter for equipment search with name and number pickers. For each picker, getEquipmentName
 * or getEquipmentNum fetches options for a typed value, the set...List method fills the dropdown,
 * and onSelect... takes the choice. Both pickers use EquipmentNumBean. Results are
 * EquipmentSearchBean, not the NewEquipmentSearchBean used by EquipmentSearchNewPresenter.
 */
public interface EquipmentSearchPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 切换View
     *
     * @param position
     */
    void switchView(int position);


    /**
     * 搜索
     */
    void search();

    /**
     * 填充设备信息列表
     *
     * @param equipmentList
     */
    void setEquipmentSearchList(List<EquipmentSearchBean> equipmentList);

    /**
     * 跳转到选择设备名称页面
     */
    void toSelectEquipmentName();

    /**
     * 选择设备名称
     *
     * @param equipmentName
     */
    void onSelectEquipmentName(EquipmentNumBean equipmentName);

    /**
     * 填充设备名称下拉列表
     *
     * @param equipmentNameList
     */
    void setEquipmentNameList(List<EquipmentNumBean> equipmentNameList);

    /**
     * 跳转到选择设备编号页面
     */
    void toSelectEquipmentNum();

    /**
     * 选择设备编号
     *
     * @param equipmentNum
     */
    void onSelectEquipmentNum(EquipmentNumBean equipmentNum);

    /**
     * 填充设备编号下拉列表
     *
     * @param equipmentNumList
     */
    void setEquipmentNumList(List<EquipmentNumBean> equipmentNumList);

    /**
     * 获取设备名称下拉列表
     *
     * @param number
     */
    void getEquipmentName(String number);

    /**
     * 获取设备编号下拉列表
     *
     * @param number
     */
    void getEquipmentNum(String number);

    /**
     * 扫描
     *
     * @param s
     */
    void onScanEquipment(String s);

    /**
     * 打开扫描
     *
     * @param requestCode
     */
    void openScan(int requestCode);
}
