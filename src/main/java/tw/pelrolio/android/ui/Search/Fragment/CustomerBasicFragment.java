/*
 * Shows one customer's basic profile as a set of text fields, with the landline and mobile fields
 * clickable to call. initView inflates the binding and creates the presenter. initData reads the
 * customer ID from the host intent, calls mPresenter.init and makes the single info request.
 * getBasicHttp parses the reply into a CustomerBasic and hands it to mPresenter.setBasicText, and
 * the per-field setters put each value on screen. Calling is delegated to the host activity, which
 * must be a CustomerInfoActivity.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerBasic;
import tw.pelrolio.android.databinding.CustomerInfoBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.Presenter.CustomerBasicPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerBasicPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerBasicView;
import tw.pelrolio.android.util.AppUtils;

public class CustomerBasicFragment extends BaseFragment implements CustomerBasicView {


    private CustomerBasicPresenter mPresenter;
    private CustomerInfoBinding mBinding;
    /**
     * Customer ID from the host intent's "CustID" extra, sent once in the info request.
     */
    private String custID;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_basicinformation, container, false);
        mPresenter = new CustomerBasicPresenterImpl(this);
        return mBinding.getRoot();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        custID = getActivity().getIntent().getStringExtra("CustID");
        // init is called on the presenter before the request is made, so any setup it does is in
        // place when the reply arrives.
        mPresenter.init();
        mPresenter.getBasicHttp(custID);
    }


    @Override
    public void initListener() {
        // The landline field calls callContact on the presenter, while the mobile field below
        // calls moveCallContact, so the two fields take different presenter paths.
        mBinding.customerLandlinePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.callContact();
            }
        });

        mBinding.customerMobilePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.moveCallContact();
            }
        });

    }

    @Override
    public void getBasicHttp(String custid) {
        // Uses type argument 0 with page 1 and page size 10. The reply is read as one
        // CustomerBasic object, not as a list.
        addRequest(PropertyRequests.getCustomerInfo(custid, 0, 1, 10),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        BaseResponseBean baseResponse = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        if (baseResponse.isResult()) {
                            // The envelope's data is turned back into a string and parsed again as
                            // a CustomerBasic.
                            CustomerBasic bean = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<CustomerBasic>() {
                            }.getType());
                            mPresenter.setBasicText(bean);
                        } else {
                            // On a false result the data's text is shown as the message, and the
                            // fields keep whatever they held.
                            showMsg(baseResponse.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNoConnection, String msg) {
                        // A failure shows the message and changes no field.
                        showMsg(msg);
                    }

                    // Unlike the list tabs, this request shows no progress indicator; both hooks
                    // are empty.
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    @Override
    public void setTvCustTypeNameText(String text) {
        //客户类型
        mBinding.customerType.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvCustNameText(String text) {
        //客户姓名
        mBinding.customerAppellation.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvSexText(String text) {
        //性别
        mBinding.customerSex.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvPaperCodeText(String text) {
        //证件号码
        mBinding.customerNumber.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvFixedTelText(String text) {
        //固定电话
        mBinding.customerLandlinePhone.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvMobilePhoneText(String text) {
        //移动电话
        mBinding.customerMobilePhone.setText(AppUtils.isBlank(text) ? "" : AppUtils.maskPhoneNumber(text));
    }

    @Override
    public void setTvAddressText(String text) {
        //住宅地址
        mBinding.customerId.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvPostCodeText(String text) {
        //邮编
        mBinding.customerEmail.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvEMailText(String text) {
        //电子邮箱
        mBinding.customerRecipients.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void callContact(String contact) {
        ((CustomerInfoActivity) getActivity()).showCallDialog(contact);
    }

    @Override
    public void setNationlityText(String text) {
        //国籍
        mBinding.nationality.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvPaperTypeText(String text) {
        //证件类型
        mBinding.customerName.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvBirthDayText(String text) {
        //出生日期
        mBinding.date.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvWorkUnitText(String text) {
        //工作单位
        mBinding.unit.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvJobText(String text) {
        //职务
        mBinding.vocation.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setTvRecipientText(String text) {
        //联系人
        mBinding.customerRecipients.setText(AppUtils.isBlank(text) ? "" : text);

    }

    @Override
    public void setTvRemarkText(String text) {
        //客户备注
        mBinding.remark.setText(AppUtils.isBlank(text) ? "" : text);
    }

    @Override
    public void setListInterest(List<String> listInterest) {
        //客户趣味
        mBinding.interest.setText(AppUtils.joinWithComma(listInterest));
    }
}
