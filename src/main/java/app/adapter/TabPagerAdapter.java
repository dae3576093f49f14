package app.adapter;

import androidx.fragment.app.Fragment;

import b.l.a.g_2;
import b.l.a.j_2;

import java.util.List;

/**
 * Titles are read by the same position as fragments.
 */
public class TabPagerAdapter extends j_2 {
    public List<Fragment> fragments;
    public List<String> titles;

    public TabPagerAdapter(g_2 fm, List<Fragment> fragments, List<String> titles) {
        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }

    @Override
    public int a() {
        // Page count comes from fragments, so titles needs at least as many entries or a title
        // lookup throws.
        return fragments.size();
    }


    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }
}
