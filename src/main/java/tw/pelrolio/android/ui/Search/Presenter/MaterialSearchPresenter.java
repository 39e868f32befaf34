package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;

/**
 * Presenter for material search with three pickers: supplies name, supplies number and warehouse.
 * Each picker has a to... method that opens it, a get... method that fetches options for typed
 * text, a set...List method that fills the dropdown, and an onSelect... method that takes the
 * choice. search and loadMore take no arguments, so they work from the selections held by the
 * presenter. canRefresh and canLoadMore report whether refresh and load-more are allowed.
 */
public interface MaterialSearchPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 跳转到选择物资名称
     */
    void toSelectSuppliesName();

    /**
     * 选择物资名称
     *
     * @param suppliesName
     */
    void onSelectSuppliesName(MaterialSuppliesNameBean suppliesName);

    /**
     * 获取物资名称
     *
     * @param name
     */
    void getSuppliesName(String name);

    /**
     * 填充物资名称下拉列表
     *
     * @param suppliesNameList
     */
    void setSuppliesNameList(List<MaterialSuppliesNameBean> suppliesNameList);

    /**
     * 跳转到选择物资编号
     */
    void toSelectSuppliesNum();

    /**
     * 选择物资编号
     *
     * @param suppliesNum
     */
    void onSelectSuppliesNum(MaterialSuppliesNumBean suppliesNum);

    /**
     * 获取物资编号
     *
     * @param num
     */
    void getSuppliesNum(String num);

    /**
     * 填充物资编号下拉列表
     *
     * @param suppliesNumList
     */
    void setSuppliesNumList(List<MaterialSuppliesNumBean> suppliesNumList);

    /**
     * 跳转到选择仓库名称
     */
    void toSelectWareHouseName();

    /**
     * 选择仓库名称
     *
     * @param wareHouseName
     */
    void onSelectWareHouseName(MaterialWareHouseBean wareHouseName);

    /**
     * 获取仓库名称
     *
     * @param name
     */
    void getWareHouseName(String name);

    /**
     * 填充仓库名称下拉列表
     *
     * @param wareHouseNameList
     */
    void setWareHouseNameList(List<MaterialWareHouseBean> wareHouseNameList);

    /**
     * 搜索
     */
    void search();

    /**
     * 填充物资信息列表
     *
     * @param materialInfoList
     */
    void setMaterialInfoList(List<MaterialInfoBean> materialInfoList);

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 是否可以刷新
     *
     * @return
     */
    boolean canRefresh();

    /**
     * 是否可以加载更多
     *
     * @return
     */
    boolean canLoadMore();
}
