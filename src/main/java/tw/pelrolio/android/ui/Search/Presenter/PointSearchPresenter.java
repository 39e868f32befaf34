package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.NewPointSearchBean;

/**
 * Presenter for point search, shaped like EquipmentSearchNewPresenter: a no-argument search, a
 * search by name and number, and scanning through openScan, with onScanPoint taking the scanned
 * text.
 */
public interface PointSearchPresenter {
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
     * 填充巡检信息列表
     *
     * @param pointList
     */
    void setPointSearchList(List<NewPointSearchBean> pointList);

    /**
     * 扫描
     *
     * @param s
     */
    void onScanPoint(String s);

    /**
     * 是否可以加载更多
     *
     * @return
     */
    boolean canLoadMore();

    /**
     * 搜索
     *
     * @param name
     * @param num
     */
    void search(String name, String num);

    /**
     * 打开扫描
     *
     * @param requestCode
     */
    void openScan(int requestCode);
}
