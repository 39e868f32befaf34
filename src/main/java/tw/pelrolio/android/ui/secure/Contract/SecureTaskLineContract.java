package tw.pelrolio.android.ui.secure.Contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查线路任务情况 合同类
 */
public interface SecureTaskLineContract {

    interface SecureTaskLineView extends BaseView{

        void setRlNoContentVisible(int visibility);

        void setRlContentVisible(int visibility);

        void initRecycleView();

        void setPlanList(List<SecurePoint> planList);

        /**
         * Two lists of the same type: the planned points first, then the patrolled ones. Their order is not
         * checked by the compiler.
         */
        void setFactList(List<SecurePoint> planList, List<SecurePoint> factList);

        void exit();
    }

    interface SecureTaskLinePresenter{
        void init(Bundle savedInstanceState);

        void initData();
    }
}
