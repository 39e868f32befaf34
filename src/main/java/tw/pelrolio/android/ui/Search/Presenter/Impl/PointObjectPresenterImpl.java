/*
 * Loads the objects attached to one inspection point in a single, unpaged request. init stores the
 * id and triggers getObjectList, and the view answers through setObjectList, which shows the
 * empty-state view when nothing came back.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.ui.Search.Presenter.PointObjectPresenter;
import tw.pelrolio.android.ui.Search.View.PointObjectView;

/**
 *
 * 功    能：查看对象 逻辑实现类
 */

public class PointObjectPresenterImpl implements PointObjectPresenter{

    private PointObjectView mView;
    private String mSysPointID;

    public PointObjectPresenterImpl(PointObjectView view) {
        this.mView = view;
    }

    @Override
    public void init(String sysPointID) {

        // A null id only shows a message; the refresh, the list and the first fetch are skipped.
        if (sysPointID == null){
            mView.showMsg("参数异常");
        }else {
            mSysPointID = sysPointID;
            mView.initMaterialRefresh();
            mView.initRecyclerView();
            getObjectList();
        }
    }

    @Override
    public void setObjectList(List<PointObjectBean> list) {
        // Null is treated as an empty list, so it also shows the empty-state view.
        if (list == null)
            list = new ArrayList<>();

        mView.setNoContentVisible(list.size() == 0? View.VISIBLE: View.GONE);
        mView.setDataList(list);
    }

    @Override
    public void getObjectList() {
        mView.getObjectList(mSysPointID);
    }
}
