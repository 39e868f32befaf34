/*
 * Shows the rooms of one vacant-room inspection task, split into an uninspected tab and an
 * inspected tab, and lets the user open a room for registration or complete the task. onCreate
 * passes the launching Intent to VacantDetailPresenterImpl, which holds the task state. Tab
 * selection and onResume ask the presenter for rooms. The presenter calls
 * getVacantRoomList(taskId, type), which fetches the rooms and always hands a VacantCountBean, or
 * null on any error, back through setVacantRoomList. Completion goes through a confirm dialog to
 * mPresenter.complete. temporaryTaskComplete closes the screen one second after a successful
 * response.
 */
package tw.pelrolio.android.ui.vacant;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.vacant.VacantRoomAdapter;
import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.Vacant.VacantCountBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ActivityVacantDetailBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.vacant.Contract.VacantDetailContract;
import tw.pelrolio.android.ui.vacant.Impl.VacantDetailPresenterImpl;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.view.BadgeView;

public class VacantDetailActivity extends BaseActivity implements VacantRoomAdapter.RoomListener,
        VacantDetailContract.VacantDetailView {

    /**
     * These extra keys are written by VacantActivity when it launches this screen: the task id,
     * the point-scan value and a boolean score flag.
     */
    public static final String mVacantTaskID = "mVacantTaskID";
    public static final String mVacantPointScan = "mVacantPointScan";
    public static final String mIsScore = "mIsScore";

    private ActivityVacantDetailBinding mBinding;
    private VacantDetailContract.VacantDetailPresenter mPresenter;

    private VacantRoomAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vacan_detail);
        mPresenter = new VacantDetailPresenterImpl(this);
        // The presenter receives the Intent itself, so the extras are read there under the key
        // constants above, not in this activity.
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbarLayout.toolbarTitle.setText("巡查计划详情");
    }

    @Override
    public void initRecyclerView() {
        mBinding.noContentLayout.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContentLayout.tvNoContent.setText("暂无房屋信息");
        mAdapter = new VacantRoomAdapter(this, this);
        // Rooms are laid out in a two-column grid. SectionSpanSizeLookup is given both the adapter
        // and the layout manager so it can decide, for each position, how many of the 2 spans an
        // item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, layoutManager));
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        // Completing the task needs confirmation; only the positive button reaches the presenter,
        // and the task id is taken from presenter state.
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialogBuilder(VacantDetailActivity.this).builder().setup().setTitle("提示")
                        .setMsg("你确定要完成任务？").setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.complete();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void initMaterialRefresh() {

    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.noContentLayout.noContentRoot.setVisibility(visible);
    }

    @Override
    public void setRlViewVisible(int visibleBoolean) {
        // Takes a View visibility constant and applies it only to the room list, separately from
        // the empty-state layout.
        mBinding.recyclerView.setVisibility(visibleBoolean);
    }

    @Override
    public void getVacantRoomList(String taskId, int type) {
        // type is forwarded unchanged to the API. Every outcome reaches the presenter: a parsed
        // VacantCountBean on success, and null when result is false or the request fails.
        addRequest(ApiService.GetDecorateTaskPointIncidents(taskId,type), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean responseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    VacantCountBean vacantCountBeans = new Gson().fromJson(responseBean.getData().toString(), VacantCountBean.class);
                    mPresenter.setVacantRoomList(vacantCountBeans);
                }else {
                    showMsg(responseBean.getData().toString());
                    mPresenter.setVacantRoomList(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String error) {
                showMsg(error);
                mPresenter.setVacantRoomList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The empty view is hidden as each load starts, so an earlier empty state does not
                // stay on screen while new rooms are loading.
                mBinding.noContentLayout.noContentRoot.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setRoomList(List<VacantRoomBean> rooms, int mIsSeeIndex) {
        // Rooms are set before allocateArrays is called, and mIsSeeIndex comes from the presenter.
        mAdapter.setRooms(rooms);
        mAdapter.allocateArrays(mIsSeeIndex);
    }

    @Override
    public void addRoomList(List<VacantRoomBean> rooms, int mCurIndex) {

    }

    @Override
    public void toVacantRegisterActivity(VacantRoomBean.RoomsBean mRoomsBean, boolean isScan, boolean isScore) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VacantObjectActivity.class);
        // putExtra with an object requires RoomsBean to be Serializable or Parcelable. The room,
        // the scan flag and the score flag go to VacantObjectActivity under its own key constants.
        intent.putExtra(VacantObjectActivity.mVacantRoomBean, mRoomsBean);
        intent.putExtra(VacantObjectActivity.isScan, isScan);
        intent.putExtra(VacantObjectActivity.mIsScore,isScore);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getTaskPointExecutionInfo(String taskID) {
        addRequest(ApiService.getTaskPointExecutionInfoForDecorate(taskID), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean responseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    PointExecutionBean pointExecutionBean = new Gson().fromJson(responseBean.getData().toString(), new TypeToken<PointExecutionBean>() {
                    }.getType());

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String error) {
                showMsg(error);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setTabSumView(int mPointNoHave, int mPointHave) {
        // Two new badges are attached to placeholder views: the first shows the uninspected count
        // and the second shows the inspected count.
        BadgeView badgeView1 = new BadgeView(this);
        badgeView1.setTargetView(mBinding.viewUncheckedBadge);
        badgeView1.setBadgeCount(mPointNoHave);
        badgeView1.setBadgeMargin(1);
        BadgeView badgeView2 = new BadgeView(this);
        badgeView2.setTargetView(mBinding.viewCheckedBadge);
        badgeView2.setBadgeCount(mPointHave);
        badgeView2.setBadgeMargin(1);
    }

    @Override
    @SuppressLint("NewApi")
    public void setTabText(String HaveCheckTip, String noHaveCheckTip) {
        Objects.requireNonNull(mBinding.tabLayout.getTabAt(0)).setText(noHaveCheckTip);
        Objects.requireNonNull(mBinding.tabLayout.getTabAt(1)).setText(HaveCheckTip);
    }

    @Override
    public void temporaryTaskComplete(String taskID) {
        // Uses the same completion endpoint as the plan list. The server message is always shown.
        // On success, exit is scheduled 1000 ms later through postDelayed, so the message appears
        // before the screen closes.
        addRequest(ApiService.TaskCompleteForDecorate(taskID), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                BaseResponseBean responseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorMsg, String error) {
                showMsg(error);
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
    public void initTabLayoutBar() {
        // Tab positions are fixed: 0 is uninspected and 1 is inspected, and setTabText relies on
        // this order. The first added tab is auto-selected before the listener below is
        // registered, so adding the tabs triggers no fetch; the first load comes from onResume.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("未巡查房屋"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("已巡查房屋"));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab reloads. Reselecting the current tab does nothing, so a
                // refresh after a tab tap needs a tab change or onResume.
                mPresenter.getVacantRoomList(tab.getPosition());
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
    public void setTvMustCheckPointText(String pointText) {
        mBinding.tvMustCheckPoint.setText(pointText);
    }

    @Override
    public void setTvOtherCheckPointText(String text) {
        mBinding.tvOtherCheckPoint.setText(text);
    }
    @Override
    public void setTvMustCheckPointTextColor(int color) {
    }

    @Override
    public void setTvOtherCheckPointTextColor(int color) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The no-argument overload leaves the choice of list type to the presenter. Returning from
        // VacantObjectActivity refetches the rooms so inspection changes show up.
        mPresenter.getVacantRoomList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu selection is reported as handled; only the home arrow finishes the screen.
        return true;
    }

    @Override
    public void onItemClick(VacantRoomBean.RoomsBean rooms) {
        // Room clicks go to the presenter, which holds the scan and score flags, rather than
        // opening the register screen directly.
        mPresenter.onVacantRoomItemClick(rooms);
    }
}
