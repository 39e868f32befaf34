/*
 * Declares the view and presenter contracts for a screen that closes a task with a chosen reason.
 * The view's getCloseTask takes a remark, task number, user and reason code. The presenter's
 * getCloseTask takes only one type string, so the other values have to come from its own state or
 * from the view.
 */
package tw.pelrolio.android.ui.Quality.Contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface QualityCloseContract {
    interface QualityCloseView extends BaseView {
        void setTvPlanNumText(String mTaskNO);

        void setTvPlanNameText(String mTaskContext);

        void setTvReasonText(String text);

        void setTvUsernameText(String mLiableUserName);

        void initActionBar();

        void initListener();

        void getCloseReason();

        void showReasonDialog(List<QualityReasonBean> list, ArrayList<QualityReasonBean> arraylist);

        void getCloseTask(String remark, String mTaskNO, String user, String mReasonCode);

        void exit();
    }

    interface QualityClosePresenter {
        void init(Intent intent);

        void showReasonDialog();

        void onSelectReason(List<QualityReasonBean> Selectedlist);

        void setList(List<QualityReasonBean> list);

        void getCloseTask(String type);
    }
}
