/*
 * Presenter for reading a room's meters: it takes a room, either scanned from a code or picked
 * from a list, asks its view for that room's meter history, and fills the screen from the first
 * record. mRoomSignBean (the room) and mRoomBean (the meter shown) are the shared state. The room
 * must be set before results arrive, because initParameter() does nothing without it.
 * toTableRoomActivity() needs both to be set and passes the meter and the room's customer ID to
 * the reading screen, while toSelectRoom() clears the room so a new one must be chosen.
 */
package tw.pelrolio.android.ui.MeterReader.Presenter.Impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.MeterReader.Presenter.MeterReaderRoomPresenter;
import tw.pelrolio.android.ui.MeterReader.View.MeterReaderRoomView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

public class MeterReaderRoomPresenterImpl implements MeterReaderRoomPresenter {

    private MeterReaderRoomView mView;
    /**
     * Every meter returned for the current room; used to offer a switch between meters.
     */
    private List<MeterReaderRoomBean> mList;
    /**
     * Room currently chosen; null until one is set and again after toSelectRoom().
     */
    private RoomSignBean mRoomSignBean;
    /**
     * Taken from the "type" extra, defaulting to true, and used only to set up the action bar.
     */
    private boolean isType;
    /**
     * Meter record shown on screen; cleared when a room has no meters.
     */
    private MeterReaderRoomBean mRoomBean;

    public MeterReaderRoomPresenterImpl(MeterReaderRoomView v) {
        mView = v;
    }

    @Override
    public void init(Intent intent) {
        isType = intent.getBooleanExtra("type", true);
        mView.initActionBar(isType);
        mView.initOncliclisner();
    }

    @Override
    public void initData() {
        // Reloads the history of the current room, for example when the screen is shown again;
        // without a room nothing happens.
        if (mRoomSignBean != null) {
            mView.getCustMeterHistory(mRoomSignBean.getRoomID());
        }
    }

    @Override
    public void getRoomSign(String roomSign) {
        mView.getRoomSign(roomSign);
    }

    @Override
    public void onSelectRoom(RoomSignBean roomSignBean) {
        // A null selection is ignored and the previous room is kept.
        if (roomSignBean != null) {
            mRoomSignBean = roomSignBean;
            mView.getCustMeterHistory(mRoomSignBean.getRoomID());
        }
    }

    @Override
    public void setRoomList(List<RoomSignBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        mView.setRoomList(list);
    }

    @Override
    public void setResult(List<MeterReaderRoomBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // mList is replaced even when the result is empty, so chang() never offers meters from an
        // earlier room.
        mList = list;
        if (list.size() > 0) {
            initParameter(list.get(0));
        } else {
            // With no meters, clearing mRoomBean makes toTableRoomActivity() show a message
            // instead of opening a stale meter.
            mRoomBean = null;
        }

        // The switch button is only useful when there are at least two meters, so it is hidden for
        // zero or one.
        if (list.size() <= 1) {
            mView.btSwitchVisible(View.GONE);
        } else {
            mView.btSwitchVisible(View.VISIBLE);
        }
    }

    @Override
    public void chang() {
        // With one meter or none there is nothing to switch to, so no dialog opens.
        if (mList != null && mList.size() > 1) {
            mView.changDialog(mList);
        }
    }

    @Override
    public void toSelectRoom() {
        // Clearing the room first means toTableRoomActivity() refuses until a new room has been
        // set.
        mRoomSignBean = null;
        mView.toHouseSelectActivity();
    }

    @Override
    public void toTableRoomActivity() {
        // The room is checked before the meter, so a missing room always shows its own message
        // even if a meter is still stored.
        if (mRoomSignBean == null) {
            mView.showMsg("请选择房屋");
            return;
        } else if (mRoomBean == null) {
            mView.showMsg("没有房间表可操作");
        } else {
            mView.toTableRoomActivity(mRoomBean, mRoomSignBean.getCustID());
        }
    }

    @Override
    public void setRoomSignBean(RoomSignBean mRoomSignBean) {
        // A null room is ignored. Otherwise the room label is shown and the history is requested,
        // and the result comes back through setResult().
        if (mRoomSignBean != null) {
            this.mRoomSignBean = mRoomSignBean;
            mView.setTvRoomNumberText("房屋编号：" + this.mRoomSignBean.getRoomSign());
            mView.getCustMeterHistory(this.mRoomSignBean.getRoomID());
        }
    }

    @Override
    public void initParameter(MeterReaderRoomBean roomBean) {
        // Both the room and the record are needed; if either is null the screen and mRoomBean stay
        // as they were.
        if (mRoomSignBean != null && roomBean != null) {
            mRoomBean = roomBean;
            // The room name replaces the room number that setRoomSignBean() wrote into the same
            // text view.
            mView.setTvRoomNumberText("房屋名称：" + mRoomSignBean.getRoomName());
            mView.setTvUserNameText("客户名称：" + roomBean.getOwnerCustName());
            mView.setTvNumberText("编号：" + roomBean.getMeterSign());
            mView.setTvNameText("名称：" + roomBean.getMeterName());
            String style = "";
            if (!AppUtils.isBlank(roomBean.getMeterType())) {
                switch (roomBean.getMeterType()) {
                    case "1":
                        style = "水";
                        break;
                    case "2":
                        style = "电";
                        break;
                    case "3":
                        style = "气";
                        break;
                }
            }
            mView.setTvStyleText("类型：" + style);
            mView.setTvStartCountText("起数：" + roomBean.getStartDegree());
            mView.setTvEndCountText("止数：" + roomBean.getEndDegree());
            mView.setTvRatioText("变比：" + roomBean.getRatio());
            mView.setTvLossText("损耗：" + roomBean.getExtraDosage());
            mView.setTvOldWatchLevelText("旧表用量：" + roomBean.getOldDosage());
            mView.setTvLevelText("用量：" + roomBean.getDosage());
            mView.setTvTotalText("合计用量：" + roomBean.getTotalDosage());
            String data = "";
            String date = "";
            try {
                // Both dates are read as calendar days, dropping any time after the space, and the
                // days between them are counted. Equal values show "当天".
                String a = DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd ");
                String[] nowNum = a.split("-");
                // The stored date must use "-" between its parts; a slash-separated date splits
                // into one piece, throws inside the try, and leaves both date and data empty.
                String[] lastNum = roomBean.getListDate().split("-");
                int num = Integer.parseInt((nowNum[0] + nowNum[1] + nowNum[2]).trim());
                // Only the day part before the space is kept, so the time of the reading never
                // affects the count.
                date = lastNum[0] + "-" + lastNum[1] + "-" + lastNum[2].split(" ")[0];
                int num1 = Integer.parseInt((lastNum[0] + lastNum[1] + lastNum[2].split(" ")[0]).trim());
                Log.e("sss", a + "::" + num + ":" + num1 + ":");
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                long diff = fmt.parse(a.trim()).getTime() - fmt.parse(date).getTime();
                // Dividing by the milliseconds in a day and rounding absorbs a daylight-saving
                // hour, so 82800000 ms becomes 0.958 and rounds to 1 day. A future date gives a
                // negative count.
                int days = (int) Math.round(diff / 86400000.0);
                data = days > 30 ? "大于30天" : days == 0 ? "当天" : days + "天前";
            } catch (Exception e) {

            }
            mView.setTvMaterDataText("抄表日期：" + date + " (" + data + ")");
            mView.setTvPriceText("单价：￥" + roomBean.getPrice());
            mView.setTvAmountText("金额：￥" + roomBean.getAmount());
            mView.setTvMeterHintText("异常提示：" + roomBean.getMeterHint());
            // Only the exact string "0" shows as not frozen.
            mView.setTvFreezeText("是否冻结：" + ("0".equals(roomBean.getIsAudit()) ? "否" : "是"));
        }
    }

}
