/*
 * Sets up the pager once in the constructor: side padding that is not clipped shows the
 * neighbouring pages, and a page transformer scales each page by its distance from the centre.
 */
package com.brivotix.hnyl.utils.views.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Gallery-style banner: the neighbouring pages peek in at both sides and are drawn a little smaller.
 */
public class GalleryViewPager extends ViewPager {
    public static final float SIDE_SCALE = 0.85f;

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 30 dp of padding on each side, with clipToPadding off, lets the neighbouring pages draw
        // into the padding.
        int side = (int) (30 * getResources().getDisplayMetrics().density);
        setClipToPadding(false);
        setPadding(side, getPaddingTop(), side, getPaddingBottom());
        setPageMargin(side / 3);
        // Keeps three pages on each side alive, so the peeking neighbours are already built.
        setOffscreenPageLimit(3);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is relative to the padded area, so the centred page sits at 0
                float offset = Math.min(1f, Math.abs(position - getPaddingLeft() / (float) Math.max(1, getMeasuredWidth() - getPaddingLeft() - getPaddingRight())));
                // Scale falls linearly from 1 at the centre to SIDE_SCALE at an offset of 1 or
                // more. For example, an offset of 0.5 gives 0.925.
                float scale = 1f - (1f - SIDE_SCALE) * offset;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}
