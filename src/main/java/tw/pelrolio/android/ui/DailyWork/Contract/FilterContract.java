/*
 * Declares a view/presenter pair built around a list of FilterBean entries. The view shows the
 * list and takes single-String results from getAddObjects and getUserSimpleInfo, while the
 * presenter receives lists and saves through toSave.
 */
package tw.pelrolio.android.ui.DailyWork.Contract;

import java.util.List;

import tw.pelrolio.android.bean.DailyWork.FilterBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface FilterContract {

    interface FilterView extends BaseView {
        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 初始化RecycleView
         */
        void initRecycleView();

        /**
         * 初始化控件及监听器
         */
        void initListener();

        void setUserList(List<FilterBean> filterBeans);

        void getAddObjects(String msg);

        void getUserSimpleInfo(String msg);
    }

    /**
     * None of the presenter methods return a value.
     */
    interface FilterPresenter {
        void init();

        void setUserList(List<FilterBean> filterBeans);

        void setFilterBean(List<FilterBean> filterBeans);

        void toSave();
    }
}
