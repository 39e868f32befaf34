/*
 * Shows a payment-history search screen. The user picks a room, a customer name and a start and
 * end time, then searches, and the matching records fill a vertical list. Room, name and search
 * clicks are forwarded to the presenter built in onCreateView, which calls back into the view
 * methods here to open pickers, fire requests and push results; the two time fields open a
 * date-time picker directly. All three requests handle responses the same way: the string is
 * parsed as a BaseResponseBean, and on success its data is parsed again as a typed list for the
 * presenter, otherwise the data is shown as a message.
 */
package tw.pelrolio.android.ui.LinePayment.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.PaymentHistoryAdapter;
import tw.pelrolio.android.adapter.payment.RoomSelectAdapter;
import tw.pelrolio.android.adapter.payment.UserNameListAdapter;
import tw.pelrolio.android.databinding.FragmentHistoryBinding;
import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.Contract.PaymentHistoryContract;
import tw.pelrolio.android.ui.LinePayment.Presenter.PaymentHistoryPresenterImpl;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 缴费历史界面
 */

public class PaymentHistoryFragment extends BaseNewFragment implements PaymentHistoryContract.PaymentHistoryView{
    /**
     * Created on the first showRoomDialog and reused after that; setRoomList writes into it, so it
     * is null until that dialog has been opened once.
     */
    private RoomSelectAdapter mRoomAdapter;
    /**
     * Created lazily by showUserNameDialog, so setUserNameList needs that dialog to have been
     * opened first.
     */
    private UserNameListAdapter mUsernameAdapter;
    private FragmentHistoryBinding mBinding;
    private PaymentHistoryAdapter mHistoryAdapter;
    /**
     * Built in onCreateView with this fragment as its view, so every listener and request callback
     * below relies on onCreateView having run.
     */
    private PaymentHistoryContract.PaymentHistoryPresenter mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast narrows the binding to the generated type for fragment_history, which gives
        // typed access to rvHistory, tvRoom and the other views used below.
        mBinding = (FragmentHistoryBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_history, container, false);
        mPresenter = new PaymentHistoryPresenterImpl(this);
        return mBinding.getRoot();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the presenter only after the host activity is created, by which point mBinding
        // and mPresenter are both set for any view callbacks it makes.
        mPresenter.init();
    }

    @Override
    public void initRecycleView() {
        mHistoryAdapter = new PaymentHistoryAdapter(getContext());
        mBinding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size tells RecyclerView that adapter changes don't alter its own size, so it can
        // skip relaying out the parent when setHistoryList swaps the data.
        mBinding.rvHistory.setHasFixedSize(true);
        mBinding.rvHistory.setAdapter(mHistoryAdapter);
    }

    @Override
    public void initListener() {
        mBinding.tvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getGetRoomList();
            }
        });
        mBinding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserNameList();
            }
        });
        /*选择开始时间控件*/
        mBinding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen value into tvStartTime in the given pattern, and
                // the search button reads that text back, so this pattern sets the format
                // getSearch receives.
                new DatePickDialogView(getActivity())
                        .dateTimePicKDialog(mBinding.tvStartTime, true, true, "yyyy-MM-dd HH:mm:ss")
                        .show();
            }
        });

        /*选择结束时间控件*/
        mBinding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the start field, so both bounds reach getSearch in one format.
                new DatePickDialogView(getActivity())
                        .dateTimePicKDialog(mBinding.tvEndTime, true, true, "yyyy-MM-dd HH:mm:ss")
                        .show();
            }
        });

        /*查询并显示符合条件的缴费记录*/
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates are read back from the text views and trimmed rather than kept in fields;
                // an untouched field passes whatever text the layout gave it.
                mPresenter.getSearch(mBinding.tvStartTime.getText().toString().trim()
                        , mBinding.tvEndTime.getText().toString().trim());
            }
        });
    }

    @Override
    public void showRoomDialog() {
        if (mRoomAdapter == null) {
            mRoomAdapter = new RoomSelectAdapter(getContext());
        }
        // Clears any list left from a previous opening, so the reused adapter starts empty until
        // setRoomList fills it from the room request.
        mRoomAdapter.setRooms((List<RoomBean>) null);
        // Set on every opening because the adapter instance is reused across dialogs.
        mRoomAdapter.setSingleSelect(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // No parent is given because the dialog attaches this view itself once setView and show
        // run.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_room, null);
        EditText etText = (EditText) view.findViewById(R.id.et_text);
        ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged below, which hides this button and
                // passes an empty filter to the adapter.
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
                // The clean button is shown only while there is non-blank text to clear.
                if (AppUtils.isBlank(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // Runs on every edit, including whitespace-only text, which is passed to
                // filterRooms as typed.
                mRoomAdapter.filterRooms(s.toString());
            }
        });
        listView.setAdapter(mRoomAdapter);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button reports a selection; closing the dialog any other way
                // leaves the presenter uninformed.
                mPresenter.selectRoom(mRoomAdapter.getSelectedRooms());
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void getGetRoomList(final String mCustId) {
        // The customer id goes into the request and is handed back with the parsed rooms, so the
        // presenter gets the list paired with the customer it asked about.
        addRequest(PropertyRequests.getRoomList(mCustId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String string) {
                BaseResponseBean response = new Gson().fromJson(string, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    // The data field is turned back into a string and parsed a second time, so it
                    // must itself be a JSON array of rooms; trim drops surrounding whitespace
                    // first.
                    List<RoomBean> rooms = new Gson().fromJson(response.getData().toString().trim()
                            , new TypeToken<List<RoomBean>>() {
                            }.getType());
                    mPresenter.setRoomList(rooms, mCustId);
                } else {
                    // On a false result the data field is taken to hold the message text.
                    showMsg(response.getData().toString());
                }
            }
            // Failure, start and finish are all empty here, so the room request shows no progress
            // and no failure message.
            @Override
            protected void onFailure(Throwable e, boolean errorNetWork, String msg) {

            }
            @Override
            protected void onStart() {}
            @Override
            protected void onFinish() {}
        });
    }

    @Override
    public void setTvRoomText(String mRoomNO) {
        mBinding.tvRoom.setText(mRoomNO);
    }

    @Override
    public void setRoomList(List<RoomBean> rooms) {
        // Writes into the adapter created by showRoomDialog, so the dialog must have been opened
        // before this is called.
        mRoomAdapter.setRooms(rooms);
    }

    @Override
    public void showUserNameDialog() {
        // Same lazy, reused adapter scheme as the room dialog.
        if (mUsernameAdapter == null) {
            mUsernameAdapter = new UserNameListAdapter(getContext());
        }

        // Empties the list on each opening until setUserNameList delivers the fetched names.
        mUsernameAdapter.setUsernames((List<UserNameBean>) null);
        mUsernameAdapter.setSingleSelect(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Reuses the room dialog layout, so the name picker has the same search box, clean button
        // and list ids.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_room, null);
        EditText etText = (EditText) view.findViewById(R.id.et_text);
        ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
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
                // Filters names the same way the room dialog filters rooms, on every edit.
                mUsernameAdapter.filterUsernames(s.toString());
            }
        });
        listView.setAdapter(mUsernameAdapter);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // As with rooms, only the confirm button passes the selection on to the presenter.
                mPresenter.selectUserName(mUsernameAdapter.getSelectedUsernames());
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void getGetUserNameList() {
        // Unlike the room request, no customer id is sent; the whole customer list is fetched.
        addRequest(PropertyRequests.getCustomerList(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String string) {
                BaseResponseBean response = new Gson().fromJson(string, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    List<UserNameBean> usernames = new Gson().fromJson(response.getData().toString().trim()
                            , new TypeToken<List<UserNameBean>>() {
                            }.getType());
                    // The parsed list goes to the presenter, which gets no customer id with it.
                    mPresenter.setUserNameList(usernames);
                } else {
                    showMsg(response.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean errorNetWork, String msg) {
            }
            @Override
            protected void onStart() {}
            @Override
            protected void onFinish() {}
        });
    }

    @Override
    public void setUserNameList(List<UserNameBean> userNameList) {
        // Needs mUsernameAdapter from showUserNameDialog, like setRoomList.
        mUsernameAdapter.setUsernames(userNameList);
    }

    @Override
    public void setTvUserNameText(String mUserName) {
        mBinding.tvUserName.setText(mUserName);
    }

    @Override
    public void getHistoryList(String mCustID, String mRoomID, String mStartDate, String mEndDate) {
        // This is the only request here that shows progress and reports failures; onStart and
        // onFinish bracket it with the progress indicator.
        addRequest(PropertyRequests.getHistoryList(mCustID, mRoomID, mStartDate,
                mEndDate), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String string) {
                BaseResponseBean response = new Gson().fromJson(string, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    List<PaymentHistoryBean> payments = new Gson().fromJson(response.getData().toString().trim()
                            , new TypeToken<List<PaymentHistoryBean>>() {
                            }.getType());
                    // Parsed records go to the presenter rather than straight to the adapter;
                    // setHistoryList below is the view side of that call.
                    mPresenter.setHistoryList(payments);
                } else {
                    showMsg(response.getData().toString());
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
            }
        });
    }

    @Override
    public void setHistoryList(List<PaymentHistoryBean> mHistoryList) {
        // Replaces the list contents with the records handed over by the presenter.
        mHistoryAdapter.setPayments(mHistoryList);
    }
}
