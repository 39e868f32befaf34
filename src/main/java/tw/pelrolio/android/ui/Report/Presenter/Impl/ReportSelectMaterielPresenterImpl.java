/*
 * Pages through the material list for one community and item, and lets the user pick a checkout
 * quantity for an entry. init reads commId, id and sortCode from the intent and loads page 1. A
 * refresh resets to page 1 and replaces the list, while load-more moves to the next page and
 * appends to it. The isLoadMore flag set by whichever call came last tells setList which to do.
 * Tapping an entry remembers it and its stock quantity, so setResult can check the typed number
 * against that quantity.
 */
package tw.pelrolio.android.ui.Report.Presenter.Impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.ui.Report.Presenter.ReportSelectMaterielPresenter;
import tw.pelrolio.android.ui.Report.View.ReportSelectMaterielView;
import tw.pelrolio.android.util.AppUtils;

public class ReportSelectMaterielPresenterImpl implements ReportSelectMaterielPresenter{
    private ReportSelectMaterielView mView;
    private String commId;
    private String id;
    private String sortCode;

    private int pageIndex;//当前页数
    private int pageSize;//每页数目

    private boolean isLoadMore;//是否加载更多

    private MaterialTypeBean mTypeBean;//返回的数据
    /**
     * Holds the stock quantity from before setResult overwrites the bean's quantity, and is
     * returned to the view alongside the edited bean.
     */
    private int number;//原来的数量

    public ReportSelectMaterielPresenterImpl(ReportSelectMaterielView mView) {
        this.mView = mView;
        pageIndex = 1;
        pageSize = 10;
        isLoadMore = false;
    }

    @Override
    public void init(Intent intent) {
        commId = intent.getStringExtra("commId");
        id = intent.getStringExtra("id");
        sortCode = intent.getStringExtra("sortCode");
        mView.initActionBar();
        mView.initRecycleView();
        mView.initOnRefresh();
        initData();
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        pageIndex = 1;
        initData();
    }

    @Override
    public void onRefreshLoadMore() {
        isLoadMore = true;
        pageIndex += 1;
        initData();
    }

    @Override
    public void setList(List<MaterialTypeBean> list) {
        if (list == null) list = new ArrayList<MaterialTypeBean>();
        // Depends on the last onRefresh or onRefreshLoadMore call; a null result still reaches the
        // view as an empty list.
        if (!isLoadMore) {
            mView.setList(list);
        } else
            mView.addList(list);
    }

    @Override
    public void showNumberDialog(MaterialTypeBean bean) {
        if (bean == null) return;
        mTypeBean = bean;
        number = bean.getQuantity();
        mView.showNumberDialog(bean.getQuantity());
    }

    @Override
    public void setResult(String string) {
        if (mTypeBean == null) return;
        if (AppUtils.isBlank(string)) {
            mView.showMsg("请输入数量");
            return;
        }
        // Expects an integer string. For example, with stock 5, "6" gives "库存不足", while "3" sets
        // the bean to 3 and returns number 5.
        int input = Integer.valueOf(string);
        if (input > mTypeBean.getQuantity()) {
            mView.showMsg("库存不足");
            return;
        }
        mTypeBean.setQuantity(Integer.valueOf(string));
        mView.setResult(mTypeBean, number);
    }

    /**
     * Requests the page given by pageIndex and pageSize; the results arrive later through setList.
     */
    public void initData(){
        mView.getIncidentMaterialCheckOutList(commId,id,sortCode,pageIndex,pageSize);
    }
}
