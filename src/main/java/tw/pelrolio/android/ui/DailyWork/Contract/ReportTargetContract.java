/*
 * Declares the view/presenter pair for a list of TargetBean report targets. The view shows the
 * list, reports removals and opens a filter screen. The presenter loads data, takes lists and
 * removes single entries.
 */
package tw.pelrolio.android.ui.DailyWork.Contract;

import java.util.List;

import tw.pelrolio.android.bean.DailyWork.TargetBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface ReportTargetContract {
    interface ReportTargetView extends BaseView {
        /**
         * 初始化actionbar
         */
        void initActionBar();

        /**
         * 初始化recyleview
         */
        void initRecycleView();

        /**
         * 初始化控件点击事件
         */
        void initListener();

        void initFresh();

        void getRemove(String msg);

        void setList(List<TargetBean> targetBeans);

        void getObjects();

        void toFilterActivity();
    }

    interface ReportTargetPresenter {
        void init();

        void initData();

        void setObjectsList(List<TargetBean> targetBeans);

        /**
         * Removal is requested per TargetBean, while the view's getRemove takes only a String.
         */
        void getRemove(TargetBean targetBean);

        void toFilterActivity();
    }
}
