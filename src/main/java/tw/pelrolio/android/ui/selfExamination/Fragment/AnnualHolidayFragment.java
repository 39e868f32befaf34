/*
 * Shows one annual-leave record from the server in a pull-to-refresh list inside
 * SelfExaminationActivity. initView builds the binding and a presenter that is given this
 * fragment. From then on, the view methods below are how that presenter sets up the list and
 * refresh layout and fills them. getLeaveRecordList sends the request through the host activity,
 * parses the JSON reply and passes the result back to the presenter. Pull-to-refresh and pull-up
 * gestures are forwarded to the presenter's initData and loadMore.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.selfexamination.LeaveRecordAdapter;
import tw.pelrolio.android.databinding.FrameRefreshListBinding;
import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.selfExamination.Presenter.AnnualHolidayPresenter;
import tw.pelrolio.android.ui.selfExamination.Presenter.Impl.AnnualHolidayPresenterImpl;
import tw.pelrolio.android.ui.selfExamination.SelfExaminationActivity;
import tw.pelrolio.android.ui.selfExamination.View.AnnualHolidayView;

/**
 * Description：年假明细
 */

public class AnnualHolidayFragment extends BaseFragment implements AnnualHolidayView {
    private FrameRefreshListBinding mBinding;
    private AnnualHolidayPresenter mPresenter;
    /**
     * Host activity, used to queue requests and to toggle its progress indicator. The cast in
     * initView needs this fragment to be hosted by SelfExaminationActivity; any other host throws
     * ClassCastException.
     */
    private SelfExaminationActivity instance;
    private LeaveRecordAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent) {
        instance = (SelfExaminationActivity) getActivity();
        if (instance == null) {
            getActivity().finish();
        }
        // The binding is assigned before the presenter is created and initialised, so every view
        // method reached from init finds mBinding set.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_record, parent, false);
        mPresenter = new AnnualHolidayPresenterImpl(this);
        mPresenter.init();
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initRecyclerView() {
        // The empty-state view starts hidden; setNoContentVisible can show it later.
        mBinding.noContent.noContentView.setVisibility(View.GONE);

        // The leave record and performance fragments use the same adapter class, passing 1 and 2
        // as the second argument where this passes 0.
        mAdapter = new LeaveRecordAdapter(getContext(), 0);
        mBinding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item changes never resize the RecyclerView itself, so updates can skip a full relayout
        // of the list.
        mBinding.mainList.setHasFixedSize(true);
        mBinding.mainList.setAdapter(mAdapter);
        mBinding.mainList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getLeaveRecordList() {
        // The request is queued through the host activity. The observer callbacks below handle its
        // start, its result and its end.
        instance.addRequest(PropertyRequests.getAnnualHoliday(), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // "data" is read before Result is checked, so both branches need that key. If
                    // it or Result is missing, or the body is not JSON, the JSONException is only
                    // printed and the presenter is not called.
                    String jsondata = jsonObject.getString("data");
                    if (jsonObject.getBoolean("Result")) {
                        // The payload is a single object, not an array. Wrapping it in a
                        // one-element list lets it pass through the same list-based presenter and
                        // adapter as the other record tabs.
                        AnnualHolidayBean bean = new Gson().fromJson(jsondata, new TypeToken<AnnualHolidayBean>() {
                        }.getType());
                        ArrayList<AnnualHolidayBean> list = new ArrayList<>();
                        list.add(bean);
                        mPresenter.setLeaveRecordList(list);
                    } else{
                       // A reply with Result false is handed on as null, exactly like a request
                       // failure below, so the presenter sees one no-data case.
                       mPresenter.setLeaveRecordList(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setLeaveRecordList(null);
            }

            @Override
            protected void onStart() {
                instance.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // The observer cannot tell whether pull-to-refresh or load-more started the
                // request, so both animations are ended.
                instance.setProgressVisible(false);
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setLeaveRecordList(List<AnnualHolidayBean> leaveRecordList) {
        // Replaces the adapter's rows, whereas addLeaveRecordList below appends to them.
        mAdapter.setData(leaveRecordList);
    }

    @Override
    public void addLeaveRecordList(List<AnnualHolidayBean> leaveRecordList) {
        mAdapter.addData(leaveRecordList);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Turns the pull-up load-more gesture at the end of the list on or off.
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
                // Pulling down reloads through the presenter from the start.
                mPresenter.initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Pulling up at the end of the list asks the presenter for more records.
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
