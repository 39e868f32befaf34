/*
 * Pairs the view and presenter for the task-completion notification screen. The presenter starts
 * from an Intent, asks the view to fetch, takes the detail list in setDecorateNotifyList, feeds
 * picture paths with a type through updateData, and finishes by passing the list to complete. The
 * view performs the fetch, picture upload and completion calls with plain ids and data strings.
 */
package tw.pelrolio.android.ui.Decorate.view;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateNotifyDetailBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 描述：完成任务通知
 */
public interface DecorateNotifyContract {
    interface DecorateNotifyView extends BaseView {
        void initActionBar();

        void initRecyclerView();

        void setNotifyList(List<DecorateNotifyDetailBean> beans, boolean notify);

        void uploadTemporaryPic(List<String> filePaths, int type);

        void complete(String taskId, String tpId, String data);

        void getDecorateNotifyList(String data);

        void setNoContentVisible(int visible);

        void exit();

        void setTvSubmitVisible(int visible);
    }

    interface DecorateNotifyPresenter {
        void init(Intent intent);

        void getDecorateNotifyList();

        void setDecorateNotifyList(List<DecorateNotifyDetailBean> beans);

        void updateData(String filePath, int type);

        void complete(List<DecorateNotifyDetailBean> beans);
    }
}
