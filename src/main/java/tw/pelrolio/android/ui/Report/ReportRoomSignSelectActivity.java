package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.RoomSignAdapter2;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityReportRoomSignSelectBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportRoomSignSelectPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportRoomSignSelectPresenter;
import tw.pelrolio.android.ui.Report.View.ReportRoomSignSelectView;

/**
 * Rooms of the floor chosen in the house picker ("BuildSum", "UnitSum", "FloorSum"); the tapped
 * room goes back under "JhRoomSignBean".
 */
public class ReportRoomSignSelectActivity extends BaseActivity implements ReportRoomSignSelectView {

    private ActivityReportRoomSignSelectBinding mBinding;
    private ReportRoomSignSelectPresenter mPresenter;
    private RoomSignAdapter2 mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_room_sign_select);
        mPresenter = new ReportRoomSignSelectPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("选择房号");
    }

    @Override
    public void initListView() {
        mAdapter = new RoomSignAdapter2(this);
        mBinding.lvRoomSign.setAdapter(mAdapter);
        mBinding.lvRoomSign.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.setRoomSignBean(mAdapter.getRoomSign(position));
            }
        });
    }

    @Override
    public void getRoomSign(String buildSum, String unitSum, String floorSum) {
        addRequest(PropertyRequests.getFloorRoomSigns(buildSum, unitSum, floorSum), new BaseObserver2<BaseResponse<List<RoomSignBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<RoomSignBean>> response) {
                mPresenter.setRoomSignList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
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
    public void setRoomSignList(@NonNull List<RoomSignBean> beenList) {
        mAdapter.setRoomSigns(beenList);
    }

    @Override
    public void setRoomSignBean(@NonNull RoomSignBean roomSign) {
        Intent intent = new Intent();
        intent.putExtra("JhRoomSignBean", roomSign);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
