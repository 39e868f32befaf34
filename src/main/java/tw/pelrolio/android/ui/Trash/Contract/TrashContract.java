/*
 * Declares the contract for the main trash plan list. TrashView shows TrashBean rows, a no-content
 * notice and tool, upload and completion dialogs, and it opens the detail, upload and download
 * screens. TrashPresenter loads the data, fetches download tasks and handles completion and
 * navigation for a given TrashBean.
 */
package tw.pelrolio.android.ui.Trash.Contract;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

public interface TrashContract {

    interface TrashView extends BaseView {


        /*初始化Recyclerview*/
        void initRecycleView();

        /*初始化ToolBar*/
        void initActionBar();

        /*初始化控件监听*/
        void initListener();

        /*设置无内容通知*/
        void setRlNoContentText(String tips);

        /*展示工具dialog*/
        void showToolDialog();

        /*展示计划完成通知*/
        void showCompleteNoticeDialog();

        /*展示上传dialog*/
        void showUpDialog();

        /*setListData*/
        void setPlanList(List<TrashBean> trashBeanList);

        /*跳转Activity*/
        void toTrashDetailActivity(TrashBean trashBean);

        /*跳转上传*/
        void toUploadActivity();

        /*跳转到下载*/
        void toDownloadNewActivity();

        /*设置隐藏*/
        void setNoContentVisible(int visible);
    }

    /**
     * Navigation is split across the pair: totoUpload here matches toUploadActivity on the view,
     * and toTrashDetailActivity exists on both with the same TrashBean argument.
     */
    interface TrashPresenter {

        /*初始化*/
        void init();

        /*点位完成*/
        void onComplete(TrashBean trashBean);

        /*展示工具dialog*/
        void showToolDialog();

        /*查询数据*/
        void initData();

        /*获取下载任务*/
        void getDownloadTask();

        /*进入巡检详情*/
        void toTrashDetailActivity(TrashBean trashBean);

        /*跳转上传*/
        void totoUpload();
    }
}
