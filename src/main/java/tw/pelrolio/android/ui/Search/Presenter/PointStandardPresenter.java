/*
 * Declares presenter operations whose init takes an android.content.Intent rather than an id.
 * getStandardList takes no arguments, and setStandardList accepts a List of PointStandardBean.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointStandardBean;

public interface PointStandardPresenter {

    /**
     * 初始化
     *
     * @param intent
     */
    void init(Intent intent);

    /**
     * 获取计划设置标准
     */
    void getStandardList();

    /**
     * 填充设置标准
     *
     * @param standardList
     */
    void setStandardList(List<PointStandardBean> standardList);
}
