/*
 * Builds a parking-space lookup screen. The user picks a space number, a parking card number and a
 * room, each in its own dialog that searches the server as they type, then runs one search whose
 * result is spread across twelve result fields. Every click, keystroke and response is routed
 * through the presenter, which calls back into this view's request methods (getParkNum,
 * getParkCardNum, getRoomSign, search) and then into the list and text setters. The three adapters
 * are shared between the dialogs and those list setters, so an adapter must exist before its
 * dialog's requests return.
 */
package tw.pelrolio.android.ui.Search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.ParkCardNumAdapter;
import tw.pelrolio.android.adapter.search.ParkNumAdapter;
import tw.pelrolio.android.adapter.search.RoomSignAdapter;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.Impl.ParkSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.ParkSearchPresenter;
import tw.pelrolio.android.ui.Search.View.ParkSearchView;
import tw.pelrolio.android.util.AppUtils;

/**
 * 车位查询
 */
@ContentView(R.layout.layout_search_park)
public class ParkSearchActivity extends BaseActivity implements ParkSearchView {

    /**
     * Created in init() and used by every handler below; this activity never talks to the server
     * without first going through it.
     */
    private ParkSearchPresenter mPresenter;

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;

    /**
     * The adapters outlive each dialog, so reopening a dialog shows the last loaded list until new
     * text is typed; they come from initAdapter or are created on demand when a dialog opens.
     */
    private ParkNumAdapter mParkNumAdapter;
    private ParkCardNumAdapter mParkCardNumAdapter;
    private RoomSignAdapter mRoomSignAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Must run before init(): the xUtils injector sets the layout from @ContentView and fills
        // the @ViewInject fields, and the presenter's callbacks use those fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The presenter keeps this view as its callback target, so it must exist before any click
        // handler can fire.
        mPresenter = new ParkSearchPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so only the custom centred tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("车位查询");
    }

    //****车位号
    @ViewInject(R.id.tv_park_num)
    private TextView tvParkNum;
    @Override
    public void setTvParkNumText(String parkNum) {
        tvParkNum.setText(parkNum);
    }
    @Override
    public void toSelectParkNum() {
        // Lazy creation covers the case where initAdapter has not run, so setParkNumList always
        // finds an adapter once this dialog has produced a request.
        if (mParkNumAdapter == null)
            mParkNumAdapter = new ParkNumAdapter(this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent because the AlertDialog supplies its own container via setView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText etText = (EditText)view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView)view.findViewById(R.id.iv_clean);
        ListView listView = (ListView)view.findViewById(R.id.lv_list);
        builder.setView(view);
        // A new dialog, and new listeners, are built on every call; only the adapter is reused.
        final AlertDialog dialog  = builder.create();
        dialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged below, which hides this icon again and
                // sends a query with an empty string.
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds non-blank text.
                if (AppUtils.isBlank(s.toString()))
                    ivClean.setVisibility(View.GONE);
                else ivClean.setVisibility(View.VISIBLE);
                // Each edit sends its own request with no delay or cancellation, so the list shows
                // whichever response arrives last.
                mPresenter.getParkNum(s.toString());
            }
        });
        listView.setAdapter(mParkNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's bean goes to the presenter, which is expected to put the chosen
                // value back into tvParkNum via setTvParkNumText; the dialog then closes.
                mPresenter.onSelectParkNum(mParkNumAdapter.getBean(position));
                dialog.dismiss();
            }
        });
    }
    @Override
    public void getParkNum(String parkName) {
        // The returned list is handed to the presenter rather than straight to the adapter, and it
        // reaches the dialog through setParkNumList.
        addRequest(PropertyRequests.getParkNum(parkName), new BaseObserver2<BaseResponse<List<ParkNumBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ParkNumBean>> response) {
                mPresenter.setParkNumList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // The typeahead has empty onStart and onFinish, so no progress indicator appears
                // while typing; only a failure message is shown.
                showMsg(msg);
            }

            @Override
            protected void onStart() {}

            @Override
            protected void onFinish() {}
        });
    }
    @Override
    public void setParkNumList(List<ParkNumBean> parkNums) {
        // Replaces the adapter's items with the latest response.
        mParkNumAdapter.setItems(parkNums);
    }

    //****车位卡号
    @ViewInject(R.id.tv_park_card_num)
    private TextView tvParkCardNum;
    @Override
    public void setTvParkCardNumText(String parkCardNum) {
        tvParkCardNum.setText(parkCardNum);
    }
    /**
     * Same flow as toSelectParkNum, but queries card numbers and reports the choice through
     * onSelectParkCardNum.
     */
    @Override
    public void toSelectParkCardNum() {
        if (mParkCardNumAdapter == null)
            mParkCardNumAdapter = new ParkCardNumAdapter(this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_card_num, null);
        final EditText etText = (EditText)view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView)view.findViewById(R.id.iv_clean);
        ListView listView = (ListView)view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog  = builder.create();
        dialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString()))
                    ivClean.setVisibility(View.GONE);
                else ivClean.setVisibility(View.VISIBLE);
                mPresenter.getParkCardNum(s.toString());
            }
        });
        listView.setAdapter(mParkCardNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onSelectParkCardNum(mParkCardNumAdapter.getBean(position));
                dialog.dismiss();
            }
        });
    }
    @Override
    public void getParkCardNum(String parkCardNum) {
        // Card numbers come back as the same ParkNumBean list type used for space numbers.
        addRequest(PropertyRequests.getParkCardNum(parkCardNum), new BaseObserver2<BaseResponse<List<ParkNumBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ParkNumBean>> response) {
                mPresenter.setParkCardNumList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {}

            @Override
            protected void onFinish() {}
        });
    }
    @Override
    public void setParkCardNumList(List<ParkNumBean> parkNums) {
        mParkCardNumAdapter.setItems(parkNums);
    }

    //****房屋
    @ViewInject(R.id.tv_room_sign)
    private TextView tvRoomSign;
    /**
     * The parameter is named parkCardNum but carries the chosen room text.
     */
    @Override
    public void setTvRoomSignText(String parkCardNum) {
        tvRoomSign.setText(parkCardNum);
    }
    /**
     * Same flow as the other two dialogs, except that rows are read with getRoomSign(position)
     * instead of getBean.
     */
    @Override
    public void toSelectRoom() {
        if (mRoomSignAdapter == null)
            mRoomSignAdapter = new RoomSignAdapter(this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_roomsign, null);
        final EditText etText = (EditText)view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView)view.findViewById(R.id.iv_clean);
        ListView listView = (ListView)view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog  = builder.create();
        dialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (AppUtils.isBlank(s.toString()))
                    ivClean.setVisibility(View.GONE);
                else ivClean.setVisibility(View.VISIBLE);
                mPresenter.getRoomSign(s.toString());
            }
        });
        listView.setAdapter(mRoomSignAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onSelectRoom(mRoomSignAdapter.getRoomSign(position));
                dialog.dismiss();
            }
        });
    }
    @Override
    public void getRoomSign(String roomSign) {
        // Room matches come back as RoomSignBean items and are passed on through the presenter to
        // setRoomList.
        addRequest(PropertyRequests.getRoomSign(roomSign), new BaseObserver2<BaseResponse<List<RoomSignBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<RoomSignBean>> response) {
                mPresenter.setRoomList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {}

            @Override
            protected void onFinish() {}
        });
    }
    @Override
    public void setRoomList(List<RoomSignBean> rooms) {
        // Replaces the room list shown in the open dialog.
        mRoomSignAdapter.setRoomSigns(rooms);
    }

    //****查询
    @Event({R.id.btn_search, R.id.tv_park_num, R.id.tv_park_card_num, R.id.tv_room_sign})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Sends whatever text the three labels show at that moment, including empty text
                // if nothing was picked.
                mPresenter.search(tvParkNum.getText().toString(),
                        tvParkCardNum.getText().toString(), tvRoomSign.getText().toString());
                break;
            case R.id.tv_park_num:
                mPresenter.toSelectParkNum();
                break;
            case R.id.tv_park_card_num:
                mPresenter.toSelectParkCardNum();
                break;
            case R.id.tv_room_sign:
                mPresenter.toSelectRoomSign();
                break;
            default:
                break;
        }
    }
    @Override
    public void search(String parkNum, String parkCardNum, String roomSign) {
        addRequest(PropertyRequests.searchPark(parkNum, parkCardNum, roomSign), new BaseObserver2<BaseResponse<ParkSearchBean>>() {
            @Override
            protected void onSuccess(BaseResponse<ParkSearchBean> response) {
                mPresenter.setParkSearchResult(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Only network errors show the library's message; every other failure, such as a
                // server error or an empty result, shows the fixed "no data found" text instead.
                if (isNetWorkError)
                    showMsg(msg);
                else showMsg("没有查询到数据");
            }

            @Override
            protected void onStart() {
                // Unlike the typeahead queries, the main search shows the progress indicator from
                // start to finish.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    //****查询结果
    @ViewInject(R.id.tv_result_park_num)
    private TextView tvResultParkNum;
    @ViewInject(R.id.tv_result_car_color)
    private TextView tvResultCarColor;
    @ViewInject(R.id.tv_result_car_park_name)
    private TextView tvResultCarParkName;
    @ViewInject(R.id.tv_result_park_car_sign)
    private TextView tvResultParkCarSign;
    @ViewInject(R.id.tv_result_end_time)
    private TextView tvResultEndTime;
    @ViewInject(R.id.tv_result_cust_name)
    private TextView tvResultCustName;
    @ViewInject(R.id.tv_result_room_sign)
    private TextView tvResultRoomSign;
    @ViewInject(R.id.tv_result_property_right)
    private TextView tvResultPropertyRight;
    @ViewInject(R.id.tv_result_phone)
    private TextView tvResultPhone;
    @ViewInject(R.id.tv_result_car_sign)
    private TextView tvResultCarSign;
    @ViewInject(R.id.tv_result_car_type)
    private TextView tvResultCarType;
    @ViewInject(R.id.tv_result_car_brands)
    private TextView tvResultCarBrands;

    /**
     * The setters below each fill one result field; the presenter calls them after unpacking the
     * ParkSearchBean from setParkSearchResult.
     */
    @Override
    public void setTvResultParkNumText(String parkNum) {
        tvResultParkNum.setText(parkNum);
    }

    @Override
    public void setTvCarColorText(String carColor) {
        tvResultCarColor.setText(carColor);
    }

    @Override
    public void setTvCarparkNameText(String name) {
        tvResultCarParkName.setText(name);
    }

    @Override
    public void setTvParkCarSignText(String parkCarSign) {
        tvResultParkCarSign.setText(parkCarSign);
    }

    @Override
    public void setTvEndTimeText(String endTime) {
        tvResultEndTime.setText(endTime);
    }

    @Override
    public void setTvCustNameText(String custName) {
        tvResultCustName.setText(custName);
    }

    @Override
    public void setTvResultRoomSignText(String roomSign) {
        tvResultRoomSign.setText(roomSign);
    }

    @Override
    public void setTvPropertyRightText(String propertyRight) {
        tvResultPropertyRight.setText(propertyRight);
    }

    @Override
    public void setTvPhoneText(String phone) {
        tvResultPhone.setText(phone);
    }

    @Override
    public void setTvCarSignText(String carSign) {
        tvResultCarSign.setText(carSign);
    }

    @Override
    public void setTvCarTypeText(String carType) {
        tvResultCarType.setText(carType);
    }

    @Override
    public void setTvCarBrandsText(String carBrands) {
        tvResultCarBrands.setText(carBrands);
    }

    /**
     * Creates all three adapters up front, so the null checks in the dialog methods only matter if
     * this has not run.
     */
    @Override
    public void initAdapter() {
        mParkNumAdapter = new ParkNumAdapter(this);
        mParkCardNumAdapter = new ParkCardNumAdapter(this);
        mRoomSignAdapter = new RoomSignAdapter(this);
    }


    /**
     * The toolbar's up arrow closes the screen and returns true to consume the event; any other
     * item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * The lifecycle overrides below only log each state change before or after calling through.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
