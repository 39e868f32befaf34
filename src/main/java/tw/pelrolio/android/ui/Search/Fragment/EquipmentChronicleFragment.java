/*
 * Shows the chronicle list of one piece of equipment with pull-to-refresh. initData starts the
 * presenter with the EQUIPMENT_ID value from the bundle. A pull on the refresh layout calls the
 * presenter's getChronicleList, and the request issued in this class's getChronicleList(id)
 * returns a usable list to the presenter through setChronicleList. setDataList and
 * setNoContentVisible are the view calls that render the list or the empty view. Both the refresh
 * animation and the progress indicator are stopped in the request's onFinish.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.EquipmentChronicleAdapter;
import tw.pelrolio.android.bean.Search.EquipmentChronicleBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.MaterialRefreshBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentChroniclePresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentChroniclePresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentChronicleView;

/**
 * 重点设备历程-履历
 */
public class EquipmentChronicleFragment extends BaseFragment implements EquipmentChronicleView {

  private MaterialRefreshBinding mBinding;
  private EquipmentChroniclePresenter mPresenter;
  private EquipmentChronicleAdapter mAdapter;

  public EquipmentChronicleFragment() {
  }
  @Override protected View initView(LayoutInflater inflater, ViewGroup container) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_chronicle, container, false);
    return mBinding.getRoot();
  }

  @Override public void initData(Bundle savedInstanceState) {
    mPresenter = new EquipmentChroniclePresenterImpl(this);
    // The bundle must be non-null and hold EQUIPMENT_ID; otherwise getString throws or the
    // presenter gets a null id.
    mPresenter.init(savedInstanceState.getString("EQUIPMENT_ID"));
  }

  @Override public void initMaterialRefresh() {
    // The listener only handles pull-down refresh; load-more and finish fall through to the
    // library's defaults.
    mBinding.refresh.setSunStyle(true);
    mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override
      public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        mPresenter.getChronicleList(); //刷新所需要调用的方法
      }

      @Override public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout);
      }

      @Override public void onfinish() {
        super.onfinish();
      }
    });
  }

  @Override public void initRecyclerView() {
    // The adapter starts with a null list and receives data only through updateItems.
    mAdapter = new EquipmentChronicleAdapter(getActivity(),null);
    mBinding.rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
    mBinding.rvMain.setHasFixedSize(true);
    mBinding.rvMain.setAdapter(mAdapter);
    mBinding.rvMain.setItemAnimator(new DefaultItemAnimator());
  }

  @Override public void getChronicleList(String id) {
    addRequest(
        PropertyRequests.getEquipmentChronicle(id), new BaseObserver2<BaseResponse<List<EquipmentChronicleBean>>>() {
          @Override protected void onSuccess(BaseResponse<List<EquipmentChronicleBean>> response) {
            // A reply with isResult false is shown as text and never reaches the presenter, so the
            // previous list stays.
            if (response.isResult()) {
              mPresenter.setChronicleList(response.getData());
            } else {
              showMsg(response.toString());
            }
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            showMsg(msg);
          }

          @Override protected void onStart() {
            setProgressVisible(true);
          }

          @Override protected void onFinish() {
            // The refresh layout is stopped together with the progress indicator, in onFinish
            // rather than in onSuccess.
            setProgressVisible(false);
            mBinding.refresh.finishRefreshing();
          }
        });
  }

  @Override public void setDataList(List<EquipmentChronicleBean> chronicleList) {
    mAdapter.updateItems(chronicleList);
  }

  @Override public void setNoContentVisible(int visible) {
    mBinding.includeNoContent.noContentView.setVisibility(visible);
  }


}
