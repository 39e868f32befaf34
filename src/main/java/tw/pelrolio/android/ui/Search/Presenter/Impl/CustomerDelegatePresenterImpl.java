package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDelegate;
import tw.pelrolio.android.ui.Search.Presenter.CustomerDelegatePresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerDelegateView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter for the delegate list and for dialling a delegate's mobile number.
 */
public class CustomerDelegatePresenterImpl implements CustomerDelegatePresenter {
    private CustomerDelegateView mView;
    private int pageIndex;
    private boolean isCanLoadMore;
    private boolean isLoadMore;
    private CustomerDelegate customerDelegate;

    @Override
    public void getDelegateAsk(String keyWord) {
        // The flag is always set, so each call advances pageIndex by one. The first call asks for
        // page 1 because pageIndex starts at 0.
        isLoadMore = true;
        if (isLoadMore) {
            pageIndex++;
        } else {
            //重新搜索
            pageIndex = 1;
        }
        mView.getDelegateAsk(keyWord, pageIndex);
    }

    @Override
    public void setDelegateList(List<CustomerDelegate> Delegatelist) {
        if (Delegatelist == null) {
            Delegatelist = new ArrayList<>();
        }

        // Fewer than 10 items means there is no further page.
        if (AppUtils.isListEmpty(Delegatelist) || Delegatelist.size() < 10) {
            //当数据量没满足一页的时候，不提供加载下一页
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }

        // Both branches append, so every result adds to the list already shown.
        if (isLoadMore) {
            //重置加载更多标志
            isLoadMore = false;
            mView.addCustomerList(Delegatelist);
        } else {
            mView.addCustomerList(Delegatelist);
        }
    }

    @Override
    public void callContact() {
        // Reads the stored customerDelegate. The same 11-character numeric rule as setCallPhone()
        // applies.
        if (AppUtils.isBlank(customerDelegate.getMobile())) {
            mView.showMsg("未填写联系电话");
        } else if (customerDelegate.getMobile().length() != 11) {
            mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
        } else {
            try {
                Long.parseLong(customerDelegate.getMobile());
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            mView.callContact(customerDelegate.getMobile());
        }
    }

    @Override
    public void init() {
        // The recycler view is set up here, before listeners are attached.
        mView.initRecycleView();
        mView.initListener();
    }

    @Override
    public void initRecycleview() {

    }

    @Override
    public void setCallPhone(String CallPhone) {
        // The number is dialled only when it is 11 characters and parses as a long. Otherwise a
        // message is shown and nothing is dialled.
        if (AppUtils.isBlank(CallPhone)) {
            mView.showMsg("未填写联系电话");
        } else if (CallPhone.length() != 11) {
            mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
        } else {
            try {
                Long.parseLong(CallPhone);
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            mView.callContact(CallPhone);
        }
    }

    @Override
    public boolean canLoadMore() {
        return isCanLoadMore;
    }

    public CustomerDelegatePresenterImpl(CustomerDelegateView mView) {
        this.mView = mView;
    }
}
