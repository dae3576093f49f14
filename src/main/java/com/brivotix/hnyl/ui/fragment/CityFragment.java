/*
 * Shows the city services screen, choosing between two start paths from the saved city: with no
 * saved code it asks the server for the city list, otherwise it loads that city's content at once.
 * Every request goes through HttpRequest with this fragment as listener and is tagged with a
 * number (1 city list, 2 banners, 3 entrances, 4 price rank, 5 news page, 6 finance products), and
 * onResponse switches on that number to fill the matching adapter or view. Any city choice, the
 * first listed one or a picked one, goes through setCity, which saves it and reloads the content.
 * The fields pageNum and publishTotal carry news paging state between onViewClicked and
 * onResponse.
 */
package com.brivotix.hnyl.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.city.BankDataInfo;
import com.brivotix.hnyl.model.city.FinanceBankListModel;
import com.brivotix.hnyl.model.city.MobileRoutersModel;
import com.brivotix.hnyl.model.city.PublishInfoModel;
import com.brivotix.hnyl.model.city.PublishPriceRankModel;
import com.brivotix.hnyl.model.home.BannerModel;
import com.brivotix.hnyl.model.login.CityListModel;
import com.brivotix.hnyl.ui.ScanActivity;
import com.brivotix.hnyl.ui.city.ApplicationProgressActivity;
import com.brivotix.hnyl.ui.city.BankDetailsWebViewActivity;
import com.brivotix.hnyl.utils.views.banner.GalleryViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.city.CityBannerAdapter;
import app.adapter.city.CityEntranceAdapter;
import app.adapter.city.FarmPriceRankAdapter;
import app.adapter.city.FinanceBankAdapter;
import app.adapter.city.PublishInfoAdapter;
import app.base.BaseFragment;
import app.base.dialog.PickerDialog;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

/**
 * 城市服务：当前城市（base_left_tv，可切换；存 city_code / city_name，申请与商城读取）、横幅、服务入口、
 * 金融产品（img_financial）、农产品价格排行与资讯（更多 = 下一页）。The first visit without a stored city
 * takes the first city the server lists.
 */
public class CityFragment extends BaseFragment implements ResponseListener {
    public View statusBar;
    public TextView baseLeftTv;
    public TextView baseTitleTv;
    public ImageView imgScan;
    public RelativeLayout rl1;
    public LinearLayout baseTitleBar;
    public ProgressBar progressBarWeb;
    public WebView webView;
    public GalleryViewPager viewPageBanner;
    public RecyclerView rvEntrance;
    public ImageView imgFinancial;
    public TextView tvNowTime;
    public TextView tvPriceTrade;
    public RecyclerView rvPrice;
    public TextView tvMessageMore;
    public RecyclerView rvMessage;

    /**
     * Request code for the scan screen; onActivityResult acts only on a result that carries this
     * code.
     */
    public static final int REQUEST_SCAN = 0x40A;
    /**
     * Rows per news page, sent as pageSize, so page n covers rows (n-1)*10+1 to n*10.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Current city code, sent as areaCode by loadData and loadBanks; empty until a city has been
     * saved or chosen.
     */
    public String cityCode;
    public String cityName;
    /** true: the city list was asked for by a tap on the city, so it opens the picker. */
    public boolean pickCity = false;
    /**
     * Last city list from the server, in the same order as the picker's names, so a picked index
     * maps straight into it.
     */
    public List<CityListModel.DataBean> cityList = new ArrayList<>();
    /**
     * Banner models and their image URLs are filled in step in onResponse, so one banner position
     * indexes both lists.
     */
    public List<BannerModel.DataBean> bannerList = new ArrayList<>();
    public List<String> bannerImages = new ArrayList<>();
    public CityBannerAdapter bannerAdapter;
    public CityEntranceAdapter entranceAdapter;
    public FarmPriceRankAdapter priceAdapter;
    public PublishInfoAdapter publishAdapter;
    public FinanceBankAdapter bankAdapter;
    /**
     * Built on the first showBankDialog and reused; its list shows the shared bankAdapter, so
     * later loads only swap that adapter's data.
     */
    public Dialog bankDialog;
    /**
     * Page of the news list last requested, counting from 1; loadData resets it to 1 and the more
     * button raises it.
     */
    public int pageNum = 1;
    /**
     * Total news count reported by the server; the more button stops requesting once the shown
     * rows reach it.
     */
    public int publishTotal = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city;
    }

    @Override
    public void initViews() {
        super.initViews();
        baseTitleTv.setText("城市服务");
        // Both values are read from preferences that setCity writes; an empty code means no city
        // has been chosen yet.
        cityCode = PrefsUtils.getString(activity, "city_code");
        cityName = PrefsUtils.getString(activity, "city_name");

        // The adapter is given bannerImages itself, so banners refresh by clearing and refilling
        // that list and then notifying.
        bannerAdapter = new CityBannerAdapter(activity, bannerImages);
        bannerAdapter.setOnBannerClickListener(new CityBannerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(String url, int position) {
                // The bounds check keeps a click that arrives after bannerList was cleared by a
                // new reply from reaching get.
                if (position >= 0 && position < bannerList.size()) {
                    bannerList.get(position).onClick(position, cityCode);
                }
            }
        });
        viewPageBanner.setAdapter(bannerAdapter);

        rvEntrance.setLayoutManager(new GridLayoutManager(activity, 4));
        // Adapters start with no data; onResponse later hands them lists through setNewInstance.
        entranceAdapter = new CityEntranceAdapter(null);
        rvEntrance.setAdapter(entranceAdapter);
        rvPrice.setLayoutManager(new LinearLayoutManager(activity));
        priceAdapter = new FarmPriceRankAdapter(activity, null);
        rvPrice.setAdapter(priceAdapter);
        rvMessage.setLayoutManager(new LinearLayoutManager(activity));
        publishAdapter = new PublishInfoAdapter(activity, null);
        rvMessage.setAdapter(publishAdapter);
        // The bank adapter gets no RecyclerView here; showBankDialog attaches it to the dialog's
        // list.
        bankAdapter = new FinanceBankAdapter(activity, null);
        setAdapterListeners();

        // With no saved city, the city-list reply ends in setCity with the first city, which then
        // calls loadData; pickCity is false here, so no picker opens.
        if (StringUtils.isEmpty(cityCode)) {
            loadCityList();
        } else {
            baseLeftTv.setText(cityName);
            loadData();
        }
    }

    /**
     * Entrance items route by their path, news items open their URL if they have one, and bank
     * items close the dialog and open the bank detail page with the bank id.
     */
    public final void setAdapterListeners() {
        entranceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too close together, as judged by isNotRapidClick, are dropped
                // here.
                if (!isNotRapidClick()) {
                    return;
                }
                MobileRoutersModel.DataBean item = entranceAdapter.getData().get(position);
                String path = item.getPath();
                if (StringUtils.isEmpty(path)) {
                    return;
                }
                // Two paths open screens or dialogs in the app; any other non-empty path is opened
                // as a web page, titled with the params name or an empty title when params is
                // null.
                switch (path) {
                    case "applyProgress"://申请进度
                        ActivityLauncher.startActivity(activity, ApplicationProgressActivity.class);
                        break;
                    case "finance"://金融服务
                        loadBanks();
                        break;
                    default:
                        String name = item.getParams() == null ? "" : item.getParams().getName();
                        ActivityLauncher.openWebView(activity, path, name);
                        break;
                }
            }
        });
        publishAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublishInfoModel.RowsBean item = publishAdapter.getData().get(position);
                if (!StringUtils.isEmpty(item.getUrl())) {
                    ActivityLauncher.openWebView(activity, item.getUrl(), item.getName());
                }
            }
        });
        bankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankDataInfo bank = bankAdapter.getData().get(position);
                // The dialog is closed before the detail page starts, so it is not still showing
                // when the user comes back.
                if (bankDialog != null) {
                    bankDialog.dismiss();
                }
                Intent intent = new Intent(activity, BankDetailsWebViewActivity.class);
                intent.putExtra("bankId", bank.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Handles the title-bar and section clicks wired by the view binding; tv_price_trade is wired
     * here too but has no case, so it falls to default and does nothing.
     */
    public void onViewClicked(View view) {
        if (!isNotRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_left_tv://切换城市
                // Set before the request so the city-list reply opens the picker instead of taking
                // the first city.
                pickCity = true;
                loadCityList();
                break;
            case R.id.img_scan:
                startActivityForResult(new Intent(activity, ScanActivity.class), REQUEST_SCAN);
                break;
            case R.id.img_financial://金融服务
                loadBanks();
                break;
            case R.id.tv_message_more://更多资讯
                // Example: with publishTotal 23, pages 1 and 2 show 20 rows, a tap loads page 3
                // and adds 3 rows, and the next tap sees 23 >= 23 and only shows the toast.
                if (publishAdapter.getData().size() >= publishTotal) {
                    ToastUtils.show("没有更多了");
                    return;
                }
                // Raised before the request because loadPublish reads it and onResponse uses it to
                // choose appending over replacing.
                pageNum++;
                loadPublish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text comes back in the scanResult extra and is handed to ScanActivity.open
        // to act on.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            ScanActivity.open(activity, data.getStringExtra("scanResult"));
        }
    }

    /**
     * Posts an empty parameter map; the reply, id 1, either opens the picker or takes the first
     * city, depending on pickCity.
     */
    public final void loadCityList() {
        HttpRequest.create(1, HttpMethod.Post, "https://api.agri.example/prod-api/api/user/db/list", CityListModel.class)
                .putParams(new HashMap<String, String>()).execute(this);
    }

    /** 横幅、入口、价格排行、资讯第一页 */
    public final void loadData() {
        // One params map serves the three city requests; their replies come back separately,
        // tagged 2, 3 and 4.
        HashMap<String, String> params = new HashMap<>();
        params.put("areaCode", "" + cityCode);
        HttpRequest.create(2, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/city/banner", BannerModel.class)
                .putParams(params).execute(this);
        HttpRequest.create(3, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/city/routers", MobileRoutersModel.class)
                .putParams(params).execute(this);
        HttpRequest.create(4, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/city/priceRank", PublishPriceRankModel.class)
                .putParams(params).execute(this);
        // Reset to page 1 so the news reply replaces the list rather than appending to rows shown
        // for the previous city.
        pageNum = 1;
        loadPublish();
    }

    /**
     * Fetches one news page; the request carries no area code, so the news list does not follow
     * the chosen city.
     */
    public final void loadPublish() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + PAGE_SIZE);
        HttpRequest.create(5, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/publish/list", PublishInfoModel.class)
                .putParams(params).execute(this);
    }

    /**
     * The reply, id 6, fills bankAdapter and shows the dialog, or shows a toast when the list is
     * empty.
     */
    public final void loadBanks() {
        HashMap<String, String> params = new HashMap<>();
        params.put("areaCode", "" + cityCode);
        HttpRequest.create(6, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/apply-second/productList", FinanceBankListModel.class)
                .putParams(params).execute(this);
    }

    /**
     * Saving to preferences keeps the city across launches, so later initViews calls skip the
     * city-list request.
     */
    public final void setCity(CityListModel.DataBean city) {
        cityCode = city.getCity_code();
        cityName = city.getName();
        PrefsUtils.putString(activity, "city_code", cityCode);
        PrefsUtils.putString(activity, "city_name", cityName);
        baseLeftTv.setText(cityName);
        loadData();
    }

    public final void showCityPicker() {
        List<String> names = new ArrayList<>();
        // Stays 0, the first row, when no listed city has the current code.
        int current = 0;
        for (int i = 0; i < cityList.size(); i++) {
            names.add(cityList.get(i).getName());
            if (cityList.get(i).getCity_code() != null && cityList.get(i).getCity_code().equals(cityCode)) {
                current = i;
            }
        }
        new PickerDialog.PickerBuilder(activity)
                .setTitle("选择城市")
                .setItems(names)
                .setCurrentItem(current)
                .setOnPickListener(new PickerDialog.OnPickListener() {
                    @Override
                    public void onPicked(String selected, int selectedIndex) {
                        // The index guard keeps an out-of-range picker index from reaching
                        // cityList.get.
                        if (selectedIndex >= 0 && selectedIndex < cityList.size()) {
                            setCity(cityList.get(selectedIndex));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }

    public final void showBankDialog() {
        // The dialog is inflated only on the first call; later calls re-show the same dialog,
        // whose adapter already holds the new data.
        if (bankDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_finance_bank, null);
            RecyclerView rvBank = (RecyclerView) view.findViewById(R.id.rv_bank);
            rvBank.setLayoutManager(new LinearLayoutManager(activity));
            rvBank.setAdapter(bankAdapter);
            bankDialog = new Dialog(activity);
            bankDialog.setContentView(view);
        }
        bankDialog.show();
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Loading is hidden for every reply, including failures, which then return without
        // changing any view.
        hideLoading();
        // requestId is the number given to HttpRequest.create, so these cases match the ids used
        // in the load methods.
        int what = (Integer) result.requestId;
        if (!result.success || result.data == null) {
            return;
        }
        switch (what) {
            case 1://城市列表
                List<CityListModel.DataBean> cities = ((CityListModel) result.data).getData();
                if (cities == null || cities.isEmpty()) {
                    return;
                }
                // Stored for showCityPicker and its onPicked, which both index into this list.
                cityList = cities;
                if (pickCity) {
                    // Cleared before showing so that a later automatic list load does not open the
                    // picker.
                    pickCity = false;
                    showCityPicker();
                } else {
                    setCity(cities.get(0));
                }
                break;
            case 2://横幅
                List<BannerModel.DataBean> banners = ((BannerModel) result.data).getData();
                // Both lists are cleared even when the reply has no banners, so a city without
                // banners shows none instead of the old ones.
                bannerList.clear();
                bannerImages.clear();
                if (banners != null) {
                    for (BannerModel.DataBean banner : banners) {
                        bannerList.add(banner);
                        bannerImages.add(banner.getImgUrl());
                    }
                }
                bannerAdapter.notifyDataSetChanged();
                break;
            case 3://服务入口
                entranceAdapter.setNewInstance(((MobileRoutersModel) result.data).getData());
                break;
            case 4://价格排行
                List<PublishPriceRankModel.DataBean> prices = ((PublishPriceRankModel) result.data).getData();
                priceAdapter.setNewInstance(prices);
                // The date label comes from the first price row only and stays unchanged if that
                // row has no date.
                if (prices != null && !prices.isEmpty() && !StringUtils.isEmpty(prices.get(0).getSecondDate())) {
                    tvNowTime.setText(prices.get(0).getSecondDate());
                }
                break;
            case 5://资讯
                PublishInfoModel publish = (PublishInfoModel) result.data;
                publishTotal = publish.getTotal();
                // A null row list becomes an empty one, so setNewInstance and addData never
                // receive null.
                List<PublishInfoModel.RowsBean> rows = publish.getRows() == null ? new ArrayList<PublishInfoModel.RowsBean>() : publish.getRows();
                // Page 1 replaces the rows, as on first load or after a city change; later pages
                // append to what is already shown.
                if (pageNum == 1) {
                    publishAdapter.setNewInstance(rows);
                } else {
                    publishAdapter.addData(rows);
                }
                break;
            case 6://金融产品
                List<BankDataInfo> banks = ((FinanceBankListModel) result.data).getData();
                if (banks == null || banks.isEmpty()) {
                    ToastUtils.show("暂无金融产品");
                    return;
                }
                bankAdapter.setNewInstance(banks);
                showBankDialog();
                break;
        }
    }
}
