/*
 * Paged list of maintenance records for one equipment, in pages of 10. getRecordsList goes back to
 * page 1 and replaces the list. loadMore moves to the next page and appends it. The isLoadMore
 * flag set by the latest request decides how setRecordsList applies each reply.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentMaintenanceRecordsBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentMaintenanceRecordsPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentMaintenanceRecordsView;

/**
 * 描述：保养记录
 */

public class EquipmentMaintenanceRecordsPresenterImpl implements EquipmentMaintenanceRecordsPresenter {
    //控件相关
    private EquipmentMaintenanceRecordsView mView;

    //属性
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Stays true after a loadMore until the next getRecordsList, so every reply in between is
     * appended.
     */
    private boolean isLoadMore = false;
    private String mEquipment;

    public EquipmentMaintenanceRecordsPresenterImpl(EquipmentMaintenanceRecordsView view) {
        mView = view;
    }

    @Override
    public void init(String extra) {
        if (extra == null) {
            mView.showMsg("参数异常");
            mView.exit();
        }
        mEquipment = extra;
        mView.initActionBar();
        mView.initMaterialRefresh();
        mView.initRecyclerView();
        getRecordsList();
    }

    @Override
    public void getRecordsList() {
        // Starting over at page 1 makes a refresh replace the list rather than add to it.
        pageIndex = 1;
        isLoadMore = false;
        mView.getRecordsList(mEquipment, pageIndex, pageSize);
    }

    @Override
    public void setRecordsList(List<EquipmentMaintenanceRecordsBean> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // The no-content hint is only updated for a first page. An empty later page leaves the
        // hint and the list unchanged.
        if (isLoadMore) {
            mView.addRecordsList(dataList);
        } else {
            mView.setNoContentVisible(dataList.size() == 0 ? View.VISIBLE : View.GONE);//无数据提示
            mView.setRecordsList(dataList);
        }
    }

    @Override
    public void loadMore() {
        // Example: pages 1, then 2, then 3 as loadMore is called twice after a refresh.
        pageIndex++;
        isLoadMore = true;
        mView.getRecordsList(mEquipment, pageIndex, pageSize);
    }
}
