/*
 * Screen for public-area meter reading that implements MeterAreaView and leaves every decision to
 * MeterAreaPresenterImpl. The presenter calls back into the activity to fetch the meter list and a
 * meter's history over PropertyRequests, to show a meter picker, and to fill a fixed set of
 * TextViews. The activity itself only runs requests, shows dialogs and forwards clicks. Each
 * request shows the progress indicator from start to finish and shows the failure message on
 * error. Through the presenter, the read button leads to TableRoomActivity with a history record.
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
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.Presenter.MeterAreaPresenter;
import tw.pelrolio.android.ui.MeterReader.Presenter.Impl.MeterAreaPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.View.MeterAreaView;

/**
 * 公区抄表
 */
public class MeterAreaActivity extends BaseActivity implements MeterAreaView {
    /**
     * Created in onCreate, before any callback that uses it, so onResume and every listener rely
     * on it being non-null.
     */
    private MeterAreaPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_area);
        // init runs after setContentView, so any findViewById reached through the view callbacks
        // finds the inflated layout.
        mPresenter = new MeterAreaPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs on every resume, not only on creation, so data is requested again each
        // time the screen returns to the foreground, for example after TableRoomActivity finishes.
        mPresenter.initData();
    }

    /**
     * Casts the view to TextView; every id passed here must be a TextView in the layout, or the
     * cast fails at runtime.
     */
    private void setText(int id, String str) {
        ((TextView) findViewById(id)).setText(str);
    }

    @Override
    public void initActionBar() {
        setTitle("公区抄表");
    }

    @Override
    public void getMeterList() {
        // onStart shows and onFinish hides the progress indicator around the request that
        // addRequest runs.
        addRequest(PropertyRequests.getPublicMeterList(), new BaseObserver2<BaseResponse<List<MeterAreaBean>>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MeterAreaBean>> response) {
                // A response whose result flag is false shows a fixed message and never reaches
                // the presenter; only a successful result hands the list to showMeter.
                if (response.isResult()) {
                    mPresenter.showMeter(response.getData());
                } else {
                    showMsg("获取表列表失败");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void showMeterDialog(final List<MeterAreaBean> meterAreaBeanList) {
        // Labels are built in list order, so the index the dialog reports in onClick picks the
        // same bean; for meters A and B, tapping the second row sends get(1), that is B, to
        // getMeterHistory. An empty list gives a dialog with no items.
        String[] names = new String[meterAreaBeanList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = meterAreaBeanList.get(i).getMeterName();
        }
        new AlertDialog.Builder(this).setTitle("选择表").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.getMeterHistory(meterAreaBeanList.get(which));
            }
        }).show();
    }

    @Override
    public void initOnclic() {
        // The listeners hold no state; switching meters and opening the reading screen are both
        // decided by the presenter.
        findViewById(R.id.bt_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.change();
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
     * Each setter below writes one string into its TextView through setText, so callers pass ready
     * display text.
     */
    @Override
    public void setTvNameText(String str) {
        setText(R.id.tv_name, str);
    }

    @Override
    public void setTvNumberText(String str) {
        setText(R.id.tv_number, str);
    }

    @Override
    public void setTvMeterHintText(String str) {
        setText(R.id.tv_meter_hint, str);
    }

    @Override
    public void setTvMaterDataText(String str) {
        setText(R.id.tv_mater_data, str);
    }

    @Override
    public void setTvStartCountText(String str) {
        setText(R.id.tv_start_count, str);
    }

    @Override
    public void setTvEndCountText(String str) {
        setText(R.id.tv_end_count, str);
    }

    @Override
    public void setTvLossText(String str) {
        setText(R.id.tv_loss, str);
    }

    @Override
    public void setTvRatioText(String str) {
        setText(R.id.tv_ratio, str);
    }

    @Override
    public void setTvOldWatchLevelText(String str) {
        setText(R.id.tv_old_watch_level, str);
    }

    @Override
    public void setTvLevelText(String str) {
        setText(R.id.tv_level, str);
    }

    @Override
    public void setTvFreezeText(String str) {
        setText(R.id.tv_freeze, str);
    }

    @Override
    public void setTvTotalText(String str) {
        setText(R.id.tv_total, str);
    }

    @Override
    public void setTvPriceText(String str) {
        setText(R.id.tv_price, str);
    }

    @Override
    public void setTvStyleText(String str) {
        setText(R.id.tv_style, str);
    }

    @Override
    public void setTvAmountText(String str) {
        setText(R.id.tv_amount, str);
    }

    @Override
    public void setTvPlaceText(String str) {
        setText(R.id.tv_place, str);
    }

    @Override
    public void toTableRoomActivity(MeterReaderRoomBean meterReaderRoomBean) {
        Intent intent = new Intent();
        intent.setClass(this, TableRoomActivity.class);
        // The record travels as the RoomBean extra and Area is set to true; TableRoomActivity
        // hands its whole intent to its presenter, so these key names must match what that
        // presenter reads.
        intent.putExtra("RoomBean", meterReaderRoomBean);
        intent.putExtra("Area", true);
        startActivity(intent);
    }

    @Override
    public void getPublicMeterHistory(String meterID) {
        addRequest(PropertyRequests.getPublicMeterHistory(meterID), new BaseObserver2<BaseResponse<List<MeterReaderRoomBean>>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(BaseResponse<List<MeterReaderRoomBean>> response) {
                // The history list is handed to setResult as returned, and the presenter decides
                // what to display from it.
                mPresenter.setResult(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }
        });
    }
}
