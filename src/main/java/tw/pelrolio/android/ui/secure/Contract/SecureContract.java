/*
 * Declares the view and presenter for a list of SecureBean plans, with tool, upload and completion
 * dialogs and moves to upload, download, detail and group-download screens. showToolDialog,
 * toSecureDetailActivity and toGroupDownLoadActivity appear on both sides with the same
 * parameters, so the presenter can pass their arguments straight through.
 */
package tw.pelrolio.android.ui.secure.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Secure.GroupCountBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：安全检查活动 合同类
 */
public interface SecureContract {

    public interface SecureView extends BaseView{

        void initActionBar();

        void setPlanList(List<SecureBean> planList);

        void initRecycleView();

        void initListener();

        void setNoContentVisible(int visibility);

        void setRlNoContentText(String text);

        void showToolDialog();

        void showUpDialog();

        void showCompleteNoticeDialog();

        void toUploadActivity();

        void toDownloadNewActivity();

        void toSecureDetailActivity(SecureBean secureBean);

        /**
         * taskId and groupId are adjacent Strings, so a swap still compiles.
         */
        void toGroupDownLoadActivity(String taskId, String groupId, GroupCountBean groupCountBean);
    }

    public interface SecurePresenter{
        void init();

        void initData();

        void showToolDialog();

        void totoUpload();

        void getDownloadTask();

        void onComplete(SecureBean item);

        void toSecureDetailActivity(SecureBean secureBean);

        void toGroupDownLoadActivity(String taskId, String groupId, GroupCountBean groupCountBean);
    }

}
