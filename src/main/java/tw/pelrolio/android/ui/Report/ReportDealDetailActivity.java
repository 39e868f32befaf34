/*
 * Shows one written report's processing detail as swipeable tabs: info, follow-up and forward,
 * plus a service-fee tab when requested. The activity is a passive view: the presenter, given the
 * launching intent in onCreate, calls back into the init, tab and color methods and pushes data
 * and permissions into the fragments through the setter methods. Tab clicks and page swipes both
 * go through the presenter's switchView, which steers the cursor and pager via this class's
 * switchView. Shared state is pageViews, offset and currIndex, so initViewPager must run before
 * initCursorPos and addServiceFeeView, which read pageViews and adapter.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentViewPagerAdapter;
import tw.pelrolio.android.adapter.report.SelectAreaAdapter;
import tw.pelrolio.android.databinding.ActivityReportDealDetailBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealFollowUpFragment;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealForwardFragment;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealInfoFragment;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealServiceFeeFragment;
import tw.pelrolio.android.ui.Report.Presenter.Impl.ReportDealDetailPresenterImpl;
import tw.pelrolio.android.ui.Report.Presenter.ReportDealDetailPresenter;
import tw.pelrolio.android.ui.Report.View.ReportDealDetailView;

public class ReportDealDetailActivity extends BaseActivity implements ReportDealDetailView {


    /**
     * Intent extra keys; this class reads none of them itself, since the whole intent is handed to
     * the presenter in init.
     */
    public static final String CommID = "CommID";
    public static final String IncidentID = "IncidentID";
    public static final String Commid = "Commid";
    public static final String IsAll = "IsAll";
    public static final String isOffLine = "isOffLine";

    private ActivityReportDealDetailBinding mBinding;

    private ReportDealFollowUpFragment mDealFollowUpFragment;
    private ReportDealForwardFragment mDealForwardFragment;
    private ReportDealInfoFragment mDealInfoFragment;
    private ReportDealServiceFeeFragment mReportServiceFeeFragment;
    private TextView tvServiceFee;

    /**
     * One tab's width in pixels, set in initCursorPos; the cursor's x position is currIndex times
     * this.
     */
    private int offset;//游标左右移动的偏移量
    /**
     * Tab the cursor sits under; starting at 0 means the first switchView(0) draws no animation.
     */
    private int currIndex = 0;

    private ReportDealDetailPresenter mPresenter;

    private ArrayList<Fragment> pageViews;
    private FragmentViewPagerAdapter adapter;
    private SelectAreaAdapter mReportSelectAreaNameAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter exists because the view methods it may call back
        // into all reach views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_deal_detail);
        mPresenter = new ReportDealDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        // The built-in title is blanked so only the custom centered tvTitle shows; the up arrow is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.includeToolbar.tvTitle.setText("书面报事处理详情");
        mBinding.includeToolbar.tvMore.setText("更多");
    }

    @Override
    public void initListener() {
        // Each tab label asks the presenter for its page index: 0 info, 1 follow-up, 2 forward,
        // the same order as pageViews.
        mBinding.tvDealInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(0);
            }
        });
        mBinding.tvDealFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(1);
            }
        });
        mBinding.tvDealForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(2);
            }
        });

        // The toolbar's "more" label asks the presenter for the area dialog, which comes back
        // through showDialog(List).
        mBinding.includeToolbar.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.showDialog();
            }
        });
    }

    @Override
    public void initViewPager() {
        // The list is created lazily and shared with the adapter, so pages added later by
        // addServiceFeeView appear in the pager too.
        if (pageViews == null)
            pageViews = new ArrayList<>();
        //详情
        mDealInfoFragment = new ReportDealInfoFragment();
        //跟进
        mDealFollowUpFragment = new ReportDealFollowUpFragment();
        //转发
        mDealForwardFragment = new ReportDealForwardFragment();
        //费用情况
        mReportServiceFeeFragment = new ReportDealServiceFeeFragment();

        // Insertion order fixes the page indices used by switchView; the fee fragment is built but
        // left out until addServiceFeeView appends it as index 3.
        pageViews.add(mDealInfoFragment);//详情
        pageViews.add(mDealFollowUpFragment);//跟进
        pageViews.add(mDealForwardFragment);//转发
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, pageViews);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes take the same presenter path as tab clicks, so the cursor and label
                // colors follow the page.
                mPresenter.switchView(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count keeps every fragment alive, so data pushed into them by
        // the setters below is not lost to page recycling.
        mBinding.viewPager.setOffscreenPageLimit(pageViews.size());
        // currIndex is already 0 here, so this class's switchView does nothing for this call and
        // only the presenter's side runs.
        mPresenter.switchView(0);//默认选中第一个
    }

    //初始化服务费view
    @Override
    public void initServiceFeeView() {
        tvServiceFee = new TextView(this);
        // Width 0 with weight 1 gives this label an equal share of llTab, like the three tabs from
        // the layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                .MATCH_PARENT);
        params.weight = 1;
        tvServiceFee.setLayoutParams(params);
        tvServiceFee.setGravity(Gravity.CENTER);
        tvServiceFee.setText("费用情况");
        tvServiceFee.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvServiceFee.setTextSize(14);
        tvServiceFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(3);
            }
        });
    }

    //添加服务费view
    @Override
    public void addServiceFeeView() {
        // tvServiceFee must already exist from initServiceFeeView; on a repeat call the old label
        // is removed and a fresh one built, so llTab holds one fee tab.
        if (tvServiceFee != null) {
            mBinding.llTab.removeView(tvServiceFee);
            initServiceFeeView();
        }
        // Four equal weights, one per tab.
        mBinding.llTab.setWeightSum(4);
        mBinding.llTab.addView(tvServiceFee);
        // The size check stops a second call from adding the fee fragment twice; it lands at index
        // 3, matching switchView(3) from the fee label.
        if (pageViews.size() < 4)
            adapter.addFragment(mReportServiceFeeFragment);
        // Raised so the newly added fourth page is also kept alive.
        mBinding.viewPager.setOffscreenPageLimit(pageViews.size());
    }

    @Override
    public void showDialog(List<ReportPublicAreaBean> datas) {
        // The adapter is reused across dialogs; only its area list is replaced each time.
        if (mReportSelectAreaNameAdapter == null) {
            mReportSelectAreaNameAdapter = new SelectAreaAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated without a parent because the dialog supplies the container.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_select);
        listView.setAdapter(mReportSelectAreaNameAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Areas are set after show; the list renders whatever the adapter holds at that point.
        mReportSelectAreaNameAdapter.setAreas(datas);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is skipped, but the dialog is dismissed on any tap.
                ReportPublicAreaBean item = (ReportPublicAreaBean) mReportSelectAreaNameAdapter.getItem(position);
                if (item != null)
                    mPresenter.setSelect(item);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toRetreatCloseActivity(String commId, ReportDealDetailBean bean, boolean
            isOffLine) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target if it is already on top instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        // The target receives the whole detail bean, the community id and the offline flag.
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, bean);
        intent.putExtra(RetreatCloseActivity.CommId, commId);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toRetreatVisitActivity(String commId, ReportDealDetailBean bean, boolean
            isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, bean);
        intent.putExtra(RetreatVisitActivity.CommId, commId);
        // The offline flag is put under RetreatCloseActivity's key, as in toMaterialActivity.
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toMaterialActivity(String commId, ReportDealDetailBean bean, boolean
            isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, bean);
        intent.putExtra(MaterialActivity.CommId, commId);
        // IsAdd is always true from this screen.
        intent.putExtra(MaterialActivity.IsAdd, true);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = mBinding.cursor.getLayoutParams();
        // Depends on the page count at call time: a 1080 px screen gives 360 with three pages and
        // 270 with four.
        offset = screenW / pageViews.size();
        layoutParams.width = offset;
        mBinding.cursor.setLayoutParams(layoutParams);
    }

    @Override
    public void switchView(int pos) {
        // Selecting the current tab does nothing, so a page-selected callback for the page already
        // shown starts no animation.
        if (pos != currIndex) {
            // Moves from the old tab's x to the new one's; with offset 360, going from 0 to 2
            // slides from 0 to 720 px.
            Animation animation = new TranslateAnimation(currIndex * offset, pos * offset, 0, 0);
            // Updated before animating so the next switch starts from this tab.
            currIndex = pos;
            // The cursor's layout position never changes, so fillAfter keeps it drawn at the end
            // point after the 300 ms animation.
            animation.setFillAfter(true);
            animation.setDuration(300);
            mBinding.cursor.startAnimation(animation);
            // For a swipe the pager is already on pos, so this call changes nothing; for a tab
            // click it scrolls smoothly.
            mBinding.viewPager.setCurrentItem(pos, true);
        }
    }

    @Override
    public void setTvDealInfoTextColor(@ColorRes int colorId) {
        mBinding.tvDealInfo.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void setTvDealFollowUpTextColor(@ColorRes int colorId) {
        mBinding.tvDealFollowUp.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void setTvDealForwordTextColor(@ColorRes int colorId) {
        mBinding.tvDealForward.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void setTvServiceFeeTextColor(@ColorRes int colorId) {
        // Needs tvServiceFee built by initServiceFeeView first, or this throws.
        tvServiceFee.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void getReportDetail(String commID, String incidentID) {
        // The request is registered through BaseActivity's addRequest; the presenter gets the
        // detail list on success, or null on failure, so it must accept null.
        addRequest(PropertyRequests.getIncidentDetail(commID, incidentID), new
                BaseObserver2<BaseResponse<List<ReportDealDetailBean>>>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<ReportDealDetailBean>> response) {
                        mPresenter.setReportDealDetail(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // Null is passed before the message shows, so the presenter can clear or
                        // exit on failure.
                        mPresenter.setReportDealDetail(null);
                        showMsg(msg);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void exit() {
        ReportDealDetailActivity.this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the screen through exit rather than relying on the default
        // up handling.
        if (id == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate and each return from the
        // activities launched above.
        mPresenter.initData();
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

    @Override
    public void setReportDealDetailBean(final String commID, final ReportDealDetailBean reportDealDetailBean, final boolean isIndoor, final boolean isOffLine) {
        // Offline, the fragments are fed after a 1000 ms delay; online, they are fed at once.
        if (isOffLine) {//离线时延迟1秒再加载
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // runOnUiThread guarantees the fragment calls run on the main thread whichever
                    // thread postDelayed uses.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDealInfoFragment.setReportDealDetailBean(commID, reportDealDetailBean, isOffLine);
                            // The follow-up fragment is always given false as its third argument.
                            mDealFollowUpFragment.setReportDealDetailBean(commID, reportDealDetailBean, false, isOffLine);
                            mDealForwardFragment.setReportDealDetailBean(commID, reportDealDetailBean, isOffLine);
                            // The fee fragment is only fed when isIndoor is set, matching the case
                            // where its page is shown.
                            if (isIndoor) {
                                mReportServiceFeeFragment.setReportDealDetailBean(commID, reportDealDetailBean, false, isOffLine);
                            }
                        }
                    });
                }
            }, 1000);
        } else {
            mDealInfoFragment.setReportDealDetailBean(commID, reportDealDetailBean, isOffLine);
            mDealFollowUpFragment.setReportDealDetailBean(commID, reportDealDetailBean, false, isOffLine);
            mDealForwardFragment.setReportDealDetailBean(commID, reportDealDetailBean, isOffLine);
            if (isIndoor) {
                mReportServiceFeeFragment.setReportDealDetailBean(commID, reportDealDetailBean, false, isOffLine);
            }
        }
    }

    @Override
    public void setReportCanDealPermission(final boolean canDeal, final boolean isIndoor, final boolean isAll, final String activityFrom, final ReportWarningBean warningBean, final boolean isOffLine) {
        // Same 1000 ms offline delay as setReportDealDetailBean, so permissions reach the
        // fragments on the same schedule as the detail data.
        if (isOffLine) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReportDealDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The info fragment gets its source and warning before its permission,
                            // in both branches.
                            mDealInfoFragment.setActivityFrom(activityFrom, warningBean);
                            mDealInfoFragment.setReportCanDealPermission(canDeal, isAll);
                            mDealFollowUpFragment.setReportCanDealPermission(canDeal, isAll, isOffLine);
                            // The forward fragment is always given false as its third argument.
                            mDealForwardFragment.setReportCanDealPermission(canDeal, isAll, false, isOffLine);
                            if (isIndoor) {
                                mReportServiceFeeFragment.setReportCanDealPermission(canDeal, isAll, isOffLine);
                            }
                        }
                    });
                }
            }, 1000);
        } else {
            mDealInfoFragment.setActivityFrom(activityFrom, warningBean);
            mDealInfoFragment.setReportCanDealPermission(canDeal, isAll);
            mDealFollowUpFragment.setReportCanDealPermission(canDeal, isAll, isOffLine);
            mDealForwardFragment.setReportCanDealPermission(canDeal, isAll, false, isOffLine);
            // Like the detail data, only an indoor report's fee fragment gets permissions.
            if (isIndoor) {
                mReportServiceFeeFragment.setReportCanDealPermission(canDeal, isAll, isOffLine);
            }
        }
    }

    /**
     * Not part of the view interface; the amount goes only to the info fragment, which must
     * already be built by initViewPager.
     */
    public void setAmount(double amount) {
        mDealInfoFragment.setAmount(amount);
    }

    /**
     * Same path as setAmount, for the minus amount.
     */
    public void setMinusAmount(double minusAmount) {
        mDealInfoFragment.setMinusAmount(minusAmount);
    }

}
