/*
 * Shows one switchable content area with a picker for choosing what it holds. The presenter is
 * built in onCreateView and started in onActivityCreated, and tapping the "more" text asks it for
 * the options, which come back through showMorePopWindow and appear as a three-column grid in a
 * dialog. Picking an option closes the dialog and passes the choice to the presenter, which
 * answers with a fragment that switchFragment puts into R.id.ll_view. The adapter is built once
 * and reused, and the dialog field always holds the dialog shown last.
 */
package tw.pelrolio.android.ui.Visit.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.CustomerPopWindowAdapter;
import tw.pelrolio.android.databinding.DialogSwitchBinding;
import tw.pelrolio.android.databinding.ViewMoreBinding;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.Contract.CustomerContract;
import tw.pelrolio.android.ui.Visit.Impl.CustomerPresenterImpl;

public class CustomerFragment extends BaseNewFragment implements CustomerPopWindowAdapter.PopWindowClickListener, CustomerContract.CustomerView {

    private ViewMoreBinding mBinding;
    private CustomerContract.CustomerPresenter mPresenter;
    private CustomerPopWindowAdapter mAdapter;
    /**
     * The dialog shown last; onClick dismisses it, so a grid click must come after
     * showMorePopWindow has set this field.
     */
    private AlertDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer, container, false);
        // Created here so the presenter exists by the time onActivityCreated calls init.
        mPresenter = new CustomerPresenterImpl(this);
        return mBinding.getRoot();
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run at this point, so the binding and presenter are both set
        // before init starts.
        mPresenter.init();
    }

    @Override
    public void initFragment() {

    }

    @Override
    public void initListener() {
        mBinding.moreText.setOnClickListener(v -> mPresenter.showMorePopWindow());
    }

    @Override
    public void showMorePopWindow(List<CustomerPopWindowBean> list) {
        // The adapter is built only with the list from the first call; later calls reuse it, so a
        // list passed on a later call does not reach it.
        if (mAdapter == null) {
            mAdapter = new CustomerPopWindowAdapter(getContext(), this, list);
        }
        // A new dialog and layout are built on every call; only the adapter carries over between
        // openings.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        DialogSwitchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_switch, null, false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvSwitch.setLayoutManager(layoutManager);
        binding.rvSwitch.setHasFixedSize(true);
        binding.rvSwitch.setItemAnimator(new DefaultItemAnimator());
        binding.rvSwitch.setAdapter(mAdapter);
        dialogBuilder.setView(binding.getRoot());
        dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onClick(CustomerPopWindowBean bean) {
        // The dialog is closed before the switch so it does not stay on screen over the new
        // content.
        dialog.dismiss();
        mPresenter.switchFragment(bean);
    }

    @Override
    public void switchFragment(Fragment fragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        // Uses the child fragment manager, so the new fragment belongs to this fragment and takes
        // the place of whatever R.id.ll_view held.
        ft.replace(R.id.ll_view, fragment);
        // commit() schedules the transaction, so the new fragment appears on a later main-thread
        // pass, not right away.
        ft.commit();
    }
}
