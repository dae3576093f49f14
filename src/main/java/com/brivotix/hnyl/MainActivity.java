/*
 * Hosts five tab fragments behind a radio group, starting on the second tab. On startup it sends
 * two HTTP requests through HttpRequest with this activity as listener: id 1 for a version check
 * and id 2 for user info. onResponse routes each reply by request id. User info stores the
 * nickname and a check status in PrefsUtils, and the tab listener reads that status back to refuse
 * three of the tabs until it equals "2". A version reply that passes checkUpdate opens a
 * full-screen PopupWindow whose button hands the download URL to ApkUpdater.
 */
package com.brivotix.hnyl;

import android.annotation.TargetApi;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.UpdateModel;
import com.brivotix.hnyl.model.UserInfoModel;
import com.brivotix.hnyl.ui.fragment.CityFragment;
import com.brivotix.hnyl.ui.fragment.InternetFragment;
import com.brivotix.hnyl.ui.fragment.MineFragment;
import com.brivotix.hnyl.ui.fragment.SourceFragment;
import com.brivotix.hnyl.ui.fragment.StoreFragment;

import app.upgrade.ApkUpdater;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import app.util.VersionUtils;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.http.base.SessionCleaner;
import app.data.request.HttpMethod;
import app.lunar.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseActivity implements ResponseListener {
    public RadioGroup radioGroup;
    public RadioButton internetButton, productionButton, cityButton, storeButton;
    public ApkUpdater downloader;
    /**
     * Indexed by tab position 0 to 4, matching the cases in checkRadioButton and the switchTab
     * calls in the tab listener; all five slots are filled in initViews.
     */
    public Fragment[] fragments;
    public InternetFragment internetFragment;
    public SourceFragment sourceFragment;
    public CityFragment cityFragment;
    public StoreFragment storeFragment;
    public MineFragment mineFragment;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public FrameLayout fragmentContainer;

    public PopupWindow updatePopup;
    /**
     * Assigned in initView to the most recently created activity and not cleared anywhere in this
     * class.
     */
    public static MainActivity instance;

    /**
     * Wall-clock millis of the back press that showed the exit toast; starting at 0 means the
     * first press always lands in the toast branch.
     */
    public long lastBackPressTime = 0;

    /**
     * Index into fragments of the visible tab; initViews sets it to 1 before the radio listener is
     * attached.
     */
    public int currentTab = 0;

    public MainActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        instance = this;
        // initViews ends by starting the version request (id 1), so it goes out before
        // fetchUserInfo sends id 2, with the session cleared again in between.
        initViews();
        SessionCleaner.clear();
        fetchUserInfo();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms with the field at 0 differs by more than 2000, so it toasts
        // and stores 10000; a second press at 11500 differs by 1500 and kills the app.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次返回键退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            application.killApp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an update popup that is still open from outliving the activity
        // window it was shown over.
        if (updatePopup != null) {
            updatePopup.dismiss();
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * insert fragment
     */
    public final void initFragments() {
        // Fills at most one slot per call, the lowest null index; once initViews has populated all
        // five slots, none is null and nothing changes.
        if (fragments[0] == null) {
            fragments[0] = new InternetFragment();
        } else if (fragments[1] == null) {
            fragments[1] = new SourceFragment();
        } else if (fragments[2] == null) {
            fragments[2] = new CityFragment();
        } else if (fragments[3] == null) {
            fragments[3] = new StoreFragment();
        } else if (fragments[4] == null) {
            fragments[4] = new MineFragment();
        }
    }

    public void switchTab(int index) {
        // Reselecting the current tab does nothing; this check also ends the re-entry when
        // checkRadioButton below re-fires the radio listener.
        if (currentTab == index) {
            return;
        }
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        initFragments();
        // The previous tab is hidden rather than removed, so its fragment keeps its state for the
        // next switch.
        fragmentTransaction.hide(fragments[currentTab]);
        if (fragments[index].isAdded()) {
            fragmentTransaction.show(fragments[index]);
        } else {
            // The first visit to a tab adds its fragment to the container; later visits only show
            // it.
            fragmentTransaction.add(R.id.layout_fragment_content, fragments[index]);
            fragmentTransaction.show(fragments[index]);
        }
        fragmentTransaction.commit();
        // currentTab must change before checkRadioButton, because checking a new button re-enters
        // the listener, which calls switchTab with the same index and returns at the equality
        // check.
        currentTab = index;
        checkRadioButton(currentTab);
    }

    public void checkRadioButton(int index) {
        // Maps a tab index to its radio id; an index outside 0 to 4 leaves the selection as it is.
        switch (index) {
            case 0:
                radioGroup.check(R.id.rb_internet);
                break;
            case 1:
                radioGroup.check(R.id.rb_production);
                break;
            case 2:
                radioGroup.check(R.id.rb_city);
                break;
            case 3:
                radioGroup.check(R.id.rb_store);
                break;
            case 4:
                radioGroup.check(R.id.rb_myself);
                break;
        }
    }

    public final void initViews() {
        fragmentContainer = findViewById(R.id.layout_fragment_content);
        radioGroup = findViewById(R.id.radio);
        internetButton = findViewById(R.id.rb_internet);
        productionButton = findViewById(R.id.rb_production);
        cityButton = findViewById(R.id.rb_city);
        storeButton = findViewById(R.id.rb_store);
        RadioButton myselfButton = (RadioButton) findViewById(R.id.rb_myself);

        internetFragment = new InternetFragment();
        sourceFragment = new SourceFragment();
        cityFragment = new CityFragment();
        storeFragment = new StoreFragment();
        mineFragment = new MineFragment();

        // Checked before the listener is attached, so this does not call switchTab; the second tab
        // is put in place by the replace below instead.
        currentTab = 1;
        checkRadioButton(currentTab);
        fragments = new Fragment[]{internetFragment, sourceFragment,
                cityFragment, storeFragment, mineFragment};

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace puts only this fragment in the container; the other four are added by switchTab
        // on their first visit.
        fragmentTransaction.replace(R.id.layout_fragment_content, fragments[currentTab]);
        fragmentTransaction.commit();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Read on every tab change, so a status stored by a later user-info reply takes
                // effect at once; "0" is used when nothing has been stored yet.
                String cropCheckStatus = PrefsUtils.getString(activity, "cropCheckStatus", "0");
                switch (checkedId) {
                    case R.id.rb_internet:
                        // Example: a stored status of "1" is not "2", so this toasts and moves the
                        // check to the production button; that re-enters the listener with
                        // rb_production and calls switchTab(1), which returns at once if tab 1 is
                        // already showing.
                        if (!StringUtils.isEmpty(cropCheckStatus) && !"2".equals(cropCheckStatus)) {
                            ToastUtils.show("请先进行认证");
                            internetButton.setChecked(false);
                            productionButton.setChecked(true);
                            return;
                        }
                        switchTab(0);
                        break;
                    case R.id.rb_production:
                        switchTab(1);
                        break;
                    case R.id.rb_city:
                        if (!StringUtils.isEmpty(cropCheckStatus) && !"2".equals(cropCheckStatus)) {
                            ToastUtils.show("请先进行认证");
                            cityButton.setChecked(false);
                            productionButton.setChecked(true);
                            return;
                        }
                        switchTab(2);
                        break;
                    case R.id.rb_store:
                        if (!StringUtils.isEmpty(cropCheckStatus) && !"2".equals(cropCheckStatus)) {
                            ToastUtils.show("请先进行认证");
                            storeButton.setChecked(false);
                            productionButton.setChecked(true);
                            return;
                        }
                        switchTab(3);
                        break;
                    case R.id.rb_myself:
                        switchTab(4);
                        break;
                    default:
                        break;
                }
            }
        });
        initServices();
    }

    /**
     * init app services
     */
    public final void initServices() {
        NotificationManagerCompat.from(this).areNotificationsEnabled();
        SessionCleaner.clear();
        checkVersion();
    }

    /**
     * detect new version
     */
    public final void checkVersion() {
        HashMap<String, String> param = new HashMap<>();
        // The server gets the app name resource plus a fixed type, and request id 1 routes the
        // reply to the update branch of onResponse.
        param.put("appName", activity.getResources().getString(R.string.app_name));
        param.put("appType", "ANDROID");
        RequestBuilder builder = HttpRequest.create(1, HttpMethod.Get,
                "https://api.example/prod-api/mobile/userCenter/checkVersion", UpdateModel.class);
        // Bound to the lifecycle and sent with the common parameters, unlike the user-info
        // request, which sets neither option.
        builder.putParams(param).isBindToLifecycle(true)
                .isUseCommonParams(true).execute(this);
    }

    /**
     * 获取用户信息
     */
    public final void fetchUserInfo() {
        // The indicator shown here is hidden at the top of onResponse for either request id, so
        // the version reply can hide it before user info arrives.
        showLoading();
        HashMap<String, String> param = new HashMap<>();
        HttpRequest.create(2, HttpMethod.Get,
                "https://api.example/prod-api/mobile/userCenter/getUserInfo", UserInfoModel.class).putParams(param).execute(this);
    }

    @Override
    public void onResponse(ResponseResult response) throws PackageManager.NameNotFoundException {
        hideLoading();
        // The id given to HttpRequest.create comes back here: 1 for checkVersion and 2 for
        // fetchUserInfo; any other id matches no case.
        int method_id = (Integer) response.requestId;
        /**
         * 入口参数校验
         */
        if (!response.success) {
            return;
        }
        switch (method_id) {
            case 1:
                UpdateModel updateModel = (UpdateModel) response.data;
                if (StringUtils.isEmpty(updateModel)) {
                    return;
                }
                UpdateModel.DataBean dataBean = updateModel.getData();
                if (StringUtils.isEmpty(dataBean)) {
                    return;
                }
                checkUpdate(dataBean);
                break;
            case 2:
                UserInfoModel userInfoModel = (UserInfoModel) response.data;
                if (StringUtils.isEmpty(userInfoModel)) {
                    return;
                }
                UserInfoModel.DataBean data = userInfoModel.getData();
                if (StringUtils.isEmpty(data)) {
                    return;
                }
                // Only non-empty values overwrite the stored ones, so an empty nickname or status
                // in the reply keeps what PrefsUtils already holds; the stored status is what the
                // tab listener checks.
                String cropCheckStatus = data.getCropCheckStatus();
                String userName = data.getNickName();
                if (!StringUtils.isEmpty(userName)) {
                    PrefsUtils.putString(activity, "user_name", userName);
                }
                if (!StringUtils.isEmpty(cropCheckStatus)) {
                    PrefsUtils.putString(activity, "cropCheckStatus", cropCheckStatus);
                    switch (cropCheckStatus) {
                        case "2":
                            break;
                        case "1":
                            break;
                        case "0":
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    /**
     * check new version
     *
     * @param dataBean update model
     */
    public final void checkUpdate(UpdateModel.DataBean dataBean) throws PackageManager.NameNotFoundException {
        // Looks up the installed version of this package by its literal name; a
        // NameNotFoundException propagates out through onResponse.
        PackageInfo info = getPackageManager().
                getPackageInfo("com.brivotix.hnyl", 0);
        int versionCode = info.versionCode;
        String versionName = info.versionName;

        // Nothing is offered unless the server marks the version as deployed and returns a
        // non-empty version string.
        if (dataBean.isIsDeploy()) {
            String Version = dataBean.getVersion();
            String Build = dataBean.getBuild();

            if (StringUtils.isEmpty(Version)) {
                return;
            }

            // Only a compare result of 1 or 0 goes on to the build check. Example: Build "42" with
            // an installed versionCode of 40 gives 40 < 42 and shows the dialog, while versionCode
            // 42 does not; a Build that is not a number makes Long.valueOf throw
            // NumberFormatException.
            int com = VersionUtils.compare(Version, versionName);
            if (com == 1 || com == 0) {
                if (StringUtils.isEmpty(Build)) {
                    return;
                }
                if (versionCode < Long.valueOf(Build)) {
                    showUpdateDialog(dataBean);
                }
            }
        }
    }

    /**
     * show UpdateDialog
     *
     * @param dataBean update model
     */
    public final void showUpdateDialog(final UpdateModel.DataBean dataBean) {
        final View contentView = LayoutInflater.from(this).
                inflate(R.layout.update_check, null);
        ImageView img_close = contentView.findViewById(R.id.img_upgrade_close);
        TextView update_txt = contentView.findViewById(R.id.update_txt);
        Button btn_update = contentView.findViewById(R.id.btn_update);
        // The overrides dim the activity window to 0.3 alpha while the popup is up and restore 1.0
        // on every dismiss, including the ones from the buttons below.
        updatePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                super.dismiss();
                MainActivity.this.loadingDialog.setWindowAlpha(MainActivity.this, 1.0f);
            }

            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                MainActivity.this.loadingDialog.setWindowAlpha(MainActivity.this, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }
        };
        updatePopup.setTouchable(true);
        if (StringUtils.isEmpty(dataBean)) {
            return;
        }
        update_txt.setText("" + dataBean.getDescription());
        // A forced update hides the close icon and makes the popup non-focusable; the same flag is
        // passed to ApkUpdater.show.
        final boolean force = dataBean.isIsForce();
        if (!force) {
            img_close.setVisibility(View.VISIBLE);
            updatePopup.setFocusable(true);
        } else {
            img_close.setVisibility(View.GONE);
            updatePopup.setFocusable(false);
        }
        downloader = new ApkUpdater(this, dataBean.getUrl());
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!force) {
                    downloader.show(MainActivity.this, false);
                } else {
                    downloader.show(MainActivity.this, true);
                }
                updatePopup.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePopup.dismiss();
                // Closing a forced update also finishes the activity, although the close icon is
                // hidden in that case.
                if (force) {
                    MainActivity.this.finish();
                }
            }
        });
        // Shown centred over the fragment container; if the popup is already showing, this call
        // dismisses it instead.
        if (!updatePopup.isShowing()) {
            updatePopup.showAtLocation(fragmentContainer, Gravity.CENTER, 0, 0);
        } else {
            updatePopup.dismiss();
        }
    }
}
