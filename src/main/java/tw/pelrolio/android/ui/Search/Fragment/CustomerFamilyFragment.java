/*
 * Shows the family members of the customer given by the host intent's "CustID" extra, in a paged
 * list with a call action. initData stores the id and calls init, which creates the presenter, has
 * it build the list and asks for the first page. getFamilyAsk fetches a page and returns the
 * parsed list to the presenter, and setFamily and addCustomerList fill the adapter. The fragment
 * is also the adapter's row callback: onClick passes a phone number to the presenter, and
 * callContact shows the dialog that dials it or copies it. A scroll listener requests the next
 * page when the last row is visible and canLoadMore allows it.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustomerFamilyAdapter;
import tw.pelrolio.android.bean.Search.CustomerFamily;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.FamilyListBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerFamilyPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerFamilyPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerFamilyView;
import tw.pelrolio.android.util.AppUtils;

/**
 * Implements two roles: the presenter's view and the adapter's CustomerFamilyCallback.
 * initRecycleview hands the fragment to the adapter in its second role.
 */
public class CustomerFamilyFragment extends BaseFragment implements CustomerFamilyAdapter.CustomerFamilyCallback, CustomerFamilyView {
    private FamilyListBinding mBinding;
    private CustomerFamilyPresenter mPresenter;
    private CustomerFamilyAdapter mAdapter;
    /**
     * Assigned in initData and used again by the scroll listener for every later page.
     */
    private String custID;
    private String commID;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // No presenter is made here. mPresenter stays null until initData runs init, so onClick
        // and the scroll listener depend on initData having run.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_familyinformation, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra yields null when the extra is missing, and that value reaches the request
        // unchanged.
        custID = getActivity().getIntent().getStringExtra("CustID");
        init();

    }

    private void init() {
        // The presenter has to exist before the next two calls, since both go through mPresenter.
        mPresenter = new CustomerFamilyPresenterImpl(this);
        // setFamily and addCustomerList dereference mAdapter, which only initRecycleview creates,
        // so the list is built before the first fetch.
        mPresenter.initRecycleview();
        // false marks the first load. The scroll listener passes true for the pages after it.
        mPresenter.getFamilyAsk(custID, false);
    }

    @Override
    public void getFamilyAsk(String CustID, int current) {
        // Only the customer and the page number current vary. The fixed 3 and 10 are passed as
        // they stand.
        addRequest(PropertyRequests.getCustomerInfoList(CustID, 3, current, 10), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String s) {
                Gson gson = new Gson();
                // The body is read into the generic wrapper first. The toString text of its data
                // field is then parsed a second time as a list of CustomerFamily.
                BaseResponseBean bean = gson.fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                // Only a true result reaches the presenter. When the flag is false, no list update
                // and no message follow.
                if (bean.isResult()) {
                    List<CustomerFamily> list = gson.fromJson(bean.getData().toString(), new TypeToken<List<CustomerFamily>>() {
                    }.getType());
                    mPresenter.setFamilyList(list);

                }
            }


            @Override
            protected void onFailure(Throwable e, boolean errorResponse, String stateMsg) {
                // Failure sends null, which setFamily renders as the no-content layout.
                mPresenter.setFamilyList(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void callContact(final String mobilePhone) {
        //拨打电话
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        // The number appears in the prompt so the user sees what will be dialled.
        builder.setMessage("拨打:" + mobilePhone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            // 拨打电话
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call with no further system prompt, so this dialog is the
                // confirmation step. The intent starts only once CALL_PHONE is granted.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(("tel:" + mobilePhone)));
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {

                    // When the permission is missing, the number is placed on the clipboard under
                    // a fixed label and the user is told to dial it by hand.
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", mobilePhone));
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

        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton gives null before the dialog is shown, which is why the button colours come
        // after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }

    @Override
    public void initRecycleview() {
        // Passing this as the callback makes taps on a row's phone number arrive in onClick below.
        mAdapter = new CustomerFamilyAdapter(getActivity(), this);

        // The manager set here is linear, so that branch of the scroll listener is the one that
        // runs for this list.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分隔线
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.main_recyclerview_divider));

        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checking only when scrolling stops gives one load check per scroll gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int visibleItem = -1;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // GridLayoutManager extends LinearLayoutManager, so it is tested first to keep
                    // it out of the linear branch.
                    if (manager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                        visibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                        visibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
                        int[] lastPositions = new int[layoutManager.getSpanCount()];
                        layoutManager.findLastVisibleItemPositions(lastPositions);
                        // A staggered layout gives one last position per span, and the maximum is
                        // used. For example, 5 and 6 give 6.
                        visibleItem = AppUtils.maxValue(lastPositions);
                    }

                    // Example: 30 rows with 29 as the last visible position match 30 - 1, so the
                    // next page is asked for if canLoadMore permits. An empty list makes -1 equal
                    // 0 - 1, so canLoadMore alone decides.
                    if (visibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && mPresenter.canLoadMore()) {
                        mPresenter.getFamilyAsk(custID, true);
                    }
                }
            }
        });
    }

    @Override
    public void setFamily(List<CustomerFamily> family) {
        // null and an empty list are treated alike: the no-content layout is shown and the list is
        // hidden.
        if (family != null && family.size() > 0) {
            mBinding.noContent.noContentLayout.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            mBinding.noContent.noContentLayout.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
        // The adapter is given the argument even when it is null or empty.
        mAdapter.setFamilies(family);
    }

    @Override
    public void addCustomerList(List<CustomerFamily> family) {
        // Pages after the first go to the adapter's add method, and visibility is left as
        // setFamily set it.
        mAdapter.addFamilies(family);
    }

    @Override
    public void onClick(View v, String phone) {
        // Forwards the tapped number to the presenter. It does not open the dialog itself.
        mPresenter.setCallPhone(phone);
    }
}
