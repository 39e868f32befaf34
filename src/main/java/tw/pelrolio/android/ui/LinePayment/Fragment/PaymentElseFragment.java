/*
 * Drives an MVP screen for entering an extra fee against a room and a payer, creating that fee on
 * the server and then opening the payment screen. Taps and text edits go to the presenter, which
 * calls back into this fragment to run network requests through addRequest, fill the list
 * adapters, show selection dialogs and write values into the bound views. Server replies are
 * parsed here with Gson or JSONObject and passed back to the presenter, and user picks reach it
 * through selectRoom, selectUserName, onSelectStandard and setServiceFeeProject. A successful
 * addCost reply goes through the presenter's toPaymentActivity, which calls back into this class
 * to start PaymentActivity. The fee project is chosen in a separate activity whose result returns
 * through onActivityResult.
 */
package tw.pelrolio.android.ui.LinePayment.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.RoomSelectAdapter;
import tw.pelrolio.android.adapter.payment.UserNameListAdapter;
import tw.pelrolio.android.adapter.report.ServiceFeeStandardAdapter;
import tw.pelrolio.android.databinding.FeeDetailBinding;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentElseContract;
import tw.pelrolio.android.ui.LinePayment.PaymentActivity;
import tw.pelrolio.android.ui.LinePayment.Presenter.PaymentElsePresenterImpl;
import tw.pelrolio.android.ui.Report.ReportServiceFeeProjectSelectActivity;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 其他费用缴纳
 */
public class PaymentElseFragment extends BaseNewFragment implements PaymentElseContract.PaymentElseView {

    /**
     * Data-binding object for fragment_else, assigned in onCreateView; every view access in this
     * class goes through it, so nothing here may run before the view is created.
     */
    private FeeDetailBinding mBinding;
    /**
     * Built with this fragment as its view, so the presenter and fragment call each other in both
     * directions for the whole screen.
     */
    private PaymentElseContract.PaymentElsePresenter mPresenter;

    /**
     * Created lazily on the first showRoomDialog and reused afterwards; setRoomList writes into it
     * directly, so that call relies on the dialog having been opened at least once, otherwise this
     * field is still null.
     */
    private RoomSelectAdapter mRoomAdapter;
    /**
     * Same lazy creation and reuse as the room adapter; setUserNameList needs showUserNameDialog
     * to have run first so this is non-null.
     */
    private UserNameListAdapter mUsernameAdapter;
    /**
     * Created on the first showSelectStandard and refilled with setStandards each time the dialog
     * opens.
     */
    private ServiceFeeStandardAdapter mReportServiceFeeStandardAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_else, container, false);
        // The presenter must exist before onActivityCreated calls init on it, so creating it here
        // fixes the required order.
        mPresenter = new PaymentElsePresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Running init here rather than in onCreateView means the host activity exists, so
        // getActivity and getContext are usable in anything init triggers.
        mPresenter.init();
    }

    @Override
    public void initListener() {

        //房间列表
        mBinding.tvHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hands off to the presenter; the room dialog and the room request are
                // started from the presenter through showRoomDialog and getGetRoomList.
                mPresenter.getGetRoomList();
            }
        });

        //缴费人名单
        mBinding.tvUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserNameList();
            }
        });

        //点击费用项目
        mBinding.tvFeeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toFeeProjectSelect();
            }
        });

        //计费标准
        mBinding.tvFeeStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showSelectStandard();
            }
        });

        //费用起始日期
        mBinding.tvFeeStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen value back into the tapped TextView; all four date
                // fields use the same pattern, so toPay receives date strings in one format.
                DatePickDialogView datePickDialogView = new DatePickDialogView(getActivity());
                datePickDialogView.dateTimePicKDialog(mBinding.tvFeeStartDate, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });

        //费用结束日期
        mBinding.tvFeeEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickDialogView datePickDialogView = new DatePickDialogView(getActivity());
                datePickDialogView.dateTimePicKDialog(mBinding.tvFeeEndDate, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });

        //费用日期
        mBinding.tvFeeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(getActivity()).dateTimePicKDialog(mBinding.tvFeeDate, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });

        mBinding.tvShouldFeeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(getActivity()).dateTimePicKDialog(mBinding.tvShouldFeeDate, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });

        //费用计费数量
        mBinding.etDueAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for programmatic changes as well, so an amount written by
                // setEtDueAmountText is also reported back to the presenter through setAmount.
                mPresenter.setAmount(s.toString().trim());
            }
        });

        mBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击缴费 费用起始日期 费用结束日期 费用日期 到期日期 金额 备注
                mPresenter.toPay(mBinding.tvFeeStartDate.getText().toString().trim(),
                        mBinding.tvFeeEndDate.getText().toString().trim(),
                        mBinding.tvFeeDate.getText().toString().trim(),
                        mBinding.tvShouldFeeDate.getText().toString().trim(),
                        mBinding.etDueAmount.getText().toString().trim(),
                        mBinding.etFeeMemo.getText().toString().trim());
            }
        });
    }

    @Override
    public void showRoomDialog() {
        if (mRoomAdapter == null) {
            mRoomAdapter = new RoomSelectAdapter(getContext());
        }

        //如果单选 这里传一个null 可以去除选中状态
        mRoomAdapter.setRooms((List<RoomBean>) null);
        //设置单选 默认是不是单选
        mRoomAdapter.setSingleSelect(true);

        // Built fresh on each call, so every opening gets a new dialog and a new search box while
        // the adapter is shared.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Inflated with no parent because the AlertDialog provides the container once setView is
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_room, null);
        final EditText etText = view.findViewById(R.id.et_text);
        final ImageView ivClean = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the query is non-blank; filterRooms runs on
                // every edit, including the empty text that the clear icon sets.
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                mRoomAdapter.filterRooms(s.toString());
            }
        });

        listView.setAdapter(mRoomAdapter);
        builder.setView(view);

        // The selection reaches the presenter only through this confirm button; closing the dialog
        // any other way reports nothing.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.selectRoom(mRoomAdapter.getSelectedRooms());
                dialog.dismiss();
            }
        });

        // The list starts empty because setRooms(null) ran above; rows appear only when
        // setRoomList fills this same adapter instance.
        AlertDialog dialog = builder.create();
        dialog.show();


    }

    @Override
    public void getGetRoomList(final String CustType) {
        // The reply is parsed twice: first into the BaseResponseBean envelope, then the envelope's
        // data, turned back into text, is parsed as a RoomBean list. CustType is handed back with
        // the list so the presenter knows which request the rooms belong to. onStart and onFinish
        // are empty, so no progress indicator is shown for this request.
        addRequest(PropertyRequests.getRoomList(CustType), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<RoomBean> roomBeanList = new Gson().fromJson(baseResponseBean.getData().toString().trim(), new TypeToken<List<RoomBean>>() {
                    }.getType());
                    mPresenter.setRoomList(roomBeanList, CustType);
                } else {
                    // When the result flag is false, the data field's text is shown to the user as
                    // the message.
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setRoomList(List<RoomBean> roomBeanList) {
        // Replaces the adapter's rows; the dialog shown earlier uses this same adapter, so its
        // list updates in place.
        mRoomAdapter.setRooms(roomBeanList);
    }

    @Override
    public void setTvRoomText(String s) {
        mBinding.tvHouse.setText(s);
    }

    @Override
    public void setTvUserNameText(String s) {
        mBinding.tvUsername.setText(s);
    }

    @Override
    public void showUserNameDialog() {
        if (mUsernameAdapter == null) {
            mUsernameAdapter = new UserNameListAdapter(getContext());
        }

        //如果单选 这里传一个null 可以去除选中状态
        mUsernameAdapter.setUsernames((List<UserNameBean>) null);
        //设置单选 默认是不是单选
        mUsernameAdapter.setSingleSelect(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Reuses the room dialog layout; only the adapter and the filter method differ from
        // showRoomDialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_room, null);
        final EditText etText = view.findViewById(R.id.et_text);
        final ImageView ivClean = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // Filtering runs on every edit, as in the room dialog.
                mUsernameAdapter.filterUsernames(s.toString());
            }
        });

        listView.setAdapter(mUsernameAdapter);
        builder.setView(view);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // As with rooms, only the confirm button passes the chosen names to the presenter.
                mPresenter.selectUserName(mUsernameAdapter.getSelectedUsernames());
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void getGetUserNameList() {
        // Same two-step Gson parse as getGetRoomList, but with no argument passed back, since this
        // list takes no type.
        addRequest(PropertyRequests.getCustomerList(), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<UserNameBean> userNameBeenList = new Gson().fromJson(baseResponseBean.getData().toString().trim(), new TypeToken<List<UserNameBean>>() {
                    }.getType());
                    mPresenter.setUserNameList(userNameBeenList);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setUserNameList(List<UserNameBean> userNameBeanList) {
        mUsernameAdapter.setUsernames(userNameBeanList);
    }

    @Override
    public void toFeeProjectSelect(String houseId, String houseType) {
        // Request code 13 must match the case in onActivityResult, or the chosen project is never
        // delivered.
        Intent intent = new Intent();
        // SINGLE_TOP stops a second copy of the selection activity being stacked if it is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportServiceFeeProjectSelectActivity.class);
        startActivityForResult(intent, 13);
    }

    @Override
    public void setTvServiceFeeStandardText(String s) {
        mBinding.tvFeeStandard.setText(s);
    }

    @Override
    public void setEtServiceFeeStandardFormulaText(String s) {
        mBinding.etStandardFormula.setText(s);
    }

    @Override
    public void setEtServiceFeeChargeCalcText(String s) {
        mBinding.etChargeCalc.setText(s);
    }

    @Override
    public void setEtDueAmountText(String amount) {
        mBinding.etDueAmount.setText(amount);
    }

    @Override
    public void setEtDueAmountEnable(boolean isEnable) {
        mBinding.etDueAmount.setEnabled(isEnable);
    }

    @Override
    public void setTvFeeStartDateText(String dateStr) {
        mBinding.tvFeeStartDate.setText(dateStr);
    }

    @Override
    public void setTvFeeEndDateText(String dateStr) {
        mBinding.tvFeeEndDate.setText(dateStr);
    }

    @Override
    public void setTvServiceFeeProjectText(String s) {
        mBinding.tvFeeProject.setText(s);
    }

    @Override
    public void getFeeStandardSetting(String projectId) {
        // Unlike the string-based requests, the observer here receives an already typed
        // BaseResponse, so no Gson parsing is done in this class.
        addRequest(PropertyRequests.getCostStandList(projectId), new BaseObserver2<BaseResponse<List<ReportFeeStandardSettingBean>>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(BaseResponse<List<ReportFeeStandardSettingBean>> response) {
                mPresenter.setFeeStandardSettingList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
                // Passing null on failure still gives the presenter a call, so it can clear or
                // reset its standard list instead of keeping stale data.
                mPresenter.setFeeStandardSettingList(null);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getFeeStandardSettingList(String item) {
        // This reply is read with JSONObject instead of Gson; the keys "Result" and "data" are
        // case-sensitive and data is taken as a string before parsing it as the standard list.
        addRequest(PropertyRequests.getIncidentServiceCostItemStandardList(item), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (result) {
                        List<ReportFeeStandardSettingBean> standardList = new Gson().fromJson(data, new TypeToken<List<ReportFeeStandardSettingBean>>() {
                        }.getType());
                        mPresenter.setStandardSettingList(standardList);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
                mPresenter.setStandardSettingList(null);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Unlike the room and name dialogs, there is no confirm button: tapping a row selects and
     * closes the dialog at once.
     */
    @Override
    public void showSelectStandard(List<ReportFeeStandardSettingBean> feeStandardList) {
        if (mReportServiceFeeStandardAdapter == null) {
            mReportServiceFeeStandardAdapter = new ServiceFeeStandardAdapter(getContext());
        }
        mReportServiceFeeStandardAdapter.setStandards(feeStandardList);
        // Uses the support-library AlertDialog, unlike the platform builders in the other two
        // dialogs.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_service_fee_standard, null);
        final EditText etText = view.findViewById(R.id.et_text);
        final ImageView ivClean = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);

        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // Narrows the adapter's rows, so the positions reported by item taps refer to the
                // rows currently shown.
                mReportServiceFeeStandardAdapter.filterStandards(s.toString());
            }
        });

        listView.setAdapter(mReportServiceFeeStandardAdapter);
        builder.setView(view);

        // Kept final so the item listener below can dismiss it; attaching the listener after show
        // is fine because taps can only come later.
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The standard is read from the adapter by the tapped position and passed to the
                // presenter before the dialog closes.
                mPresenter.onSelectStandard(mReportServiceFeeStandardAdapter.getStandard(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setTvTvFeeEndDateText(String dateStr) {
        mBinding.tvFeeEndDate.setText(dateStr);
    }

    @Override
    public void setTvFeeDateText(String dateStr) {
        mBinding.tvFeeDate.setText(dateStr);
    }

    @Override
    public void setTvShouldFeeDateText(String dateStr) {
        mBinding.tvShouldFeeDate.setText(dateStr);
    }

    @Override
    public void postAddCost(String roomId, String custId, String costId,
                            String stanId, String feeStartDate, String feeEndDate, String feeDate,
                            String shouldFeeDate, String dueAmount, String remark) {

        // Every argument is forwarded to addCost in the same order it was received, though addCost
        // names its parameters otherwise, with no checks here.
        addRequest(PropertyRequests.addCost(roomId, custId, costId, stanId,
                feeStartDate, feeEndDate, feeDate, shouldFeeDate, dueAmount, remark), new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                // A progress indicator covers the request and is hidden in onFinish.
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String s) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                // On success the data field, trimmed, is treated as the generated fee information
                // and handed to the presenter, which decides what to pass on to toPaymentActivity.
                if (baseResponseBean.isResult()) {
                    Log.e("查看生成的费用信息", baseResponseBean.getData().toString().trim());
                    mPresenter.toPaymentActivity(baseResponseBean.getData().toString().trim());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toPaymentActivity(String mFeesID, String mRoomID, String mCustID) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses an existing PaymentActivity on top of the stack instead of starting
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        intent.putExtra("mFeesID", mFeesID);
        intent.putExtra("mRoomID", mRoomID);
        intent.putExtra("mCustID", mCustID);
        startActivity(intent);
    }

    @Override
    public void setTvAmount(String s) {
        mBinding.tvAmount.setText(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 13 is handled, which matches toFeeProjectSelect; any other code is
        // ignored here after the superclass call.
        switch (requestCode) {
            case 13:
                // Both a RESULT_OK code and a non-null intent are required; a cancelled selection
                // leaves the presenter's project unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // getParcelableExtra returns null if the key is absent, and that null would be
                    // passed on to the presenter as is.
                    ReportServiceFeeProjectBean reportServiceFeeProjectBean = data.getParcelableExtra("result_report_service_fee_project_bean");
                    mPresenter.setServiceFeeProject(reportServiceFeeProjectBean);
                }
                break;
        }
    }
}
