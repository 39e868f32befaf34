/*
 * Lists the inspection points of one quality-check task in a vertical list. initData builds the
 * presenter around this fragment and hands it the task ID from the host
 * QualityCheckDetailActivity. The presenter later delivers rows through setPonintList, which
 * replaces the adapter's items. rvMain is the only injected field, and onResume asks the presenter
 * to reload the points.
 */
package tw.pelrolio.android.ui.Quality.Fragment;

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
import tw.pelrolio.android.adapter.quality.QualityDetailAdapter;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityCheckDetailPointPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailPointPresenter;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailPointView;

@ContentView(R.layout.fragment_quality_check_detail_point)
public class QualityCheckDetailPointFragment extends BaseFragment implements
        QualityCheckDetailPointView {

    @ViewInject(R.id.rv_main)
    private RecyclerView rvMain;

    private QualityCheckDetailActivity instance;

    private QualityDetailAdapter mAdapter;

    private QualityCheckDetailPointPresenter mPresenter;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is not QualityCheckDetailActivity.
        instance = (QualityCheckDetailActivity) getActivity();
        mPresenter = new QualityCheckDetailPointPresenterImpl(this);
        mPresenter.init(instance.getQualityCheckTaskId());
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new QualityDetailAdapter(getContext());
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size tells RecyclerView that item changes do not alter its own bounds, so it skips
        // relaying out itself.
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(mAdapter);
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setPonintList(List<QualityDetailPoint> items) {
        mAdapter.setItems(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a resume before initData has created the presenter; otherwise the points
        // are reloaded on every resume.
        if (null != mPresenter) {
            mPresenter.initPointList();
        }
    }
}
