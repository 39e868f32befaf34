/*
 * Paged list of repair records for one equipment. getRecordsList requests page 1 of 10 and
 * replaces the list. loadMore requests the next page and appends it. setRecordsList chooses
 * replace or append from the isLoadMore flag left by the latest request.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentRepairRecordsBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentRepairRecordsPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentRepairRecordsView;

/**
 * 描述：维修记录
 */

public class EquipmentRepairRecordsPresenterImpl implements EquipmentRepairRecordsPresenter {
    //控件相关
    private EquipmentRepairRecordsView mView;

    //属性
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Reflects the latest request only, so a reply to an earlier request is treated the same way.
     */
    private boolean isLoadMore = false;
    private String mEquipment;

    public EquipmentRepairRecordsPresenterImpl(EquipmentRepairRecordsView view) {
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
        pageIndex = 1;
        isLoadMore = false;
        // Page index and flag are reset before the request, so a refresh starts from the top and
        // replaces the list.
        mView.getRecordsList(mEquipment, pageIndex, pageSize);
    }

    @Override
    public void setRecordsList(List<EquipmentRepairRecordsBean> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Appended pages leave the no-content hint alone. Only a first-page reply can show or hide
        // it.
        if (isLoadMore) {
            mView.addRecordsList(dataList);
        } else {
            mView.setNoContentVisible(dataList.size() == 0 ? View.VISIBLE : View.GONE);//无数据提示
            mView.setRecordsList(dataList);
        }
    }

    @Override
    public void loadMore() {
        // Example: after a refresh for page 1, each loadMore asks for 2, 3 and so on.
        pageIndex++;
        isLoadMore = true;
        mView.getRecordsList(mEquipment, pageIndex, pageSize);
    }
}
