/*
 * Presenter for reading a shared-area meter: it asks its view for the area's meter list, stores
 * the chosen area, asks for that meter's reading history, and fills the screen from the first
 * history record. mAreaBean is shared state: it decides whether initData() reloads the list or the
 * history, and initParameter() reads its location, so an area must be chosen before results
 * arrive. mRoomBean holds the record shown on screen and is what toTableRoomActivity() passes on
 * to the reading screen.
 */
package tw.pelrolio.android.ui.MeterReader.Presenter.Impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.MeterReader.Presenter.MeterAreaPresenter;
import tw.pelrolio.android.ui.MeterReader.View.MeterAreaView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Describe:公区数据抄表业务交互实现类
 */
public class MeterAreaPresenterImpl implements MeterAreaPresenter {
    private MeterAreaView mView;
    /**
     * Area chosen through getMeterHistory(); stays null until the first pick.
     */
    private MeterAreaBean mAreaBean;
    /**
     * History record currently on screen; set only by initParameter() and checked by
     * toTableRoomActivity().
     */
    private MeterReaderRoomBean mRoomBean;
    private List<MeterReaderRoomBean> mList;

    public MeterAreaPresenterImpl(MeterAreaView v) {
        mView = v;
    }

    @Override
    public void init() {
        mView.initActionBar();
        mView.initOnclic();
    }

    @Override
    public void change() {
        mView.getMeterList();
    }

    @Override
    public void initData() {

        // With no area picked yet, the meter list is requested again; otherwise the history of the
        // current area is reloaded.
        if (mAreaBean == null) {
            mView.getMeterList();
        } else {
            getMeterHistory(mAreaBean);
        }

    }

    @Override
    public void showMeter(List<MeterAreaBean> list) {
        // A null list becomes an empty one, so the view always gets a list to show.
        if (list == null) {
            list = new ArrayList<>();
        }

        mView.showMeterDialog(list);
    }


    @Override
    public void getMeterHistory(MeterAreaBean meterAreaBean) {
        // A null pick is ignored, so the stored area and the screen stay as they were.
        if (meterAreaBean != null) {
            mAreaBean = meterAreaBean;
            mView.getPublicMeterHistory(mAreaBean.getMeterID());
        }

    }

    @Override
    public void setResult(List<MeterReaderRoomBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only the first record is shown. An empty result shows a message and leaves mList and
        // mRoomBean from any earlier result untouched.
        if (list.size() > 0) {
            mList = list;
            initParameter(list.get(0));
        } else {
            mView.showMsg("当前没有可操作的表");
        }
    }

    /**
     * 初始化设置
     *
     * @param mRoomBean
     */
    private void initParameter(MeterReaderRoomBean mRoomBean) {
        if (mRoomBean != null) {
            this.mRoomBean = mRoomBean;
            // This reads mAreaBean, so getMeterHistory() must have stored an area before this
            // runs; a blank location shows a fixed placeholder instead.
            mView.setTvPlaceText("位置：" + (AppUtils.isBlank(mAreaBean.getLocation()) ? "未记录位置" : mAreaBean.getLocation()));
            mView.setTvNumberText("编号：" + mRoomBean.getMeterSign());
            mView.setTvNameText("名称：" + mRoomBean.getMeterName());
            String style = "";
            // Codes "1", "2" and "3" pick a label; a blank or any other code leaves the label
            // empty.
            if (!AppUtils.isBlank(mRoomBean.getMeterType())) {
                switch (mRoomBean.getMeterType()) {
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
            mView.setTvStartCountText("起数：" + mRoomBean.getStartDegree());
            mView.setTvEndCountText("止数：" + mRoomBean.getEndDegree());
            mView.setTvRatioText("变比：" + mRoomBean.getRatio());
            mView.setTvLossText("损耗：" + mRoomBean.getExtraDosage());
            mView.setTvOldWatchLevelText("旧表用量：" + mRoomBean.getOldDosage());
            mView.setTvLevelText("用量：" + mRoomBean.getDosage());
            mView.setTvTotalText("合计用量：" + mRoomBean.getTotalDosage());
            String data = "";
            try {
                // A date containing "/" is parsed with the slash pattern, otherwise with the dash
                // pattern, and both are rewritten as "yyyy-MM-dd HH:mm" before counting days.
                boolean isB = mRoomBean.getListDate().contains("/");
                String date = DateUtils.formatMillis(DateUtils.parseToMillis(mRoomBean.getListDate(), isB ? "yyyy/MM/dd HH:mm" : "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                long mun = DateUtils.getDaysBetween(date, DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm"));
                // More than 30 days, exactly 0, or a count such as 5 each pick a different label.
                // A null date or a parse failure throws inside the try, so the bracket stays
                // empty.
                data = mun > 30 ? "大于30天" : (mun == 0l ? "当天" : mun + "天前");
            } catch (Exception e) {
            }
            mView.setTvMaterDataText("抄表日期： (" + data + ")");
            mView.setTvPriceText("单价：￥" + mRoomBean.getPrice());
            mView.setTvAmountText("金额：￥" + mRoomBean.getAmount());
            mView.setTvMeterHintText("异常提示：" + mRoomBean.getMeterHint());
            // Only the exact string "0" counts as not frozen; null or any other value shows as
            // frozen.
            mView.setTvFreezeText("是否冻结：" + ("0".equals(mRoomBean.getIsAudit()) ? "否" : "是"));
        }
    }

    @Override
    public void toTableRoomActivity() {
        // Nothing has been shown yet, so there is no meter to read.
        if (mRoomBean == null) {
            mView.showMsg("没有表可操作!");
        } else {
            mView.toTableRoomActivity(mRoomBean);
        }

    }

}
