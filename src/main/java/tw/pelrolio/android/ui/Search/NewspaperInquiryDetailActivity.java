/*
 * Shows the search detail for one reported incident as swipeable tabs: an info page, a follow-up
 * page, a forward page and, optionally, a service-fee page. The activity acts as the passive view
 * of a presenter built in onCreate from the launching intent, and the presenter drives it through
 * the view interface methods below. Tab taps, page swipes and the fee label all funnel into
 * presenter.switchView. That call comes back to switchView here, which moves the underline cursor
 * and the pager together. getTaskDetails loads the incident from the server and hands the parsed
 * list to the presenter, which pushes one bean into every page fragment through
 * setReportDealDetailBean.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentViewPagerAdapter;
import tw.pelrolio.android.adapter.report.SelectAreaAdapter;
import tw.pelrolio.android.databinding.DealPagerBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.callback.BaseObserver2;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealFollowUpFragment;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealForwardFragment;
import tw.pelrolio.android.ui.Report.Fragment.ReportDealServiceFeeFragment;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;
import tw.pelrolio.android.ui.Search.Fragment.NewspaperInquiryDetailFragment;
import tw.pelrolio.android.ui.Search.Presenter.Impl.NewspaperInquiryDetailPresenterImpl;
import tw.pelrolio.android.ui.Search.Presenter.NewspaperInquiryDetailPresenter;
import tw.pelrolio.android.ui.Search.View.NewspaperInquiryDetailView;

public class NewspaperInquiryDetailActivity extends BaseActivity implements NewspaperInquiryDetailView {

    public static final String IncidentID = "IncidentID";
    public static final String CommID = "CommID";

    private DealPagerBinding mBinding;

    private NewspaperInquiryDetailPresenter mPresenter;

    private NewspaperInquiryDetailFragment newspaperInquiryDetailFragment;

    private FragmentViewPagerAdapter adapter;

    private ArrayList<Fragment> pageViews;

    /**
     * Width in pixels of one tab and of the cursor. It is set by initCursorPos and multiplied by a
     * tab index to get the cursor's x position.
     */
    private int offset;

    //详情界面currIndex
    private int currIndex = 0;

    private SelectAreaAdapter mReportSelectAreaNameAdapter;

    private ReportDealForwardFragment mDealForwordFragment;

    private ReportDealFollowUpFragment mDealFollowUpFragment;

    private ReportDealServiceFeeFragment mReportServiceFeeFragment;

    private TextView tvServiceFee;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Content is set before the presenter is built, so mBinding is ready for any view callback
        // the presenter makes during init.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_newspaper_inuirt_detail);

        mPresenter = new NewspaperInquiryDetailPresenterImpl(this);
        mPresenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //设置返回按钮
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black); //更改返回键颜色
        mBinding.titleBar.tvTitle.setText("报事搜索详情");
        mBinding.titleBar.tvRight.setText("更多");
    }

    @Override
    public void initServiceFeeView() {
        //添加显示工作流费用情况的控件
        tvServiceFee = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        tvServiceFee.setLayoutParams(layoutParams);
        tvServiceFee.setGravity(Gravity.CENTER);
        tvServiceFee.setText("费用情况");
        tvServiceFee.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tvServiceFee.setTextSize(14);
        tvServiceFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.switchView(3);
            }
        });
    }

    @Override
    public void initViewPager() {
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }

        newspaperInquiryDetailFragment = new NewspaperInquiryDetailFragment();
        mDealFollowUpFragment = new ReportDealFollowUpFragment();
        mDealForwordFragment = new ReportDealForwardFragment();
        mReportServiceFeeFragment = new ReportDealServiceFeeFragment();
        pageViews.add(newspaperInquiryDetailFragment);
        pageViews.add(mDealFollowUpFragment);
        pageViews.add(mDealForwordFragment);
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),
                mBinding.viewpager, pageViews);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe reports the new page to the presenter, so swipes and taps take the same
                // path to switchView.
                mPresenter.switchView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //缓存界面数
        mBinding.viewpager.setOffscreenPageLimit(pageViews.size());
        mPresenter.switchView(0);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = mBinding.vCursor.getLayoutParams();
        offset = (screenW / pageViews.size());
        layoutParams.width = offset;
        mBinding.vCursor.setLayoutParams(layoutParams);
    }

    @Override
    public void initListener() {
        mBinding.tvDealInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.switchView(0);
            }
        });

        mBinding.tvDealFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.switchView(1);
            }
        });

        mBinding.tvDealForword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.switchView(2);
            }
        });

        mBinding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getTaskDetails(String commID, String incidentID) {
        addRequest(PropertyRequests.getUntreatedIncidentView(commID, incidentID), new BaseObserver2<String>() {
            @Override
            protected void onSuccess(String response) {
                // The body is parsed twice. First the wrapper is parsed, then the wrapper's data
                // is turned back into a string and parsed as a list of detail beans.
                BaseResponseBean responseBean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<ReportDealDetailBean> detailBeans = new Gson().fromJson(responseBean.getData().toString()
                            , new TypeToken<List<ReportDealDetailBean>>() {
                            }.getType());
                    mPresenter.setDetail(detailBeans);
                } else {
                    // When the result flag is false, the data field is shown to the user as the
                    // message text.
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
                // On failure the presenter still gets a call, with null, after the message is
                // shown.
                mPresenter.setDetail(null);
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
    public void setTvDealInfoTextColor(@ColorRes int color) {
        mBinding.tvDealInfo.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvDealFollowUpTextColor(@ColorRes int color) {
        mBinding.tvDealFollowUp.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvDealForwordTextColor(@ColorRes int color) {
        mBinding.tvDealForword.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setTvServiceFeeTextColor(@ColorRes int color) {
        tvServiceFee.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void switchView(int index) {
        if (index != currIndex) {
            Animation animation = new TranslateAnimation(offset * currIndex, offset * index, 0, 0);
            currIndex = index;
            animation.setFillAfter(true);
            animation.setDuration(300);
            mBinding.vCursor.startAnimation(animation);
            mBinding.viewpager.setCurrentItem(index, true);
        }
    }

    @Override
    public void showDialog(final List<ReportPublicAreaBean> mAreaBeanList) {
        if (mReportSelectAreaNameAdapter == null) {
            mReportSelectAreaNameAdapter = new SelectAreaAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_work, null);
        ListView lvSelect = (ListView) dialogView.findViewById(R.id.lv_select);
        lvSelect.setAdapter(mReportSelectAreaNameAdapter);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        mReportSelectAreaNameAdapter.setAreas(mAreaBeanList);
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is not passed to the presenter, but the dialog is dismissed on every
                // click.
                ReportPublicAreaBean areaBean = (ReportPublicAreaBean) mReportSelectAreaNameAdapter.getItem(position);
                if (areaBean != null) {
                    mPresenter.setSelect(areaBean);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toRetreatCloseActivity(String commId, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, detailBean);
        intent.putExtra(RetreatCloseActivity.CommId, commId);
        startActivity(intent);
    }

    @Override
    public void toRetreatVisitActivity(String commId, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, detailBean);
        intent.putExtra(RetreatVisitActivity.CommId, commId);
        startActivity(intent);
    }

    @Override
    public void toMaterialActivity(String commId, ReportDealDetailBean detailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, detailBean);
        intent.putExtra(MaterialActivity.CommId, commId);
        intent.putExtra(MaterialActivity.IsAdd, false);
        startActivity(intent);
    }

    @Override
    public void addServiceFeeView() {
        mBinding.llSelectBar.setWeightSum(4);
        mBinding.llSelectBar.addView(tvServiceFee);
        adapter.addFragment(mReportServiceFeeFragment);
        mBinding.viewpager.setOffscreenPageLimit(pageViews.size());
    }

    @Override
    public void setReportDealDetailBean(String commId, ReportDealDetailBean reportDealDetailBean,
                                        boolean isServiceFee) {
        newspaperInquiryDetailFragment.setReportDealDetailBean(commId, reportDealDetailBean);
        mDealFollowUpFragment.setReportDealDetailBean(commId, reportDealDetailBean, false, false);
        mDealForwordFragment.setReportDealDetailBean(commId, reportDealDetailBean, false);
        if (isServiceFee) {
            mReportServiceFeeFragment.setReportDealDetailBean(commId, reportDealDetailBean, true, false);
        }
    }

}
