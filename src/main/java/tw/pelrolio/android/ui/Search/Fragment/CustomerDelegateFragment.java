/*
 * Lists the delegates of the customer named by the host intent's "CustID" extra and lets the user
 * phone one of them. initData has the presenter initialise and then fetch with that id. Lists
 * reach the adapter through setDelegate and addCustomerList. A phone number from the adapter's
 * callback is only forwarded to the presenter's setCallPhone. callContact shows a confirmation
 * dialog that either starts the call or, when the call permission is missing, copies the number to
 * the clipboard.
 */
package tw.pelrolio.android.ui.Search.Fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerDelegateAdapter;
import tw.pelrolio.android.bean.Search.CustomerDelegate;
import tw.pelrolio.android.databinding.DelegateListBinding;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerDelegatePresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerDelegatePresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerDelegateView;

public class CustomerDelegateFragment extends BaseFragment implements CustomerDelegateView {
    private DelegateListBinding mBinding;
    private CustomerDelegatePresenter mPresenter;
    private CustomerDelegateAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_delegate, container, false);
        // The presenter gets this fragment, which implements CustomerDelegateView.
        mPresenter = new CustomerDelegatePresenterImpl(this);

        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Kept in a local variable, since no other method here reads the customer id.
        String custID = getActivity().getIntent().getStringExtra("CustID");
        // setDelegate and addCustomerList use mAdapter, which is created only by initRecycleView,
        // so the adapter has to exist before any result arrives.
        mPresenter.init();
        mPresenter.getDelegateAsk(custID);
    }

    @Override
    public void initRecycleView() {
        mAdapter = new CustomerDelegateAdapter(getActivity());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分隔线
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));

        mBinding.recyclerView.setAdapter(mAdapter);

        // Set after the adapter is attached. Each callback passes the tapped number on unchanged.
        mAdapter.setCallback(new CustomerDelegateAdapter.CustomerDelegateCallback() {
            @Override
            public void Onclic(View v, final String phone) {//点击电话
                // The fragment does not dial here. It only hands the number to the presenter.
                mPresenter.setCallPhone(phone);
            }

        });

    }

    @Override
    public void getDelegateAsk(String CustID, int current) {

    }


    @Override
    public void initListener() {

    }

    @Override
    public void callContact(final String mobile) {
// 显示信息
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        // The number is shown in the message so the user confirms exactly what will be dialled.
        builder.setMessage("拨打:" + mobile + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            // 拨打电话
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials at once with no system confirmation, so this dialog is the
                // only confirmation step. The intent is built first but started only when
                // CALL_PHONE is granted.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(("tel:" + mobile)));
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {

                    // Without the permission, the number goes to the clipboard under a fixed label
                    // and a message asks the user to dial it themselves.
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", mobile));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // 取消
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
        // AlertDialog.getButton returns null until the dialog has been shown, so the colours are
        // applied after show().
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }

    @Override
    public void setDelegate(List<CustomerDelegate> delegate) {
        // Unlike the paged fragments, there is no empty-state switch. The list goes straight to
        // the adapter.
        mAdapter.setDelegates(delegate);
    }

    @Override
    public void addCustomerList(List<CustomerDelegate> delegate) {
        // Later lists go to the adapter's add method rather than replacing the current contents.
        mAdapter.addDelegates(delegate);
    }
}
