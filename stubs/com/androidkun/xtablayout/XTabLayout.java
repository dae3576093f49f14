// Replacement for the XTabLayout library (not on Maven Central): a row of text tabs with selection, listeners and a ViewPager link.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width text tabs kept in a LinearLayout inside a horizontal scroll view, with a
 * fixed 2dp underline under the selected tab. Selection goes through selectTab, which recolours
 * the text and notifies listeners, and setupWithViewPager links tabs and pages in both directions.
 */
public class XTabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        public final TextView view;
        public CharSequence text;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(14);
            view.setTextColor(normalTextColor);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return tabs.indexOf(this);
        }

        public void select() {
            selectTab(this);
        }

        public boolean isSelected() {
            return selectedTab == this;
        }
    }

    public final List<Tab> tabs = new ArrayList<>();
    public final List<OnTabSelectedListener> listeners = new ArrayList<>();
    public final LinearLayout strip;
    public Tab selectedTab;
    public int displayNum;
    public int normalTextColor = Color.GRAY;
    public int selectedTextColor = Color.BLACK;
    public final Paint indicatorPaint = new Paint();

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs are only handed to the scroll view, so none of the library's tab attributes
     * (indicator colour and size, text colours, padding) take effect here; the colours stay gray
     * and black.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectedTextColor);
    }

    /** Number of tabs that share the visible width. */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
        requestLayout();
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selectedTab == null) selectTab(tab);
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.getPosition();
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * The selected tab is not scrolled into view and there is no indicator animation, unlike the
     * library.
     */
    public void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selectedTab = tab;
        if (previous != null) previous.view.setTextColor(normalTextColor);
        if (tab != null) tab.view.setTextColor(selectedTextColor);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (previous != null) l.onTabUnselected(previous);
            if (tab != null) l.onTabSelected(tab);
        }
        invalidate();
    }

    /** Rebuilds the tabs from the pager's page titles and keeps tab and page selection in step. */
    public void setupWithViewPager(final ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            removeAllTabs();
            for (int i = 0; i < adapter.getCount(); i++) addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < tabs.size()) selectTab(tabs.get(position));
            }
        });
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
        if (viewPager.getCurrentItem() < tabs.size()) selectTab(tabs.get(viewPager.getCurrentItem()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (displayNum > 0 && width > 0) {
            for (Tab tab : tabs) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
                lp.width = width / displayNum;
                lp.weight = 0;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Unlike the library, the indicator is always 2dp high and as wide as the whole tab. Its
     * colour is taken once in the constructor, so later changes to selectedTextColor leave it as
     * it was.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectedTab != null) {
            View v = selectedTab.view;
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(v.getLeft(), getHeight() - h, v.getRight(), getHeight(), indicatorPaint);
        }
    }
}
