/*
 * Shows the payable services in an expandable list with a total amount and a pay button, reloading
 * from the server on every resume and on pull-to-refresh. The fragment fires the paid-service
 * request and hands the parsed services to the presenter; display items come back through setList
 * and the total through setTvAmountText. Taps in the list reach the presenter through oncLick, and
 * the pay button goes through the presenter to toPaymentActivity, which starts the payment screen
 * with the chosen fees.
 */
package tw.pelrolio.android.ui.LinePayment.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.ServerExpandableAdapter;
import tw.pelrolio.android.databinding.FragmentServerBinding;
import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentServerContract;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.Presenter.PaymentServerPresenterImpl;

/**
 * 缴费主界面
 */

public class PaymentServerFragment extends BaseNewFragment
        implements ServerExpandableAdapter.ServerClickListener, PaymentServerContract.PaymentServerView {
    private ServerExpandableAdapter mAdapter;
    private FragmentServerBinding mBinding;
    private PaymentServerContract.PaymentServerPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = (FragmentServerBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_server, container, false);
        mPresenter = new PaymentServerPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init();
    }

    @Override
    public void initRecycleView() {
        // This fragment is the adapter's click listener, so selections in the list come back
        // through oncLick.
        mAdapter = new ServerExpandableAdapter(getContext(), this);
        mBinding.lvService.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toPaymentActivity();
            }
        });
    }
    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh reruns the same load that onResume triggers.
                mPresenter.initData();
            }
        });
    }
    @Override
    public void getPaidServiceList() {
        addRequest(PropertyRequests.getPaidServiceList(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String string) {
                try {
                    // Parsed with org.json rather than BaseResponseBean; if "Result" or "data" is
                    // missing, the getters throw JSONException, which is only printed, so neither
                    // a list nor a message appears.
                    JSONObject response = new JSONObject(string);
                    boolean flag = response.getBoolean("Result");
                    String data = response.getString("data");
                    if (flag) {
                        // Here data is read as a string, so it must hold the service list as JSON
                        // array text.
                        List<ServiceBean> names = new Gson().fromJson(data
                                , new TypeToken<List<ServiceBean>>() {
                                }.getType());
                        mPresenter.setList(names);
                    } else {
                        // On a false result the data string is shown as the message.
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean errorNetWork, String msg) {
                showMsg(msg);
            }
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Stops both the refresh and load-more animations along with the progress
                // indicator, so a pull gesture does not stay stuck spinning.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setList(List<PaymentServerBean> services) {
        // Display items arrive already built by the presenter from the service list.
        mAdapter.setServers(services);
    }

    /**
     * The extra keys are what PaymentActivity reads: the fee ids go under "mFeesID" and the
     * customer id under "mCustID"; the amount is not sent. With SINGLE_TOP, if PaymentActivity is already on top, no
     * second copy is started; the intent is delivered to the running one instead.
     */
    @Override
    public void toPaymentActivity(String amount, String costNames, String feesIDs, String roomID, String custID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        // costNames goes under costTitle and roomID under mRoomID, alongside the two keys named
        // above.
        intent.putExtra("costTitle", costNames);
        intent.putExtra("mFeesID", feesIDs);
        intent.putExtra("mRoomID", roomID);
        intent.putExtra("mCustID", custID);
        startActivity(intent);
    }

    @Override
    public void setTvAmountText(String amount) {
        mBinding.tvAmount.setText(amount);
    }

    @Override
    public void oncLick(List<PaymentServerBean> services) {
        // The adapter's current selection is passed straight to the presenter, which owns the
        // payment state.
        mPresenter.setPayment(services);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from PaymentActivity fetches the list again.
        mPresenter.initData();
    }
}
