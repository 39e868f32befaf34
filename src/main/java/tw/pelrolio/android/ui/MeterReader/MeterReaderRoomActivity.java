/*
 * Screen for in-room meter reading that implements MeterReaderRoomView and lets
 * MeterReaderRoomPresenterImpl drive it. A room comes either from a sign lookup, where setRoomList
 * resolves one or more matches, or from ReportHouseSelectActivity, whose result arrives in
 * onActivityResult; both paths end in setRoomSignBean. The presenter then requests the customer's
 * meter history, offers a meter picker through changDialog, fills the TextViews, and opens
 * TableRoomActivity with the chosen record and customer id. One generic observer serves both
 * network calls and routes the data by a flag.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.Presenter.MeterReaderRoomPresenter;
import tw.pelrolio.android.ui.MeterReader.Presenter.Impl.MeterReaderRoomPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.View.MeterReaderRoomView;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;

/**
 * 户内抄表
 */
public class MeterReaderRoomActivity extends BaseActivity implements MeterReaderRoomView {
    private MeterReaderRoomPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_reader_room);
        mPresenter = new MeterReaderRoomPresenterImpl(this);
        // The launching intent is passed to the presenter so it can read whatever extras started
        // this screen.
        mPresenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so data is requested again after returning from TableRoomActivity
        // or the house picker.
        mPresenter.initData();
    }

    private void setText(int id, String str) {
        ((TextView) findViewById(id)).setText(str);
    }

    /**
     * Builds the shared observer: progress shows from onStart to onFinish, failures show their
     * message, and history decides where the data goes, true to setResult as meter records and
     * false to setRoomList as room signs.
     */
    private <T> BaseObserver2<BaseResponse<T>> observer(final boolean history) {
        return new BaseObserver2<BaseResponse<T>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            // The casts are unchecked, so each caller must pair T with the matching flag;
            // getCustMeterHistory passes List<MeterReaderRoomBean> with true, and getRoomSign
            // passes List<RoomSignBean> with false. A mismatch would not be caught at compile
            // time.
            @SuppressWarnings("unchecked")
            @Override
            protected void onSuccess(BaseResponse<T> response) {
                if (history) {
                    mPresenter.setResult((List<MeterReaderRoomBean>) response.getData());
                } else {
                    mPresenter.setRoomList((List<RoomSignBean>) response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }
        };
    }

    @Override
    public void getCustMeterHistory(String roomID) {
        addRequest(PropertyRequests.getCustMeterHistory(roomID), this.<List<MeterReaderRoomBean>>observer(true));
    }

    @Override
    public void getRoomSign(String guId) {
        addRequest(PropertyRequests.getRoomSign(guId), this.<List<RoomSignBean>>observer(false));
    }

    @Override
    public void initActionBar(boolean isShow) {
        setTitle("户内抄表");
    }

    @Override
    public void initOncliclisner() {
        // All three buttons forward to the presenter; selecting a room, switching meters and
        // opening the reading screen are decided there.
        findViewById(R.id.bt_select_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toSelectRoom();
            }
        });
        findViewById(R.id.bt_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.chang();
            }
        });
        findViewById(R.id.bt_meter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toTableRoomActivity();
            }
        });
    }

    /**
     * Called through the view interface, this hands back to the presenter's toSelectRoom, the same
     * entry the select-room button uses.
     */
    @Override
    public void toSelectRoom() {
        mPresenter.toSelectRoom();
    }

    @Override
    public void setRoomList(final List<RoomSignBean> roomSignBeanList) {
        // One match is taken at once without a dialog, no match shows a message, and two or more
        // open a picker labelled by room sign; with three rooms, tapping the third row passes
        // get(2) to setRoomSignBean.
        if (roomSignBeanList.size() == 1) {
            mPresenter.setRoomSignBean(roomSignBeanList.get(0));
            return;
        }
        if (roomSignBeanList.isEmpty()) {
            showMsg("没有找到房屋");
            return;
        }
        String[] names = new String[roomSignBeanList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = roomSignBeanList.get(i).getRoomSign();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.setRoomSignBean(roomSignBeanList.get(which));
            }
        }).show();
    }

    @Override
    public void btSwitchVisible(int visible) {
        // Expects one of the View visibility constants, such as View.VISIBLE or View.GONE.
        findViewById(R.id.bt_switch).setVisibility(visible);
    }

    @Override
    public void setTvRoomNumberText(String string) {
        setText(R.id.tv_room_number, string);
    }

    @Override
    public void toHouseSelectActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the picker if it is already on top instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        // Request code 8 must match the check in onActivityResult, or the chosen room is never
        // delivered.
        startActivityForResult(intent, 8);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 8 with RESULT_OK and non-null data is handled, so a cancelled pick tells the
        // presenter nothing; the room comes back as a parcelable under the JhRoomSignBean key.
        if (requestCode == 8 && resultCode == RESULT_OK && data != null) {
            RoomSignBean roomSignBean = data.getParcelableExtra("JhRoomSignBean");
            mPresenter.setRoomSignBean(roomSignBean);
        }
    }

    @Override
    public void changDialog(final List<MeterReaderRoomBean> meterRoomBeanList) {
        // Labels follow list order, so the dialog index picks the same MeterReaderRoomBean for
        // initParameter.
        String[] names = new String[meterRoomBeanList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = meterRoomBeanList.get(i).getMeterName();
        }
        new AlertDialog.Builder(this).setTitle("选择表").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.initParameter(meterRoomBeanList.get(which));
            }
        }).show();
    }

    /**
     * These setters write ready display strings into fixed TextViews.
     */
    @Override
    public void setTvUserNameText(String string) {
        setText(R.id.tv_user_name, string);
    }

    @Override
    public void setTvNameText(String string) {
        setText(R.id.tv_name, string);
    }

    @Override
    public void setTvNumberText(String string) {
        setText(R.id.tv_number, string);
    }

    @Override
    public void setTvMeterHintText(String string) {
        setText(R.id.tv_meter_hint, string);
    }

    @Override
    public void setTvMaterDataText(String string) {
        setText(R.id.tv_mater_data, string);
    }

    @Override
    public void setTvStartCountText(String string) {
        setText(R.id.tv_start_count, string);
    }

    @Override
    public void setTvEndCountText(String string) {
        setText(R.id.tv_end_count, string);
    }

    @Override
    public void setTvLossText(String string) {
        setText(R.id.tv_loss, string);
    }

    @Override
    public void setTvRatioText(String string) {
        setText(R.id.tv_ratio, string);
    }

    @Override
    public void setTvOldWatchLevelText(String string) {
        setText(R.id.tv_old_watch_level, string);
    }

    @Override
    public void setTvLevelText(String string) {
        setText(R.id.tv_level, string);
    }

    @Override
    public void setTvFreezeText(String string) {
        setText(R.id.tv_freeze, string);
    }

    @Override
    public void setTvTotalText(String string) {
        setText(R.id.tv_total, string);
    }

    @Override
    public void setTvPriceText(String string) {
        setText(R.id.tv_price, string);
    }

    @Override
    public void setTvStyleText(String string) {
        setText(R.id.tv_style, string);
    }

    @Override
    public void setTvAmountText(String string) {
        setText(R.id.tv_amount, string);
    }

    @Override
    public void toTableRoomActivity(MeterReaderRoomBean meterReaderRoomBean, String str) {
        Intent intent = new Intent();
        intent.setClass(this, TableRoomActivity.class);
        // Sends the chosen record as RoomBean and the customer id as custId, without the Area flag
        // that the public-area screen adds; TableRoomActivity hands this intent to its presenter.
        intent.putExtra("RoomBean", meterReaderRoomBean);
        intent.putExtra("custId", str);
        startActivity(intent);
    }
}
