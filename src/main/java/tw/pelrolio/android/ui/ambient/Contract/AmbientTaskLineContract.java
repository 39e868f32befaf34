/*
 * Pairs a presenter that loads AmbientPoint data with a view that shows plan and fact lists or a
 * no-content area.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientTaskLineContract {

    interface AmbientTaskLinePresenter {

        void init(Bundle savedInstanceState);

        void initData();
    }

    interface AmbientTaskLineView extends BaseView {

        void initRecycleView();

        /**
         * Both lists share one type, so only argument order tells the plan list from the fact
         * list.
         */
        void setFactList(List<AmbientPoint> planList, List<AmbientPoint> factList);

        void setPlanList(List<AmbientPoint> pointList);

        void exit();

        void setRlContentVisible(int visible);

        void setRlNoContentVisible(int visible);
    }
}
