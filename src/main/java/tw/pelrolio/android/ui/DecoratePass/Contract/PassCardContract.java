/*
 * Declares the view and presenter contract for the pass card screen. The view, which extends
 * BaseView, fills or extends a PassCardBean list, toggles tab and empty-state visibility, requests
 * a person list and closes. The presenter starts from the launching Intent and handles refresh,
 * paging and tab changes.
 */
package tw.pelrolio.android.ui.DecoratePass.Contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.DecoratePass.PassCardBean;
import tw.pelrolio.android.ui.Base.View.BaseView;

/**
 * 通行证界面
 */

public interface PassCardContract {
    interface PassCardView extends BaseView {

        void initActionBar();

        void initRefresh();

        void initRecycleView();

        void initTabLayout();

        void setList(List<PassCardBean> list);

        void showArea(int select);

        void addList(List<PassCardBean> list);

        void getPersonList(String enterHouse, int useState, int status, int display);

        void setTabLayoutVisible(int visible);

        void setNoContentVisible(int visible);

        void exit();
    }

    interface PassCardPresenter {

        void init(Intent intent);

        void onRefresh();

        void onLoadMore();

        void setTabView(int i);

        void setList(List<PassCardBean> passCardBeans);
    }
}
