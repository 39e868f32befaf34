/*
 * Shows a four-page online-fee screen: a ViewPager of fragments, a row of four text tabs, and a
 * cursor bar that slides under the selected tab. Control goes through the presenter. onCreate
 * builds it and calls its initActionBar, and both swipes (onPageSelected) and tab taps call
 * mPresenter.switchView, which the view answers through switchView and the four text-color
 * setters. currIndex and offset are shared by initCursorPos and switchView to place the cursor.
 * initViewPager must run before initCursorPos, because the cursor width is computed from the page
 * list's size.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.FragmentViewPagerAdapter;
import tw.pelrolio.android.databinding.LinePaymentBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.Contract.LinePaymentContract;
import tw.pelrolio.android.ui.LinePayment.Fragment.PaymentCarFragment;
import tw.pelrolio.android.ui.LinePayment.Fragment.PaymentElseFragment;
import tw.pelrolio.android.ui.LinePayment.Fragment.PaymentHistoryFragment;
import tw.pelrolio.android.ui.LinePayment.Fragment.PaymentServerFragment;
import tw.pelrolio.android.ui.LinePayment.Presenter.LinePaymentPresenterImpl;

public class LinePaymentActivity extends BaseActivity implements LinePaymentContract.LinePaymentView {

    private LinePaymentContract.LinePaymentPresenter mPresenter;

    private ArrayList<Fragment> pageViews;
    private LinePaymentBinding mBinding;
    private FragmentViewPagerAdapter adapter;
    /**
     * The page the cursor currently sits under. Only switchView changes it, after using the old
     * value as the animation's start.
     */
    private int currIndex = 0;// 当前页卡编号
    /**
     * Cursor width in pixels, one page's share of the screen width, set by initCursorPos. While it
     * is still 0, the cursor animation moves nowhere.
     */
    private int offset = 0;// 动画图片偏移量

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_line_payment);
        // mBinding is assigned first so that the view methods reached from the presenter, all of
        // which use the binding, find it set.
        mPresenter=new LinePaymentPresenterImpl(this);
        mPresenter.initActionBar();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        mBinding.includeToolbar.tvTitle.setText("在线收费");

    }

    @Override
    public void initViewPager() {
        // The list is created only on the first call, so each call appends four more fragments.
        // The order of the adds below fixes the page indexes 0 to 3 that initListener and
        // switchView rely on.
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }
        //将Fragment装入数组
        PaymentCarFragment mPaymentCarFragment = new PaymentCarFragment();
        PaymentServerFragment mPaymentServerFragment = new PaymentServerFragment();
        PaymentElseFragment mPaymentelseFragment = new PaymentElseFragment();
        PaymentHistoryFragment mPaymentHistoryFragment= new PaymentHistoryFragment();

        pageViews.add(mPaymentCarFragment);
        pageViews.add(mPaymentServerFragment);
        pageViews.add(mPaymentelseFragment);
        pageViews.add(mPaymentHistoryFragment);

        //为FragmentViewPagerAdapter传入FragmentManager实例,ViewPager,Fragment数组
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, pageViews);
        mBinding.viewPager.setAdapter(adapter);
        // Swipes go through the presenter just like tab taps, so a selected page is handled the
        // same way whichever way it was chosen.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                mPresenter.switchView(position);
            }
        });
        // With the limit equal to the page count (4 after one call), every fragment stays alive
        // off screen, so switching pages does not rebuild them.
        mBinding.viewPager.setOffscreenPageLimit(pageViews.size());
        // Selects page 0 through the presenter. Because currIndex starts at 0, switchView below
        // makes no animation or page change if this call reaches it.
        mPresenter.switchView(0);
    }

    @Override
    public void initCursorPos() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windth = dm.widthPixels;
        ViewGroup.LayoutParams params = mBinding.cursor.getLayoutParams();
        // Example: a 1080-pixel-wide screen and 4 pages give offset 270, so the cursor is 270 px
        // wide and tab n starts at x = 270 * n. An empty page list would divide by zero here.
        offset = windth / pageViews.size();
        params.width = offset;
        mBinding.cursor.setLayoutParams(params);
    }

    @Override
    public void initListener() {
        mBinding.tvLineStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab passes the index its fragment was given by the add order in
                // initViewPager.
                mPresenter.switchView(0);
            }
        });
        mBinding.tvServe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.switchView(1);

            }
        });
        mBinding.tvElseHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.switchView(2);

            }
        });
        mBinding.tvPaymentHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.switchView(3);

            }
        });
    }

    @Override
    public void setTvLineStopTextColor(int color) {
        // color is a color resource id, which ContextCompat resolves to the actual color value
        // before it is applied.
        mBinding.tvLineStop.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void setTvServeTextColor(int color) {
        mBinding.tvServe.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void setTvElseHouseTextColor(int color) {
        mBinding.tvElseHouse.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void setTvPaymentHouseTextColor(int color) {
        mBinding.tvPaymentHouse.setTextColor(ContextCompat.getColor(this,color));
    }

    @Override
    public void switchView(int index) {
        // Re-selecting the current page does nothing. Because currIndex is updated before
        // setCurrentItem, the onPageSelected that follows stops here if the presenter routes it
        // back.
        if (index != currIndex) {
            // The cursor moves from the old tab's x to the new one's, measured from its layout
            // position at tab 0. For example, with offset 270, going from page 1 to page 3 slides
            // it from 270 to 810 px.
            Animation animation = new TranslateAnimation(offset * currIndex, offset
                    * index, 0, 0);
            currIndex = index;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            mBinding.cursor.startAnimation(animation);
            mBinding.viewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow closes the screen, but true is returned for every item, so
        // none is passed on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
