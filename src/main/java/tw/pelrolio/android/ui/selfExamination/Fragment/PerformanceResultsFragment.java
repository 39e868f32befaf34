/*
 * Shows performance results page by page in a pull-to-refresh list inside SelfExaminationActivity.
 * It reuses the leave record tab's layout, presenter class, view interface and row type
 * (AnnualHolidayBean), so paging works the same way. Its getLeaveRecordList fetches a page of
 * performance results instead of leave records. Each parsed BaseBean page goes to the presenter,
 * and the view methods below fill the adapter, enable load-more and toggle the empty view. Unlike
 * the leave record tab, rejections and failures also show a message.
 */
package tw.pelrolio.android.ui.selfExamination.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.selfexamination.LeaveRecordAdapter;
import tw.pelrolio.android.databinding.FrameRefreshListBinding;
import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.Presenter.Impl.LeaveRecordPresenterImpl;
import tw.pelrolio.android.ui.selfExamination.Presenter.LeaveRecordPresenter;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.View.LeaveRecordView;

/**
 * Description：绩效结果
 */

public class PerformanceResultsFragment extends BaseFragment implements LeaveRecordView {
    private FrameRefreshListBinding mBinding;
    private LeaveRecordPresenter mPresenter;
    /**
     * Host activity for requests and the progress indicator. The cast requires this fragment to be
     * hosted by SelfExaminationActivity.
     */
    private SelfExaminationActivity instance;
    private LeaveRecordAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent) {
        instance = (SelfExaminationActivity) getActivity();
        if (instance == null) {
            getActivity().finish();
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_record, parent, false);
        // Same presenter class as the leave record tab. Only the request made in
        // getLeaveRecordList and the adapter argument differ.
        mPresenter = new LeaveRecordPresenterImpl(this);
        mPresenter.init();
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initRecyclerView() {
        // The empty view stays hidden until a rejected reply, a failure or the presenter shows it.
        mBinding.noContent.noContentView.setVisibility(View.GONE);

        // The second adapter argument is 2 here, against 0 for annual holiday and 1 for leave
        // records.
        mAdapter = new LeaveRecordAdapter(getContext(), 2);
        mBinding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mainList.setHasFixedSize(true);
        mBinding.mainList.setAdapter(mAdapter);
        mBinding.mainList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getLeaveRecordList(int pageIndex, int pageSize) {
        // The paging arguments are passed straight through to the performance-results request.
        instance.addRequest(PropertyRequests.getPerformanceResults(pageIndex,pageSize), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // "data" is read before Result, so a reply without it throws. The exception is
                    // only printed, and no message or empty view appears.
                    String jsondata = jsonObject.getString("data");
                    if (jsonObject.getBoolean("Result")) {
                        // The whole page wrapper is handed to the presenter, as the leave record
                        // tab does.
                        BaseBean<AnnualHolidayBean> bean = new Gson().fromJson(jsondata, new TypeToken<BaseBean<AnnualHolidayBean>>(){}.getType());
                        mPresenter.setLeaveRecordList(bean);
                    } else{
                        // A rejected reply shows the "data" text as a message and then reveals the
                        // empty view.
                        showMsg(jsondata);
                        setNoContentVisible(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On failure the observer's message is shown, followed by the empty view.
                showMsg(msg);
                setNoContentVisible(View.VISIBLE);
            }

            @Override
            protected void onStart() {
                instance.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                instance.setProgressVisible(false);
                // Both the refresh and load-more animations are ended, because either gesture may
                // have started the request.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setLeaveRecordList(List<AnnualHolidayBean> leaveRecordList) {
        // Replaces all rows.
        mAdapter.setData(leaveRecordList);
    }

    @Override
    public void addLeaveRecordList(List<AnnualHolidayBean> leaveRecordList) {
        // Appends rows after the current ones.
        mAdapter.addData(leaveRecordList);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Turns the pull-up load-more gesture on or off.
        mBinding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.noContent.noContentView.setVisibility(visible);
    }

    @Override
    public void initMaterialRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        //刷新
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pulling down restarts loading through the presenter.
                mPresenter.initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Pulling up at the end of the list asks the presenter for the next page.
                mPresenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void initListener() {

    }

}
