package tw.pelrolio.android.ui.Green.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化任务路线的Contract
 */
public interface GreenTaskLineContract {
    interface GreenTaskLineView extends BaseView {
        /**
         * 初始化RecyclerView
         */
        void initRecycleView();

        /**
         * 退出界面
         */
        void exit();

        /**
         * Content and empty placeholders have separate visibility setters, so callers must set
         * both.
         */
        void setRlContentVisible(int visible);

        void setRlNoContentVisible(int visible);

        void setPlanList(List<GreenPoint> list);

        /**
         * Delivers the planned route and the actual route together so they can be compared.
         */
        void setFactList(List<GreenPoint> planPoints,List<GreenPoint> factPoints);
    }

    interface GreenTaskLinePresenter {
        void init(Bundle bundle);

        void initData();
    }
}
