/*
 * Lists one inspection point's scan history inside InspectionObjectActivity, with pull-to-refresh
 * and load-more paging. A PlanVisitorPresenter is built in onActivityCreated from the host's point
 * bean, and both refresh gestures and onResume go to it. The presenter requests pages through
 * pointScanHistory, and the response's data string returns to it through seList. The view methods
 * setList, addList and setNoContentVisible change the adapter and the empty panel. Temporary point
 * data is stored by setTemporaryData and reaches the presenter only when initRecycleView runs.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanVisitorPresenter;
import tw.pelrolio.android.ui.inspectionPlan.presenter.impl.PlanVisitorPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.service.ApiService;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanVisitorView;

/**
 * @Describe 巡检计划巡检人员界面
 * InspectionObjectActivity 显示嵌套其中
 */

public class PlanVisitorFragment extends BaseNewFragment implements PlanVisitorView {

    /**
     * Host activity, used as the adapter's and layout manager's context and as the source of the
     * point bean.
     */
    private InspectionObjectActivity instance;
    private RefreshListBinding5 mBinding;
    private VisitorAdapter mAdapter;
    private PlanVisitorPresenter mPresenter;

    /**
     * Held until initRecycleView forwards them, so setTemporaryData must come before that call.
     */
    private boolean isTemporary = false; //是否为临时点位
    private TaskPoint temporaryPoint;    //临时点位数据


    public static Fragment getInstance() {
        return new PlanVisitorFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other host is rejected, since the presenter input and delayExit go through
        // InspectionObjectActivity.
        if (getActivity() instanceof InspectionObjectActivity) {
            instance = (InspectionObjectActivity) getActivity();
        } else {
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanVisitorFragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_visitor, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after onCreateView, so the binding exists when the presenter calls back into the
        // view.
        mPresenter = new PlanVisitorPresenterImpl(this);
        mPresenter.init(instance.getInspectionPlanPointBean());
    }

    public void setTemporaryData(TaskPoint point, boolean isTemporary) {
        this.temporaryPoint = point;
        this.isTemporary = isTemporary;
    }

    @Override
    public void initRecycleView() {
        // Temporary data goes to the presenter before the list is set up, so the presenter has it
        // before any refresh.
        mPresenter.setTemporaryData(temporaryPoint, isTemporary);
        //空白界面的图
        mBinding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        //空白界面的文字
        mBinding.noContent.tvNoContent.setText("暂无历史信息");
        
        // setList replaces the adapter's items and addList appends to them, which gives page one
        // versus later pages.
        mAdapter = new VisitorAdapter(instance);
        mBinding.mainList.setLayoutManager(new LinearLayoutManager(instance));
        // setHasFixedSize tells RecyclerView that item changes do not resize the list itself.
        mBinding.mainList.setHasFixedSize(true);
        mBinding.mainList.setAdapter(mAdapter);
    }

    @Override
    public void initRefresh() {
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.onRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // A load-more gesture asks the presenter for the next page; onRefresh asks it to
                // start again.
                super.onRefreshLoadMore(materialRefreshLayout);
                mPresenter.onRefreshLoadMore();
            }
        });
    }

    @Override
    public void delayExit(int type) {
        instance.delayExit(type);
    }

    @Override
    public void pointScanHistory(String pointID, int currentPage, int pageSize) {
        // Paging arguments come from the presenter, which keeps track of the current page and the
        // page size.
        addRequest(ApiService.getPointScanHistory(pointID, currentPage, pageSize), new BaseObserver2<String>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing Result or data key throws JSONException, which is only logged, so
                    // seList is not called for that response.
                    boolean result = object.getBoolean("Result");
                    String data = object.getString("data");
                    if (result) {
                        mPresenter.seList(data);
                    } else {
                        // A false Result hands null to the presenter, the same value a network
                        // failure gives.
                        mPresenter.seList(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                mPresenter.seList(null);
            }

            @Override
            protected void onFinish() {
                // Both spinners are stopped in onFinish, whichever gesture started the request,
                // and on success or failure alike.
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
    public void setList(List<PlanVisitorBean> beans) {
        mAdapter.setVisitors(beans);
    }

    @Override
    public void addList(List<PlanVisitorBean> beans) {
        mAdapter.addVisitors(beans);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page.
        mPresenter.onRefresh();
    }

}
