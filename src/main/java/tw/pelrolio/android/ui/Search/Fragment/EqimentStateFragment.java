/*
 * Lists the recorded states of one piece of equipment and opens the screen for adding a new state.
 * The fragment is the view half of a presenter pair. It builds mPresenter in initView and forwards
 * user and lifecycle events to it. It runs the network request in getState and hands the result
 * back to the presenter, and setList and the visibility setters render what comes back. Every path
 * goes through mPresenter, so initView must have run before setEquipmentState, onResume or the
 * button click.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentStateAdapter;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ListMainBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentStateAddActivity;
import tw.pelrolio.android.ui.Search.Presenter.EqimentStatePresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EqimentStatePresenterImpl;
import tw.pelrolio.android.ui.Search.View.EqimentStateView;

public class EqimentStateFragment extends BaseFragment implements EqimentStateView {

    private EqimentStatePresenter mPresenter;
    private EquipmentStateAdapter mAdapter;
    private ListMainBinding mBinding;

    public EqimentStateFragment() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_equiment_state, container, false);
        // The presenter is created here rather than in initData, which is left empty, so any call
        // that reaches mPresenter before this line runs hits null.
        mPresenter = new EqimentStatePresenterImpl(this);
        mPresenter.init();
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * This is the entry point for the host to pass the selected equipment. The bean goes straight
     * to the presenter's getState, and nothing is kept in this class.
     */
    public void setEquipmentState(EquipmentSearchBean bean) {
        mPresenter.getState(bean);
    }

    @Override
    public void initRecycleView() {
        // The adapter starts with no data and is filled only through setList.
        mAdapter = new EquipmentStateAdapter(getContext());
        mBinding.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvMain.setAdapter(mAdapter);
    }

    @Override
    public void initOnclicLisner() {
        mBinding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toEquipmentStateAddActivity();
            }
        });
    }

    @Override
    public void initRefresh() {

    }

    @Override
    public void setNoContentVisible(int visibility) {
        mBinding.includeNoContent.noContentView.setVisibility(visibility);
    }

    /**
     * The lint suppression silences the restricted-API warning raised by calling setVisibility on
     * this button.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void setAddEquipmentVisible(int visibility) {
        mBinding.fabAdd.setVisibility(visibility);
    }

    @Override
    public void setList(List<EqimentStateBean> dataList) {
        mAdapter.setData(dataList);
    }

    @Override
    public void toEquipmentStateAddActivity(String id) {
        Intent intent = new Intent(getContext(), EquipmentStateAddActivity.class);
        // SINGLE_TOP reuses an add screen already at the top of the task instead of stacking a
        // second one. The id travels under the key equipmentId.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("equipmentId", id);
        startActivity(intent);
    }

    @Override
    public void getState(String id) {
        // Queries the states for this id, with the two other filter arguments passed as empty
        // strings.
        addRequest(
                PropertyRequests.getEquipmentStates(id, "", ""),
                new BaseObserver2<BaseResponse<List<EqimentStateBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<EqimentStateBean>> response) {
                        mPresenter.setList(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError,
                                             String msg) {
                        showMsg(msg);
                        // On failure the message is shown and null is handed to the presenter in
                        // place of a list, so the presenter's setList must accept null.
                        mPresenter.setList(null);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the add screen launched above, so
        // getInitData is invoked again once the user comes back from adding a state.
        mPresenter.getInitData();
    }
}
