package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.ui.Search.Presenter.CustomerFamilyPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerFamilyView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter for the family member list and for dialling a member's mobile number.
 */
public class CustomerFamilyPresenterImpl implements CustomerFamilyPresenter{
    private CustomerFamilyView mView;
    private int pageIndex;
    private CustomerFamily customerFamily;
    private boolean isCanLoadMore;
    private boolean isLoadMore;

    @Override
    public void getFamilyAsk(String keyWord,boolean isLoadMore) {
        // Stored so setFamilyList() knows whether to append or replace.
        this.isLoadMore=isLoadMore;
        if (isLoadMore) {
            // pageIndex starts at 0, so a load-more before any fresh search asks for page 1.
            pageIndex++;
        } else {
            //重新搜索
            pageIndex = 1;
        }
        mView.getFamilyAsk(keyWord,pageIndex);
    }

    @Override
    public void setFamilyList(List<CustomerFamily> list) {
        if (list==null){
            list=new ArrayList<>();
        }

        // Fewer than 10 items means this was the last page.
        if (AppUtils.isListEmpty(list)||list.size()<10){
            //当数据量没满足一页的时候，不提供加载下一页
            isCanLoadMore = false;
        } else {
            isCanLoadMore = true;
        }

        // The flag is cleared so the next result replaces the list unless another load-more is
        // made.
        if (isLoadMore) {
            //重置加载更多标志
            isLoadMore = false;
            mView.addCustomerList(list);
        } else {
            mView.setFamily(list);
        }
    }

    @Override
    public void callContact() {
        // Reads the stored customerFamily. Only an 11-character value that parses as a long is
        // dialled.
        if (AppUtils.isBlank(customerFamily.getMobilePhone())) {
            mView.showMsg("未填写联系电话");
        } else if (customerFamily.getMobilePhone().length() != 11) {
            mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
        } else {
            try {
                Long.parseLong(customerFamily.getMobilePhone());
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            mView.callContact(customerFamily.getMobilePhone());
        }
    }

    @Override
    public void initRecycleview() {
        mView.initRecycleview();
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

    public CustomerFamilyPresenterImpl(CustomerFamilyView mView) {
        this.mView = mView;
    }
}
