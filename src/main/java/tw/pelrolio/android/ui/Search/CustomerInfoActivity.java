/*
 * Shows one customer's details as twelve fragment pages in a ViewPager with swiping disabled, so
 * pages change only through switchView or setCusrrentItem. A CustomerInfoPresenter, created and
 * initialised in onCreate, holds the logic. The toolbar's "more" label asks it for a full-screen
 * pop-up grid, which appears through showMorePopWindow(list), and each grid click goes back to the
 * presenter's dispatchFun together with the pager. The grid click handler and the back key both
 * read the presenter's isShowPop and call its showMorePopWindow again while that is true, and the
 * window's dismiss listener calls onPopDismiss. A confirmation dialog can also dial a phone
 * number.
 */
package tw.pelrolio.android.ui.Search;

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
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentViewPagerAdapter;
import tw.pelrolio.android.adapter.search.CustomerPopWindowAdapter;
import tw.pelrolio.android.bean.Search.CustomerPopWindowBean;
import tw.pelrolio.android.databinding.ViewPagerBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Fragment.CustomerAdvanceFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerArrearsFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerBasicFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerCardFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerComplaintFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerDecorationFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerDelegateFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerFamilyFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerHousingFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerKeyFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerParkingFragment;
import tw.pelrolio.android.ui.Search.Fragment.CustomerReportingFragment;
import tw.pelrolio.android.ui.Search.Presenter.CustomerInfoPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerInfoPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerInfoView;

public class CustomerInfoActivity extends BaseActivity implements CustomerPopWindowAdapter.PopWindowClickListener, CustomerInfoView {

    private ViewPagerBinding mBinding;
    private CustomerInfoPresenter mPresenter;
    private PopupWindow popupWindow;
    private CustomerPopWindowAdapter mAdapter;
    private List<Fragment> fragmentList;
    private View popView;
    private AlertDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        getIntent().getStringExtra("CustID");
        getIntent().getStringExtra("CommID");
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_search_customer_info);
        mPresenter = new CustomerInfoPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("客户查询");
        mBinding.titleBar.tvMore.setText("更多");
        mBinding.titleBar.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showMorePopWindow();
            }
        });
    }

    @Override
    public void initViewpager() {
        mBinding.viewPager.setPagingEnabled(false);
        // The list is built once per activity instance and reused if initViewpager runs again. Its
        // order fixes the page indices, from the basic page at 0 to the advance page at 11, and
        // switchView and setCusrrentItem rely on those indices.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            fragmentList.add(new CustomerBasicFragment());
            fragmentList.add(new CustomerHousingFragment());
            fragmentList.add(new CustomerParkingFragment());
            fragmentList.add(new CustomerFamilyFragment());
            fragmentList.add(new CustomerCardFragment());
            fragmentList.add(new CustomerKeyFragment());
            fragmentList.add(new CustomerDecorationFragment());
            fragmentList.add(new CustomerReportingFragment());
            fragmentList.add(new CustomerComplaintFragment());
            fragmentList.add(new CustomerDelegateFragment());
            fragmentList.add(new CustomerArrearsFragment());
            fragmentList.add(new CustomerAdvanceFragment());
        }
        // A new adapter, given both the pager and the fragments, is set on every call.
        FragmentViewPagerAdapter pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, fragmentList);
        mBinding.viewPager.setAdapter(pagerAdapter);
    }


    @Override
    public void showMorePopWindow(List<CustomerPopWindowBean> mList) {
        // The adapter, content view and window are created on the first call and reused
        // afterwards, so only the list passed in the first call reaches the adapter.
        if (mAdapter == null) {
            mAdapter = new CustomerPopWindowAdapter(this, this, mList);
        }
        if (popView == null) {
            popView = LinearLayout.inflate(this, R.layout.popup_search_custom_mode, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The three-column grid setup runs on every call, against the same RecyclerView found in
        // the cached content view.
        RecyclerView mRecyclerView = (RecyclerView) popView.findViewById(R.id.rv_main);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // The window fills the screen and is anchored at the top of the pager. The dismiss
        // listener is set again on each show, so the presenter hears about every close, including
        // one caused by dismissPop.
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(mBinding.viewPager, Gravity.TOP, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPresenter.onPopDismiss();
            }
        });

    }

    @Override
    public void onClick(CustomerPopWindowBean item) {
        // The presenter gets the pager so it can act on the selection itself; if it still reports
        // the pop-up as shown afterwards, its showMorePopWindow is called again.
        mPresenter.dispatchFun(item, mBinding.viewPager);
        if (mPresenter.isShowPop())
            mPresenter.showMorePopWindow();
    }

    @Override
    public void dismissPop() {
        // The check makes this a no-op before the first pop-up exists or once it has closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void setTitleText(String title) {
    }

    @Override
    public void setCusrrentItem(int index) {
        // Passing false switches pages without the scroll animation; index must be 0 to 11 to
        // match the fragment list.
        mBinding.viewPager.setCurrentItem(index, false);
    }


    @Override
    public void switchView(int fun) {
        // fun is used directly as a page index, the same way as in setCusrrentItem.
        mBinding.viewPager.setCurrentItem(fun, false);
    }

    @Override
    public int findMax(int[] arr) {
        // Requires a non-empty array, since arr[0] seeds the maximum; an empty array throws
        // ArrayIndexOutOfBoundsException. For example, {3, 7, 2} starts at 3, replaces it with 7
        // and returns 7.
        int max = arr[0];
        for (int i : arr) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    @Override
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");

        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission. Without the
                // permission, the number is copied to the clipboard under a label and a message
                // tells the user to dial it by hand.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(CustomerInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }else {
                    startActivity(intent);
                    // dialog here is the click's parameter, not the field or the local created
                    // below.
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        // The button colours are set after show because the dialog's buttons are only available
        // once it has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // While the presenter reports the pop-up as shown, the back key is consumed and passed to
        // the presenter instead of leaving the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mPresenter.isShowPop()) {
            mPresenter.showMorePopWindow();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        int i = item.getItemId();
        // The toolbar's home arrow closes the screen; other items go to the default handling.
        if (i == android.R.id.home) {
            this.finish();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }

        return res;
    }
}
