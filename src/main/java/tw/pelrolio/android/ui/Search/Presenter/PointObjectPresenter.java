/*
 * Declares presenter operations keyed by a point id given to init. getObjectList takes no
 * arguments, and a setter takes a List of PointObjectBean.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointObjectBean;

public interface PointObjectPresenter {
    /**
     * 初始化
     *
     * @param pointId
     */
    void init(String pointId);

    /**
     * 获取巡检对象
     */
    void getObjectList();

    /**
     * 填充巡检对象
     *
     * @param objectList
     */
    void setObjectList(List<PointObjectBean> objectList);
}
