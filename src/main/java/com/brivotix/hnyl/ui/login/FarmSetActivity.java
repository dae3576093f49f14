/*
 * Lets the user create a farm and makes it the current one. The region tree is fetched as the
 * screen opens and kept in areaTree. showAreaPicker walks that tree one level per dialog and
 * writes areaCode only when a region with no children is picked. Confirm checks the three inputs,
 * then sends them as JSON. onResponse routes both replies by request id; a created farm is written
 * to preferences before the screen either opens the main screen or posts a refresh event, then
 * finishes.
 */
package com.brivotix.hnyl.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.hnyl.MainActivity;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.farm.FarmDataInfo;
import com.brivotix.hnyl.model.farm.FarmInfoModel;
import com.brivotix.hnyl.model.login.AreaTreeModel;
import com.brivotix.hnyl.model.login.CityChildModel;

import app.base.dialog.PickerDialog;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.ActivityUtil;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明：创建农场。Name, area picked level by level from the region tree (CityChildModel), address;
 * the new farm becomes the current one (farmId/farmName). A new user then reaches the main screen;
 * opened from the farm screens it just closes. Request ids: 1 region tree, 2 create.
 */
public class FarmSetActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public LinearLayout llHintClose;
    public LinearLayout llFarmHint;
    public EditText etFarmName;
    public TextView tvSelectArea;
    public EditText etDetailedAddress;
    public TextView btnConfirm;
    public RelativeLayout rlSubmit;

    /**
     * Starts empty and is replaced only by a reply that carries data. While it stays empty,
     * tapping the area field asks for the tree again instead of opening a picker.
     */
    public List<CityChildModel> areaTree = new ArrayList<>();
    /**
     * Stays empty until a region with no children is picked, and confirm refuses to submit while
     * it is empty. A later complete pick overwrites it.
     */
    public String areaCode = "";
    public String areaName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_set;
    }

    @Override
    public void initView() {
        ActivityUtil.initWindow(this);
        ActivityUtil.initStatusBar(this);
        baseTitleTv.setText("创建农场");
        // Runs on every opening without a loading indicator. onResponse still calls hideLoading
        // for this reply.
        requestAreaTree();
    }

    public void onViewClicked(View view) {
        // When isFastClick returns false, the tap is dropped before any case runs.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_hint_close:
                llFarmHint.setVisibility(View.GONE);
                break;
            case R.id.tv_select_area:
                if (areaTree.isEmpty()) {
                    // The tree did not load on opening; ask again, the picker needs it.
                    requestAreaTree();
                    return;
                }
                showAreaPicker(areaTree, "");
                break;
            case R.id.btn_confirm:
                String name = etFarmName.getText().toString().trim();
                String address = etDetailedAddress.getText().toString().trim();
                // The first failing check, in the order name, area, address, shows its toast and
                // nothing is sent.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show("请输入农场名称");
                    return;
                }
                if (StringUtils.isEmpty(areaCode)) {
                    ToastUtils.show("请选择所在地区");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.show("请输入详细地址");
                    return;
                }
                createFarm(name, address);
                break;
        }
    }

    /**
     * One picker per level (province, city, district); a pick with children opens the next level,
     * a pick without ends the choice. The shown text joins the chosen names.
     */
    public final void showAreaPicker(final List<CityChildModel> level, final String names) {
        // The names are added in the same order as level, so the picked index can be used directly
        // on level.
        List<String> items = new ArrayList<>();
        for (CityChildModel area : level) {
            items.add(area.getAreaName());
        }
        PickerDialog.PickerBuilder builder = new PickerDialog.PickerBuilder(activity);
        builder.setTitle("选择所在地区");
        builder.setItems(items);
        builder.setOnPickListener(new PickerDialog.OnPickListener() {
            @Override
            public void onPicked(String selected, int selectedIndex) {
                CityChildModel area = level.get(selectedIndex);
                // With names "" and pick "A", chosen is "A". A further pick "B" in the child
                // dialog gives "A B".
                String chosen = StringUtils.isEmpty(names) ? area.getAreaName() : names + " " + area.getAreaName();
                List<CityChildModel> children = area.getChildAreaCode();
                // A null child list and an empty one both end the choice. Cancelling part way
                // keeps the earlier areaCode and label, because only the final pick writes them.
                if (children != null && !children.isEmpty()) {
                    showAreaPicker(children, chosen);
                } else {
                    areaCode = area.getAreaCode();
                    areaName = chosen;
                    tvSelectArea.setText(chosen);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        builder.create().show();
    }

    public final void requestAreaTree() {
        // Id 1 sends the reply to case 1 of onResponse.
        HttpRequest.create(1, HttpMethod.Get, "https://api.example/prod-api/mobile/region/tree", AreaTreeModel.class)
                .execute(this);
    }

    public final void createFarm(String name, String address) {
        // The indicator is hidden in onResponse, which runs on success and on failure.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("areaCode", areaCode);
        params.put("address", address);
        // The body is the map serialised by gson, with the keys name, areaCode and address.
        HttpRequest.create(2, HttpMethod.Json, "https://api.example/prod-api/mobile/farm", FarmInfoModel.class)
                .putJsonParams(gson.toJson(params)).execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // A failed reply for either id returns here with no message from this screen.
        hideLoading();
        if (!result.success) {
            return;
        }
        switch ((int) result.requestId) {
            case 1:
                AreaTreeModel treeModel = (AreaTreeModel) result.data;
                // A missing or empty tree leaves the previous list in place.
                if (!StringUtils.isEmpty(treeModel) && treeModel.getData() != null) {
                    areaTree = treeModel.getData();
                }
                break;
            case 2:
                FarmInfoModel farmModel = (FarmInfoModel) result.data;
                if (StringUtils.isEmpty(farmModel) || StringUtils.isEmpty(farmModel.getData())) {
                    return;
                }
                FarmDataInfo farm = farmModel.getData();
                PrefsUtils.putString(activity, "farmId", farm.getId());
                // Concatenation with "" turns a null name into the text "null".
                PrefsUtils.putString(activity, "farmName", "" + farm.getName());
                // The flag is read before it is cleared, so this branch sees the value stored at
                // login. Later creations take the refresh path.
                boolean isNewUser = PrefsUtils.getBoolean(activity, "isNewUser", false);
                PrefsUtils.putBoolean(activity, "isNewUser", false);
                ToastUtils.show("创建成功");
                if (isNewUser) {
                    ActivityLauncher.startActivity(activity, MainActivity.class);
                } else {
                    // Existing users return to the screen that opened this one; the event tells
                    // listeners keyed on this string to reload.
                    EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
                }
                finish();
                break;
        }
    }
}
