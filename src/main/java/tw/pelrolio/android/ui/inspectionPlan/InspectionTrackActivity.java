/*
 * Shows an inspection track as a list of points under two tabs, planned route and actual route.
 * Selecting a tab passes its position to the presenter, which supplies the matching points through
 * setList. Tapping a point goes to the presenter, which may open InspectionObjectActivity for that
 * task and point. Each onResume asks the presenter to reload, so the list refreshes when the user
 * comes back from that screen.
 */
package tw.pelrolio.android.ui.inspectionPlan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.InspectionTrackAdapter;
import tw.pelrolio.android.databinding.ActivityInspectionTrackBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.InspectionTrackPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.InspectionTrackPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.view.InspectionTrackView;

/**
 * 描述：
 * 巡查轨迹界面
 */

public class InspectionTrackActivity extends BaseActivity implements InspectionTrackAdapter.TrackClickListener, InspectionTrackView {

    private ActivityInspectionTrackBinding mBinding;

    private InspectionTrackPresenter mPresenter;

    private InspectionTrackAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_track);
        // The presenter is created after the binding, so view callbacks made during init can use
        // mBinding.
        mPresenter = new InspectionTrackPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvToolbarTitle.setText("巡查轨迹");
    }

    @Override
    public void initTabLayoutBar() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("计划路线"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("实际路线"));
        // Both tabs are added before the listener is attached. TabLayout auto-selects the first
        // tab it receives, so that initial selection never reaches switchView.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the planned-route tab and position 1 is the actual-route tab, in
                // the order they were added. The empty unselected and reselected handlers mean
                // tapping the current tab triggers no reload.
                mPresenter.switchView(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecyclerView() {
        // This adapter must exist before setList is called, because setList writes into mAdapter
        // without a null check. The activity is passed twice, as Context and as
        // TrackClickListener.
        mAdapter = new InspectionTrackAdapter(this, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that item changes will not change its own size, so it can skip
        // relayout of the list container.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(InspectionPlanPointBean bean) {
        mPresenter.onItemClick(bean);
    }

    @Override
    public void setList(List<InspectionPlanPointBean> list) {
        // A null or empty list shows the empty placeholder and hides the list. The adapter still
        // receives the same list in either case.
        if (list == null || list.size() == 0) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mBinding.emptyView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
        mAdapter.setItems(list);
    }

    @Override
    public void toInspectionObjectActivity(String mInspectionPlanTaskId, String mPointId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses InspectionObjectActivity if it is already on top of the stack instead
        // of creating a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionObjectActivity.class);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_task_id, mInspectionPlanTaskId);
        intent.putExtra(InspectionObjectActivity.param_inspection_plan_point_id, mPointId);
        startActivity(intent);

    }

    /**
     * Closes the screen after timeMillis milliseconds. For example, 1000 leaves a one-second
     * window in which a message can still be seen.
     */
    @Override
    public void delayExit(int timeMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, timeMillis);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes to the foreground, including the first time, so
        // returning from another screen reloads the data.
        mPresenter.initUiData();
    }
}
