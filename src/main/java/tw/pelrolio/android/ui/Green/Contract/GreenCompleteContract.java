/*
 * Declares the view and presenter for the completed-greening list. The presenter reads a Bundle in
 * initData, then initUiData gives the view GreenPoint rows and an empty-state visibility.
 */
package tw.pelrolio.android.ui.Green.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化完成的Contract
 */
public interface GreenCompleteContract {
    interface GreenCompleteView extends BaseView {
        /**
         * 退出界面
         */
        void exit();

        /**
         * 初始化RecycleView
         */
        void initRecyclerView();

        void setList(List<GreenPoint> list);
        void setRlNoContentVisible(int visible);

    }

    interface GreenCompletePresenter {
        void initData(Bundle bundle);
        void initUiData();
    }
}
