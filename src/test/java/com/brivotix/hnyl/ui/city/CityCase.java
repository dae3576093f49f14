/*
 * Base for the city-tab tests. seed() signs in a fresh user, certifies their corp both on the
 * server and in prefs, and creates a city with its own content. city() then opens that city
 * through the picker, and bankInfo() turns the seeded bank row into the model the bank screens
 * take as an extra. The fields hold what seed() made, so tests must call seed() first.
 */
package com.brivotix.hnyl.ui.city;

import com.brivotix.hnyl.AppHarness;
import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.city.BankDataInfo;
import com.brivotix.hnyl.ui.fragment.CityFragment;
import com.google.gson.Gson;

import java.util.Map;

/** A certified user and a city of their own with a banner, entrances, prices, news and one bank product. */
public abstract class CityCase extends AppHarness {
    public Map<String, Object> user, bank;
    public MainActivity main;
    public String phone, code, name;

    public void seed() {
        phone = phone();
        user = signIn(phone);
        // The corp with check status "2" and the matching prefs value together let the city and
        // store tabs open.
        Map<String, Object> corp = backend.insert("corp", "name", "合作社" + phone, "checkStatus", "2", "userId", user.get("id"));
        user.put("corpId", corp.get("id"));
        prefs().edit().putString("cropCheckStatus", "2").commit();
        // The city code ends with the phone's tail: an 11-character phone gives "49" plus its last
        // four characters, a six-character code that is unique for each user.
        code = "49" + phone.substring(7);
        name = "城" + code;
        backend.insert("region", "areaCode", code, "areaName", name, "parentCode", "430000", "depth", "2");
        backend.insert("banner", "name", "春耕", "image_url", "/resource/oss/file/b.png", "url", "/h5/spring", "areaCode", code);
        backend.insert("router", "name", "申请进度", "icon", "", "isShow", "1", "path", "applyProgress", "areaCode", code);
        // The router row with isShow "0" is there to check that hidden entrances are laid out but
        // not shown.
        backend.insert("router", "name", "隐藏", "icon", "", "isShow", "0", "path", "x", "areaCode", code);
        // The prices give a rise from 2 to 3 and a fall from 10 to 9, which the tests read as +50%
        // and -10%.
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
        // Scans the picker's list for the seeded city's name; if the name is missing, get() runs
        // past the end and throws.
        while (!name.equals(f.cityList.get(row).getName())) {
            row++;
        }
        pick(row);
        return f;
    }

    public BankDataInfo bankInfo() {
        // A JSON round trip turns the backend's row map into a BankDataInfo with the same field
        // names.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(bank), BankDataInfo.class);
    }
}
