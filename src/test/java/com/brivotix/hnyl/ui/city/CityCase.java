package com.brivotix.hnyl.ui.city;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.city.BankDataInfo;
import com.brivotix.hnyl.ui.fragment.CityFragment;
import com.google.gson.Gson;

import java.util.Map;

import app.base.BaseFragment;

import com.solsarex.xtool.dialog.LoopView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A certified user and a city of their own with a banner, entrances, prices, news and one bank product. */
public abstract class CityCase extends AppHarness {
    public Map<String, Object> user, bank;
    public MainActivity main;
    public String phone, code, name;

    public void seed() {
        long n = (System.nanoTime() / 1000) % 100000000L;
        phone = "139" + String.format("%08d", n);
        user = signIn(phone);
        Map<String, Object> corp = backend.insert("corp", "name", "合作社" + phone, "checkStatus", "2", "userId", user.get("id"));
        user.put("corpId", corp.get("id"));
        prefs().edit().putString("cropCheckStatus", "2").commit();
        code = "49" + String.format("%04d", n % 10000);
        name = "城" + code;
        backend.insert("region", "areaCode", code, "areaName", name, "parentCode", "430000", "depth", "2");
        backend.insert("banner", "name", "春耕", "image_url", backend.url() + "/b.png", "url", "/h5/spring", "areaCode", code);
        backend.insert("router", "name", "申请进度", "icon", "", "isShow", "1", "path", "applyProgress", "areaCode", code);
        backend.insert("router", "name", "隐藏", "icon", "", "isShow", "0", "path", "x", "areaCode", code);
        backend.insert("price", "productName", "柑橘", "firstDate", "05-01", "firstPrice", "2", "secondDate", "05-02",
                "secondPrice", "3", "areaCode", code);
        backend.insert("price", "productName", "生猪", "firstDate", "05-01", "firstPrice", "10", "secondDate", "05-02",
                "secondPrice", "9", "areaCode", code);
        bank = backend.insert("bank", "bankName", "农商银行", "bankFullName", "农商银行" + code, "interestRate", "3.5",
                "content", "<p>低息贷款</p>", "jumpType", "URL", "jumpUrl", backend.url() + "/h5/apply", "areaCode", code);
    }

    /** The user's city tab, switched to their city through the city picker. */
    public CityFragment city() {
        main = launch(MainActivity.class);
        press(main.findViewById(R.id.rb_city));
        CityFragment f = main.cityFragment;
        press(f.baseLeftTv);
        int row = 0;
        while (!name.equals(f.cityList.get(row).getName())) {
            row++;
        }
        Dialog d = ShadowDialog.getLatestDialog();
        ((LoopView) d.findViewById(R.id.loop_data)).setCurrentItem(row);
        d.findViewById(R.id.tx_finish).performClick();
        settle();
        return f;
    }

    public BankDataInfo bankInfo() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(bank), BankDataInfo.class);
    }

    /** A tap more than a second after the last one (the screens' double-tap guards read the real clock). */
    public static void press(View v) {
        pass(100);
        Context c = v.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof BaseActivity) {
            ((BaseActivity) c).lastClickTime = 0;
            for (Fragment f : ((BaseActivity) c).getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseFragment) {
                    ((BaseFragment) f).lastClickTime = 0;
                }
            }
        }
        v.performClick();
        settle();
    }

    public static void tap(Activity a, int id) {
        press(a.findViewById(id));
    }

    /** Lays a list out and returns the row's view. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** The last toast's text, also of the app's custom-view toasts. */
    public static String shown() {
        Toast t = ShadowToast.getLatestToast();
        if (ShadowToast.getTextOfLatestToast() == null && t != null && t.getView() != null) {
            return ((TextView) t.getView().findViewById(R.id.tv_toast_message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
