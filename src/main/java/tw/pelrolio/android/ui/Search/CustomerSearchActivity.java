/*
 * Runs a customer search screen with two tabs: a classified search filtered by four check boxes,
 * and an exact search by customer, room sign, telephone or plate. The activity is the view for
 * CustomerSearchPresenterImpl. Taps and text changes go to mPresenter, and the CustomerSearchView
 * methods here build screen state and send requests through addRequest and PropertyRequests. Each
 * response goes back to the presenter, not straight to an adapter. Results appear in a
 * RecyclerView inside a NestedScrollView; pulling down reruns the search, and reaching the bottom
 * asks for another page. Four picker dialogs share one layout, each with its own adapter that is
 * refetched on every keystroke.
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
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.search.CustInfoAdapter;
import tw.pelrolio.android.adapter.search.CustomerSearchAdapter;
import tw.pelrolio.android.adapter.search.PlateAdapter;
import tw.pelrolio.android.adapter.search.RoomSignAdapter;
import tw.pelrolio.android.adapter.search.TelephoneAdapter;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.databinding.ClassifySearchBinding;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Presenter.CustomerSearchPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.CustomerSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.View.Customer.CustomerSearchView;

/**
 * Implements CustomerSearchAdapter.SearchClickListener so result rows report call and detail taps
 * here, and CustomerSearchView so the presenter built in init can reach widgets and start
 * requests.
 */
public class CustomerSearchActivity extends BaseActivity
        implements CustomerSearchAdapter.SearchClickListener, CustomerSearchView {
    /**
     * Adapter for the result list, created in initRecyclerView; setCustomerList replaces its rows
     * and addCustomerList appends a page.
     */
    private CustomerSearchAdapter mAdapter;
    private ClassifySearchBinding mBinding;
    /**
     * Tab the cursor sits under: 0 for the classified tab, 1 for the exact tab. switchView reads
     * the old value before overwriting it.
     */
    private int currIndex = 0;
    private CustomerSearchPresenter mPresenter;
    /**
     * Half the screen width in pixels, set in initCursorPos. It is both the cursor's width and the
     * distance the cursor moves per tab.
     */
    private int offset;// 动画图片偏移量
    /**
     * Adapters for the four picker dialogs, created in initAdapter and reused by every dialog
     * opened later, so a dialog first shows the previous results until its new fetch returns.
     */
    private CustInfoAdapter custinfoAdapter;
    private RoomSignAdapter roomSignAdapter;
    private TelephoneAdapter telephoneAdapter;
    private PlateAdapter plateAdapter;
    private PopupWindow popupWindow;
    /**
     * Gates whether text changes in tvSelectContent reach mPresenter.toSelect; every exact-type
     * button sets it true before changing the type.
     */
    private boolean enableTextSelect = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        init();
    }

    private void init() {
        // mBinding must be assigned before mPresenter.init(), since every CustomerSearchView
        // callback in this class dereferences it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_search_customer);

        // The presenter receives this activity as its view, which is how the callbacks below get
        // invoked.
        mPresenter = new CustomerSearchPresenterImpl(this);
        mPresenter.init();

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.collapsingToolbarLayout.setTitleEnabled(false);
        mBinding.collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        mBinding.collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        mBinding.tvTitle.setText("客户查询");
        mBinding.tvCollapsedTitle.setText("查询结果");
        // verticalOffset is 0 when fully expanded and falls to minus getTotalScrollRange() when
        // fully collapsed, hence Math.abs. With a range of 200: offset 0 takes the expanded
        // branch, -200 the collapsed branch, -120 the middle branch that shows both titles, and
        // -50 matches none, leaving the titles as they were.
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {//展开状态
                    // The listener fires on every scroll step, so setText runs only when the shown
                    // text differs from the target pair.
                    if (!"".equals(mBinding.tvCollapsedTitle.getText().toString()) || !"客户查询".equals(mBinding.tvTitle.getText().toString())) {
                        mBinding.tvCollapsedTitle.setText("");
                        mBinding.tvTitle.setText("客户查询");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//折叠状态
                    if (!"查询结果".equals(mBinding.tvCollapsedTitle.getText().toString()) || !"".equals(mBinding.tvTitle.getText().toString())) {
                        mBinding.tvCollapsedTitle.setText("查询结果");
                        mBinding.tvTitle.setText("");
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {//中间状态
                    if (!"查询结果".equals(mBinding.tvCollapsedTitle.getText().toString()) || !"报事查询".equals(mBinding.tvTitle.getText().toString())) {
                        mBinding.tvCollapsedTitle.setText("查询结果");
                        mBinding.tvTitle.setText("客户查询");
                    }
                }

                // Pull-to-refresh is enabled only at exactly 0; the other two branches both
                // disable it, so a pull cannot start a refresh while the app bar is partly or
                // fully collapsed.
                if (verticalOffset == 0) {
                    mBinding.refreshLayout.setRefreshEnable(true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mBinding.refreshLayout.setRefreshEnable(false);
                } else {
                    mBinding.refreshLayout.setRefreshEnable(false);
                }
            }
        });
    }

    @Override
    public void initCursorPos() {
//获取屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        // Takes the width from the default display's metrics, in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // 将彩条图片宽度设置为屏幕宽度的1/2
        ViewGroup.LayoutParams lp = mBinding.ivCursor.getLayoutParams();
        // For example, a 1080-pixel-wide screen gives offset 540: the cursor is 540 wide, and tab
        // 1 starts at x = 540.
        offset = screenW / 2;// 计算偏移量
        lp.width = offset;
        mBinding.ivCursor.setLayoutParams(lp);
    }

    @Override
    public void initListener() {
        //查询分类
        mBinding.tvSearchClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(0);
            }
        });
        //准确查询
        mBinding.tvSearchExact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(1);
            }
        });
        //查询
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the four check boxes and the selected text fresh on each tap. Refresh and
                // load-more pass the same five values in the same order.
                mPresenter.search(mBinding.cbOwe.isChecked(), mBinding.cbReport.isChecked(), mBinding.cbComplaints.isChecked(), mBinding.cbDecorate.isChecked(), mBinding.tvSelectContent.getText().toString());
            }
        });
        // Tapping the content field asks the presenter to open a picker dialog.
        mBinding.tvSelectContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.showDialog();
            }
        });
        mBinding.btnExactCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the flag here re-arms the text watcher before the presenter applies
                // exact type 0 to 3: customer, room sign, telephone, plate.
                enableTextSelect = true;
                mPresenter.setExactType(0);
            }
        });
        mBinding.btnExactRoomSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableTextSelect = true;
                mPresenter.setExactType(1);
            }
        });
        mBinding.btnExactTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableTextSelect = true;
                mPresenter.setExactType(2);
            }
        });
        mBinding.btnExactPlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableTextSelect = true;
                mPresenter.setExactType(3);
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        // Only pull-to-refresh is handled here; paging comes from the scroll listener in
        // initRecyclerView, so onRefreshLoadMore stays empty.
        mBinding.refreshLayout.setSunStyle(true);
        mBinding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mPresenter.search(mBinding.cbOwe.isChecked(), mBinding.cbReport.isChecked(), mBinding.cbComplaints.isChecked(), mBinding.cbDecorate.isChecked(), mBinding.tvSelectContent.getText().toString());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
    }

    @Override
    public void setTvSearchClassifyTextColor(@ColorRes int color) {
        // color is a resource id and is resolved against this context.
        mBinding.tvSearchClassify.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvSearchExactTextColor(@ColorRes int color) {
        mBinding.tvSearchExact.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void switchView(int index) {
        if (index != currIndex) {
            // Built before currIndex is updated, so it runs from the old tab's x to the new one.
            // With offset 540, going from tab 0 to tab 1 moves the cursor from 0 to 540. Nothing
            // happens if index equals currIndex.
            Animation animation = new TranslateAnimation(offset * currIndex, offset * index, 0, 0);
            currIndex = index;
            // The animation moves only the drawing, not the layout position, so setFillAfter keeps
            // the cursor where the animation ended.
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            mBinding.ivCursor.startAnimation(animation);
        }
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new CustomerSearchAdapter(this, this);
        mBinding.rvCustomers.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCustomers.setHasFixedSize(true);
        mBinding.rvCustomers.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvCustomers.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mBinding.rvCustomers.setAdapter(mAdapter);
        // With nested scrolling off, the outer NestedScrollView does all scrolling, so the bottom
        // is detected on the scroll view and not on the RecyclerView.
        mBinding.rvCustomers.setNestedScrollingEnabled(false);
        mBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when scrollY equals the child's height minus the viewport
                // height; content 3000 tall in an 1800 viewport triggers at exactly 1200.
                // canLoadMore decides whether another page is requested.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (mPresenter.canLoadMore()) {
                        mPresenter.loadMore(mBinding.cbOwe.isChecked(), mBinding.cbReport.isChecked(), mBinding.cbComplaints.isChecked(), mBinding.cbDecorate.isChecked(), mBinding.tvSelectContent.getText().toString());
                    }
                }
            }
        });
    }


    @Override
    public void onCall(String contactNo) {
        // The dial request goes through the presenter, which chooses whether to show
        // showCallDialog.
        mPresenter.callContact(contactNo);
    }


    @Override
    public void onCustomerClick(CustomerSearchBean bean) {
        mPresenter.toCustomerDetail(bean);
    }

    @Override
    public void setTestData(List<CustomerSearchBean> customers) {
        mAdapter.setCustomers(customers);
    }

    @Override
    public void showCallDialog(String contract) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + contract + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission,
                // so the permission check comes before startActivity.
                Intent phoneIntent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + contract));
                // Without the permission, the number is copied to the clipboard and the method
                // returns without dialing; no permission request is made here.
                if (ActivityCompat.checkSelfPermission(CustomerSearchActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData clipData = ClipData.newPlainText("报事联系电话", contract);
                    clipboard.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                }
                startActivity(phoneIntent);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only after show() has created the dialog's views, so this
        // must follow show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
    }

    @Override
    public void toCustomerDetail(CustomerSearchBean bean) {
        Intent intent = new Intent().setClass(this, CustomerInfoActivity.class);
        // SINGLE_TOP reuses CustomerInfoActivity if it is already on top of the stack; CustID is
        // the only extra passed.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("CustID", bean.getCustID());
        startActivity(intent);
    }

    @Override
    public void search(boolean isOwe, boolean isReport, boolean isComplaints, boolean isDecorate, int pageIndex) {
        // onStart shows the progress indicator; onFinish hides it and stops the pull-to-refresh
        // animation. Results go to mPresenter.setCustomerList, not to the adapter.
        BaseObserver2<BaseResponse<List<CustomerSearchBean>>> baseObserver = new BaseObserver2<BaseResponse<List<CustomerSearchBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<CustomerSearchBean>> result) {
                mPresenter.setCustomerList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                mBinding.refreshLayout.finishRefresh();
            }
        };
        // pageIndex and the four filters are passed through unchanged, and addRequest ties the
        // request to this observer.
        addRequest(PropertyRequests.searchCustomers(isOwe, isReport, isComplaints, isDecorate, pageIndex), baseObserver);
    }

    @Override
    public void searchSum(boolean isOwe, boolean isReport, boolean isComplaints, boolean isDecorate, int first) {
    }

    @Override
    public void custfinish() {
        // Stops both the refresh and the load-more animations on the refresh layout.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void initAdapter() {
        // Each picker adapter is created once here and reused by every later dialog of that kind.
        custinfoAdapter = new CustInfoAdapter(this);
        roomSignAdapter = new RoomSignAdapter(this);
        telephoneAdapter = new TelephoneAdapter(this);
        plateAdapter = new PlateAdapter(this);
    }

    @Override
    public void initEdContent() {
        mBinding.tvSelectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged also fires for programmatic setText, so setTvContentText and
                // setTvClean reach mPresenter.toSelect too whenever enableTextSelect is true.
                if (enableTextSelect) {
                    mPresenter.toSelect(mBinding.tvSelectContent.getText().toString());
                } else Log.e("xxx", "ccc");
            }
        });
    }

    @Override
    public void setTvClean() {
        mBinding.tvSelectContent.setText("");
    }

    @Override
    public void getCustomerList(int pageIndex, String isOwe, String isReport, String isComplaints, String isDecorate, String custID, String roomID, String mobilePhone, String parkID) {
        // The response arrives as a raw string and is parsed with Gson into BaseResponseBean. When
        // isResult is true, the data's toString goes to mPresenter.setResult; otherwise the same
        // text is shown as a message.
        BaseObserver2<String> baseObserver = new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String result) {
                BaseResponseBean baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponse.isResult()) {
                    mPresenter.setResult(baseResponse.getData().toString());
                } else {
                    showMsg(baseResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Unlike search, this also ends the load-more animation, so it works for both the
                // first page and later pages.
                setProgressVisible(false);
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        };
        // All nine values are forwarded in declaration order; pageIndex is the only numeric one.
        addRequest(PropertyRequests.getCustomerList(pageIndex, isOwe, isReport, isComplaints, isDecorate, custID, roomID, mobilePhone, parkID), baseObserver);
    }


    @Override
    public void exactSearch(int type, String searchKey) {
        BaseObserver2<BaseResponse<List<CustomerSearchBean>>> baseObserver = new BaseObserver2<BaseResponse<List<CustomerSearchBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<CustomerSearchBean>> result) {
                mPresenter.setCustomerList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishRefreshLoadMore();
            }
        };
        addRequest(PropertyRequests.exactSearch(type, searchKey), baseObserver);
    }

    @Override
    public void addCustomerList(List<CustomerSearchBean> data) {
        // Appends a page to the rows already shown, whereas setCustomerList replaces them.
        mAdapter.addCustomers(data);
    }

    @Override
    public void setCustomerList(List<CustomerSearchBean> data) {
        mAdapter.setCustomers(data);
    }

    @Override
    public void setTvSelectContentHintText(String hint) {
        mBinding.tvSelectContent.setHint(hint);
    }

    @Override
    public void toSelectCust() {
        // Starts an unfiltered fetch with an empty keyword before the dialog is built. The list
        // fills in when the response reaches setCustList through the presenter.
        getSelectCustList(1, "");
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText etText = (EditText) dialogView.findViewById(R.id.et_text);
        ImageView isClean = (ImageView) dialogView.findViewById(R.id.iv_clean);
        final ListView lv_list = (ListView) dialogView.findViewById(R.id.lv_list);
        // custinfoAdapter comes from initAdapter, so initAdapter must run before this dialog
        // opens.
        lv_list.setAdapter(custinfoAdapter);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        // Clearing the text also goes through the watcher below, which refetches the unfiltered
        // list.
        isClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change sends a new request with the full current text.
                getSelectCustList(1, editable.toString());
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's item goes to the presenter, then the dialog closes; the
                // presenter decides what fills the search field.
                mPresenter.onSelectCust(custinfoAdapter.getItem(i));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toSelectRoomSign() {
        // Creates the adapter if initAdapter has not yet run; otherwise the instance from
        // initAdapter is reused.
        if (roomSignAdapter == null) {
            roomSignAdapter = new RoomSignAdapter(this);
        }
        // Empty keyword fetches the full room-sign list; each keystroke below refetches with the
        // typed text.
        getSelectRoomSign(2, "");
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText etText = (EditText) dialogView.findViewById(R.id.et_text);
        ImageView isClean = (ImageView) dialogView.findViewById(R.id.iv_clean);
        final ListView lv_list = (ListView) dialogView.findViewById(R.id.lv_list);
        lv_list.setAdapter(roomSignAdapter);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        isClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getSelectRoomSign(2, editable.toString());
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getRoomSign resolves the tapped position to its room sign before the dialog
                // closes.
                mPresenter.SelectRoomSign(roomSignAdapter.getRoomSign(i));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toSelectTelephone() {
        // Same lazy creation as the room-sign picker, so the telephone dialog works before
        // initAdapter.
        if (telephoneAdapter == null) {
            telephoneAdapter = new TelephoneAdapter(this);
        }
        getSelectTelephone(3, "");
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText etText = (EditText) dialogView.findViewById(R.id.et_text);
        ImageView isClean = (ImageView) dialogView.findViewById(R.id.iv_clean);
        final ListView lv_list = (ListView) dialogView.findViewById(R.id.lv_list);
        lv_list.setAdapter(telephoneAdapter);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        isClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getSelectTelephone(3, editable.toString());
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getTelephone resolves the tapped position; the presenter receives the entry and
                // the dialog closes.
                mPresenter.onSelectTelephone(telephoneAdapter.getTelephone(i));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toSelectPlate() {
        // Same lazy creation as the other pickers.
        if (plateAdapter == null) {
            plateAdapter = new PlateAdapter(this);
        }
        getSelectPlate(4, "");
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_park_num, null);
        final EditText etText = (EditText) dialogView.findViewById(R.id.et_text);
        ImageView isClean = (ImageView) dialogView.findViewById(R.id.iv_clean);
        final ListView lv_list = (ListView) dialogView.findViewById(R.id.lv_list);
        lv_list.setAdapter(plateAdapter);
        builder.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        isClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText.setText("");
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getSelectPlate(4, editable.toString());
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getBean resolves the tapped position to its plate entry for the presenter.
                mPresenter.onSelectPlate(plateAdapter.getBean(i));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getSelectCustList(int type, String keyword) {
        // Picker lookups leave onStart and onFinish empty, so no progress indicator appears while
        // typing; only failures surface, through showMsg.
        BaseObserver2<BaseResponse<List<CustInfoBean>>> baseObserver = new BaseObserver2<BaseResponse<List<CustInfoBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<CustInfoBean>> result) {
                mPresenter.setCustList(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        };
        // Only keyword reaches the request.
        addRequest(PropertyRequests.getCustInfoList(keyword), baseObserver);
    }

    @Override
    public void getSelectRoomSign(int type, String keyword) {
        BaseObserver2<BaseResponse<List<RoomSignBean>>> baseObserver = new BaseObserver2<BaseResponse<List<RoomSignBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<RoomSignBean>> result) {
                // The room-sign list goes to the presenter, which can pass it back through
                // setRoosmign.
                mPresenter.setRoosmign(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        };
        addRequest(PropertyRequests.getRoomSignList(keyword), baseObserver);


    }

    @Override
    public void getSelectTelephone(int type, String keyword) {
        BaseObserver2<BaseResponse<List<TelephoneBean>>> baseObserver = new BaseObserver2<BaseResponse<List<TelephoneBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<TelephoneBean>> result) {
                // Telephone results go to the presenter before reaching telephoneAdapter through
                // setTelephone.
                mPresenter.setTelephone(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        };
        addRequest(PropertyRequests.getTelephoneList(keyword), baseObserver);
    }

    @Override
    public void getSelectPlate(int type, String keyword) {
        BaseObserver2<BaseResponse<List<PlateBean>>> baseObserver = new BaseObserver2<BaseResponse<List<PlateBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<PlateBean>> result) {
                // Plate results take the same presenter round trip and arrive in setPlate.
                mPresenter.setPlate(result.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        };
        addRequest(PropertyRequests.getPlateList(keyword), baseObserver);
    }

    @Override
    public void setCustList(List<CustInfoBean> custInfoBeanList) {
        // Replaces the items of the adapter a customer picker dialog is bound to, so an open
        // dialog shows the new list.
        custinfoAdapter.setItems(custInfoBeanList);
    }

    @Override
    public void setRoosmign(List<RoomSignBean> roomSignBeen) {
        // Feeds the room-sign picker's adapter.
        roomSignAdapter.setRoomSigns(roomSignBeen);
    }

    @Override
    public void setTelephone(List<TelephoneBean> telephone) {
        telephoneAdapter.setTelephones(telephone);
    }

    @Override
    public void setPlate(List<PlateBean> plate) {
        plateAdapter.setItems(plate);
    }

    @Override
    public void setTvContentText(String custName) {
        // Setting this text fires the watcher from initEdContent, so a picked value also reaches
        // mPresenter.toSelect.
        mBinding.tvSelectContent.setText(custName);
    }

    @Override
    public void setResuleText(String text) {
        // Writes the summary text into tvResult.
        mBinding.tvResult.setText(text);
    }

    @Override
    public void setLlSearchClassifyVisible(int visible) {
        // visible takes a View visibility constant; the presenter uses this and
        // setLlSearchExactVisible to swap the two tab panels.
        mBinding.llSearchClassify.setVisibility(visible);
    }

    @Override
    public void setLlSearchExactVisible(int visible) {
        mBinding.llSearchExact.setVisibility(visible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        // The toolbar's up arrow reports android.R.id.home and closes the screen. That case
        // returns true; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    protected void onStart() {
        // Each lifecycle override below calls super first and then only logs the callback's name
        // under a tag of the same name.
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
