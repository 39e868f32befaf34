/*
 * Shows one user's work log for a date picked on a calendar: attached files in a three-column
 * grid, review comments in a list, and a button that opens the review screen.
 * DailyDetailPresenterImpl holds the logic and reads the launching Intent. This activity acts as
 * its view: it runs the network calls (getWork, getRemoveIdea), parses their JSON and hands the
 * results back through toDailyWorkBean and initData. The presenter then pushes texts, lists and
 * visibility back through the setters. onResume reloads the data, so the log refreshes every time
 * the screen returns to the front, including after the review screen.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.SectionSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.dailywork.DailyIdeaAdapter;
import tw.pelrolio.android.adapter.quality.FileGridAdapter;
import tw.pelrolio.android.databinding.DailyDetailBinding;
import tw.pelrolio.android.bean.DailyWork.DailyWorkBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.Contract.DailyDetailContract;
import tw.pelrolio.android.ui.DailyWork.Impl.DailyDetailPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.AlertDialogBuilder;
import tw.pelrolio.android.util.calendarview.CalendarDate;
import tw.pelrolio.android.util.calendarview.CalendarView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class DailyDetailActivity extends BaseActivity implements DailyIdeaAdapter.IdeaDeleteListener, FileGridAdapter.FileGridCallback, DailyDetailContract.DailyDetailView {
    /**
     * Public key names whose values equal their names; nothing in this class reads them.
     */
    public static final String mUserCode = "mUserCode";
    public static final String mUserName = "mUserName";
    public static final String mDate = "mDate";

    private DailyDetailBinding mBinding;
    private FileGridAdapter mAdapter;
    private DailyIdeaAdapter mFlowAdapter;
    private DailyDetailContract.DailyDetailPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is created, because every view callback below
        // reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_daily_detail);
        mPresenter = new DailyDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.titleText.setText("日志详情");
    }

    @Override
    public void initRecycleView() {
        //文件列表
        mAdapter = new FileGridAdapter(this, this);
        mAdapter.allocateArrays(10);
        // Adding and deleting are turned off for this grid, which matches the empty addPicture and
        // onDelClick callbacks below.
        mAdapter.setAddImageEnabled(false);
        mAdapter.setShowDelete(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        // SectionSpanSizeLookup, built from the adapter, decides each position's span instead of
        // the default of one span per item.
        mLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(mAdapter, mLayoutManager));
        mBinding.fileList.setLayoutManager(mLayoutManager);
        mBinding.fileList.setHasFixedSize(true);
        mBinding.fileList.setNestedScrollingEnabled(false);
        mBinding.fileList.setItemAnimator(new DefaultItemAnimator());
        mBinding.fileList.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.fileList.setAdapter(mAdapter);

        //批阅列表
        mFlowAdapter = new DailyIdeaAdapter(this, this);
        // Returning false from canScrollVertically stops the comment list from scrolling
        // vertically by itself.
        LinearLayoutManager mLinerLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.ideaList.setLayoutManager(mLinerLayoutManager);
        mBinding.ideaList.setHasFixedSize(true);
        mBinding.ideaList.setAdapter(mFlowAdapter);
    }

    @Override
    public void initSchedule(int mYear, int mMonth, int mDay) {
        // The calendar opens on the date given by the presenter. Every later selection, whether a
        // tap or not, asks the presenter to load that day's log.
        mBinding.calendarView.setSelectedDate(mYear, mMonth, mDay);
        mBinding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // Dates outside the calendar's range are ignored.
            @Override
            public void onCalendarOutOfRange(CalendarDate calendarDate) {

            }

            @Override
            public void onCalendarSelect(CalendarDate calendarDate, boolean isClick) {
                mPresenter.getWork(calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay());
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.readOverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toReadOverActivity();
            }
        });
    }

    @Override
    public void setTvDateText(String mText) {
        mBinding.tvDate.setText(mText);
    }

    @Override
    public void getWork(String date, String userCode) {
        // The response is parsed twice: first as a BaseResponseBean, then its data field is turned
        // back into a string and parsed as a DailyWorkBean. On a false result the data field is
        // shown as the message and null goes to the presenter so it can clear the view. A network
        // failure only shows the message and leaves the old content on screen.
        addRequest(ApiService.getWork(date, userCode), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                BaseResponseBean result = new Gson().fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (result.isResult()) {
                    DailyWorkBean data = new Gson().fromJson(result.getData().toString(), new TypeToken<DailyWorkBean>() {
                    }.getType());
                    mPresenter.toDailyWorkBean(data);
                } else {
                    showMsg(result.getData().toString());
                    mPresenter.toDailyWorkBean(null);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
    public void setTvDayText(String mText) {
        mBinding.tvDay.setText(mText);
    }

    @Override
    public void setTvOtherText(String mText) {
        mBinding.tvOther.setText(mText);
    }

    @Override
    public void setFileList(List<FileTypeBean> mFileList) {
        mAdapter.setFileTypes(mFileList);
    }

    @Override
    public void setIdeasList(List<DailyWorkBean.Ideas> mIdeasList) {
        mFlowAdapter.setItems(mIdeasList);
    }

    @Override
    public void toReadOverActivity(String mId, String mText) {
        // SINGLE_TOP keeps a second review screen from stacking if one is already at the front.
        // The log id and title travel as the mId and mTitle extras.
        Intent mIntent = new Intent();
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.setClass(this, ReadOverActivity.class);
        mIntent.putExtra("mId", mId);
        mIntent.putExtra("mTitle", mText);
        startActivity(mIntent);
    }

    @Override
    public void setFileVisible(int mVisible) {
        mBinding.fileList.setVisibility(mVisible);
    }

    @Override
    public void setIdeasVisible(int mVisible) {
        mBinding.ideaLayout.setVisibility(mVisible);
    }

    @Override
    public void getRemoveIdea(String mId) {
        // The server's message is shown whatever the result. Only on success is the whole log
        // reloaded through initData, so the comment list matches the server. A network failure
        // passes null to the presenter instead.
        addRequest(ApiService.getRemoveIdea(mId), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String res) {
                BaseResponseBean result = new Gson().fromJson(res, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(result.getData().toString());
                if (result.isResult()) {
                    mPresenter.initData();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                mPresenter.toDailyWorkBean(null);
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

    /**
     * One flag drives both the content area and the review button, so the two are shown and hidden
     * together.
     */
    @Override
    public void setLlRlVisible(int mVisible) {
        mBinding.contentLayout.setVisibility(mVisible);
        mBinding.readOverButton.setVisibility(mVisible);
    }

    @Override
    public void setNoContentVisible(int mVisible) {
        mBinding.noContent.emptyView.setVisibility(mVisible);
    }

    @Override
    public void onListClick(int position, String groupName, List<String> mlist) {
        // The cast requires the adapter to pass an ArrayList. The viewer opens at the tapped
        // position with numbering and downloading turned on.
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) mlist)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String url) {

    }

    @Override
    public void addPicture(List<String> select, int max) {

    }

    @Override
    public void onDelete(final DailyWorkBean.Ideas mIdeas) {
        // Removal waits for the user to confirm; the cancel button passes no listener, so
        // cancelling removes nothing.
        new AlertDialogBuilder(this)
                .builder()
                .reset()
                .setTitle("提示")
                .setMsg("是否确定撤销")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.toRemoveIdea(mIdeas);
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow does anything, closing the screen, yet true is returned for every
        // item, marking each one as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        // This runs after onCreate on first show and again on every return, so the log is reloaded
        // each time the screen comes back into view.
        super.onResume();
        mPresenter.initData();
    }
}
