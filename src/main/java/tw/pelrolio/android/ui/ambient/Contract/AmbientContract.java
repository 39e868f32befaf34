/*
 * Declares the presenter and view for a list of AmbientBean plans, with a tool dialog, upload and
 * download screens, a completion notice and a detail screen. The per-plan actions onComplete and
 * toAmbientDetailActivity take the whole bean, not an id.
 */
package tw.pelrolio.android.ui.ambient.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface AmbientContract {

    interface AmbientPresenter {

        void init();

        void initData();

        void showToolDialog();

        void totoUpload();

        void onComplete(AmbientBean bean);

        void getDownloadTask();

        void toAmbientDetailActivity(AmbientBean bean);
    }

    interface AmbientView extends BaseView {
        void initListener();

        void initActionBar();

        void initRecycleView();

        /**
         * Same signature as the presenter's showToolDialog, so one class implementing both halves
         * satisfies both with a single method.
         */
        void showToolDialog();

        void showUpDialog();

        void showCompleteNoticeDialog();

        void toDownloadNewActivity();

        void toUploadActivity();

        void setRlNoContentText(String text);

        void setPlanList(List<AmbientBean> beanList);

        void setNoContentVisible(int visible);

        void toAmbientDetailActivity(AmbientBean bean);
    }
}
