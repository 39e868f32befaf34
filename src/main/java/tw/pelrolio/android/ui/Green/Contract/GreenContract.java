/*
 * Declares the view and presenter for the greening plan list. The presenter loads plans and drives
 * the view's list, its empty-state text and visibility, the tool, upload and completion dialogs,
 * and navigation to the download, upload and detail screens. Both init and initData are separate
 * entry points the implementation must call.
 */
package tw.pelrolio.android.ui.Green.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 绿化计划列表Contract
 */
public interface GreenContract {
    interface GreenView extends BaseView {

        void initActionBar();

        void initRecycleView();

        void initListener();

        void setNoContentVisible(int visible);

        void showToolDialog();

        void showUpDialog();

        void toDownloadNewActivity();

        void toUploadActivity();

        void showCompleteNoticeDialog();

        void toGreenDetailActivity(GreenBean bean);

        void setPlanList(List<GreenBean> list);

        void setRlNoContentText(String info);
    }

    interface GreenPresenter {
        void init();

        void initData();

        /**
         * 显示下载工具对话框
         */
        void showToolDialog();

        /**
         * 切换到下载界面
         */
        void getDownloadTask();

        /**
         * 跳转到绿化详情界面
         */
        void toGreenDetailActivity(GreenBean bean);

        void onComplete(GreenBean bean);
        void totoUpload();
    }
}
