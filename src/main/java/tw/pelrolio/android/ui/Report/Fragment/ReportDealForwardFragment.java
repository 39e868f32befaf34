/*
 * Shows the paged forwarding history of one incident in a pull-to-refresh list, and acts as the
 * view for ReportDealForwardPresenter, which is built in onCreateView before init runs. The
 * presenter supplies incident data, page numbers and permissions. The fragment issues the request
 * through the host BaseActivity and returns each result to the presenter. The add button leads,
 * via the presenter, to ReportForwardActivity, which is started for a result. A successful forward
 * ends the host screen, and each onResume reloads the list.
 */
package tw.pelrolio.android.ui.Report.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import tw.pelrolio.android.adapter.report.ReportForwardAdapter;
import tw.pelrolio.android.databinding.RefreshFabListCopyBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportForwardBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDealForwardPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealForwardPresenter;
import tw.pelrolio.android.ui.Report.ReportForwardActivity;
import tw.pelrolio.android.ui.Report.View.ReportDealForwardView;

public class ReportDealForwardFragment extends Fragment implements ReportDealForwardView{

  private RefreshFabListCopyBinding mBinding;
  private ReportForwardAdapter mForwardAdapter;
  private ReportDealForwardPresenter mPresenter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    mBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_forward,
            container, false);

    // mPresenter is null until here, so setReportDealDetailBean and setReportCanDealPermission
    // only work once the view exists.
    mPresenter = new ReportDealForwardPresenterImpl(this);

    mPresenter.init();

    return mBinding.getRoot();
  }

  public void setReportDealDetailBean( String commID,ReportDealDetailBean reportDealDetailBean, boolean isOffLine){
    mPresenter.setReportDealDetailBean(commID,reportDealDetailBean,isOffLine);
  }

  /**
   * Hands the permission flags straight to the presenter; the fragment keeps none of them.
   */
  public void setReportCanDealPermission(boolean canDeal, boolean isAll, boolean isSeniorDetail, boolean isOffLine) {
    mPresenter.setReportCanDealPermission(canDeal,isAll,isSeniorDetail,isOffLine);
  }

  @Override
  public void initRecyclerView() {
    mForwardAdapter = new ReportForwardAdapter(getContext());
    mBinding.recyclerMain.setLayoutManager(new LinearLayoutManager(getContext()));
    mBinding.recyclerMain.setHasFixedSize(true);
    mBinding.recyclerMain.setAdapter(mForwardAdapter);
    mBinding.recyclerMain.setItemAnimator(new DefaultItemAnimator());
  }

  @Override
  public void initListener() {
    mBinding.fabAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.toReportForwardActivity();
      }
    });
  }

  @Override
  public void toReportForwardActivity(String commId,String incidentId,String IncidentPlace,int DrClass,String Dyty, String BigTypeName, String CorpTypeID, boolean isTouSu) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(getActivity(),ReportForwardActivity.class);
    intent.putExtra("CommID",commId);
    intent.putExtra("IncidentID",incidentId);
    intent.putExtra("IncidentPlace",IncidentPlace);
    intent.putExtra("DrClass",DrClass);
    intent.putExtra("Dyty",Dyty);
    intent.putExtra("CorpTypeID",CorpTypeID);
    intent.putExtra("BigTypeName",BigTypeName);
    intent.putExtra("BigTypeName",BigTypeName);
    intent.putExtra("IsTouSu",isTouSu);
    // Request code 17 is the only code onActivityResult matches, so both places have to change
    // together.
    startActivityForResult(intent,17);
  }

  @Override
  public void setRefreshEnable(boolean isEnable) {
    // Switches the library refresh flag and the View enabled state together.
    mBinding.refreshLayout.setRefreshEnable(isEnable);
    mBinding.refreshLayout.setEnabled(isEnable);
  }

  @Override
  public void initMaterialRefresh() {
    mBinding.refreshLayout.setSunStyle(true);
    mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override
      public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        mPresenter.getReportForwardList();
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
  public void setCanLoadMore(boolean canLoadMore) {
    mBinding.refreshLayout.setLoadMore(canLoadMore);
  }

  @Override
  public void addReportForwardList(List<ReportForwardBean> list) {
    mForwardAdapter.appendData(list);
  }

  @Override
  public void setReportForwardList(List<ReportForwardBean> list) {
    mForwardAdapter.setData(list);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void setFabAddVisible(int visible) {
    mBinding.fabAdd.setVisibility(visible);
  }

  /**
   * Casts the host on each call, so the fragment has to be attached to a BaseActivity whenever a
   * message is shown.
   */
  @Override
  public void showMsg(String msg) {
    ((BaseActivity)getActivity()).showMsg(msg);
  }

  @Override
  public void setNoContentVisible(int visible) {
    mBinding.noContentBinding.noContentLayout.setVisibility(visible);
  }

  /**
   * Ends the whole host activity, not only this fragment.
   */
  @Override
  public void exit() {
    getActivity().finish();
  }

  /**
   * Fetches one page of forwarding history through the host's request queue. Page index and size
   * come from the caller, and both outcomes go back to the presenter.
   */
  @Override
  public void getReportForwardList(String commId, String incidentId, int pageIndex,int pageSize) {
    ((BaseActivity)getActivity()).addRequest(PropertyRequests.getIncidentTransmitHistory(commId,incidentId,pageIndex,pageSize),
        new BaseObserver2<BaseResponse<List<ReportForwardBean>>>() {
          @Override
          protected void onSuccess(BaseResponse<List<ReportForwardBean>> res) {
            mPresenter.setReportForwardList(res.getData());
          }

          @Override
          protected void onFailure(Throwable tr, boolean netError, String msg) {
            // On failure the message shows first, then null reaches the presenter so the page
            // still gets an answer.
            showMsg(msg);
            mPresenter.setReportForwardList(null);
          }

          // Hides the empty-state view while loading so it does not show over the list.
          @Override
          protected void onStart() {
            mBinding.noContentBinding.noContentLayout.setVisibility(View.GONE);
          }

          // Stops both spinners because one request serves both pull-down refresh and pull-up
          // loading.
          @Override
          protected void onFinish() {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishRefreshLoadMore();
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 17 is handled; other codes fall through with nothing done.
    switch (requestCode){
      case 17:
        // A successful forward closes the host screen
        if (resultCode == Activity.RESULT_OK){
          getActivity().finish();
        }
        break;
    }
  }

  @Override
  public void onResume() {
    // Reloads on every resume, first display included, so a forward that was cancelled still
    // leaves the list refreshed on return.
    super.onResume();
    mPresenter.getReportForwardList();
  }
}
