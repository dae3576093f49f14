package com.brivotix.hnyl.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.ui.fragment.CityFragment;

import org.junit.Test;

public class CityJobsTest extends CityCase {

    /** J53: the city tab takes the first city, switches to the picked one and shows its banner, entrances, prices and news. */
    @Test
    public void j53_cityServices() {
        seed();
        backend.insert("publish", "name", "春耕补贴" + code, "publishBy", "农业局", "publishDate", "2099-01-01",
                "publishType", "1", "url", backend.url() + "/h5/news");
        main = launch(com.brivotix.hnyl.MainActivity.class);
        press(main.findViewById(R.id.rb_city));
        assertEquals("430100", prefs().getString("city_code", null));
        CityFragment f = city();
        assertEquals(code, prefs().getString("city_code", null));
        assertEquals(name, prefs().getString("city_name", null));
        assertEquals(name, f.baseLeftTv.getText().toString());
        assertEquals(1, f.bannerAdapter.getCount());
        assertEquals("申请进度", rowText(f.rvEntrance, 0, R.id.tv_grid_item));
        assertEquals(View.GONE, row(f.rvEntrance, 1).findViewById(R.id.ll_entrance).getVisibility());
        assertEquals("50.00%", rowText(f.rvPrice, 0, R.id.tv_rate_num));
        assertEquals("-10.00%", rowText(f.rvPrice, 1, R.id.tv_rate_num));
        assertEquals("05-02", f.tvNowTime.getText().toString());
        assertEquals("【新闻资讯】春耕补贴" + code, rowText(f.rvMessage, 0, R.id.tv_title_info));
    }
}
