/*
 * Declares the view/presenter pair for choosing TargetBean entries. The presenter has two list
 * setters, setTargetList and setMyObjectsList, and a toSave that takes a boolean flag. The view
 * shows a list and takes results as a string, or as a user id with a type.
 */
package tw.pelrolio.android.ui.DailyWork.Contract;

import java.util.List;

import tw.pelrolio.android.bean.DailyWork.TargetBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface SectionContract {
    interface SectionView extends BaseView {
        /**
         * 初始化actionbar
         */
        void initActionBar();

        /**
         * 初始化recyleview
         */
        void initRecycleView();

        /**
         * 初始化控件监听事件
         */
        void initListener();

        void setList(List<TargetBean> targetBeans);

        void getMyUnderObjects(String msg);

        void initResult(String user_id, int type);
    }

    interface SectionPresenter {
        void init();

        void setTargetList(List<TargetBean> targetBeans);

        void toSave(boolean flag);

        void setMyObjectsList(List<TargetBean> targetBeans);
    }
}
