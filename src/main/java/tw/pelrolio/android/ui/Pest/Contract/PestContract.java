/*
 * Declares the view and presenter for the pest task list screen, which shows PestBean items.
 * Unlike the other pest contracts, the presenter's init takes no argument. The view also covers
 * the action bar, upload and download screens, a tool dialog and a completion notice dialog.
 */
package tw.pelrolio.android.ui.Pest.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PestContract {
    interface PestView extends BaseView {
        void initRecycleView();
        void setPlanList(List<PestBean> list);
        /**
         * 设置文字
         * @param text
         */
        void setRlNoContentText(String text);
        /**
         * 设置无任务和任务页的无内容界面
         * @param visibility
         */
        void setNoContentVisible(int visibility);
        void showCompleteNoticeDialog();
        void toPestDetailActivity(PestBean qualityPlanBean);
        void showUpDialog();

        void initListener();

        void initActionBar();

        void toUploadActivity();

        void showToolDialog();

        void toDownloadNewActivity();
    }
    interface PestPresenter{
        void init();
        void initData();
        /**
         * Shares its name with the view method; the presenter form receives the tapped PestBean.
         */
        void toPestDetailActivity(PestBean todayTaskBean);
        void onComplete(PestBean item);
        void getDownloadTask();
        void totoUpload();
        void showToolDialog();
    }


}
