/*
 * Presenter for entering a new reading of one meter, for either a shared area or a customer's
 * room. init() takes the meter record, the customer ID and an area flag from the Intent, checks
 * them and shows the last reading. save() then checks the entered values in a fixed order and
 * hands them to one of two view calls chosen by the flag. Every message and the final submit go
 * through the view.
 */
package tw.pelrolio.android.ui.MeterReader.Presenter.Impl;

import android.content.Intent;

import org.xutils.x;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.MeterReader.Presenter.TableRoomPresenter;
import tw.pelrolio.android.ui.MeterReader.View.TableRoomView;
import tw.pelrolio.android.util.AppUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Describe:抄表界面业务交互实现类
 */

public class TableRoomPresenterImpl implements TableRoomPresenter {
    private TableRoomView mView;
    /**
     * Meter record from the "RoomBean" extra; its last end reading is the lower bound for the new
     * one.
     */
    private MeterReaderRoomBean mBean;
    /**
     * Customer ID from the "custId" extra; required only for room meters.
     */
    private String mCustId;
    /**
     * True for shared-area meters; it picks the action bar style and the save call.
     */
    private boolean isArea;


    public TableRoomPresenterImpl(TableRoomView v) {
        mView = v;
    }

    @Override
    public void init(Intent intent) {

        mBean = intent.getParcelableExtra("RoomBean");
        mCustId = intent.getStringExtra("custId");
        isArea = intent.getBooleanExtra("Area", false);

        // Without a meter record nothing can be shown, so a message appears and the view exits
        // after 1000 ms through the xUtils task runner. The return stops the code below from
        // reading the null record.
        if (mBean == null) {
            mView.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
            return;
        } else if (!isArea && AppUtils.isBlank(mCustId)) {
            mView.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.exit();
                }
            }, 1000);
        }
        mView.initActionBar(isArea);
        mView.initOnclick();

        // The hint shows the smallest value save() will accept, for example ">=120" when the last
        // end reading is 120.
        mView.setTvThisEndHint(">=" + mBean.getEndDegree());
        mView.setTvNameText("名称: " + mBean.getMeterName());
        mView.setTvStyleText("类型: " + mBean.getMeterType());
        mView.setTvRatioText("变比: " + mBean.getRatio());
        mView.setTvStartCountText("上次止数: " + mBean.getStartDegree());
        mView.setTvEndCountText("本次止数: " + mBean.getEndDegree());

        String data = "";
        try {
            boolean isB = mBean.getListDate().contains("/");
            String date = DateUtils.formatMillis(DateUtils.parseToMillis(mBean.getListDate(), isB ? "yyyy/MM/dd HH:mm" : "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            long mun = DateUtils.getDaysBetween(date, DateUtils.formatCurrentTimeWithPattern("yyyy-MM-dd HH:mm"));
            // More than 30 days, exactly 0, or a count such as 5 each pick a different label. A
            // null or unparseable date leaves the bracket empty.
            data = mun > 30 ? "大于30天" : (mun == 0l ? "当天" : mun + "天前");
        } catch (Exception e) {
        }

        mView.setMeterDataText("上次抄表日期: (" + data + ")");

        mView.setTvLossText(mBean.getExtraDosage());
    }

    @Override
    public void save(String thisEndCount, String newOldCount, String newNewCount, String loss) {
        if (AppUtils.isBlank(thisEndCount)) {
            mView.showMsg("请输入本次止数");
            return;
        }

        // Inputs are expected to be numeric strings, and Double.valueOf throws
        // NumberFormatException otherwise. With a last end reading of 120, 119.5 is rejected and
        // 120 is accepted.
        if (Double.valueOf(thisEndCount) < Double.valueOf(mBean.getEndDegree())) {
            mView.showMsg("本次止数必须大于等于上次止数");
            return;
        }

        // The new meter's start and end are compared only when both are filled in; either one
        // alone passes.
        if (!AppUtils.isBlank(newNewCount) && !AppUtils.isBlank(newOldCount) && Double.valueOf(newNewCount) < Double.valueOf(newOldCount)) {
            mView.showMsg("新表止数必须大于等于新表起数");
            return;
        }

        if (AppUtils.isBlank(loss)) {
            mView.showMsg("请输入损耗");
            return;
        }

        // Blank new-meter values are sent as "". The area call takes the meter ID alone, while the
        // room call also sends the customer ID; both send the stored start reading.
        if (isArea)
            mView.publicMeterInsUpdate(mBean.getMeterID(), mBean.getStartDegree(), thisEndCount, AppUtils.isBlank(newOldCount) ? "" : newOldCount, AppUtils.isBlank(newNewCount) ? "" : newNewCount, loss);
        else
            mView.custMeterInsUpdate(mBean.getMeterID(), mCustId, mBean.getStartDegree(), thisEndCount, AppUtils.isBlank(newOldCount) ? "" : newOldCount, AppUtils.isBlank(newNewCount) ? "" : newNewCount, loss);

    }
}
