/*
 * Shows a paged list of visit history for an ambient inspection plan, with pull-to-refresh and
 * load-more. The fragment builds the view and passes itself to VacantHistoryPresenterImpl, which
 * gets the fragment arguments once the activity exists and drives the screen through the view
 * contract. Network results come back through pointScanHistory, which hands the raw data string,
 * or null, to the presenter. setList and addList replace or append the adapter's rows, and
 * setNoContentVisible toggles the placeholder.
 */
package tw.pelrolio.android.ui.ambient.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection2.VisitorAdapter;
import tw.pelrolio.android.databinding.RefreshListBinding5;
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.vacant.Contract.VacantHistoryContract;
import tw.pelrolio.android.ui.vacant.Impl.VacantHistoryPresenterImpl;

public class AmbientHistoryFragment extends BaseNewFragment implements VacantHistoryContract.VacantHistoryView {
    private RefreshListBinding5 mBinding;
    private VacantHistoryContract.VacantHistoryPresenter mPresenter;

    /**
     * Built in initRecycleView, so setList and addList must not run before the list has been set
     * up.
     */
    private VisitorAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflate, R.layout.fragment_inspection_plan_visitor, container, false);
        mPresenter = new VacantHistoryPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments reach the presenter only here, after onCreateView has created both the binding
        // and the presenter.
        mPresenter.init(getArguments());
    }

    /**
     * Not called in this class; it belongs to the view contract the presenter received in its
     * constructor.
     */
    @Override
    public void initRecycleView() {
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无历史信息");

        mAdapter = new VisitorAdapter(getContext());
        mBinding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mainList.setHasFixedSize(true);
        mBinding.mainList.setAdapter(mAdapter);
    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // Pull-down calls the presenter's onRefresh and pull-up calls onRefreshLoadMore; either
        // spinner is stopped in onFinish of pointScanHistory.
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.onRefreshLoadMore();

            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * Fetches one page of history and reports it through seList. pageIndex and pageSize go to
     * ApiService unchanged, so the presenter decides how pages are counted.
     */
    @Override
    public void pointScanHistory(String planId, final int pageIndex, int pageSize) {
        addRequest(ApiService.getAmbientHistory(planId, pageIndex, pageSize), new BaseObserver2<String>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String resultJson) {
                try {
                    JSONObject result = new JSONObject(resultJson);
                    // data is read before Result is checked, so a response without a data key
                    // throws, is caught below, and seList is never called. Example:
                    // {"Result":false,"data":""} ends in seList(null).
                    boolean Result = result.getBoolean("Result");
                    String data = result.getString("data");
                    if (Result) {
                        mPresenter.seList(data);
                    } else {
                        mPresenter.seList(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failure shows the message and still calls seList(null), giving the presenter the
            // same signal as a Result of false.
            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
                mPresenter.seList(null);
            }

            // Both spinners are stopped because one callback serves refresh and load-more, and it
            // does not know which one started the request.
            @Override
            protected void onFinish() {
                AmbientHistoryFragment.this.mBinding.refreshLayout.finishRefreshLoadMore();
                AmbientHistoryFragment.this.mBinding.refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void setNoContentVisible(int visible) {
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }


    @Override
    public void setList(List<PlanVisitorBean> pointVisitors) {
        mAdapter.setVisitors(pointVisitors);
    }

    @Override
    public void addList(List<PlanVisitorBean> pointVisitors) {
        mAdapter.addVisitors(pointVisitors);
    }

    /**
     * Runs on every resume, so initDate is called again whenever the user returns to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initDate();
    }
}
