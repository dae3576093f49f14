/*
 * Drives a ViewPager of banner images from a list of path strings: instantiateItem inflates a page
 * per position, loads the resolved URL with rounded corners and tags the page view with the raw
 * path. That tag links the other methods: getItemPosition maps a page back to its index by looking
 * the tag up in banners, and onClick reports the tag and that index to the registered
 * OnBannerClickListener.
 */
package app.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivotix.hnyl.R;

import app.http.HttpRequest;
import app.image.glide.GlideLoader;
import app.image.transform.Transforms;

import java.util.List;

/**
 * Function Name：CityBannerAdapter
 */

public class CityBannerAdapter extends androidx.viewpager.widget.PagerAdapter implements View.OnClickListener {

    public Context context;

    public LayoutInflater inflater;

    /**
     * The reference is final but the contents can change; getItemPosition rereads it, so a page
     * whose path was removed is dropped on the next notifyDataSetChanged.
     */
    public final List<String> banners;

    public OnBannerClickListener listener;

    public CityBannerAdapter(Context context, List<String> banners) {
        this.context = context;
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero pages.
        if (banners != null) {
            return banners.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener clicks are ignored. With duplicate paths indexOf gives the first
        // match, so for banners ["a","b","a"] a click on the third page reports position 0.
        if (listener != null) {
            String path = (String) v.getTag();
            listener.onBannerClick(path, getItemPosition(v));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; container.addView below attaches it at match-parent size.
        View imageLayout = inflater.inflate(R.layout.item_city_banner, null);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

        container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Server URLs go to the configured backend.
        String url = HttpRequest.resolve(banners.get(position));
        // TransRoundedCorners receives corner (8), aDefault (0) and the ALL policy positionally,
        // plus an int array holding color_d resolved from resources.
        int corner = 8;
        int aDefault = 0;
        Transforms.CornerType policy = Transforms.CornerType.ALL;
        GlideLoader.loadWithTransform(imageView, context, url, Transforms.Type.TransRoundedCorners, new Object[]{corner, aDefault, policy}, new int[]{context.getResources().getColor(R.color.color_d)});


        imageLayout.setOnClickListener(this);
        // The raw, unresolved path is stored so onClick and getItemPosition can match it against
        // banners; listeners receive this raw path, not the resolved URL.
        imageLayout.setTag(banners.get(position));

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check suffices.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        String path = (String) view.getTag();

        int index = banners.indexOf(path);
        // 找不到对应地址时返回-2，表示该页已不存在
        return index == -1 ? -2 : index;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener {
        void onBannerClick(String url, int position);
    }
}
