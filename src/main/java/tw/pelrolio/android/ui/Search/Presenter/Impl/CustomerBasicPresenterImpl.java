package tw.pelrolio.android.ui.Search.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerBasic;
import tw.pelrolio.android.ui.Search.Presenter.CustomerBasicPresenter;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerBasicView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Presenter that fills one customer's basic info and dials its phone numbers.
 */
public class CustomerBasicPresenterImpl implements CustomerBasicPresenter {
    private CustomerBasicView mView;
    CustomerBasic customerBasic;

    @Override
    public void getBasicHttp(String custGid) {
        mView.getBasicHttp(custGid);
    }

    @Override
    public void setBasicText(CustomerBasic customerBasic) {
        // Every field defaults to empty text, and interests to an empty list, so a null customer
        // clears the view instead of leaving old values.
        String custTypeName = "", custName = "", sex = "", paperCode = "", paperName = "", birthday = "", workUnit = "", job = ""
                , fixedTel = "", mobilePhone = "", address = "", postCode = "", recipient = "", Nationality = "", remark = "";
        List<String> listInterest = new ArrayList<>();
        // Stored for callContact() and moveCallContact(). While it is null, both do nothing.
        this.customerBasic = customerBasic;
        if (this.customerBasic != null) {
            custTypeName = this.customerBasic.getCustTypeName();
            custName = this.customerBasic.getCustName();
            sex = this.customerBasic.getSex();
            paperCode = this.customerBasic.getPaperCode();
            paperName = this.customerBasic.getPaperName();
            birthday = this.customerBasic.getBirthday();
            workUnit = this.customerBasic.getWorkUnit();
            job = this.customerBasic.getJob();
            fixedTel = this.customerBasic.getFixedTel();
            mobilePhone = this.customerBasic.getMobilePhone();
            address = this.customerBasic.getAddress();
            postCode = this.customerBasic.getPostCode();
            recipient = this.customerBasic.getRecipient();
            Nationality = this.customerBasic.getNationality();
            listInterest = this.customerBasic.getInterests();
            remark = this.customerBasic.getMemo();
        }

        // Every setter is called even when the customer is null, so no field keeps data from an
        // earlier customer.
        mView.setTvCustNameText(custName);
        mView.setTvCustTypeNameText(custTypeName);
        mView.setTvSexText(sex);
        mView.setNationlityText(Nationality);
        mView.setTvPaperTypeText(paperName);
        mView.setTvPaperCodeText(paperCode);
        mView.setTvBirthDayText(birthday);
        mView.setTvWorkUnitText(workUnit);
        mView.setTvJobText(job);
        mView.setTvFixedTelText(fixedTel);
        mView.setTvMobilePhoneText(mobilePhone);
        mView.setTvAddressText(address);
        mView.setTvPostCodeText(postCode);
        mView.setTvRecipientText(recipient);
        mView.setListInterest(listInterest);
        mView.setTvRemarkText(remark);

    }

    @Override
    public void init() {
        mView.initListener();
    }

    public CustomerBasicPresenterImpl(CustomerBasicView mView) {
        this.mView = mView;
    }

    @Override
    public void callContact() {
        // Nothing happens until setBasicText() has received a non-null customer.
        if (customerBasic == null) {
            return;
        }
        // A fixed line has no set length (12345678, 0755-1234567), so only its digits are checked.
        if (AppUtils.isBlank(customerBasic.getFixedTel())) {
            mView.showMsg("未填写联系电话");
        } else {
            try {
                // parseLong is used only as a check, on the number without its dashes. It throws on
                // letters or spaces, and the parsed value is discarded.
                Long.parseLong(customerBasic.getFixedTel().replace("-", ""));
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误");
                return;
            }
            mView.callContact(customerBasic.getFixedTel());
        }
    }

    @Override
    public void moveCallContact() {
        if (customerBasic == null) {
            return;
        }
        // The mobile field must be 11 characters that parse as a number.
        if (AppUtils.isBlank(customerBasic.getMobilePhone())) {
            mView.showMsg("未填写联系电话");
        } else if (customerBasic.getMobilePhone().length() != 11) {
            mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
        } else {
            try {
                Long.parseLong(customerBasic.getMobilePhone());
            } catch (NumberFormatException e) {
                mView.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            }
            mView.callContact(customerBasic.getMobilePhone());
        }
    }
}
