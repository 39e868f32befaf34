/*
 * Declares the view and presenter pair for a paged, tabbed list of IoT warnings. The presenter
 * keeps type, page and size and hands all three to the view's getIOTWarningList. The fetched items
 * come back through setIOTWarningList, which then tells the view to either replace the list or
 * append to it.
 */
package tw.pelrolio.android.ui.IOTWarning.contract;

import java.util.List;

import tw.pelrolio.android.bean.IOTWarning.IOTWarningBean;

public interface IOTWarningContract {
    interface IOTWarningView {
        void initActionBar();

        void initTabLayout();

        void initRecyclerView();

        void initMaterialRefresh();

        void getIOTWarningList(int type, int page, int size);

        void setList(List<IOTWarningBean> list);

        void addList(List<IOTWarningBean> list);

        void setRlNoContentVisible(int visible);

        void setCanLoadMore(boolean canLoadMore);

        void showMsg(String msg);

        void toIOTWarningDetailActivity(IOTWarningBean bean, boolean isDone);

        void exit();
    }

    interface IOTWarningPresenter {
        void init();

        void toIOTWarningDetailActivity(IOTWarningBean bean);

        void getIOTWarningList(int type);

        void getIOTWarningList();

        void loadMore();

        void setIOTWarningList(List<IOTWarningBean> list);
    }
}
