/*
 * Shows a carousel of images in a pager with a row of radio-button dots. setData replaces the
 * adapter and its items. The adapter reports Integer.MAX_VALUE pages for two or more items and
 * folds each position with modulo, so paging appears endless in both directions. Each page change
 * rebuilds the dots for the current item, auto play runs only with more than one item, and the
 * view hides itself when there are no items. A tap goes to the item's own onClick and to a static
 * listener shared by every instance.
 */
package com.brivotix.hnyl.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.banner.XViewPager;
import com.brivotix.hnyl.utils.views.banner.ZoomFrameLayout;

import app.utils.DensityUtils;
import app.lunar.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ZoomFrameLayout {

    public XViewPager viewPager;
    public BannerPagerAdapter adapter;

    public RadioGroup indicatorGroup;
    public List<RadioButton> indicators = null;

    public Context context;
    /**
     * Static, so setting it on one BannerView replaces it for all of them.
     */
    public static BannerItem itemClickListener;

    public BannerView(Context context) {
        this(context,null);
        this.context = context;
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.context = context;
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Counts real items, not the virtual page count the adapter reports to the pager.
     */
    public int getCount() {
        return adapter.getRealCount();
    }

    public final void initViews() {
        indicators = new ArrayList<>();
        //初始化ViewPager
        viewPager = new XViewPager(getContext(), null);
        // Added before the dot group, so the dots draw over the pager within the frame.
        addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setClipChildren(false);

        //初始化指示器
        indicatorGroup = new RadioGroup(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicatorGroup.setGravity(Gravity.CENTER);
        indicatorGroup.setOrientation(RadioGroup.HORIZONTAL);
        addView(indicatorGroup, lp);

        //初始化Adapter
        adapter = new BannerPagerAdapter();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            //页面选中时同步指示器
            @Override
            public void onPageSelected(int i) {
                // Page 8195 with 4 items gives 3; check(pos) works because createIndicator gives
                // each dot an id equal to its index.
                int pos = i % adapter.getRealCount();
                indicatorGroup.check(pos);
                Log.i("infos",pos+"--onPageSelected--");
                rebuildIndicators(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.setAdapter(adapter);
    }
    /**
     * The old adapter is cleared, which stops auto play, and the new one is attached before items
     * are set, so setItems' setCurrentItem acts on the new adapter.
     */
    public void setData(List<? extends BannerItem> items){
        if (adapter!=null){
            adapter.clearItems();
        }
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        adapter.setItems(items);
        // The start page realCount*2048 folds to index 0, which matches the dot created checked
        // here.
        refreshIndicators();
    }

    public void startAutoPlay(){
        int count = getCount();
        if(count > 1){
            viewPager.startAutoScroll();
        }
    }

    public void stopAutoPlay(){
        viewPager.stopAutoScroll();
    }

    /**
     * Adds one dot per item with dot 0 checked; with fewer than two items the group is left empty.
     */
    public final void refreshIndicators(){
        indicatorGroup.removeAllViews();
        int count = adapter.getRealCount();
        if(count <= 1){
            return ;
        }
        int w = getContext().getResources().getDisplayMetrics().widthPixels/40;

        for(int i = 0 ; i < count ; i++){
            RadioButton radioButton = createIndicator(i, 0, w);
            indicatorGroup.addView(radioButton);
        }
        // The cast holds because the group was added with FrameLayout.LayoutParams, which are
        // MarginLayoutParams; the 9 is raw pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorGroup.getLayoutParams();
        //绑定底部控件距离底部有一个高度
        layoutParams.bottomMargin = 9;
    }

    /**
     * Called on every page change; new dots get index checked, while reused cached dots keep
     * whatever checked state they already carry.
     */
    public final void rebuildIndicators(int index) {
        // Views are detached first because cached buttons are re-added below, and a view can only
        // have one parent.
        indicatorGroup.removeAllViews();
        int count = adapter.getRealCount();
        if(count <= 1){
            return ;
        }
        int w = getContext().getResources().getDisplayMetrics().widthPixels/40;
        // A cache that does not hold exactly count buttons is emptied so it is refilled below.
        if(indicators.size() != count){
            indicators.clear();
        }
        for(int i = 0 ; i < count ; i++){
            RadioButton radioButton;
            // Reuse happens only when exactly count buttons are cached; otherwise createIndicator
            // refills the emptied cache.
            if(indicators.size() == count){
                radioButton = indicators.get(i);
            }else{
                radioButton = createIndicator(i, index, w);
            }
            indicatorGroup.addView(radioButton);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorGroup.getLayoutParams();
        //绑定底部控件距离底部有一个高度
        layoutParams.bottomMargin = 9;
    }

    /**
     * Takes a BannerItem rather than a View listener and stores it in the static field, so it
     * affects every banner.
     */
    public void setOnClickListener(BannerItem itemClickListener){
        BannerView.itemClickListener = itemClickListener;
    }

    public class BannerPagerAdapter extends PagerAdapter {

        public List<BannerItem> items;
        public List<ImageView> imageViews;

        public BannerPagerAdapter(){
            items = new ArrayList<>();
            imageViews = new ArrayList<>();
        }

        /**
         * Items are copied and one null slot is added per item, so instantiateItem can create and
         * cache each image view lazily by index.
         */
        public void setItems(List<? extends BannerItem> items){
            clearItems();
            this.items.addAll(items);
            int size = items.size();
            for(int i = 0; i < size ; i++){
                imageViews.add(null);
            }
            notifyDataSetChanged();

            if(getRealCount() > 1){
                // With 3 items this is page 6144, which folds to index 0 and leaves thousands of
                // pages to scroll back through.
                viewPager.setCurrentItem(getRealCount() * 2048);
                BannerView.this.startAutoPlay();
            }else{
                BannerView.this.stopAutoPlay();
            }
        }

        //数据变化时刷新，没有数据则隐藏轮播
        @Override
        public void notifyDataSetChanged() {
            // Uses the adapter's page count, so zero items hides the banner and any items show it.
            if(getCount() == 0){
                BannerView.this.setVisibility(GONE);
            }else {
                BannerView.this.setVisibility(VISIBLE);
            }
            super.notifyDataSetChanged();
        }

        public void clearItems(){
            items.clear();
            imageViews.clear();
            BannerView.this.stopAutoPlay();
        }


        public int getRealCount(){
            return items.size();
        }

        //多于一张时返回最大值，实现无限轮播
        @Override
        public int getCount() {
            int count = getRealCount();
            // 0 items gives 0, 1 gives 1, and 2 or more give Integer.MAX_VALUE.
            return count >= 2 ? Integer.MAX_VALUE : count;
        }

        //判断页面是否对应该对象
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        //创建指定位置的页面
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = null;
            // Position is folded with modulo; with zero items getCount() returns 0, so this never runs.
            int realPosition = position % getRealCount();
            // A cached view is reused only when it has no parent; with 2 items, pages 4, 5 and 6
            // fold to 0, 1 and 0, so page 6 needs a new view while page 4 still holds the cached
            // one, and the new view replaces the cache entry.
            imageView = imageViews.get(realPosition);
            final BannerItem item = items.get(realPosition);
            if(imageView == null || imageView.getParent() instanceof ViewGroup){
                imageView = new ImageView(getContext());
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The static listener is told first when set, and then the item's own
                        // onClick always runs.
                        if (itemClickListener != null) {
                            itemClickListener.onClick(realPosition, item.getImgUrl());
                        }
                        item.onClick(realPosition,item.getImgUrl());
                    }
                });

                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                imageViews.set(realPosition, imageView);
            }

            container.addView(imageView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            String imgUrl = item.getImgUrl();
            // The image is loaded on every instantiation, including when a cached view is reused.
            ImageLoader.loadImage(context,imgUrl, imageView);
            return imageView;
        }


        //销毁页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the view from the pager; the entry in imageViews stays for reuse.
            container.removeView((View) object);
        }

        //始终重新创建页面
        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so every page is dropped and recreated on each
            // notifyDataSetChanged.
            return -2;
        }


    }

    /**
     * Serves both as the data for one page and as the click callback, including for the shared
     * static listener.
     */
    public interface BannerItem{
        String getImgUrl();
        void onClick(int position, String route);
    }


    /**
     * Only the dot at currPos starts checked, and both branches set the same 5 dp right margin.
     * Every created button is also appended to the indicators cache that rebuildIndicators reuses.
     */
    public final RadioButton createIndicator(int pos, int currPos, int w) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setButtonDrawable(R.drawable.point_selector);
        radioButton.setId(pos);
        radioButton.setPadding(0, 0, 0, 0);
        if (pos == currPos) {
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtils.dpToPx(context, 5);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setChecked(true);
        }else {
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DensityUtils.dpToPx(context,5);
            radioButton.setLayoutParams(layoutParams);
        }
        indicators.add(radioButton);
        return radioButton;
    }
}
