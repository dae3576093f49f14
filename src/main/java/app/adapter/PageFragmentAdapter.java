package app.adapter;

import androidx.fragment.app.Fragment;

import b.l.a.g_2;
import b.l.a.k_2;

import java.util.List;

import app.photo.PhotoFragment;

/**
 * One photo page per address.
 */
public class PageFragmentAdapter extends k_2 {
    public List<String> urls;

    public PageFragmentAdapter(g_2 fragmentManager, List<String> urls) {
        super(fragmentManager);
        this.urls = urls;
    }

    @Override
    public int a() { return urls.size(); }

    @Override
    public Fragment c(int position) {
        // A new fragment is built per position from that position's address.
        return PhotoFragment.newInstance(urls.get(position));
    }
}
