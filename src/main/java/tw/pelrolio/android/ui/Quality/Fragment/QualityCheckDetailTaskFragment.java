/*
 * Shows the summary fields of one quality-check task as plain text. initData creates the presenter
 * with the task ID from the host QualityCheckDetailActivity, and each onResume asks it for the
 * task detail again. The presenter then fills the screen through the setter methods. Each setter
 * writes its string unchanged into one injected TextView, so any formatting of counts or coverage
 * is up to the caller.
 */
package tw.pelrolio.android.ui.Quality.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityCheckDetailTaskPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckDetailTaskPresenter;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.View.QualityCheckDetailTaskView;

@ContentView(R.layout.fragment_quality_check_detail_task)
public class QualityCheckDetailTaskFragment extends BaseFragment
        implements QualityCheckDetailTaskView {

    @ViewInject(R.id.tv_task_no)
    private TextView tvTaskNo;

    @ViewInject(R.id.tv_task_status)
    private TextView tvTaskStatus;

    @ViewInject(R.id.tv_task_type)
    private TextView tvTaskType;

    @ViewInject(R.id.tv_task_level)
    private TextView tvTaskLevel;

    @ViewInject(R.id.tv_task_check_way)
    private TextView tvTaskCheckWay;

    @ViewInject(R.id.tv_task_checkstandard)
    private TextView tvTaskCheckstandard;

    @ViewInject(R.id.tv_task_point)
    private TextView tvTaskPoint;

    @ViewInject(R.id.tv_task_time)
    private TextView tvTaskTime;

    @ViewInject(R.id.tv_task_dwcount)
    private TextView tvTaskDwCount;

    @ViewInject(R.id.tv_task_dwcount_done)
    private TextView tvTaskDwCountDone;

    @ViewInject(R.id.tv_task_point_coverage)
    private TextView tvTaskPointCoverage;

    @ViewInject(R.id.tv_task_point_coverage_done)
    private TextView tvTaskPointCoverageDone;

    private QualityCheckDetailActivity instance;

    private QualityCheckDetailTaskPresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is not QualityCheckDetailActivity.
        instance = (QualityCheckDetailActivity) getActivity();
        mPresenter = new QualityCheckDetailTaskPresenterImpl(this);
        mPresenter.init(instance.getQualityCheckTaskId());
    }

    @Override
    public void setTaskNo(String str) {
        // TextView.setText with null shows empty text rather than failing.
        tvTaskNo.setText(str);
    }

    @Override
    public void setTaskStatus(String str) {
        tvTaskStatus.setText(str);
    }

    @Override
    public void setTaskType(String str) {
        tvTaskType.setText(str);
    }

    @Override
    public void setTaskLevel(String str) {
        tvTaskLevel.setText(str);
    }

    @Override
    public void setTaskCheckWay(String str) {
        tvTaskCheckWay.setText(str);
    }

    @Override
    public void setTaskCheckStandard(String str) {
        tvTaskCheckstandard.setText(str);
    }

    @Override
    public void setTaskPoint(String str) {
        tvTaskPoint.setText(str);
    }

    @Override
    public void setTaskTime(String str) {
        tvTaskTime.setText(str);
    }

    @Override
    public void setTaskDwCount(String str) {
        tvTaskDwCount.setText(str);
    }

    @Override
    public void setTaskDwCountDone(String str) {
        // The done count has its own view, separate from the total written by setTaskDwCount.
        tvTaskDwCountDone.setText(str);
    }

    @Override
    public void setTaskPointCoverage(String str) {
        tvTaskPointCoverage.setText(str);
    }

    @Override
    public void setTaskPointCoverageDone(String str) {
        // Like the done count, done coverage is kept apart from the total set by
        // setTaskPointCoverage.
        tvTaskPointCoverageDone.setText(str);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when initData has not run; otherwise the detail is re-requested on
        // every resume, not only the first.
        if (null != mPresenter) {
            mPresenter.initTaskDetail();
        }
    }
}
