/*
 * Serves a fixed list of prebuilt fragments to a pager, with each page's title taken from a
 * parallel list at the same index. FragmentPagerAdapter keeps visited fragments in the manager, so
 * getItem supplies them only when first needed.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // getCount uses only the fragment list, so titles needs at least as many entries or this
        // throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
