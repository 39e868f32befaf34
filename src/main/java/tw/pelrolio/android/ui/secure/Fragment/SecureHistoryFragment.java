/*
 * Shows a paged, pull-to-refresh history list for the secure module, using a
 * VacantHistoryPresenterImpl that talks to the fragment through the VacantHistoryContract view
 * methods. The fragment builds the presenter in onCreateView, gives it the fragment arguments in
 * onActivityCreated and asks it to reload on every onResume. pointScanHistory fetches history
 * through ApiService, unwraps the JSON envelope and passes the raw data string to the presenter's
 * seList. The list itself is only changed through setList and addList. Both refresh indicators are
 * cleared once a request finishes.
 */
package tw.pelrolio.android.ui.secure.Fragment;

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
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.databinding.RefreshListBinding5;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.vacant.Contract.VacantHistoryContract;
import tw.pelrolio.android.ui.vacant.Impl.VacantHistoryPresenterImpl;

public class SecureHistoryFragment extends BaseNewFragment implements VacantHistoryContract.VacantHistoryView {

    private VacantHistoryContract.VacantHistoryPresenter mPresenter;

    private VisitorAdapter mAdapter;

    private RefreshListBinding5 mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mBinding is created only here, so every view method below depends on onCreateView having
        // run first.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_visitor, container, false);
        mPresenter = new VacantHistoryPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.init(getArguments());
    }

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
        // Pull-down goes to the presenter's onRefresh and pull-up to onRefreshLoadMore; neither
        // handler touches the list directly.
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

    @Override
    public void pointScanHistory(String ua ,int planType, int days) {
        addRequest(ApiService.getSecureHistory(ua,planType, days),new BaseObserver2<String>() {


            @Override
            protected void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // getBoolean and getString throw JSONException when their key is missing. data
                    // is read before Result is checked, so a response without data ends in the
                    // catch block, seList is not called, and the list stays as it was.
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (result) {
                        // seList gets the data field as an unparsed string. A false Result is
                        // passed on as null, the same value a failed request produces.
                        mPresenter.seList(data);

                    } else {
                        mPresenter.seList(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // The message is shown and null is passed on, so the presenter sees a network
                // error the same way as an unsuccessful result.
                showMsg(msg);
                mPresenter.seList(null);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // stop both the refresh and the load-more indicators
                mBinding.refreshLayout.finishRefreshLoadMore();
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setNoContentVisible(int visible) {
        mBinding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<PlanVisitorBean> data) {
        // setList replaces the adapter's visitors, while addList appends to them for load-more
        // pages.
        mAdapter.setVisitors(data);
    }

    @Override
    public void addList(List<PlanVisitorBean> data) {
        mAdapter.addVisitors(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onActivityCreated, so coming back to
        // the screen reloads the history.
        mPresenter.initDate();
    }
}
