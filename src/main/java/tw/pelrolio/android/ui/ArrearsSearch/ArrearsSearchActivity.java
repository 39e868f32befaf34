/*
 * Collects the filters for an arrears query and opens the results screen with them. The start date
 * defaults to 1900/01/01 and the end date to today, and two toggle views add 0/1 flags. Customer
 * and parking-plate choices are fetched with ApiService and parsed with Gson. The parsed lists go
 * to the presenter, and the view's toSelectCust and toSelectParking show them. A room is picked in
 * ReportHouseSelectActivity under request code 8. Picked items and cleared fields go back through
 * the presenter, which builds the ArrearsSearchBean that toArrearsSearchFruitActivity forwards.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears.ArrearsParkingAdapter;
import tw.pelrolio.android.databinding.ActivityArrearsSearchBinding;
import tw.pelrolio.android.databinding.DialogSelectStallBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsParkingBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.Contract.ArrearsSearchContract;
import tw.pelrolio.android.ui.ArrearsSearch.Impl.ArrearsSearchPresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

public class ArrearsSearchActivity extends BaseActivity implements ArrearsSearchContract.ArrearsSearchView{

    /**
     * Holds every view of the screen. It is assigned in onCreate before the presenter exists, so
     * every callback below depends on it being set first.
     */
    private ActivityArrearsSearchBinding mBinding;

    private ArrearsSearchContract.ArrearsSearchPresenter mPresenter;

    /**
     * One adapter serves the stall list inside mDialog. It must be created in initRecycleView
     * before initDialog runs, because initDialog attaches it to the dialog's RecyclerView.
     */
    private ArrearsParkingAdapter mStallAdapter;
    /**
     * Built lazily on the first toSelectParking call, then reused and only re-shown.
     */
    private AlertDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Binding happens before the presenter is created and initialised, so any view method
        // reached from init finds the views inflated.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_search);

        mPresenter = new ArrearsSearchPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);

        mBinding.includeToolbar.tvTitle.setText("欠费查询");
        // 1900/01/01 serves as an open lower bound. Both dates use the yyyy/MM/dd pattern that the
        // date pickers below also write, so the texts sent on search share one format.
        mBinding.tvStartTime.setText("1900/01/01");
        mBinding.tvEndTime.setText(DateUtils.formatCurrentTimeWithPattern("yyyy/MM/dd"));
    }

    @Override
    public void initRecycleView() {
        // A tapped stall goes to the presenter and closes the shared dialog. Taps only come from
        // the dialog's list, so mDialog is already built when this runs.
        mStallAdapter = new ArrearsParkingAdapter(this, new ArrearsParkingAdapter.ParkingClickListener() {
            @Override
            public void onItemCiick(ArrearsParkingBean parkingBean) {
                mPresenter.onParkingSelect(parkingBean);
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates are sent as the displayed text. Each toggle's selected state becomes an
                // int flag, for example order type selected and bill type not gives 1 and 0.
                mPresenter.toArrearsSearchFruitActivity(
                                mBinding.tvStartTime.getText().toString(),
                                mBinding.tvEndTime.getText().toString(),
                                mBinding.tvOrderType.isSelected()?1:0,
                                mBinding.tvCustBillType.isSelected()?1:0);
            }
        });

        mBinding.tvCustName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getCustName();
            }
        });

        mBinding.tvSelectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectRoom();
            }
        });

        mBinding.tvParkingPlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getParkingPlate();
            }
        });

        mBinding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date straight back into tvStartTime in yyyy/MM/dd.
                // The search button then reads it from there.
                new DatePickDialogView(ArrearsSearchActivity.this)
                        .dateTimePicKDialog(mBinding.tvStartTime,true,false,"yyyy/MM/dd").show();
            }
        });

        mBinding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(ArrearsSearchActivity.this)
                        .dateTimePicKDialog(mBinding.tvEndTime,true,false,"yyyy/MM/dd").show();
            }
        });

        // The clear icon follows the text, and this also fires for programmatic setText calls.
        // Clearing the name through setTextCustName therefore hides the icon without extra code.
        mBinding.tvCustName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.ivClearCustName.setVisibility(AppUtils.isBlank(mBinding.tvCustName.getText().toString())?
                        View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.ivClearCustName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the visible text and the presenter's customer selection are reset. Passing
                // null to onCustSelect is the "no customer" signal.
                setTextCustName(new StringBuilder(""));
                mPresenter.onCustSelect(null);
            }
        });

        mBinding.tvSelectRoom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.ivClearRoom.setVisibility(AppUtils.isBlank(mBinding.tvSelectRoom.getText().toString())?
                        View.GONE:View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.ivClearRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the room text, which hides ivClearRoom through the watcher above. Null
                // tells the presenter no room is selected.
                setTvSelectRoomText("");
                mPresenter.setRoomSignBean(null);
            }
        });

        mBinding.ivClearParkingPlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the plate text, and onParkingSelect(null) drops the presenter's stall
                // selection.
                setTextParkingPlate("");
                mPresenter.onParkingSelect(null);
            }
        });
    }

    @Override
    public void toArrearsSearchFruitActivity(ArrearsSearchBean searchBean) {
        Intent intent = new Intent();
        // The results screen gets the bean under ArrearsSearchFruitActivity.ArrearsSearch, the key
        // that screen's presenter reads from its intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsSearchFruitActivity.class);
        intent.putExtra(ArrearsSearchFruitActivity.ArrearsSearch,searchBean);
        startActivity(intent);
    }

    @Override
    public void getCustName() {
        // addRequest subscribes the observer to the API call. The progress indicator is shown in
        // onStart and hidden in onFinish, whatever the outcome.
        addRequest(
                ApiService.getArrearsCustName(),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Parsing takes two passes. The response envelope is read first, then its
                        // data is turned back into text and parsed as a list of customers.
                        BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>()
                        {}.getType());
                        if(baseResponseBean.isResult()){
                            List<ArrearsCustBean> list =
                                    new Gson().fromJson(baseResponseBean.getData().toString(),
                                            new TypeToken<List<ArrearsCustBean>>(){}.getType());
                            mPresenter.setCustList(list);
                        }else{
                            // A false result and a network failure both hand null to the
                            // presenter, so it sees one "no list" case for either.
                            mPresenter.setCustList(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean network_connected,String errorMsg) {
                        mPresenter.setCustList(null);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                }
        );
    }

    /**
     * Single choice. The selected entries go to the presenter as a list, even when only one item
     * is picked.
     */
    @Override
    public void toSelectCust(List<ArrearsCustBean> list) {
        // 以 CustName 字段显示客户列表供选择
        SelectDialog.with(this)
                .setData(list)
                .setShowField("CustName")
                .setMultiSelect(false)
                .setOnSelectedListener(new SelectDialog.OnSelectedListener<ArrearsCustBean>() {
                    @Override
                    public void onSelected(List<ArrearsCustBean> selected) {
                        mPresenter.onCustSelect(selected);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTextCustName(StringBuilder custName) {
        mBinding.tvCustName.setText(custName.toString());
    }

    /**
     * The arguments go to the API unchanged. The dialog's search box calls this with empty
     * customer and room ids and only the typed car-park name.
     */
    @Override
    public void getParkingPlate(String custId,String roomId,String carparkName) {
        addRequest(
                ApiService.getParkingPlate(custId,roomId,carparkName),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Same two-pass parse as getCustName. Failure and a false result both
                        // yield setParkingList(null).
                        BaseResponseBean baseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>()
                        {}.getType());
                        if(baseResponseBean.isResult()){
                            List<ArrearsParkingBean> list =
                                    new Gson().fromJson(baseResponseBean.getData().toString(),
                                            new TypeToken<List<ArrearsParkingBean>>(){}.getType());
                            mPresenter.setParkingList(list);
                        }else{
                            mPresenter.setParkingList(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean network_connected,String errorMsg) {
                        mPresenter.setParkingList(null);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                }
        );
    }

    @Override
    public void toSelectParking(List<ArrearsParkingBean> list) {
        // The first call builds the dialog. Later calls only swap the adapter items and show it
        // again.
        if(mDialog == null){
            initDialog();
        }
        mStallAdapter.setItems(list);
        mDialog.show();
    }

    private void initDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogSelectStallBinding dialogSelectStallBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.dialog_select_stall,null,false);

        dialogSelectStallBinding.rvStall.setLayoutManager(new LinearLayoutManager(this));
        dialogSelectStallBinding.rvStall.setHasFixedSize(true);
        dialogSelectStallBinding.rvStall.setAdapter(mStallAdapter);

        builder.setView(dialogSelectStallBinding.getRoot());

        // Every edit of the search text sends a new getParkingPlate request with the full current
        // text. Results again flow through setParkingList.
        dialogSelectStallBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getParkingPlate("","",editable.toString());
            }
        });

        mDialog = builder.create();
    }

    @Override
    public void setTextParkingPlate(String parkingNo) {
        mBinding.tvParkingPlate.setText(parkingNo);
    }

    @Override
    public void toSelectRoom() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        // Request code 8 must match the case in onActivityResult.
        startActivityForResult(intent, 8);
    }

    @Override
    public void setTvSelectRoomText(String roomName) {
        mBinding.tvSelectRoom.setText(roomName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // 房屋选择返回
            case 8:
                // A cancelled pick or missing data leaves the presenter's room selection as it
                // was.
                if(resultCode == RESULT_OK && data != null){
                    // The extra key must match what ReportHouseSelectActivity puts in its result
                    // intent.
                    RoomSignBean roomSignBean = data.getParcelableExtra("JhRoomSignBean");
                    mPresenter.setRoomSignBean(roomSignBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections count as handled here. Only home
        // closes the screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return true;
    }
}
