/*
 * Shows a paged, pull-to-refresh list of point-scan history for one decoration task, acting as the
 * view half of VacantHistoryContract. The presenter is built in onCreateView with this fragment as
 * its view. It gets the fragment arguments in onActivityCreated and is triggered again on every
 * onResume. Pull gestures are forwarded to the presenter. pointScanHistory fetches one skip/take
 * window and returns the raw "data" string through seList, or null when the request or its Result
 * flag fails. List contents and the empty-state panel are driven through setList, addList and
 * setNoContentVisible.
 */
package tw.pelrolio.android.ui.vacant.Fragment;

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
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.RefreshListBinding5;
import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.vacant.Contract.VacantHistoryContract;
import tw.pelrolio.android.ui.vacant.Impl.VacantHistoryPresenterImpl;

/**
 * 检查历史记录页
 */

public class VacantHistoryFragment extends BaseNewFragment implements VacantHistoryContract.VacantHistoryView {

    /**
     * Assigned in onCreateView; every other method dereferences it, so none of them may run before
     * the view is created.
     */
    private RefreshListBinding5 mBinding;
    private VisitorAdapter mAdapter;
    /**
     * Only the presenter holds the paging and task state; this fragment just forwards lifecycle
     * events and network replies to it.
     */
    private VacantHistoryContract.VacantHistoryPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's generated binding must be RefreshListBinding5; otherwise the assignment
        // fails with a ClassCastException at runtime.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_inspection_plan_visitor,container,false);
        mPresenter = new VacantHistoryPresenterImpl(this);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() is null when the fragment was created without a Bundle, and it is passed
        // on unchanged.
        mPresenter.init(getArguments());
    }

    @Override
    public void initRecycleView() {
        // 检查历史空记录
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        mBinding.noContent.tvNoContent.setText("暂无历史信息");

        // The adapter is created here, so setList and addList must not be reached before
        // initRecycleView has run.
        mAdapter = new VisitorAdapter(getContext());
        // 设置线性布局
        mBinding.mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.mainList.setHasFixedSize(true);
        // 设置适配器
        mBinding.mainList.setAdapter(mAdapter);
    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        // A pull-down asks the presenter to reload from the start, and a pull-up asks it for the
        // next window; the listener itself keeps no paging state.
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
    public void pointScanHistory(String decorateTaskId, int skip, int take) {
        // skip and take come from the presenter and go to the API unchanged, so the window size is
        // decided entirely there.
        addRequest(
                ApiService.getPointScanHistoryForDecorate(decorateTaskId, skip, take),
                new BaseObserver2<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Both keys are read before success is checked, so a body missing
                            // either "Result" or "data" goes to the catch. seList is then not
                            // called, and the list keeps its previous contents.
                            boolean success = jsonObject.getBoolean("Result");
                            String data = jsonObject.getString("data");
                            if (success) {
                                mPresenter.seList(data);
                            } else {
                                // null tells the presenter this page produced no usable data.
                                mPresenter.seList(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean errorInfo, String msg) {
                        showMsg(msg);
                        // A transport failure is reported to the presenter the same way as a false
                        // Result, after the message is shown.
                        mPresenter.seList(null);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {
                        // Both indicators are stopped because the same request serves a pull-down
                        // refresh and a pull-up load, and only one of them is running.
                        mBinding.refreshLayout.finishRefreshLoadMore();
                        mBinding.refreshLayout.finishRefresh();
                    }
                }
        );
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, applied to the
        // whole empty-state panel.
        mBinding.noContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<PlanVisitorBean> visitors) {
        mAdapter.setVisitors(visitors);
    }

    @Override
    public void addList(List<PlanVisitorBean> visitors) {
        mAdapter.addVisitors(visitors);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from another screen asks the
        // presenter to reload.
        mPresenter.initDate();
    }
}
