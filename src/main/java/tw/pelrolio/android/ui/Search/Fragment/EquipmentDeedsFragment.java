/*
 * Shows the event list of one piece of equipment taken from a search result. The view comes from
 * xUtils: initView inflates the @ContentView layout and fills rvMain by injection. initData then
 * casts the host to EquipmentSearchActivity and starts the presenter. After that,
 * setEquipmentSearchBean forwards each bean to the presenter, and setEquipmentSearchEventList
 * fills the adapter.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.EquipmentEventAdapter;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentDeedsPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentDeedsPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentDeedsView;

/**
 * 重点设备历程-仟办
 */
@ContentView(R.layout.fragment_equipment_deeds)
public class EquipmentDeedsFragment extends BaseFragment implements EquipmentDeedsView {

  @ViewInject(R.id.rv_main)
  private RecyclerView rvMain;

  private EquipmentDeedsPresenter mPresenter;
  private EquipmentEventAdapter mAdapter;
  private EquipmentSearchActivity instance;

  public EquipmentDeedsFragment() {
  }

  @Override protected View initView(LayoutInflater inflater, ViewGroup container) {
    // Inflates the layout named by @ContentView and assigns the @ViewInject fields, so rvMain is
    // usable only after this returns.
    return x.view().inject(this, inflater, container);
  }

  @Override public void initData(Bundle savedInstanceState) {
    // The cast throws if the fragment is hosted by any other activity.
    instance = (EquipmentSearchActivity) getActivity();
    mPresenter = new EquipmentDeedsPresenterImpl(this);
    mPresenter.init();
  }

  /**
   * 获得重点设备历程详情
   */
  public void setEquipmentSearchBean(EquipmentSearchBean bean){
    // Requires initData to have run, since mPresenter is created there.
    mPresenter.setEquipmentSearchBean(bean);
  }

  @Override public void initRecyclerView() {
    mAdapter = new EquipmentEventAdapter(getContext());
    rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
    rvMain.setHasFixedSize(true);
    rvMain.setItemAnimator(new DefaultItemAnimator());
    // Rows are separated by the main divider drawable.
    rvMain.addItemDecoration(
        new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
    rvMain.setAdapter(mAdapter);
  }

  @Override public void setEquipmentSearchEventList(List<EquipmentSearchBean.EquipmentSearchEventBean> list) {
    mAdapter.updateItems(list);
  }

}
