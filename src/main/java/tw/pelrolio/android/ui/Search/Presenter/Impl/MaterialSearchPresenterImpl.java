/*
 * Drives a material search screen where a warehouse must be chosen first, after which an optional
 * supply name or supply number narrows the search. Choosing a warehouse clears both supply
 * filters, and the name and number filters replace each other. search() sends the warehouse value,
 * the filters (as empty strings when unset) and a page number. setMaterialInfoList receives the
 * result and either replaces the list or appends to it, depending on whether loadMore started the
 * request.
 */
package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.MaterialInfoBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNameBean;
import tw.pelrolio.android.bean.Search.MaterialSuppliesNumBean;
import tw.pelrolio.android.bean.Search.MaterialWareHouseBean;
import tw.pelrolio.android.ui.Search.Presenter.MaterialSearchPresenter;
import tw.pelrolio.android.ui.Search.View.MaterialSearchView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 物资查询Presenter实现
 */
public class MaterialSearchPresenterImpl implements MaterialSearchPresenter {

    /**
     * 仓库名称实体
     */
    private MaterialWareHouseBean mMaterialWareHouseBean;
    /**
     * 物资名称实体
     */
    private MaterialSuppliesNameBean mMaterialSuppliesNameBean;
    /**
     * 物资编号实体
     */
    private MaterialSuppliesNumBean mMaterialSuppliesNumBean;

    private MaterialSearchView mView;

    /**
     * One-based page of the next request. A fresh search resets it to 1, and each load-more raises
     * it by one.
     */
    private int page = 1;
    /**
     * 是否可以加载更多
     */
    private boolean isCanLoadMore;
    /**
     * 是否为加载更多
     */
    private boolean isLoadMore;

    public MaterialSearchPresenterImpl(MaterialSearchView view) {
        mView = view;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initRecyclerView();
        mView.initMaterialRefresh();
    }

    @Override
    public void loadMore() {
        // The flag tells search() to advance the page and tells setMaterialInfoList to append;
        // only setMaterialInfoList resets it.
        isLoadMore = true;
        search();
    }

    @Override
    public boolean canLoadMore() {
        // Load-more is offered only when the last page came back full and a warehouse is chosen.
        return isCanLoadMore && mMaterialWareHouseBean != null;
    }

    @Override
    public boolean canRefresh() {
        return mMaterialWareHouseBean != null;
    }

    @Override
    public void search() {
        if (mMaterialWareHouseBean == null) {
            mView.showMsg("请选择仓库");
            return;
        }

        // Example: a fresh search asks for page 1, and two load-mores after it ask for pages 2 and
        // 3.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        // The warehouse is sent by its value here, while the supply lookups below send its key.
        mView.search(mMaterialWareHouseBean.getValue(),
                mMaterialSuppliesNameBean == null ? "" : mMaterialSuppliesNameBean.getValue(),
                mMaterialSuppliesNumBean == null ? "" : mMaterialSuppliesNumBean.getValue(), page);
    }

    @Override
    public void toSelectWareHouseName() {
        // Supply filters are looked up within a warehouse, so both are dropped before another
        // warehouse is picked.
        mMaterialSuppliesNameBean = null;
        mMaterialSuppliesNumBean = null;
        mView.setTvWareHouseNameText("");
        mView.setTvSuppliesNameText("");
        mView.setTvSuppliesNumText("");
        mView.toSelectWareHouseName();
        getWareHouseName("");
    }

    @Override
    public void toSelectSuppliesName() {
        if (mMaterialWareHouseBean == null) {
            mView.showMsg("请先选择仓库");
            return;
        }

        mView.setTvSuppliesNameText("");
        mView.setTvSuppliesNumText("");
        // Picking a name drops any number filter, so a new name pick does not combine with an
        // earlier number.
        mMaterialSuppliesNumBean = null;
        mView.toSelectSuppliesName();
        getSuppliesName("");
    }

    @Override
    public void toSelectSuppliesNum() {
        if (mMaterialWareHouseBean == null) {
            mView.showMsg("请先选择仓库");
            return;
        }

        mView.setTvSuppliesNameText("");
        mView.setTvSuppliesNumText("");
        // Picking a number drops any name filter, for the same reason as in the name picker.
        mMaterialSuppliesNameBean = null;
        mView.toSelectSuppliesNum();
        getSuppliesNum("");
    }

    @Override
    public void getWareHouseName(String searchName) {
        mView.getWareHouseName(searchName);
    }

    @Override
    public void onSelectWareHouseName(MaterialWareHouseBean bean) {
        if (bean != null) {
            mMaterialWareHouseBean = bean;
            // The label shows the value followed by a tap-to-reselect suffix.
            mView.setTvWareHouseNameText(bean.getValue() + "(点击重选)");
        }
    }

    @Override
    public void onSelectSuppliesName(MaterialSuppliesNameBean bean) {
        if (bean != null) {
            mMaterialSuppliesNameBean = bean;
            mView.setTvSuppliesNameText(bean.getValue() + "(点击重选)");
        }
    }

    @Override
    public void setWareHouseNameList(List<MaterialWareHouseBean> list) {
        if (list == null) {
            list = new ArrayList<MaterialWareHouseBean>();
        }
        mView.setWareHouseNameList(list);
    }

    @Override
    public void getSuppliesName(String searchName) {
        // Supply names are looked up within the chosen warehouse, so none can be fetched before a
        // warehouse is picked.
        if (mMaterialWareHouseBean == null) {
            mView.showMsg("请先选择仓库");
        } else {
            mView.getSuppliesName(mMaterialWareHouseBean.getKey(), searchName);
        }
    }

    @Override
    public void getSuppliesNum(String searchName) {
        if (mMaterialWareHouseBean == null) {
            mView.showMsg("请先选择仓库");
        } else {
            mView.getSuppliesNum(mMaterialWareHouseBean.getKey(), searchName);
        }
    }

    @Override
    public void onSelectSuppliesNum(MaterialSuppliesNumBean bean) {
        if (bean != null) {
            mMaterialSuppliesNumBean = bean;
            mView.setTvSuppliesNumText(bean.getValue() + "(点击重选)");
        }
    }

    @Override
    public void setSuppliesNameList(List<MaterialSuppliesNameBean> list) {
        if (list == null) {
            list = new ArrayList<MaterialSuppliesNameBean>();
        }
        mView.setSuppliesNameList(list);
    }

    @Override
    public void setSuppliesNumList(List<MaterialSuppliesNumBean> list) {
        if (list == null) {
            list = new ArrayList<MaterialSuppliesNumBean>();
        }
        mView.setSuppliesNumList(list);
    }

    @Override
    public void setMaterialInfoList(List<MaterialInfoBean> list) {
        if (list == null) {
            list = new ArrayList<MaterialInfoBean>();
        }

        // A page with fewer than 10 rows is taken as the last one. Example: 10 rows on page 1
        // allow load-more, and 4 rows on page 2 stop it.
        if (AppUtils.isListEmpty(list) || list.size() < 10) {
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }

        // A load-more result is appended and clears the flag; any other result replaces the list.
        if (isLoadMore) {
            isLoadMore = false;
            mView.addMaterialInfoList(list);
        } else {
            mView.setMaterialInfoList(list);
        }
    }
}
