/*
 * Runs an equipment lookup screen. The user picks an equipment name or number from filterable
 * dialogs, or scans a code, then searches, and the result is spread over five fragment pages in a
 * ViewPager with a row of tab labels. The activity is the view half of a presenter pair: clicks,
 * page swipes, scan results and network responses are handed to the presenter, which drives the
 * view methods here (tab styling, page switching, dialogs, requests, filling fields). Views must
 * be injected before the presenter is created. The fragments built in initViewpager must exist
 * before setEquipmentSearchBean runs.
 */
package tw.pelrolio.android.ui.Search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentViewPagerAdapter;
import tw.pelrolio.android.adapter.search.EquipmentNumAdapter;
import tw.pelrolio.android.adapter.search.EquipmentNumListAdapter;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.Fragment.EqimentStateFragment;
import tw.pelrolio.android.ui.Search.Fragment.EquipmentArchivesFragment;
import tw.pelrolio.android.ui.Search.Fragment.EquipmentDeedsFragment;
import tw.pelrolio.android.ui.Search.Fragment.EquipmentMaintenanceRecord;
import tw.pelrolio.android.ui.Search.Fragment.EquipmentRepairRecord;
import tw.pelrolio.android.ui.Search.Presenter.EquipmentSearchPresenter;
import tw.pelrolio.android.ui.Search.Presenter.Impl.EquipmentSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.View.EquipmentSearchView;
import tw.pelrolio.android.util.AppUtils;

@ContentView(R.layout.layout_search_equipment)
public class EquipmentSearchActivity extends BaseActivity implements EquipmentSearchView {

    @ViewInject(R.id.nsv_main)
    private NestedScrollView nsvMain;
    @ViewInject(R.id.tv_equipment_num)
    private TextView tvEquipmentNum;//设备种类
    @ViewInject(R.id.tv_equipment_id)
    private TextView tvEquipmentId;//设备编码

    // Tab
    @ViewInject(R.id.tv_equipment_archives)
    private TextView tvEquipmentArchives;
    @ViewInject(R.id.tv_equipment_state)
    private TextView tvState;
    @ViewInject(R.id.tv_equipment_deeds)
    private TextView tvEquipmentDeeds;
    @ViewInject(R.id.tv_equipment_maintenance_record)
    private TextView tvEquipmentMaintenanceRecord;
    @ViewInject(R.id.tv_equipment_repair_record)
    private TextView tvEquipmentRepairRecord;
    @ViewInject(R.id.equi_viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.toolbar_title_close)
    private TextView tvTitleClose;
    @ViewInject(R.id.toolbar_title)
    private TextView tvTitle;
    @ViewInject(R.id.toolbar_close)
    private Toolbar toolbarClose;
    @ViewInject(R.id.appbarlayout)
    private AppBarLayout appBarLayout;
    @ViewInject(R.id.collapsing_toolbar)
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private FragmentViewPagerAdapter adapter;
    /**
     * Index of the page last requested through switchView. It starts at 0, matching the
     * ViewPager's first page, so the initial switchView(0) does not scroll.
     */
    private int currIndex = 0;
    /**
     * Page order is fixed by the add calls in initViewpager: 0 archives, 1 state, 2 deeds, 3
     * maintenance record, 4 repair record. The numbers passed to switchView in onClic rely on this
     * order.
     */
    private List<Fragment> fragmentList;
    /**
     * Created lazily the first time the number dialog opens, then reused by every later dialog.
     * setEquipmentNumList dereferences it, so it must exist before a number list arrives.
     */
    private EquipmentNumListAdapter mEquipmentNumAdapter;
    /**
     * Same lazy, reused pattern as mEquipmentNumAdapter, but for the name dialog and
     * setEquipmentNameList.
     */
    private EquipmentNumAdapter equipmentNameAdapter;
    private EqimentStateFragment mEquimentStates;
    private EquipmentArchivesFragment mEquipmentArchivesFragment;
    private EquipmentDeedsFragment mEquipmentDeedsFragment;
    private EquipmentMaintenanceRecord mEquipmentMaintenanceRecord;
    private EquipmentRepairRecord mEquipmentRepairRecord;

    private EquipmentSearchPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Injection has to come before init(), because the presenter it creates calls back into
        // methods that touch the injected views.
        x.view().inject(this);
        init();
    }

    private void init() {
        // The presenter is given this activity as its view. All further UI decisions go through
        // mPresenter, so it must be assigned before any click or page listener can fire.
        mPresenter = new EquipmentSearchPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbarClose);
        // The support action bar title is blanked, and the collapsing title is disabled below,
        // because the two custom TextViews tvTitle and tvTitleClose carry the titles instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setText("设备查询");
        tvTitleClose.setText("查询结果");
        // Picks one of three title states from the offset, which is 0 when fully expanded and
        // grows negative as the bar collapses. With a total scroll range of 200: offset 0 gives
        // the expanded titles, -200 the collapsed ones, and -120 (120 ≥ 100) the middle state. At
        // -50 no branch matches, so the titles from the previous state stay.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //初始状态
                if (verticalOffset == 0) {
                    // Each branch compares the current texts first, so setText runs only when the
                    // state actually changes rather than on every offset callback.
                    if (!"".equals(tvTitleClose.getText().toString()) || !"设备查询".equals(tvTitle.getText().toString())) {
                        tvTitleClose.setText("");
                        tvTitle.setText("设备查询");
                    }
                }

                //折叠状态
                else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (!"查询结果".equals(tvTitleClose.getText().toString()) || !"".equals(tvTitle.getText().toString())) {
                        tvTitleClose.setText("查询结果");
                        tvTitle.setText("");
                    }
                }
                //中间状态
                else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() / 2) {
                    if (!"查询结果".equals(tvTitleClose.getText().toString()) || !"设备查询".equals(tvTitle.getText().toString())) {
                        tvTitleClose.setText("查询结果");
                        tvTitle.setText("设备查询");
                    }
                }
            }
        });
    }

    @Override
    public void initViewpager() {
        // The list is created only if absent. The five fragments are then appended in the order
        // that defines the page indexes.
        if (fragmentList == null)
            fragmentList = new ArrayList<>();
        mEquipmentArchivesFragment = new EquipmentArchivesFragment();
        mEquipmentArchivesFragment.setArguments(new Bundle());
        mEquipmentDeedsFragment = new EquipmentDeedsFragment();
        mEquipmentMaintenanceRecord = new EquipmentMaintenanceRecord();
        mEquipmentRepairRecord = new EquipmentRepairRecord();
        mEquimentStates = new EqimentStateFragment();
        fragmentList.add(mEquipmentArchivesFragment);
        fragmentList.add(mEquimentStates);
        fragmentList.add(mEquipmentDeedsFragment);
        fragmentList.add(mEquipmentMaintenanceRecord);
        fragmentList.add(mEquipmentRepairRecord);
        // The adapter receives the fragment manager, the pager and the ordered list, and is then
        // installed as the pager's adapter.
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe takes the same route as a tab click, through the presenter. This way tab
                // styling and currIndex follow the page whichever way it was changed.
                mPresenter.switchView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Setting the limit to the page count (5) keeps every fragment alive off screen.
        // setEquipmentSearchBean can then call into all five at once, whichever page is visible.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Lets the presenter style the first tab at startup. The pager is already on page 0, so no
        // scroll happens here.
        mPresenter.switchView(0);
    }

    @Override
    public void setTvArchivesTextColor(int color) {
        // color is a color resource id resolved through ContextCompat, while the *Backgrund
        // setters take a drawable resource id directly.
        tvEquipmentArchives.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvArchivesBackgrund(int backgrund) {
        tvEquipmentArchives.setBackgroundResource(backgrund);
    }

    @Override
    public void setTvDeedsTextColor(int color) {
        tvEquipmentDeeds.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvDeedsBackgrund(int backgrund) {
        tvEquipmentDeeds.setBackgroundResource(backgrund);
    }

    @Override
    public void setTvRecordTextColor(int color) {
        tvEquipmentMaintenanceRecord.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvRecordBackgrund(int backgrund) {
        tvEquipmentMaintenanceRecord.setBackgroundResource(backgrund);
    }

    @Override
    public void setTvRepairRecordTextColor(int color) {
        tvEquipmentRepairRecord.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvRepairRecordBackgrund(int backgrund) {
        tvEquipmentRepairRecord.setBackgroundResource(backgrund);
    }

    @Override
    public void switchView(int index) {
        // The guard stops redundant scrolls. Example: currIndex 0 and index 3 sets currIndex to 3
        // and smooth-scrolls; a second call with 3 does nothing.
        if (index != currIndex) {
            currIndex = index;
            viewPager.setCurrentItem(index, true);
        }
    }

    /**
     * OnClick
     */
    @Event(value = {R.id.tv_equipment_num, R.id.tv_equipment_archives, R.id.tv_equipment_state, R.id.btn_search, R.id.tv_equipment_repair_record
            , R.id.tv_equipment_deeds, R.id.tv_equipment_maintenance_record, R.id.iv_equipment_scan, R.id.tv_equipment_id}, type = View.OnClickListener.class)
    private void onClic(View v) {
        // Each tab id maps to the page index of its fragment in fragmentList. The two selector
        // fields open dialogs, and the scan icon starts the scanner with request code 2.
        switch (v.getId()) {
            case R.id.tv_equipment_num:
                mPresenter.toSelectEquipmentName();
                break;
            case R.id.tv_equipment_id:
                mPresenter.toSelectEquipmentNum();
                break;
            case R.id.iv_equipment_scan:
                // Request code 2 is the value onActivityResult matches to recognise the scanner's
                // result.
                mPresenter.openScan(2);
                break;
            case R.id.tv_equipment_archives:
                mPresenter.switchView(0);
                break;
            case R.id.tv_equipment_state:
                mPresenter.switchView(1);
                break;
            case R.id.tv_equipment_deeds:
                mPresenter.switchView(2);
                break;
            case R.id.tv_equipment_maintenance_record:
                mPresenter.switchView(3);
                break;
            case R.id.tv_equipment_repair_record:
                mPresenter.switchView(4);
                break;
            case R.id.btn_search:
                // After the search is requested the first page is selected right away, regardless
                // of the request's outcome.
                mPresenter.search();
                mPresenter.switchView(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTvStateTextColor(int color) {
        tvState.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvStateBackground(int backgrund) {
        tvState.setBackgroundResource(backgrund);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // A cancelled scan yields no data or a result code other than RESULT_OK, and is
                // ignored. Otherwise the scanned text, stored under the extra key "result", goes
                // to the presenter.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String scanResult = bundle.getString("result");
                    mPresenter.onScanEquipment(scanResult);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is the up arrow set in initActionBar. Pressing it closes this activity
        // instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            EquipmentSearchActivity.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 扫描获取设备二维码
    @Override
    public void toScanView(int requestCode) {
        // Opens the scanner with an explicit intent. Its answer returns through onActivityResult
        // under the same requestCode.
        Intent intent = new Intent();
        intent.setClass(EquipmentSearchActivity.this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 设置设备编码
     */
    @Override
    public void setTvScanResultText(String text) {
        // Used to show a scanned or selected equipment number in the number field.
        tvEquipmentId.setText(text);
    }

    /**
     * 选择设备编码搜索框
     */
    @Override
    public void toSelectEquipmentNum() {
        // Each call builds and shows a new dialog from a fresh layout, but it reuses the shared
        // adapter. The text watcher, clear button and item clicks are attached after the dialog is
        // shown.
        if (mEquipmentNumAdapter == null) {
            mEquipmentNumAdapter = new EquipmentNumListAdapter(this);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_equipment_num, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides the clear icon and
                // requests suggestions for the empty string.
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
                // The clear icon is shown only while the field has non-blank text. Its state
                // before the first edit comes from the layout.
                if (AppUtils.isBlank(editable.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                // Every edit sends the whole current text to the presenter, so one request is
                // issued per keystroke.
                mPresenter.getEquipmentNum(editable.toString());
            }
        });
        listView.setAdapter(mEquipmentNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is read from the adapter by position and passed to the presenter
                // before the dialog closes.
                mPresenter.onSelectEquipmentNum(mEquipmentNumAdapter.getItemAt(position));
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择设备名称搜索框
     */
    @Override
    public void toSelectEquipmentName() {
        // Mirrors toSelectEquipmentNum with the same dialog layout, but it uses the name adapter
        // and the presenter's name lookup and name selection calls.
        if (equipmentNameAdapter == null) {
            equipmentNameAdapter = new EquipmentNumAdapter(this);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_equipment_num, null);
        final EditText etText = (EditText) view.findViewById(R.id.et_text);
        final ImageView ivClean = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                if (AppUtils.isBlank(editable.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
                mPresenter.getEquipmentName(editable.toString());
            }
        });
        listView.setAdapter(equipmentNameAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onSelectEquipmentName(equipmentNameAdapter.getItemAt(position));
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取设备编号接口
     */
    @Override
    public void getEquipmentNum(String text) {
        // On success the typed list inside the response goes straight to the presenter. On failure
        // the presenter receives null, and no message is shown.
        addRequest(PropertyRequests.getEquipmentNumSearch(text), new BaseObserver2<BaseResponse<List<EquipmentNumBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<EquipmentNumBean>> bean) {
                mPresenter.setEquipmentNumList(bean.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                mPresenter.setEquipmentNumList(null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * 获取设备名称的接口
     */
    @Override
    public void getEquipmentName(String text) {
        // This response arrives as a raw String and is parsed twice with Gson: first into
        // BaseResponseBean, then its data, turned to a string, into a list of EquipmentNumBean.
        // When isResult() is false nothing is passed on, so the adapter keeps its previous items.
        addRequest(PropertyRequests.getEquipmentNameSearch(text), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String bean) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    List<EquipmentNumBean> list = (List<EquipmentNumBean>) new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<EquipmentNumBean>>() {
                    }.getType());
                    mPresenter.setEquipmentNameList(list);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failed name lookup passes null to the presenter, mirroring the number lookup.
                mPresenter.setEquipmentNameList(null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * 设置设备编号列表
     */
    @Override
    public void setEquipmentNumList(List<EquipmentNumBean> data) {
        // Assumes the number dialog has already created mEquipmentNumAdapter.
        mEquipmentNumAdapter.updateItems(data);
    }

    /**
     * 设置设备名称列表
     */
    @Override
    public void setEquipmentNameList(List<EquipmentNumBean> data) {
        // Assumes the name dialog has already created equipmentNameAdapter.
        equipmentNameAdapter.updateItems(data);
    }

    /**
     * 设置设备名称
     */
    @Override
    public void setTvEquipmentNumText(String text) {
        tvEquipmentNum.setText(text);
    }

    /**
     * 搜索接口
     */
    @Override
    public void search(String text) {
        addRequest(PropertyRequests.getEquipmentSearch(text), new BaseObserver2<BaseResponse<List<EquipmentSearchBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<EquipmentSearchBean>> bean) {
                mPresenter.setEquipmentSearchList(bean.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Unlike the suggestion lookups, a failed search shows the message (before the
                // null result, which the pages can't take) and toggles the progress indicator.
                showMsg(msg);
                mPresenter.setEquipmentSearchList(null);
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown for the search request only; the suggestion
                // lookups leave onStart and onFinish empty.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 设置搜索结果
     */
    @Override
    public void setEquipmentSearchBean(EquipmentSearchBean bean) {
        // Returns to the archives page before the result is distributed. Every line below
        // dereferences bean and bean.getEquipment(), so both must be non-null.
        mPresenter.switchView(0);
        // The deeds, maintenance, repair and state fragments receive the bean; the archives
        // fragment loads the archive of the found equipment.
        mEquipmentArchivesFragment.getEquipmentArchives(bean.getEquipment().getId());
        mEquipmentDeedsFragment.setEquipmentSearchBean(bean);
        mEquipmentMaintenanceRecord.setEquipmentSearchBean(bean);
        mEquipmentRepairRecord.setEquipmentSearchBean(bean);
        mEquimentStates.setEquipmentState(bean);
        // The number field is overwritten with the equipment number from the result, replacing
        // whatever was typed, scanned or selected.
        tvEquipmentId.setText(bean.getEquipment().getEquipmentNO());
    }


    /**
     * The lifecycle overrides only call through to super and log the callback's name at error
     * level, using that name as both tag and message.
     */
    @Override
    protected void onStart() {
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
