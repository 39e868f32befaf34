/*
 * Shows a list of Fragments as ViewPager pages by adding each fragment to the FragmentManager with
 * no container and then putting its root view into the pager by hand. The constructor makes the
 * adapter both the pager's adapter and its page-change listener, so building it is all the wiring
 * needed. The fragment list and currentPosition are shared state: instantiateItem and destroyItem
 * attach and detach views by index, and onPageSelected calls onPause and onResume on the fragments
 * as pages change. Scroll events go to a PageListener when one is set.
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

public class FragmentViewPagerAdapter extends PagerAdapter
        implements ViewPager.OnPageChangeListener {
    /**
     * Holds the caller's list reference itself, so addFragment changes that same list.
     */
    List<Fragment> fragments;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    /**
     * Starts at 0 to match the pager's first page, so the first selection pauses fragment 0.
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

    public FragmentViewPagerAdapter(FragmentManager fm,
                                    ViewPager viewPager, List<Fragment> fragments) {
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.viewPager = viewPager;
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { // 如果未被添加，则添加Fragment
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // No container id is given, so the fragment is not placed in any layout; its view is
            // attached by the code below instead.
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
        // A view that already has a parent is not added again; addView throws for a child that
        // already has a parent.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView()); // 为viewpager增加布局
        }

        // The fragment's view is the page key, which isViewFromObject compares by identity.
        return fragment.getView();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Makes the pager call getCount again and see the larger size.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the fragment stays added, so a later instantiateItem skips
        // the transaction and reattaches the same view.
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        if (pageListener != null)
            pageListener.onScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Runs before the bounds check below, so the old page is paused even when the new position
        // is out of range.
        fragments.get(currentPosition).onPause();// 调用切换前Fargment的onPause()
        // An out-of-range position leaves currentPosition and the listener untouched.
        if (position < fragments.size()) {
            if (fragments.get(position).isAdded()) {
                fragments.get(position).onResume();// 调用切换后Fargment的onResume()
            }

            currentPosition = position;

            if (pageListener != null)
                pageListener.onSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null)
            pageListener.onScrollStateChanged(state);
    }
}
