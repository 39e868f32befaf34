/*
 * Declares the view and presenter for a task's point list. The presenter reads a saved Bundle
 * first. The view then gets a plan list, plus a pair of PestPoint lists through setFactList. The
 * content and empty layouts have separate visibility setters.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestTaskLineContract {
    interface PestTaskLineView extends BaseView {

        void exit();

        /**
         * 设置列表
         * @param list
         */
        void setFactList(List<PestPoint> list,List<PestPoint> list1);
        /**
         * 初始化rv
         */
        void initRecycleView();
        void setPlanList(List<PestPoint> planList);

        void setRlContentVisible(int visibility);

        void setRlNoContentVisible(int visibility);
    }
    interface PestTaskLinePresenter{
        void init(Bundle savedInstanceState);
        void initData();
    }

}
