package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Search.CustomerArrears;
import tw.pelrolio.android.ui.Search.Presenter.CustomerArrearsPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerArrearsView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter for the arrears list and one customer's arrears detail.
 */
public class CustomerArrearsPresenterImpl implements CustomerArrearsPresenter {
    private CustomerArrearsView mView;
    private int pageIndex;
    private String mPhone;
    private boolean isCanLoadMore;
    private boolean isLoadMore;

    @Override
    public void getArrearsAsk(String keyWord) {
        // The flag is always set, so each call advances pageIndex by one. The first call asks for
        // page 1 because pageIndex starts at 0.
        isLoadMore=true;
        if (isLoadMore) {
            pageIndex++;
        } else {
            //重新搜索
            pageIndex = 1;
        }
        mView.getArrearsAsk(keyWord,pageIndex);
    }

    @Override
    public void setArrearsList(List<CustomerArrears> list) {
        if (list==null){
            list=new ArrayList<>();
        }

        // Fewer than 10 items means there is no further page.
        if (AppUtils.isListEmpty(list)||list.size()<10){
            //当数据量没满足一页的时候，不提供加载下一页
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }

        // Both branches append, so every result adds to the list already shown.
        if (isLoadMore) {
            //重置加载更多标志
            isLoadMore = false;
            mView.addCustomerList(list);
        } else {
            mView.addCustomerList(list);
        }

    }

    @Override
    public void initRecycleview() {
        mView.initRecycleView();
    }

    @Override
    public void setSumList(String sumList) {
        // A null sum is shown as empty text so the previous value is cleared.
        if (sumList==null){
            mView.setSumList("");
            return;
        }

        mView.setSumList(sumList);
    }

    @Override
    public boolean canLoadMore() {
        return isCanLoadMore;
    }

    public CustomerArrearsPresenterImpl(CustomerArrearsView mView) {
        this.mView = mView;
    }

    @Override
    public void setArrearsDetail(ArrearsDetailBean detail) {
        // With a null detail nothing is updated, and mPhone keeps its previous value.
        if (detail != null) {
            mView.setTopData(detail.getArrearageNum(), detail.getDebtsAmountCount(),
                    detail.getDebtsLateAmountCount());

            // Kept for callPhone(), which may need to split it.
            mPhone = detail.getMobilePhone();
            mView.setCustData(detail.getCustName(), mPhone);

            List<ArrearsDetailBean.DetailsBean> list = detail.getDetails();
            if (list == null) {
                list = new ArrayList<>();
            }
            mView.setDetailList(list);
        }
    }

    @Override
    public void callPhone() {
        // Blank shows a message and a single number is dialled directly. A comma-separated value
        // opens a dialog listing each part to choose from.
        if (AppUtils.isBlank(mPhone)) {
            mView.showMsg("未设置电话号码");
        } else if (!AppUtils.isBlank(mPhone) && !mPhone.contains(",")) {
            mView.callPhone(mPhone);
        } else {
            mView.showPhoneDialog(AppUtils.splitToList(mPhone));
        }
    }
}
