/*
 * Shows the detail of one incident being closed, in a ViewPager of fragments: close info,
 * follow-up and forwarding, plus a fee page added later. onCreate hands the launching intent to
 * ReportCloseDetailPresenterImpl. That presenter drives setup through the view callbacks and asks
 * for data through getReportDetail. It then pushes the loaded ReportDealDetailBean into the
 * fragments through setShutFragment. Tabs and pages both route selection through the presenter's
 * switchView, which comes back to switchView here. The fragment fields are created in
 * initViewPager, so it must run before setShutFragment or addServiceFee.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentViewPagerAdapter;
import tw.pelrolio.android.adapter.report.SelectAreaAdapter;
import tw.pelrolio.android.databinding.ReportTabBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealFollowUpFragment;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealForwardFragment;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealServiceFeeFragment;
import tw.pelrolio.android.ui.Report.Fragment.ReportShutFragment;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportCloseDetailPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportCloseDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReportCloseDetailView;

public class ReportCloseDetailActivity extends BaseActivity implements ReportCloseDetailView {


    /**
     * Intent extra keys filled by ReportCloseActivity.toReportCloseDetailActivity; the presenter
     * reads them from the intent.
     */
    public static final String Commid = "commid";//小区id
    public static final String IncidentId = "IncidentId";//事件id
    public static final String CanClose = "canClose";//可否关闭
    public static final String IsAll = "IsAll";//全部工单进入

    private ReportTabBinding mBinding;
    private ArrayList<Fragment> pageViews;
    private FragmentViewPagerAdapter adapter;
    private ReportCloseDetailPresenter mPresenter;
    private SelectAreaAdapter mReportSelectAreaNameAdapter;
    private ReportShutFragment mShutFragment;
    private ReportDealFollowUpFragment mDealFollowUpFragment;
    private ReportDealForwardFragment mDealForwordFragment;
    private ReportDealServiceFeeFragment mReportServiceFeeFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_close_detail);
        mPresenter = new ReportCloseDetailPresenterImpl(this);
        mPresenter.init(getIntent());

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.titleBar.tvTitle.setText("报事关闭详情");
        mBinding.titleBar.tvRight.setText("更多");
    }

    @Override
    public void initTitleBar() {
        // The tab order must match the fragment order added in initViewPager, because a tab
        // position is used directly as the page index.
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("关闭信息"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("跟进情况"));
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("转发情况"));

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPresenter.switchView(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The "more" text in the title bar asks the presenter for the area-selection dialog.
        mBinding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showDialog();
            }
        });
    }


    @Override
    public void initViewPager() {
        // The list is only created when null. A second call would append three more fragments to
        // the existing list.
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }

        mShutFragment = new ReportShutFragment();
        mDealFollowUpFragment = new ReportDealFollowUpFragment();
        mDealForwordFragment = new ReportDealForwardFragment();
        // The fee fragment is created here but not paged until addServiceFee adds it.
        mReportServiceFeeFragment = new ReportDealServiceFeeFragment();
        pageViews.add(mShutFragment);
        pageViews.add(mDealFollowUpFragment);
        pageViews.add(mDealForwordFragment);

        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, pageViews);
        mBinding.viewPager.setAdapter(adapter);

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPresenter.switchView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //调用 setPagingEnabled 方法来控制 true 表示可以滑动，false 表示禁止滑动。
        mBinding.viewPager.setOffscreenPageLimit(pageViews.size());
        // With swiping off, pages change only through tab selection or the presenter calling
        // switchView.
        mBinding.viewPager.setPagingEnabled(false);

        // Selects the first page through the presenter, the same path a tab click takes.
        mPresenter.switchView(0);
    }

    @Override
    public void setShutFragment(String commId, String incidentId, int canClose, ReportDealDetailBean bean, boolean isIndoor, boolean isAll, String activityFrom, ReportWarningBean warningBean) {

        mShutFragment.setActivityFrom(activityFrom, warningBean);
        // Each fragment gets its own permission flags. Follow-up gets canDeal true only when
        // canClose is nonzero, for example 1 gives true and 0 gives false. Forwarding always gets
        // false for its first two flags.
        mShutFragment.setReportShut(commId, incidentId, canClose, bean, isAll);
        mDealFollowUpFragment.setReportDealDetailBean(commId, bean, true, false);

        mDealFollowUpFragment.setReportCanDealPermission(canClose != 0, isAll, false);
        mDealForwordFragment.setReportDealDetailBean(commId, bean, false);
        mDealForwordFragment.setReportCanDealPermission(false, false, true, false);
        // The fee fragment is filled only for an indoor incident.
        if (isIndoor) {
            mReportServiceFeeFragment.setReportDealDetailBean(commId, bean, false, false);
            mReportServiceFeeFragment.setReportCanDealPermission(false, isAll, false);
        }
    }

    @Override
    public void exit() {
        finish();
    }

    //获取详情
    @Override
    public void getReportDetail(String commID, String incidentID) {
        // Requests the detail for one incident; the server returns a list of ReportDealDetailBean.
        addRequest(PropertyRequests.getReportDealDetail(commID, incidentID), new BaseObserver2<BaseResponse<List<ReportDealDetailBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealDetailBean>> response) {
                mPresenter.setReportDealDetail(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
                // On failure the presenter is handed null, so setReportDealDetail must cope with a
                // missing detail.
                mPresenter.setReportDealDetail(null);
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
    public void switchView(int position) {
        // Animates to the page. A tab click ends up here through the presenter, and the resulting
        // onPageSelected calls the presenter again with the same position.
        mBinding.viewPager.setCurrentItem(position, true);
    }

    @Override
    public void showDialog(List<ReportPublicAreaBean> list) {

        // The adapter is created once and reused, while a new dialog and list view are inflated on
        // every call.
        if (mReportSelectAreaNameAdapter == null) {
            mReportSelectAreaNameAdapter = new SelectAreaAdapter(this);
        }
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.dialog_select_work, null);
        ListView lv_select = (ListView) view.findViewById(R.id.lv_select);
        lv_select.setAdapter(mReportSelectAreaNameAdapter);
        dialog.setView(view);
        final android.support.v7.app.AlertDialog exit = dialog.create();
        exit.show();
        // The area list is set after show(), so the adapter's content follows the latest list
        // passed in.
        mReportSelectAreaNameAdapter.setAreas(list);
        //item点击事件
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // A null item is skipped, but the dialog is dismissed on every tap.
                ReportPublicAreaBean bean = (ReportPublicAreaBean) mReportSelectAreaNameAdapter.getItem(position);
                if (bean != null) {
                    mPresenter.setSelect(bean);
                }
                exit.dismiss();
            }
        });
    }

    @Override
    public void toRetreatCloseActivity(String commId, ReportDealDetailBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        // putExtra accepts the bean, so ReportDealDetailBean is Serializable or Parcelable. The
        // same applies to the two launches below.
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, bean);
        intent.putExtra(RetreatCloseActivity.CommId, commId);
        startActivity(intent);
    }

    @Override
    public void toRetreatVisitActivity(String commId, ReportDealDetailBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, bean);
        intent.putExtra(RetreatVisitActivity.CommId, commId);

        startActivity(intent);
    }

    @Override
    //物料
    public void toMaterialActivity(String commId, ReportDealDetailBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, bean);
        intent.putExtra(MaterialActivity.CommId, commId);
        // IsAdd true opens the material screen for adding.
        intent.putExtra(MaterialActivity.IsAdd, true);
        startActivity(intent);
    }

    //服务费有才会加
    @Override
    public void addServiceFee() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("费用情况"));
        // The new tab lands at index 3, so its position matches the fee fragment only while the
        // adapter appends after the three pages from initViewPager.
        adapter.addFragment(mReportServiceFeeFragment);
        // The offscreen limit is recalculated from pageViews, the list the adapter was built on.
        mBinding.viewPager.setOffscreenPageLimit(pageViews.size());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen through exit, the same path the presenter uses.
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
