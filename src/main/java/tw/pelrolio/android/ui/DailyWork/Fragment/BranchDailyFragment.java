/*
 * Lists the daily reports for the date picked on a calendar, as the view half of an MVP pair with
 * BranchDailyPresenterImpl. The presenter is created in onCreateView and initialised in
 * onActivityCreated, so the binding already exists when it is set up. A calendar selection sends
 * year, month and day to the presenter. getBranchList fetches through ApiService, parses the JSON
 * with Gson and hands the parsed list to the presenter's setList, while the view's own setList
 * fills the adapter. A row tap goes through the presenter to toDailyDetailActivity.
 */
package tw.pelrolio.android.ui.DailyWork.Fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.dailywork.BranchDailyAdapter;
import tw.pelrolio.android.bean.DailyWork.BranchDailyBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.CalendarBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.DailyWork.Contract.BranchDailyContract;
import tw.pelrolio.android.ui.DailyWork.DailyDetailActivity;
import tw.pelrolio.android.ui.DailyWork.Impl.BranchDailyPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.util.calendarview.CalendarDate;
import tw.pelrolio.android.util.calendarview.CalendarView;

public class BranchDailyFragment extends BaseNewFragment implements BranchDailyAdapter.BranchDailyClickListener, BranchDailyContract.BranchDailyView {
    /**
     * Assigned only in initRecycleView, so setList needs that method to have run first.
     */
    private BranchDailyAdapter mAdapter;
    private BranchDailyContract.BranchDailyPresenter mPresenter;
    private CalendarBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false; onCreateView returns the root and the framework
        // attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.branch_daily_fragment, container, false);
        // The presenter receives this view when it is constructed, before init is called.
        mPresenter = new BranchDailyPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs after onCreateView, so mBinding and mPresenter already exist when the
        // presenter calls back into this view.
        mPresenter.init();
    }

    @Override
    public void initRecycleView() {
        mAdapter = new BranchDailyAdapter(getContext(), this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // lets it skip a full relayout.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initSchedule() {
        // Only selections trigger a fetch; onCalendarOutOfRange does nothing.
        mBinding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(CalendarDate date) {
            }

            @Override
            public void onCalendarSelect(CalendarDate date, boolean isClick) {
                // Every select event starts a fetch, clicked or not, because isClick is not
                // checked.
                mPresenter.getBranchList(date.getYear(), date.getMonth(), date.getDay());
            }
        });
    }

    @Override
    public void initFresh() {

    }

    @Override
    public void setTvDateText(String msg) {
        mBinding.tvDate.setText(msg);
    }

    @Override
    public void getBranchList(String date, String userCode, int isIdea) {
        // The observer's onStart and onFinish show the progress indicator before the request and
        // hide it after it ends.
        addRequest(ApiService.getBranchList(date, userCode, isIdea), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                // Parsing happens in two steps: first into the BaseResponseBean envelope, then its
                // data, turned back into text with toString, into a list of BranchDailyBean.
                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    List<BranchDailyBean> personList = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<BranchDailyBean>>() {
                    }.getType());
                    mPresenter.setList(personList);
                } else {
                    // When the result flag is false, the data field itself is shown as the
                    // message.
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Network errors and other errors both show the msg passed to the observer.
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
    public void toDailyDetailActivity(BranchDailyBean dailyBean, String msg) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a DailyDetailActivity that is already at the top of the stack instead
        // of starting another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), DailyDetailActivity.class);
        // The date comes from the presenter, because its toDailyDetailActivity takes only the
        // bean. User code and user name come from the tapped row.
        intent.putExtra("mDate", msg);
        intent.putExtra("mUserCode", dailyBean.getUserCode());
        intent.putExtra("mUserName", dailyBean.getUserName());
        startActivity(intent);
    }

    @Override
    public void setNoContentVisible(int state) {
        // state is a View visibility constant such as View.VISIBLE or View.GONE and is passed
        // straight through.
        mBinding.includeNoContent.llNoContent.setVisibility(state);
    }

    @Override
    public void setList(List<BranchDailyBean> dailies) {
        mAdapter.setItems(dailies);
    }

    /**
     * Row taps go through the presenter, which supplies the date for the detail screen.
     */
    @Override
    public void onclick(BranchDailyBean dailyBean) {
        mPresenter.toDailyDetailActivity(dailyBean);
    }

    /**
     * Lets the host set whose reports are listed and the idea flag. It only forwards to
     * mPresenter, so onCreateView must have run first.
     */
    public void setMyObject(String userCode, int isIdea) {
        mPresenter.setMyObject(userCode, isIdea);
    }
}
