/*
 * Read-only detail screen for one stored check-in. It creates QualityCheckInDetailPresenterImpl
 * with the launching intent, and the presenter fills the ten text views and decides whether the
 * delete button shows. Delete taps go to the presenter's delCheckIn, and exit() closes the screen
 * without asking, unlike the check-in form.
 */
package tw.pelrolio.android.ui.Quality;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.Presenter.Impl.QualityCheckInDetailPresenterImpl;
import tw.pelrolio.android.ui.Quality.Presenter.QualityCheckInDetailPresenter;
import tw.pelrolio.android.ui.Quality.View.QualityCheckInDetailView;

@ContentView(R.layout.layout_quality_checkin_detail)
public class QualityCheckInDetailActivity extends BaseActivity implements QualityCheckInDetailView {

    /**
     * Intent-extra key. This class never reads it, so the code that builds or reads the intent
     * must use this same string.
     */
    public static String param = "QualityCheckIn";


    private QualityCheckInDetailPresenter mPresenter;

    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.tv_task_sample)
    private TextView tvTaskSample;
    @ViewInject(R.id.tv_task_check)
    private TextView tvTaskCheck;
    @ViewInject(R.id.tv_task_conclusion)
    private TextView tvTaskConclusion;
    @ViewInject(R.id.tv_task_type)
    private TextView tvTaskType;
    @ViewInject(R.id.tv_task_points)
    private TextView tvTaskPoints;
    @ViewInject(R.id.tv_task_person)
    private TextView tvTaskPerson;
    @ViewInject(R.id.tv_task_advice)
    private TextView tvTaskAdvice;
    @ViewInject(R.id.tv_task_term)
    private TextView tvTaskTerm;
    @ViewInject(R.id.tv_task_penalty)
    private TextView tvTaskPenalty;
    @ViewInject(R.id.tv_task_penalty_person)
    private TextView tvTaskPenaltyPerson;

    @ViewInject(R.id.btn_del)
    private Button btnDel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        Log.e("onCreate", "onCreate");
        // Views and the @Event handler must be bound before init(), because the presenter's
        // callbacks write into these fields.
        x.view().inject(this);
        init();
    }

    private void init() {
        mPresenter = new QualityCheckInDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    /**
     * Reached only through the view interface, not from onCreate. The empty built-in title leaves
     * tvTitle's text as the only title shown.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        tvTitle.setText("登记详情");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation leaves through exit() with no confirmation. The back key is not overridden
        // and keeps its default behaviour.
        if (item.getItemId() == android.R.id.home) {
            //导航按钮
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The only clickable view. Deletion, and any prompt before it, is left entirely to the
     * presenter.
     */
    @Event(R.id.btn_del)
    private void click(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                mPresenter.delCheckIn();
                break;
        }
    }

    /**
     * Plain pass-through setters the presenter calls to show each stored value. They always
     * replace the text outright.
     */
    @Override
    public void setTvTaskSampleText(String msg) {
        tvTaskSample.setText(msg);
    }

    @Override
    public void setTvTaskCheck(String msg) {
        tvTaskCheck.setText(msg);
    }

    @Override
    public void setTvTaskConclusion(String msg) {
        tvTaskConclusion.setText(msg);
    }

    @Override
    public void setTvTaskType(String msg) {
        tvTaskType.setText(msg);
    }

    @Override
    public void setTvTaskPoints(String msg) {
        tvTaskPoints.setText(msg);
    }

    @Override
    public void setTvTaskPerson(String msg) {
        tvTaskPerson.setText(msg);
    }

    @Override
    public void setTvTaskAdvice(String msg) {
        tvTaskAdvice.setText(msg);
    }

    @Override
    public void setTvTaskTerm(String msg) {
        tvTaskTerm.setText(msg);
    }

    @Override
    public void setTvTaskPenalty(String msg) {
        tvTaskPenalty.setText(msg);
    }

    @Override
    public void setTvTaskPenaltyPerson(String msg) {
        tvTaskPenaltyPerson.setText(msg);
    }

    /**
     * Takes a View visibility constant. The presenter, not this class, decides when deleting is
     * offered.
     */
    @Override
    public void setBtnDelVisible(int visible) {
        btnDel.setVisibility(visible);
    }

    /**
     * Closes the screen at once. The presenter can call it as well as the home button.
     */
    @Override
    public void exit() {
        finish();
    }
}
