package tw.pelrolio.android.ui.Trash.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * Pairs the task route screen with its presenter.
 */
public interface TrashTaskLineContract {

    /**
     * setFactList takes the full plan list together with the subset passed as factList.
     */
    interface TrashTaskLineView extends BaseView{

        /*初始化recyclerview*/
        void initRecycleView();

        /*设置隐藏*/
        void setRlNoContentVisible(int gone);

        /*设置隐藏*/
        void setRlContentVisible(int gone);

        /*传输数据*/
        void setFactList(List<TrashPoint> planList, List<TrashPoint> factList);

        /*传输数据*/
        void setPlanList(List<TrashPoint> pointList);

        /*退出*/
        void exit();


    }

    /**
     * init takes the Bundle before initData is called.
     */
    interface TrashTaskLinePresenter {

        /*初始化*/
        void init(Bundle bundle);

        /*初始化数据*/
        void initData();
    }
}
