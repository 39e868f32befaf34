/*
 * Shows one customer's arrears: the record count and amounts, a detail list, the customer name and
 * two call buttons. initView inflates the binding and creates the presenter. initData then reads
 * the customer ID from the host intent, asks the presenter to set up the list and fetch the
 * detail, and routes both call buttons to the presenter. getArrearsAsk passes the parsed detail
 * bean to mPresenter.setArrearsDetail, and the screen is filled through setTopData, setDetailList
 * and setCustData. Calls go through callPhone for a single number, or through showPhoneDialog,
 * which lets the user choose from several numbers and then ends in callPhone.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.functions.Consumer;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.ArrearsDetailAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Search.CustomerArrears;
import tw.pelrolio.android.databinding.FragmentCustomerArrearsBinding;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerArrearsPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerArrearsPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerArrearsView;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;

public class CustomerArrearsFragment extends BaseFragment implements CustomerArrearsView {


    private CustomerArrearsPresenter mPresenter;
    private FragmentCustomerArrearsBinding mBinding;
    private String custID;
    private ArrearsDetailAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_arrears, container, false);
        mPresenter = new CustomerArrearsPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initData uses mBinding and mPresenter, so it needs initView to have run first.
        custID = getActivity().getIntent().getStringExtra("CustID");
        mPresenter.initRecycleview();
        mPresenter.getArrearsAsk(custID);
        // Both buttons make the same presenter call, so they behave the same way.
        mBinding.callButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.callPhone();
            }
        });
        mBinding.callButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.callPhone();
            }
        });
    }

    @Override
    public void getArrearsAsk(String custId, int page) {
        // Only the customer ID is sent. page is not part of this request.
        addRequest(ApiService.getArrearsDetail(custId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean baseResponse = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // A true result means data holds one detail object; a false result means it holds
                // a message.
                if (baseResponse.isResult()) {
                    // The data is turned back into a string and parsed again as a single
                    // ArrearsDetailBean, not a list.
                    ArrearsDetailBean bean = new Gson().fromJson(baseResponse.getData().toString(), new TypeToken<ArrearsDetailBean>() {
                    }.getType());
                    mPresenter.setArrearsDetail(bean);
                } else {
                    // On a false result only the message is shown; the presenter is not called and
                    // the screen keeps its current values.
                    showMsg(baseResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNoConnection, String msg) {
                // A failure reports null through setArrearsList, not through setArrearsDetail,
                // which the success path uses.
                mPresenter.setArrearsList(null);
            }

            @Override
            protected void onStart() {
                // The progress indicator spans the request from start to onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void initRecycleView() {
        // Only the adapter is attached here. No divider or scroll listener is added, so this list
        // has no load-more trigger.
        mAdapter = new ArrearsDetailAdapter(getActivity());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setArrears(List<CustomerArrears> customerArrears) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setSumList(String sumList) {

    }

    @Override
    public void addCustomerList(List<CustomerArrears> beanList) {

    }

    @Override
    public void setTopData(int count, double principalAmount, double lateFeeAmount) {
        // Example: a count of 3 becomes "3笔". Each text is passed to AppUtils.buildColorSpanText
        // with text_yellow and the arguments 0 and 1.
        mBinding.count.setText(AppUtils.buildColorSpanText(count + "笔", R.color.text_yellow, 0, 1));
        // Doubles use Java's default formatting, so a principal of 100 shows as "100.0元".
        mBinding.principalAmount.setText(AppUtils.buildColorSpanText(principalAmount + "元", R.color.text_yellow, 0, 1));
        mBinding.lateFeeAmount.setText(AppUtils.buildColorSpanText(lateFeeAmount + "元", R.color.text_yellow, 0, 1));
        // The two doubles are added before the string is joined, because + is evaluated from left
        // to right: 100.0 + 25.5 + "元" gives "125.5元", not "100.025.5元".
        mBinding.totalAmount.setText(AppUtils.buildColorSpanText(principalAmount + lateFeeAmount + "元", R.color.text_yellow, 0, 1));
    }

    @Override
    public void setDetailList(List<ArrearsDetailBean.DetailsBean> detailList) {
        // The adapter receives the detail groups directly; there is no empty-view handling here.
        mAdapter.setGroups(detailList);
    }

    @Override
    public void setCustData(String custName, String custTel) {

        //客户名称
        mBinding.customerName.setText(AppUtils.isBlank(custName) ? "" : custName);
    }

    @Override
    public void callPhone(final String tel) {
        // The dialer opens only if CALL_PHONE is granted. Otherwise the number goes to the
        // clipboard so the user can still dial it by hand.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // ACTION_DIAL opens the dialer with the number filled in, and the user still
                    // presses call.
                    Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    startActivity(phone);
                } else {
                    // When permission is denied, the number is copied as plain text and a message
                    // tells the user to dial it.
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("报事联系电话", tel));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void showPhoneDialog(final List<String> phoneList) {
        // The list is copied to an array for ArrayAdapter, in the same order, so a clicked
        // position indexes the same number in phoneList.
        String[] phoneArray = phoneList.toArray(new String[phoneList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ListView listView = new ListView(getActivity());
        builder.setView(listView);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, phoneArray));
        final AlertDialog alertDialog = builder.create();
        // Tapping outside the dialog closes it without calling.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen number goes through callPhone, so the same permission check and
                // clipboard fallback apply.
                callPhone(phoneList.get(position));
                alertDialog.dismiss();
            }
        });
    }
}
