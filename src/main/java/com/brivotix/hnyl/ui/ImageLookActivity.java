/*
 * Pages full-screen through a list of pictures and shows the current position as "n/total" in the
 * title. urls is the one list that both showPages and showTitle read, so a delete only has to
 * remove an entry and call showPages. finish() is the single exit, and when deleting is allowed it
 * hands the remaining list back to the caller.
 */
package com.brivotix.hnyl.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PageFragmentAdapter;

/**
 * 查看大图。Extras: "urls" the pictures, "position" the one shown first, "isDelete" 1 when pictures
 * may be deleted; then the pictures left go back as result 8888 with "imageList" (JSON list).
 */
public class ImageLookActivity extends BaseActivity {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView tvDelete;
    public ViewPager viewPager;

    /**
     * Filled once from the extra. A missing extra leaves it empty, and then the title stays blank.
     */
    public List<String> urls = new ArrayList<>();
    public int isDelete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_look;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        List<String> list = (List<String>) getIntent().getSerializableExtra("urls");
        if (list != null) {
            urls.addAll(list);
        }
        isDelete = getIntent().getIntExtra("isDelete", 0);
        // Any value other than 1 hides the delete button and also skips the result in finish().
        tvDelete.setVisibility(isDelete == 1 ? View.VISIBLE : View.GONE);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        baseBackImg.setOnClickListener(listener);
        tvDelete.setOnClickListener(listener);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        showPages(getIntent().getIntExtra("position", 0));
    }

    /** A fresh adapter, so the pages follow the list after a delete. */
    public final void showPages(int position) {
        viewPager.setAdapter(new PageFragmentAdapter(getSupportFragmentManager(), urls));
        // Clamps the index into range. Example: with three pictures, deleting the last one (index
        // 2) leaves two, so showPages(2) picks min(2,1)=1 and the title reads 2/2. With none left,
        // min(0,-1)=-1 is raised to 0.
        viewPager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)), false);
        showTitle();
    }

    public final void showTitle() {
        baseTitleTv.setText(urls.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + urls.size());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_delete:
                // Guards the remove below, because getCurrentItem() still returns 0 on an empty
                // pager.
                if (urls.isEmpty()) {
                    return;
                }
                int position = viewPager.getCurrentItem();
                urls.remove(position);
                showPages(position);
                // Deleting the last picture closes the viewer, and finish() sends back an empty
                // list.
                if (urls.isEmpty()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void finish() {
        // The result is set on every exit, even when nothing was deleted, so the caller always
        // gets the current list.
        if (isDelete == 1) {
            Intent data = new Intent();
            // An empty list goes back as "", which the caller reads as "clear the grid".
            data.putExtra("imageList", urls.isEmpty() ? "" : gson.toJson(urls));
            setResult(8888, data);
        }
        super.finish();
    }
}
