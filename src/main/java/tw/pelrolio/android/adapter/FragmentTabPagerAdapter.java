/*
 * Feeds a tab-style ViewPager through FragmentPagerAdapter, which gets each page from getItem and
 * reattaches it later. After each page is created, a separate transaction shows the fragment.
 * Titles come from a separate array indexed by page position.
 */
package tw.pelrolio.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentTabPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
    private String[] titles;

    public FragmentTabPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
		super(fm);
		this.fragmentManager = fm;
        this.titles = titles;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	@NonNull
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		Fragment fragment =  (Fragment) super.instantiateItem(container, position);
		// Shows the fragment in case it was hidden, in its own committed transaction after the
		// super call has set it up.
		fragmentManager.beginTransaction().show(fragment).commit();
		return fragment;
	}

	@Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs at least getCount entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
	public int getCount() {
		return fragments.size();
	}
}
