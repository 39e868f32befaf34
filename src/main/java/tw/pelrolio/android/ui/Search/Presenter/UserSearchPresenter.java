/*
 * Declares presenter operations: init, initDate for a date control, and setData, which takes one
 * UserSearchBean rather than a list.
 */
package tw.pelrolio.android.ui.Search.Presenter;

import tw.pelrolio.android.bean.Search.UserSearchBean;

public interface UserSearchPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 初始化日期控件
     */
    void initDate();

    /**
     * 填充数据
     *
     * @param userSearch
     */
    void setData(UserSearchBean userSearch);
}
