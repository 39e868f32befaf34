/*
 * Thin presenter for looking up responsible people: init sets up the view, and getUserList hands
 * the region straight back to the view to fetch. The resulting list goes through setLiableUserList
 * to be displayed.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.ui.inspectionPlan.presenter.LiableUserQueryPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.LiableUserQueryView;

/**
 * 描述：责任人查询Pt
 */

public class LiableUserQueryPresenterImpl implements LiableUserQueryPresenter {

    private LiableUserQueryView mView;

    public LiableUserQueryPresenterImpl(LiableUserQueryView mView) {
        this.mView = mView;
    }

    /**
     * 描述：方法描述：初始化方法
     */
    @Override
    public void init() {
        mView.initActionBar();
        mView.initListener();
        mView.initRecyclerView();
    }

    /**
     * 描述：方法描述：初始化数据方法
     */
    @Override
    public void initUiData() {

    }

    /**
     * 描述：方法描述：获取责任人
     */
    @Override
    public void getUserList(String region) {
        mView.getUserList(region);
    }

    /**
     * 描述：方法描述：设置数据列表
     */
    @Override
    public void setLiableUserList(List<LiableUserBean> list) {
        // A null list becomes an empty one, so the view always receives a non-null list.
        if (list == null)
            list = new ArrayList<>();
        mView.setLiableUserList(list);
    }
}
