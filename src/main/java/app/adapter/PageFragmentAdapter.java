/*
 * Feeds a pager with one PhotoFragment per URL in urls, built from the URL at the requested
 * position. FragmentStatePagerAdapter may destroy off-screen pages and rebuild them later through
 * getItem.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.photo.PhotoFragment;

public class PageFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Read live by getCount and getItem, so after changing this list the pager must be told with
     * notifyDataSetChanged.
     */
    public List<String> urls;

    public PageFragmentAdapter(FragmentManager fragmentManager, List<String> urls) {
        super(fragmentManager);
        this.urls = urls;
    }

    @Override
    public int getCount() { return urls.size(); }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(urls.get(position));
    }
}
