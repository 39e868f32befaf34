/*
 * Shows the standards for one inspection object. init reads the SysObjID extra and, if it is
 * present, sets up the list and requests it by object id alone, with no page number. The view
 * returns the items through setStandardList, which toggles the empty-state view.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.ui.Search.Presenter.PointStandardPresenter;
import tw.pelrolio.android.ui.Search.View.PointStandardView;

/**
 *
 * 功    能：查看点位任务的标准逻辑实现类
 */

public class PointStandardPresenterImpl implements PointStandardPresenter{

    private PointStandardView mView;
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean isCanLoadMore;//是否能加载更多
    private boolean isLoadMore = false;//是否是加载更多
    private String pointId;

    private String mSysObjId;//对象ID

    public PointStandardPresenterImpl(PointStandardView view) {
        this.mView = view;
    }

    @Override
    public void init(Intent intent) {
        mView.initActionBar();
        mSysObjId = intent.getStringExtra("SysObjID");

        // Without the extra the screen is asked to exit, and no list request is made.
        if (mSysObjId == null){
            mView.showMsg("参数异常");
            mView.exit();
        }else {
            mView.initMaterialRefresh();
            mView.initRecyclerView();
            getStandardList();
        }
    }

    @Override
    public void getStandardList() {
        mView.getStandardList(mSysObjId);
    }

    @Override
    public void setStandardList(List<PointStandardBean> list) {
        if (list == null)
            list = new ArrayList<>();

        // A null or empty result shows the empty-state view and is passed on as an empty list.
        mView.setNoContentVisible(list.size() == 0 ? View.VISIBLE: View.GONE);
        mView.setDataList(list);
    }
}
