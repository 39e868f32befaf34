/*
 * Declares the view and presenter for a list of PubLickBean plans. The view extends BaseView and
 * owns navigation, dialogs and list display. The presenter declares its own setPubLickPlanList and
 * toPublicDetailActivity, so list updates and detail navigation can pass through it before
 * reaching the view.
 */
package tw.pelrolio.android.ui.pubLick.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface PubLickContract {
    interface PubLickView extends BaseView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void toUploadActivity();

        void toDownloadNewActivity();

        void showUpDialog();

        void showCompleteNoticeDialog();

        void showToolDialog();

        void setNoContentVisible(int visibility);

        void setPlanList(List<PubLickBean> list);

        void setRlNoContentText(String text);

        void toPublicDetailActivity(PubLickBean bean);
    }

    interface PubLickPresenter {
        void init();

        void initData();

        void toPublicDetailActivity(PubLickBean bean);

        void getDownloadTask();

        void setPubLickPlanList(List<PubLickBean> list);

        /**
         * Takes a single bean, unlike the list setter above.
         */
        void onComplete(PubLickBean data);

        void totoUpload();

        void showToolDialog();
    }
}
