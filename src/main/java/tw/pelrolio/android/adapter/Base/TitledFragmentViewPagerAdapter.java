/*
 * Shows a list of title and fragment pairs as ViewPager pages. Each fragment is added to the
 * FragmentManager with no container, and its root view is put into the pager by hand. The
 * constructor makes the adapter both the pager's adapter and its page-change listener.
 * getPageTitle reads each entry's title for tab strips. On page selection it calls onPause on the
 * fragment at currentPosition and onResume on the newly selected one, then records the new index.
 * Scroll events go to a PageListener when one is set.
 */
package tw.pelrolio.android.adapter.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TitledFragmentViewPagerAdapter extends PagerAdapter
        implements ViewPager.OnPageChangeListener {
    List<TitledFragment> entries;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    /**
     * Starts at 0, the pager's first page, so the first selection pauses entry 0's fragment.
     */
    private int currentPosition = 0;
    private PageListener pageListener;

    static class PageListener {
        public void onScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        }

        public void onSelected(int position) {
        }

        public void onScrollStateChanged(int state) {
        }
    }

    public TitledFragmentViewPagerAdapter(FragmentManager fm,
                                          ViewPager viewPager, List<TitledFragment> entries) {
        this.entries = entries;
        this.fragmentManager = fm;
        this.viewPager = viewPager;
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return entries.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = entries.get(position).fragment;
        if (!fragment.isAdded()) { // 如果未被添加，则添加Fragment
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The tag is the class's simple name, so two fragments of the same class get the same
            // tag.
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            /**
             * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
             * 会在进程的主线程中，用异步的方式来执行。
             * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
             * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
             */
            fragmentManager.executePendingTransactions();
        }
        // Adding is skipped when the view already has a parent, because addView throws for a child
        // that has one.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局
        }

        // The view is returned as the page key and is compared by identity in isViewFromObject.
        return fragment.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view leaves the pager; the fragment stays added, so it is reused the next time
        // the page is created.
        container.removeView(entries.get(position).fragment.getView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (pageListener != null)
            pageListener.onScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Has no bounds check, so position must be a valid index into entries.
        entries.get(currentPosition).fragment.onPause();// 调用切换前Fargment的onPause()
        // onResume is called only on a fragment that has been added, since only those have gone
        // through a transaction.
        if (entries.get(position).fragment.isAdded()) {
            entries.get(position).fragment.onResume();// 调用切换后Fargment的onResume()
        }

        currentPosition = position;

        if (pageListener != null)
            pageListener.onSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null)
            pageListener.onScrollStateChanged(state);
    }

    /**
     * Pairs one page's tab title with its fragment; both are read by index in the adapter.
     */
    public static class TitledFragment {

        String title;
        Fragment fragment;

        public TitledFragment(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
