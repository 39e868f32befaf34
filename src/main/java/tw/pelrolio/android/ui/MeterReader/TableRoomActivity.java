/*
 * Screen for entering one meter reading, shared by the public-area and in-room flows.
 * TableRoomPresenterImpl receives the launching intent, fills the labels and hint through the view
 * setters, and on save receives the four trimmed inputs. The two update methods, one with a
 * customer id and one without, both post through submit. A success reply shows a message and
 * closes the screen, while any other reply keeps it open.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import io.reactivex.Observable;
import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.Presenter.TableRoomPresenter;
import tw.pelrolio.android.ui.MeterReader.Presenter.Impl.TableRoomPresenterImpl;
import tw.pelrolio.android.ui.MeterReader.View.TableRoomView;

/**
 * 抄表
 */
public class TableRoomActivity extends BaseActivity implements TableRoomView {
    private TableRoomPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_room);
        mPresenter = new TableRoomPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Reads an EditText and trims surrounding spaces, so an input of only spaces reaches save as
     * an empty string.
     */
    private String input(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void setTvNameText(String text) {
        setText(R.id.tv_name, text);
    }

    @Override
    public void setMeterDataText(String text) {
        setText(R.id.tv_mater_data, text);
    }

    @Override
    public void setTvRatioText(String text) {
        setText(R.id.tv_ratio, text);
    }

    @Override
    public void setTvStyleText(String text) {
        setText(R.id.tv_style, text);
    }

    /**
     * Loss is an editable field, unlike the other values, so the text set here is a default the
     * user may change before save reads it back from et_loss.
     */
    @Override
    public void setTvLossText(String text) {
        ((EditText) findViewById(R.id.et_loss)).setText(text);
    }

    @Override
    public void setTvStartCountText(String text) {
        setText(R.id.tv_start_count, text);
    }

    @Override
    public void setTvEndCountText(String text) {
        setText(R.id.tv_end_count, text);
    }

    @Override
    public void setTvThisEndHint(String text) {
        ((EditText) findViewById(R.id.et_this_end)).setHint(text);
    }

    /**
     * true gives the public-area title, false the in-room title.
     */
    @Override
    public void initActionBar(boolean user) {
        setTitle(user ? "公区抄表" : "户内抄表");
    }

    @Override
    public void initOnclick() {
        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are passed in the order et_this_end, et_new_old, et_new_new, et_loss,
                // matching the parameter order of save.
                mPresenter.save(input(R.id.et_this_end), input(R.id.et_new_old), input(R.id.et_new_new), input(R.id.et_loss));
            }
        });
    }

    /**
     * Both update calls share this observer, which reads the raw reply string as JSON rather than
     * as a typed response.
     */
    private void submit(Observable<String> request) {
        addRequest(request, new BaseObserver2<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when Result is missing or not a boolean, which lands in
                    // the generic failure message; a false Result shows the reply's data text,
                    // which optString turns into an empty string when absent.
                    if (jsonObject.getBoolean("Result")) {
                        showMsg("抄表成功");
                        // exit finishes the activity only after a confirmed success, so failures
                        // keep the entered values on screen.
                        exit();
                    } else {
                        showMsg(jsonObject.optString("data"));
                    }
                } catch (Exception e) {
                    showMsg("抄表失败");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void custMeterInsUpdate(String meterID, String custID, String startDegree, String endDegree, String newOldDegree, String newNewDegree, String extraDosage) {
        submit(PropertyRequests.custMeterInsUpdate(meterID, custID, startDegree, endDegree, newOldDegree, newNewDegree, extraDosage));
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void publicMeterInsUpdate(String meterID, String startDegree, String endDegree, String newOldDegree, String newNewDegree, String extraDosage) {
        submit(PropertyRequests.publicMeterInsUpdate(meterID, startDegree, endDegree, newOldDegree, newNewDegree, extraDosage));
    }
}
