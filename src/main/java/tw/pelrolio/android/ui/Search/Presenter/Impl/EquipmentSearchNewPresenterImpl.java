/*
 * Searches equipment by scanned id or typed name, with paging. A scan result clears the input text
 * and searches by id alone. search checks that at least one term is non-blank, picks page 1 or the
 * next page from the isLoadMore flag, and stores the terms so that search() and loadMore can
 * repeat them. setEquipmentSearchList decides whether more pages may follow and clears the
 * load-more flag.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.NewEquipmentSearchBean;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentSearchNewPresenter;
import tw.pelrolio.android.ui.Search.View.EquipmentSearchNewView;
import tw.pelrolio.android.util.AppUtils;

public class EquipmentSearchNewPresenterImpl implements EquipmentSearchNewPresenter {
    //控件相关
    private EquipmentSearchNewView mView;

    //属性
    private String mEquipmentId;
    private String mEquipmentName;
    private boolean isLoadMore;
    /**
     * False until the first result arrives, so canLoadMore reports no more content before any
     * search.
     */
    private boolean isCanLoadMore;
    private int pageIndex = 1;
    private int pageSize = 10;

    public EquipmentSearchNewPresenterImpl(EquipmentSearchNewView view) {
        mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initMaterialRefresh();
        mView.initRecyclerView();
    }

    @Override
    public void openScan(int requestState) {
        mView.toScanView(requestState);
    }

    @Override
    public void onScanEquipment(String result) {
        // A blank scan result is ignored, and the input text stays unchanged.
        if (!AppUtils.isBlank(result)) {
            mView.setEtScanResultText("");
            search(result, "");
        }
    }

    @Override
    public void search(String equipmentId, String equipmentName) {
        if (!AppUtils.isBlank(equipmentId) || !AppUtils.isBlank(equipmentName)) {
            if (isLoadMore) {
                // Example: the first search asks for page 1. loadMore sets the flag, so the next
                // request is page 2. The reply clears the flag, so a later plain search goes back
                // to page 1.
                pageIndex++;
            } else {
                pageIndex = 1;
            }
            // Stored so that search() and loadMore can repeat the same terms.
            mEquipmentId = equipmentId;
            mEquipmentName = equipmentName;
            mView.search(mEquipmentId, mEquipmentName, pageIndex, pageSize);
        } else {
            mView.showMsg("请先扫描设备或输入设备名称");
        }
    }

    @Override
    public void setEquipmentSearchList(List<NewEquipmentSearchBean> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // The cut-off is 5 while pages ask for 10. A reply of 7 items still allows more, and a
        // reply of 4 stops further loading.
        if (AppUtils.isListEmpty(dataList) || dataList.size() < 5) {
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }
        if (isLoadMore) {
            // The flag is cleared only when a reply arrives, so requests made before that keep
            // counting pages up.
            isLoadMore = false;
            mView.addEquipmentSearchList(dataList);
        } else {
            mView.setEquipmentSearchList(dataList);
        }
    }

    @Override
    public void search() {
        // Repeats the last terms. When no load-more is pending this starts again at page 1, as a
        // refresh would.
        search(mEquipmentId, mEquipmentName);
    }

    @Override
    public boolean canLoadMore() {
        // The message is shown on each call that finds nothing more to load.
        if (!isCanLoadMore) {
            mView.showMsg("没有更多内容了");
        }
        return isCanLoadMore;
    }

    @Override
    public void loadMore() {
        // The flag is set before searching so that search moves to the next page instead of
        // resetting to page 1.
        isLoadMore = true;
        search(mEquipmentId, mEquipmentName);
    }
}
