package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;

/**
 * Presenter for the newer equipment search. search() takes no arguments, while search(String,
 * String) takes name and number. onScanEquipment takes the scanned text, and openScan takes a
 * request code chosen by the caller.
 */
public interface EquipmentSearchNewPresenter {

    /**
     * 初始化
     */
    void init();

    /**
     * 搜索
     */
    void search();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 填充设备信息列表
     *
     * @param equipmentList
     */
    void setEquipmentSearchList(List<NewEquipmentSearchBean> equipmentList);

    /**
     * 扫描
     *
     * @param s
     */
    void onScanEquipment(String s);

    /**
     * 是否可以加载更多
     *
     * @return
     */
    boolean canLoadMore();

    /**
     * 搜索设备
     *
     * @param equipmentName
     * @param equipmentNum
     */
    void search(String equipmentName, String equipmentNum);

    /**
     * 打开扫描
     *
     * @param requestCode
     */
    void openScan(int requestCode);
}
