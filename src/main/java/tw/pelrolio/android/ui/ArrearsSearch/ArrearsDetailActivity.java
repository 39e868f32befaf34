/*
 * Shows one customer's arrears detail, totals and selectable fee rows, and acts as the view for
 * ArrearsDetailPresenterImpl, which is built with this activity so it can call the init, request,
 * set and navigation methods here. onCreate binds the layout first, then creates the presenter and
 * hands it the launch intent. Clicks are forwarded to the presenter, and screen changes happen in
 * the to...Activity methods, each starting a target with SINGLE_TOP and its own extra keys.
 * Requests go through addRequest with a BaseObserver2 whose onSuccess parses the JSON reply and
 * passes the parsed bean to the presenter. Calling a customer either dials straight away or first
 * offers a dialog of numbers.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.reactivex.functions.Consumer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.DetailAdapter;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ChargeDetailBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsDetailContract;
import tw.pelrolio.android.ui.ArrearsSearch.Impl.ArrearsDetailPresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.QrCodeActivity;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;

/**
 * 欠费详情
 */
public class ArrearsDetailActivity extends BaseActivity
        implements DetailAdapter.AdapterListener, ArrearsDetailContract.ArrearsDetailView {

    /**
     * Public extra-key names; cust_id and room_id hold the same text as the literal keys that
     * toArrearsRegisterActivity puts on its intent.
     */
    public static final String cust_id = "cust_id";
    public static final String cust_phone = "cust_phone";
    public static final String cust_name = "cust_name";
    public static final String room_id = "room_id";

    private ChargeDetailBinding mBinding;
    private ArrearsDetailContract.ArrearsDetailPresenter mPresenter;
    /**
     * Assigned only in initRecyclerView; the register, pay and select-all clicks read it, so they
     * depend on that method having run before any tap.
     */
    private DetailAdapter mAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter starts, since every view method here reaches
        // its widgets through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_detail);
        mPresenter = new ArrearsDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // The toolbar's own title is blanked so only tvTitle shows text; tvRight becomes the 更多信息
        // link wired up in initListener.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("欠费详情");
        mBinding.includeToolbar.tvRight.setText("更多信息");
    }

    @Override
    public void initListener() {
        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read at click time, so it reflects whichever rows are checked
                // when the button is pressed; pay below reads the same id.
                mPresenter.toArrearsRegisterActivity(mAdapter.getSelectedId());
            }
        });
        mBinding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toArrearsHurryActivity();
            }
        });
        // The phone icon and the phone text both lead to the same presenter call.
        mBinding.ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.callPhone();
            }
        });
        mBinding.tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.callPhone();
            }
        });
        mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toPaymentActivity(mAdapter.getSelectedId());
            }
        });
        mBinding.btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.selectAll();
            }
        });
        mBinding.tvCustName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toCustomerDetail();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new DetailAdapter(this, this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getArrearsDetail(String custId) {
        // This observer's onStart and onFinish are empty, so the detail load shows no progress
        // indicator, unlike getGenerateOrder.
        addRequest(ApiService.getArrearsDetail(custId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {

                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // JSON keys are case-sensitive. The body must carry "Result" and a lowercase
                    // "data" or a capitalized "Data"; a missing key throws JSONException.
                    boolean result = jsonObject.getBoolean("Result");
                    // When both keys are present, lowercase data wins because has is checked
                    // first.
                    String data = jsonObject.has("data") ? jsonObject.getString("data") : jsonObject.getString("Data");
                    if (result) {
                        Gson gson = new Gson();
                        // On a true Result the data string is itself JSON and is parsed into one
                        // ArrearsDetailBean for the presenter.
                        ArrearsDetailBean datas = (ArrearsDetailBean) gson.fromJson(data, new TypeToken<ArrearsDetailBean>() {
                        }.getType());
                        mPresenter.setArrearsDetail(datas);
                    } else {
                        // On a false Result the data text is shown to the user as the error
                        // message.
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing key ends here with only a stack trace; the
                    // user sees no message and the screen stays unfilled.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Network and other failures show the message BaseObserver2 supplies.
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setTopData(int count, double totalAmount, double lateFeeAmount) {
        mBinding.tvCount.setText(AppUtils.buildColorSpanText(count + "笔", R.color.text_yellow, 0, 1));
        mBinding.tvAmount.setText(AppUtils.buildColorSpanText(totalAmount + "元", R.color.text_yellow, 0, 1));
        mBinding.tvLateFee.setText(AppUtils.buildColorSpanText(lateFeeAmount + "元", R.color.text_yellow, 0, 1));
        // Addition runs left to right, so the two doubles are summed before 元 is appended: 100.0
        // and 5.5 give 105.5元, not 100.05.5元.
        mBinding.tvTotal.setText(AppUtils.buildColorSpanText(totalAmount + lateFeeAmount + "元", R.color.text_yellow, 0, 1));
    }

    @Override
    public void setDetailList(List<ArrearsDetailBean.DetailsBean> detailList) {
        mAdapter.setItems(detailList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setTvCustName(String custName) {
        // A blank name shows 无, so the tappable label always ends in (查看详情), even when no name is
        // known.
        mBinding.tvCustName.setText((AppUtils.isBlank(custName) ? "无" : custName) + "(查看详情)");
    }

    @Override
    public void setTvPhone(String customerCellPhone) {
        // Only the icon hides for a blank number; tvCallPhone keeps its click listener.
        mBinding.ivCallPhone.setVisibility(AppUtils.isBlank(customerCellPhone) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void toArrearsRegisterActivity(String cust_id, String room_id, String mFeesID) {

        Intent intent = new Intent();
        // Every navigation method here sets SINGLE_TOP, so a target that is already on top of the
        // stack is reused rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, ArrearsRegisterActivity.class);
        intent.putExtra("cust_id", cust_id);
        intent.putExtra("room_id", room_id);
        intent.putExtra("mFeesID", mFeesID);
        startActivity(intent);
    }

    @Override
    public void toArrearsHurryActivity(String custId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, ArrearsHurryActivity.class);
        // This key equals ArrearsHurryActivity.mCustId, the constant that screen declares for the
        // customer id.
        intent.putExtra("mCustId", custId);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returning true marks every menu item as handled, though only home does anything.
        return true;
    }

    public void oncLick(List<ArrearsDetailBean.DetailsBean> selected) {

    }

    @Override
    public void callPhone(final String phone) {
        // requestPermission hands the grant result to this Consumer; either way the user still
        // ends up with the number, in the dialer or on the clipboard.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    // On denial the number is copied as plain text under a label so it can be
                    // pasted by hand, and showMsg tells the user.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", phone);
                    cm.setPrimaryClip(mClipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void showPhoneDialog(final List<String> cellPhoneList) {
        // The array keeps the list order, so a clicked position indexes the same entry in
        // cellPhoneList.
        final String[] stringItems = cellPhoneList.toArray(new String[cellPhoneList.size()]);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final ListView listView = new ListView(this);
        builder.setView(listView);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                stringItems);
        listView.setAdapter(adapter);

        final AlertDialog dialog = builder.create();
        // Tapping outside closes the dialog without dialing anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


        // 设置条目点击监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callPhone(cellPhoneList.get(position));
                // Each pick starts a call attempt and then closes the dialog.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toPaymentActivity(String feesTitle, String mFeesID, String mRoomID, String mCustID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, PaymentActivity.class);
        intent.putExtra("costTitle", feesTitle);
        intent.putExtra("mFeesID", mFeesID);
        intent.putExtra("mRoomID", mRoomID);
        intent.putExtra("mCustID", mCustID);
        startActivity(intent);
    }


    @Override
    public void toCustomerDetail(String custID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The key is CustID, capitalised, unlike the mCustId key used for the hurry screen.
        intent.putExtra("CustID", custID);
        intent.setClass(ArrearsDetailActivity.this, CustomerInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void getGenerateOrder(String roomId, String custId, String requestData) {
        // Unlike the detail load, this request shows a progress indicator from onStart until
        // onFinish.
        addRequest(ApiService.getGenerateOrder(roomId, custId, requestData), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                Gson gson = new Gson();
                // The body is first read as a BaseResponseBean; on success its Data is turned back
                // into a string with toString and parsed a second time as a PaymentBean.
                BaseResponseBean response = (BaseResponseBean) gson.fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    PaymentBean datas = (PaymentBean) gson.fromJson(response.getData().toString(), new TypeToken<PaymentBean>() {
                    }.getType());
                    // The parsed order goes to the presenter rather than straight to the QR
                    // screen.
                    mPresenter.toQrCodeActivity(datas);
                } else {
                    // On a false Result the Data text is the message shown.
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toQrCodeActivity(String merOrderNo, String code,String payTitle) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ArrearsDetailActivity.this, QrCodeActivity.class);
        intent.putExtra("merOrderNo", merOrderNo);
        intent.putExtra("code", code);
        // PayTitle is capitalised while merOrderNo and code are not; the receiving screen has to
        // read the same spelling.
        intent.putExtra("PayTitle",payTitle);
        startActivity(intent);
    }
}
