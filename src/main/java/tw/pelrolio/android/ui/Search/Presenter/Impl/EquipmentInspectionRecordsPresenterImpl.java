/*
 * Paged list of inspection records for one equipment. getRecordsList starts over at page 1 and
 * replaces the list. loadMore asks for the next page and appends it. setRecordsList uses the
 * isLoadMore flag from the most recent request to choose between replacing and appending.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentInspectionRecordsBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentInspectionRecordsPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentInspectionRecordsView;

/**
 * 描述：巡检记录
 */

public class EquipmentInspectionRecordsPresenterImpl implements EquipmentInspectionRecordsPresenter {
    //控件相关
    private EquipmentInspectionRecordsView mView;

    //属性
    private int pageIndex = 1;
    /**
     * Sent with every request, so page n covers records 10·(n−1)+1 to 10·n.
     */
    private int pageSize = 10;
    /**
     * Set by the latest request. A reply is handled according to that request, whichever request
     * it actually answers.
     */
    private boolean isLoadMore = false;
    private String mEquipment;

    public EquipmentInspectionRecordsPresenterImpl(EquipmentInspectionRecordsView view) {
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
        // Resetting the page and the flag here is what lets a pull-to-refresh replace the list
        // instead of appending.
        mView.getRecordsList(mEquipment, pageIndex, pageSize);
    }

    @Override
    public void setRecordsList(List<EquipmentInspectionRecordsBean> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // An appended page never touches the no-content hint, so an empty extra page leaves the
        // shown list as it is.
        if (isLoadMore) {
            mView.addRecordsList(dataList);
        } else {
            mView.setNoContentVisible(dataList.size() == 0 ? View.VISIBLE : View.GONE);//无数据提示
            mView.setRecordsList(dataList);
        }
    }

    @Override
    public void loadMore() {
        // Example: after a refresh loads page 1, two loadMore calls request pages 2 and 3.
        pageIndex++;
        isLoadMore = true;
        mView.getRecordsList(mEquipment, pageIndex, pageSize);
    }

}
