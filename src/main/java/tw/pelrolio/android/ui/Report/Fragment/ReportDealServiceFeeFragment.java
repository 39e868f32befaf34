/*
 * Shows the service fees of one report incident in a list and runs the fee requests behind it,
 * while the presenter decides what to load and which controls to show or enable. initView inflates
 * the binding, and initData then creates the presenter and calls its init. The three buttons and
 * the adapter's delete confirmation hand off to the presenter, which calls back into the view
 * methods here to load the list, delete a fee, push fees, create a payment and poll its order
 * status. Request results go back to the presenter, and amount changes go to the hosting
 * ReportDealDetailActivity. Each onResume reloads the list through the presenter.
 */
package tw.pelrolio.android.ui.Report.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportServiceFeeAdapter;
import tw.pelrolio.android.databinding.FeesFabBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDealServiceFeePresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealServiceFeePresenter;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.View.ReportDealServiceFeeView;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.DialogUtil;

/**
 * Implements the view side of the presenter contract plus the adapter's delete callback, so the
 * adapter and presenter both hold this fragment as their listener.
 */
public class ReportDealServiceFeeFragment extends BaseFragment
        implements ReportServiceFeeAdapter.OnCleanClickListener,
        ReportDealServiceFeeView {
    /**
     * Set in initView and used by every view method, so none of them may run before the view is
     * inflated.
     */
    private FeesFabBinding mBinding;
    private ReportServiceFeeAdapter mServiceFeeAdapter;

    /**
     * Created only in initData, so the public forwarding methods setReportDealDetailBean and
     * setReportCanDealPermission must not be called before then.
     */
    private ReportDealServiceFeePresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment hands the root back to the framework, which
        // attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_service_fee, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter receives this fragment as its view, and init is called right after, so
        // callbacks can reach a fully built presenter.
        mPresenter = new ReportDealServiceFeePresenterImpl(this);
        mPresenter.init();
    }

    public void setReportDealDetailBean(String commId, ReportDealDetailBean detailBean, boolean isSearch,
                                        boolean isOffLine) {
        mPresenter.setReportDealDetailBean(commId, detailBean, isSearch, isOffLine);
    }

    @Override
    public void initRecyclerView() {
        // Passing this as the listener routes each delete tap to onCLeanClick below.
        mServiceFeeAdapter = new ReportServiceFeeAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mServiceFeeAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        mBinding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toServiceFeeAddActivity();
            }
        });
        mBinding.btPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onPush();
            }
        });
        mBinding.btFees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toPaymentActivity();
            }
        });
    }

    //    服务费列表
    @Override
    public void getDealServiceFeeInfo(String incidentID, String commID) {
        // Loads the fee list for one incident and community; on failure the presenter still gets a
        // null list, so it can clear or reset its state, and the error text is shown.
        addRequest(PropertyRequests.getIncidentServiceList(incidentID, commID),
                new BaseObserver2<BaseResponse<List<ReportServiceFeeBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<ReportServiceFeeBean>> reportServiceFeeBeanBaseResponse) {
                        mPresenter.setReportServiceFeeList(reportServiceFeeBeanBaseResponse.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        mPresenter.setReportServiceFeeList(null);
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        // Hides the empty-state layout while a reload is in flight, so it does not
                        // stay on screen over results that are about to arrive.
                        mBinding.layoutNoContent.llNoContent.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void setNoContentVisible(int isShow) {
        // The argument is a View visibility constant such as View.VISIBLE or View.GONE, not a
        // boolean flag, because it goes straight to setVisibility.
        mBinding.layoutNoContent.llNoContent.setVisibility(isShow);
    }

    @Override
    public void setLlFeesVisible(int isShow) {
        mBinding.llFees.setVisibility(isShow);
    }

    @Override
    public void toServiceFeeAddActivity(String custID, String roomID, String incidentID, String coordinateNum,
                                        String commId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the add screen if it is already on top instead of stacking a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealServiceFeeAddActivity.class);
        intent.putExtra("param_cust_id", custID);
        intent.putExtra("param_room_id", roomID);
        intent.putExtra("param_incident_id", incidentID);
        intent.putExtra("param_coordinate_num", coordinateNum);
        intent.putExtra("commId", commId);
        // Request code 51 must match the case in onActivityResult, which reads the added amount
        // from the returned extras.
        startActivityForResult(intent, 51);
    }

    @Override
    public void cleanFee(String incidentID, String feesID, final double amount) {
        // Deletes one fee; the reply is JSON with a boolean "Result" and a message in "data". The
        // message is always shown, and only a true result refreshes the list and subtracts the
        // fee's amount from the host activity's total.
        addRequest(PropertyRequests.deleteIncidentFees(incidentID, feesID), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    boolean isSuccess = object.getBoolean("Result");
                    String msg = object.getString("data");
                    showMsg(msg);
                    if (isSuccess) {
                        // Calling onResume re-runs the presenter's list load, so the deleted row
                        // disappears without waiting for a lifecycle event.
                        onResume();
                        // Assumes the host is a ReportDealDetailActivity; any other host throws
                        // ClassCastException here.
                        ReportDealDetailActivity activity = (ReportDealDetailActivity) getActivity();
                        activity.setMinusAmount(amount);
                    }
                } catch (JSONException e) {
                    // A missing "Result" or "data" key, or a reply that is not JSON, lands here
                    // and shows a generic failure message.
                    showMsg("操作失败");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            // The progress indicator needs the host to be a BaseActivity; onFinish hides it again
            // after success or failure.
            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }
        });
    }

    /**
     * Has the same effect as setAdapterClean: both only toggle whether the adapter allows deleting
     * rows.
     */
    @Override
    public void setIsClean(boolean isClean) {
        mServiceFeeAdapter.setCleanEnabled(isClean);
    }

    @Override
    public void setAdapterClean(boolean isClean) {
        mServiceFeeAdapter.setCleanEnabled(isClean);
    }

    @Override
    public void getFeesPush(String serviceFeesList) {
        // Pushes the serialized fee list; the reply is parsed into BaseResponseBean and its data
        // is shown as the message.
        addRequest(PropertyRequests.pushIncidentServiceFees(serviceFeesList), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(s,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                showMsg(baseResponseBean.getData().toString());
                if (baseResponseBean.isResult()) {
                    // After a successful push the button is disabled and given the banned
                    // background, so the same fees cannot be pushed twice from this screen.
                    setBtPushEnable(false);
                    setBtPushBackground(R.drawable.fragment_ban);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }
        });
    }

    @Override
    public void toScanView(int type) {
        // The type doubles as the request code; only type 2 is handled in onActivityResult, where
        // the scanned text goes to the presenter.
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), type);
    }

    @Override
    public void getOnPay(String custID, String roomID, String incidentID, String price) {
        // Creates a payment order; on a true result the data field holds the order number, which
        // the presenter takes to start status polling. A false result shows nothing.
        addRequest(PropertyRequests.createPolyPayment(custID, roomID, incidentID, price), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(s,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());

                if (baseResponseBean.isResult()) {
                    mPresenter.getQueryOrderStatus(baseResponseBean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }
        });
    }

    @Override
    public void getQueryOrderStatus(final String orderNum) {
        // Polls the order status: a true result announces the payment and reloads the fee list,
        // and a false one asks the presenter to query the same order again. The chain ends on
        // success or on a request failure, which shows nothing.
        addRequest(PropertyRequests.queryPolyOrderStatus(orderNum), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(s,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (baseResponseBean.isResult()) {
                    showMsg("支付成功");
                    mPresenter.getDealServiceFeeInfo();
                } else {
                    mPresenter.getQueryOrderStatus(orderNum);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onStart() {
                ((BaseActivity) getActivity()).setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                ((BaseActivity) getActivity()).setProgressVisible(false);
            }
        });
    }

    @Override
    public void setBtPushEnable(boolean isEnable) {
        mBinding.btPush.setEnabled(isEnable);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtPushBackground(int bacRes) {
        mBinding.btPush.setBackground(ContextCompat.getDrawable(getContext(), bacRes));
    }

    @Override
    public void setBtFeesEnable(boolean isEnable) {
        mBinding.btFees.setEnabled(isEnable);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtFeesBackground(int bacRes) {
        mBinding.btFees.setBackground(ContextCompat.getDrawable(getContext(), bacRes));
    }

    @Override
    public void showFeesDialog() {
        // A plain notice with a single confirm button and no action, telling the user there are no
        // outstanding fees.
        new AlertDialogBuilder(getContext())
                .init()
                .setCancelable()
                .setTitle("提示")
                .setMessage("暂无欠费")
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void toPaymentActivity(String costTitle, String mFeesID, String mRoomID, String mCustID) {
        Intent intent = new Intent();
        // Started without a result code, so a payment made there is picked up by the list reload
        // in onResume when this fragment comes back.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PaymentActivity.class);
        intent.putExtra("costTitle", costTitle);
        intent.putExtra("mFeesID", mFeesID);
        intent.putExtra("mRoomID", mRoomID);
        intent.putExtra("mCustID", mCustID);
        startActivity(intent);
    }

    @Override
    public void setReportServiceFeeList(List<ReportServiceFeeBean> list) {
        // The presenter decides what list reaches here, including after a failed load where it was
        // handed null.
        mServiceFeeAdapter.setData(list);
    }


    /**
     * Suppresses lint's restricted-API warning on setting the floating button's visibility
     * directly.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setFabAddVisible(int isShow) {
        mBinding.fabAdd.setVisibility(isShow);
    }

    public void setReportCanDealPermission(boolean isDeal, boolean cleanEnabled, boolean pushEnabled) {
        mPresenter.setReportCanDealPermission(isDeal, cleanEnabled, pushEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the add and payment screens, so the list
        // reflects their changes.
        mPresenter.getDealServiceFeeInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // Scan results come back under the "result" extra and are handed to the presenter
                // as the scanned equipment code.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String result = bundle.getString("result");
                    mPresenter.onScanEquipment(result);
                }
                break;
            case 51:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing "amount" extra yields 0, which is then set on the host activity as
                    // the amount.
                    double amount = data.getDoubleExtra("amount", 0);
                    ReportDealDetailActivity activity = (ReportDealDetailActivity) getActivity();
                    activity.setAmount(amount);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCLeanClick(final ReportServiceFeeBean bean) {
        // Only a confirmed "yes" hands the bean to the presenter for deletion; "no" does nothing.
        // The prompt names the fee so the user can check the right row.
        DialogUtil.getInstance().showDialog(getContext(), new DialogUtil.DialogListener() {
            @Override
            public void yes() {
                mPresenter.cleanFee(bean);
            }

            @Override
            public void no() {

            }
        }, "提示", "是否确认删除【" + bean.getCostName() + "】这条记录", R.color.material_blue, false, "", "");
    }

    public void onPush(ReportServiceFeeBean bean) {

    }

    public void onFees(ReportServiceFeeBean bean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.setIsPay(false);
    }
}
