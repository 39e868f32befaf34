/*
 * Shows the paged follow-up history of one incident in a pull-to-refresh list with an add button,
 * and acts as the view for ReportDealFollowUpPresenter. onCreateView builds the binding and the
 * presenter, then calls init. The presenter supplies incident data, page numbers and permissions.
 * The fragment only runs the request through its host BaseActivity and hands each result back to
 * the presenter. Setup methods such as initRecyclerView have no caller in this class, and each
 * onResume starts a new load.
 */
package tw.pelrolio.android.ui.Report.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportFollowUpAdapter;
import tw.pelrolio.android.databinding.RefreshFabListBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDealFollowUpPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealFollowUpPresenter;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.View.ReportDealFollowUpView;

public class ReportDealFollowUpFragment extends Fragment implements ReportDealFollowUpView{

  private RefreshFabListBinding mBinding;
  private ReportDealFollowUpPresenter mPresenter;
  private ReportFollowUpAdapter mFollowUpAdapter;
  /**
   * Host activity, cast once in onCreateView. Requests and messages go through it, so the fragment
   * must live in a BaseActivity or that cast throws ClassCastException.
   */
  private BaseActivity instance;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_follow_up,
            container, false);

    instance = (BaseActivity) getActivity();

    mPresenter = new ReportDealFollowUpPresenterImpl(this);

    // mPresenter stays null until this point, so the public setters below work only after the view
    // has been created.
    mPresenter.init();

    return mBinding.getRoot();
  }

  public void setReportDealDetailBean(String commid ,
                                      ReportDealDetailBean reportDealDetailBean,
                                      boolean isClose,
                                      boolean isOffLine){
    mPresenter.setReportDealDetailBean(commid,reportDealDetailBean,isClose,isOffLine);
  }

  @Override
  public void initRecyclerView() {
    mFollowUpAdapter = new ReportFollowUpAdapter(getContext());
    mBinding.recyclerMain.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.recyclerMain.setHasFixedSize(true);
    mBinding.recyclerMain.setAdapter(mFollowUpAdapter);
    mBinding.recyclerMain.setItemAnimator(new DefaultItemAnimator());
  }

  @Override
  public void initMaterialRefresh() {
    mBinding.refreshLayout.setSunStyle(true);
    // Pull-down asks the presenter to reload and pull-up asks it for the next page; neither
    // gesture touches the adapter directly.
    mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            mPresenter.getDealFollowUpInfo();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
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
    mBinding.fabAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.toReportFollowActivity();
      }
    });
  }

  @Override
  public void setCanLoadMore(boolean canLoadMore) {
    mBinding.refreshLayout.setLoadMore(canLoadMore);
  }

  public void setReportCanDealPermission(boolean isCanDeal,boolean isWaitDispatch,boolean isSelf){
    mPresenter.setReportCanDealPermission(isCanDeal,isWaitDispatch,isSelf);
  }

  @Override
  public void getDealFollowUpInfo(String commId, String incidentId, int page, int pageSize) {
    instance.addRequest(PropertyRequests.getIncidentFollowHistory(commId,incidentId,page,pageSize),
        new BaseObserver2<BaseResponse<List<ReportFollowUpBean>>>() {
          @Override
          protected void onSuccess(BaseResponse<List<ReportFollowUpBean>> res) {
            mPresenter.setReportDealFollowUpList(res.getData());
          }

          @Override
          protected void onFailure(Throwable tr, boolean netError, String msg) {
            // Null still reaches the presenter, so a failed page gets an answer, and then the
            // server or network message is shown.
            mPresenter.setReportDealFollowUpList(null);
            showMsg(msg);
          }

          @Override
          protected void onStart() {
            mBinding.noContentBinding.noContentLayout.setVisibility(View.GONE);
          }

          // Stops both spinners because the same request serves pull-down refresh and pull-up
          // loading, and the fragment does not track which one began it.
          @Override
          protected void onFinish() {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishRefreshLoadMore();
          }
        });
  }

  @Override
  public void setReportDealFollowUpList(List<ReportFollowUpBean> list) {
    // setData is used for a fresh load, while appendData below takes a later page.
    mFollowUpAdapter.setData(list);
  }

  @Override
  public void addReportDealFollowUpList(List<ReportFollowUpBean> list) {
    mFollowUpAdapter.appendData(list);
  }

  @Override
  public void setRefreshEnable(boolean isEnableRefresh) {
    // Sets the library's refresh flag and the plain View enabled state together, so the pull
    // gesture is switched off fully.
    mBinding.refreshLayout.setRefreshEnable(isEnableRefresh);
    mBinding.refreshLayout.setEnabled(isEnableRefresh);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void setFabAddVisible(int visible) {
    mBinding.fabAdd.setVisibility(visible);
  }

  @Override
  public void showMsg(String msg) {
    instance.showMsg(msg);
  }

  @Override
  public void setNoContentVisible(int visible) {
    mBinding.noContentBinding.noContentLayout.setVisibility(visible);
  }

  @Override
  public void toReportFollowActivity(String commID, String IncidentID, boolean IsOverDue,String dispose) {
    Intent intent = new Intent();
    // setFlags replaces any earlier flags. SINGLE_TOP reuses ReportFollowActivity when it already
    // sits on top instead of stacking a copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(instance,ReportFollowActivity.class);
    intent.putExtra("dispose",dispose);
    intent.putExtra("CommID",commID);
    intent.putExtra("IncidentID",IncidentID);
    intent.putExtra("IsOverDue",IsOverDue);
    startActivity(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    mPresenter.getDealFollowUpInfo();
  }
}
