/*
 * Hosts the five self-check tabs in a ViewPager, with a row of tab labels and a sliding cursor
 * under them. onCreate binds the layout and creates a presenter given this activity. The view
 * methods here are how that presenter sets up the action bar, listeners, pager and cursor and
 * recolors the tab labels. Tab clicks and page swipes both go to the presenter's switchView with
 * an index from 0 to 4. The activity's own switchView slides the cursor and moves the pager. The
 * fragments call back into this activity through addRequest and setProgressVisible.
 */
package tw.pelrolio.android.ui.selfExamination;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import tw.pelrolio.android.databinding.SelfExaminationActivityBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.selfExamination.Fragment.AnnualHolidayFragment;
import tw.pelrolio.android.ui.selfExamination.Fragment.BasicInfoFragment;
import tw.pelrolio.android.ui.selfExamination.Fragment.LeaveRecordFragment;
import tw.pelrolio.android.ui.selfExamination.Fragment.PerformanceResultsFragment;
import tw.pelrolio.android.ui.selfExamination.Fragment.SalaryInfoFragment;
import tw.pelrolio.android.ui.selfExamination.Presenter.Impl.SelfExaminationPresenterImpl;
import tw.pelrolio.android.ui.selfExamination.Presenter.SelfExaminationPresenter;
import tw.pelrolio.android.ui.selfExamination.View.SelfExaminationView;

/**
 * Description：自查
 */

public class SelfExaminationActivity extends BaseActivity implements SelfExaminationView {
    private SelfExaminationActivityBinding mBinding;
    private SelfExaminationPresenter mPresenter;

    /**
     * List order fixes each tab's index. Positions 0 to 4 match the indices used by the tab click
     * listeners and by onPageSelected.
     */
    private ArrayList<Fragment> pageViews;//五个tab页
    /**
     * Cursor width in pixels, equal to the screen width divided by the tab count. It is also the
     * distance of one cursor step.
     */
    private int offset;// 动画图片偏移量
    /**
     * Tab the cursor currently sits on. It starts at 0 to match the pager's first page.
     */
    private int currIndex = 0;// 当前页卡编号
    private BasicInfoFragment basicInfoFragment;//基本信息
    private SalaryInfoFragment salaryInfoFragment;//薪资信息
    private AnnualHolidayFragment annualHolidayFragment;//年假详情
    private LeaveRecordFragment leaveRecordFragment;//请假记录
    private PerformanceResultsFragment performanceResultsFragment;//绩效结果

    private FragmentViewPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_self_examination);
        mPresenter = new SelfExaminationPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(mBinding.toolbar.toolbar);
        // The built-in title is blanked so that only the custom title view in the toolbar shows
        // text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        mBinding.toolbar.title.setText("员工自查");
    }

    @Override
    public void initListener() {
        // Each tab label sends its pager position to the presenter: basic info 0, salary 1, annual
        // holiday 2, leave records 3, performance 4.
        mBinding.basicInfoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(0);
            }
        });
        mBinding.salaryInfoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(1);
            }
        });
        mBinding.annualHolidayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(2);
            }
        });
        mBinding.leaveRecordTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(3);
            }
        });
        mBinding.performanceResultsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.switchView(4);
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        int id = item.getItemId();
        // The up arrow closes the activity; every other menu item gets the default handling.
        if (id == android.R.id.home) {
            exit();
            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void initViewPager() {
        // An existing list is reused, and each call appends five new fragments to it.
        if (pageViews == null) {
            pageViews = new ArrayList<>();
        }

        basicInfoFragment = new BasicInfoFragment();
        salaryInfoFragment = new SalaryInfoFragment();
        annualHolidayFragment = new AnnualHolidayFragment();
        leaveRecordFragment = new LeaveRecordFragment();
        performanceResultsFragment = new PerformanceResultsFragment();

        pageViews.add(basicInfoFragment);
        pageViews.add(salaryInfoFragment);
        pageViews.add(annualHolidayFragment);
        pageViews.add(leaveRecordFragment);
        pageViews.add(performanceResultsFragment);

        // The adapter serves the fragments in pageViews order, so page i is the fragment at index
        // i.
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mBinding.viewPager, pageViews);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe reports the new position to the presenter, the same path a tab click
                // takes.
                mPresenter.switchView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //设置缓存
        mBinding.viewPager.setOffscreenPageLimit(pageViews.size());

        // Starts on the first tab through the presenter. Because currIndex is already 0, the
        // activity's own switchView does no animation for this call.
        mPresenter.switchView(0);
    }

    @Override
    public void initCursorPos() {
        // pageViews must already be filled by initViewPager, or size() below fails on null.
        // Example: a 1080 px wide screen with 5 tabs gives a 216 px cursor.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        ViewGroup.LayoutParams params = mBinding.cursor.getLayoutParams();
        offset = screenWidth / pageViews.size();
        params.width = offset;
        mBinding.cursor.setLayoutParams(params);
    }

    @Override
    public void setTvBasicInfoTextColor(int colorRes) {
        // Takes a color resource id and resolves it against this context; the same holds for the
        // four setters below.
        mBinding.basicInfoTab.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTvSalaryInfoTextColor(int colorRes) {
        mBinding.salaryInfoTab.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTvAnnualHolidayTextColor(int colorRes) {
        mBinding.annualHolidayTab.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTvLeaveRecordTextColor(int colorRes) {
        mBinding.leaveRecordTab.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTvPerformanceResultsTextColor(int colorRes) {
        mBinding.performanceResultsTab.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void switchView(int index) {
        // Selecting the tab that is already current does nothing, so the cursor is not animated in
        // place.
        if (index != currIndex) {
            // TranslateAnimation offsets are relative to the cursor's laid-out position at the
            // left edge, so start and end are absolute tab positions. With offset 216, moving from
            // tab 1 to tab 3 slides the cursor from 216 to 648 px.
            Animation animation = new TranslateAnimation(offset * currIndex, offset * index, 0, 0);
            // currIndex is updated before setCurrentItem. If the onPageSelected this causes leads
            // back here with the same index, the guard above stops a second animation.
            currIndex = index;
            // The animation never changes the view's layout position, so without this the cursor
            // would jump back to the first tab when it ends.
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            mBinding.cursor.startAnimation(animation);
            // Moves the pager with a smooth scroll to match the cursor.
            mBinding.viewPager.setCurrentItem(index, true);
        }
    }

}
