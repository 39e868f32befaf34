/*
 * Shows the check-in records of one quality-check task and opens a detail screen for a tapped
 * record. The presenter is created in initData with the task ID from the host
 * QualityCheckDetailActivity and pushes records back through setRecordList; onResume has it reload
 * them. A tap in QualityCheckInAdapter reaches onDetailClick, which passes the record to the
 * presenter rather than starting the screen itself. toQualityCheckInDetailView does the actual
 * launch.
 */
package tw.pelrolio.android.ui.Quality.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.quality.QualityCheckInAdapter;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityCheckDetailRecordPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailRecordPresenter;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckInDetailActivity;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailRecordView;

@ContentView(R.layout.fragment_quality_check_detail_record)
public class QualityCheckDetailRecordFragment extends BaseFragment implements QualityCheckInAdapter.OnDetailClickListener,
        QualityCheckDetailRecordView {

    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    private QualityCheckDetailActivity instance;

    private QualityCheckDetailRecordPresenter mPresenter;

    private QualityCheckInAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires the host to be QualityCheckDetailActivity; any other host fails the cast.
        instance = (QualityCheckDetailActivity) getActivity();
        mPresenter = new QualityCheckDetailRecordPresenterImpl(this);
        mPresenter.init(instance.getQualityCheckTaskId());
    }

    @Override
    public void initRecyclerView() {
        // The fragment registers itself as the adapter's OnDetailClickListener, so row taps come
        // back to onDetailClick.
        mAdapter = new QualityCheckInAdapter(getContext(), this);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(mAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setRecordList(List<QualityCheckIn> records) {
        mAdapter.setItems(records);
    }

    @Override
    public void toQualityCheckInDetailView(QualityCheckIn checkIn) {
        Intent intent = new Intent();
        // SINGLE_TOP avoids stacking a second QualityCheckInDetailActivity when one is already on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityCheckInDetailActivity.class);
        // The whole record travels as an extra under the key QualityCheckInDetailActivity.param,
        // so QualityCheckIn must be Serializable or Parcelable for this putExtra overload to
        // compile.
        intent.putExtra(QualityCheckInDetailActivity.param, checkIn);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload if initData has not yet created the presenter.
        if (null != mPresenter) {
            mPresenter.initRecordList();
        }
    }

    @Override
    public void onDetailClick(QualityCheckIn checkIn) {
        mPresenter.toQualityCheckInDetailView(checkIn);
    }
}
