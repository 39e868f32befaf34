/*
 * Drives a paged list of decorate plans. init sets up the view, getDecoratePlanList asks the view
 * to fetch plans of the dictionary type found under a fixed name, and setDecoratePlanList receives
 * the result. The isLoadMore flag is set by loadMore and links a request to its response. It makes
 * the request advance page and makes the response append instead of replace, and the response
 * clears it again.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.model.UserDao;
import tw.pelrolio.android.model.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Decorate.presenter.DecoratePlanPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecoratePlanView;

public class DecoratePlanPresenterImpl implements DecoratePlanPresenter {
    private DecoratePlanView mView;
    private boolean isLoadMore;
    private BaseInfoBeanModel mInfoBeanModel;
    private int page;
    private int size;
    private UserDao mUserModel;

    public DecoratePlanPresenterImpl(DecoratePlanView decoratePlanView) {
        mView = decoratePlanView;
        mUserModel = UserDaoImpl.getInstance();
        page = 1;
        size = 10;
        isLoadMore = false;
        mInfoBeanModel = new BaseInfoBeanModel();
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initMaterialRefresh();
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        getDecoratePlanList();
    }

    @Override
    public void getDecoratePlanList() {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }

        BaseDic baseDic = mInfoBeanModel.getBaseDic("装修巡查");
        // If no dictionary entry is found, no request is made at all.
        if(baseDic!=null){
            mView.getDecoratePlanList(baseDic.getTypeName());
        } 
    }

    @Override
    public void setDecoratePlanList(List<DecoratePlanBean> list) {
        if (list == null) list = new ArrayList<>();
        // More pages are offered only when this page came back full: with size 10, a list of 10
        // allows another load and a list of 7 does not.
        mView.setCanLoadMore(list.size() >= size);
        if (isLoadMore) {
            isLoadMore = false;
            mView.addPlanList(list);
        } else {
            mView.setPlanList(list);
            mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDecoratePlanItemClick(DecoratePlanBean bean) {
        mView.toDecorateRoomListActivity(bean.getTaskId(), 1 == bean.getTaskPointIsScan(), 1 == bean.getIsScore());
    }

    @Override
    public void complete(String taskId) {
        mView.complete(taskId);
    }
}
