/*
 * Builds the IoT home screen for the farm saved in preferences. loadData sends three asynchronous
 * GET requests, and onResponse sends each reply by its request id to the alarm banner, to the
 * horizontal monitor strip and its count, or to the plot tabs. The tabs list built from the plot
 * reply drives showTabs, which creates one equipment-list page per tab, and showPlotPicker, which
 * moves the pager to a chosen tab. farmId records which farm was loaded so that onResume can
 * reload after a farm switch, and an event-bus message reloads only the monitors.
 */
package com.brivotix.hnyl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.home.HomePlotListModel;
import com.brivotix.hnyl.model.internet.DeviceAndChannelListModel;
import com.brivotix.hnyl.model.internet.EquipmentInfo;
import com.brivotix.hnyl.model.internet.EquipmentTypeModel;
import com.brivotix.hnyl.model.internet.InternetTabModel;
import com.brivotix.hnyl.model.internet.PoliceMessageModel;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.ui.fragment.internet.EquipmentListFragment;
import com.brivotix.hnyl.ui.internet.AddEquipmentActivity;
import com.brivotix.hnyl.ui.internet.MonitorListActivity;
import com.brivotix.hnyl.ui.internet.MonitorPlayWebViewActivity;
import com.brivotix.hnyl.ui.internet.PoliceSetActivity;
import com.brivotix.hnyl.ui.mine.FarmCutActivity;
import com.brivotix.hnyl.utils.CustomViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.TabPagerAdapter;
import app.base.BaseFragment;
import app.base.dialog.PickerDialog;
import app.data.request.HttpMethod;
import app.equipment.adapter.MonitorListAdapter;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物联网：最新报警消息、监控数量与列表、按地块分页的设备列表（EquipmentListFragment, plotId "-1" = 全部）、添加设备。
 * Request 1 is the latest alarm, 2 the monitors, 3 the plots that make the tabs.
 */
public class InternetFragment extends BaseFragment implements ResponseListener {
    public TextView baseTitleTv;
    public ImageView imgAdd;
    public TextView tv_no_msg;
    public LinearLayout ll_msg_data;
    public TextView tvMsgStatus;
    public TextView tvMsgContent;
    public TextView tvMonitoringNum;
    public LinearLayout llMonitoringNum;
    public RecyclerView rvMonitoring;
    public XTabLayout mXLayout;
    public LinearLayout llPlotMore;
    public CustomViewPager vpMonitoring;

    /**
     * Created empty in initViews and filled by the monitor reply; playMonitor reads items by
     * position from its current data.
     */
    public MonitorListAdapter monitorAdapter;
    /**
     * The first entry is the "全部" tab with id "-1", followed by one entry per plot in reply order.
     * Index i here is also pager page i, and showPlotPicker depends on that.
     */
    public List<InternetTabModel> tabs = new ArrayList<>();
    /**
     * Stays null when there is no alarm or the alarm reply carries no data, and the alarm-content
     * click does nothing while it is null.
     */
    public PoliceMessageModel.DataBean latestMessage;
    /** The farm the screen was loaded for; a switch to another farm reloads it. */
    public String farmId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_internet;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /** Posted after a device is added, renamed or deleted. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(CommonEvent event) {
        // Other CommonEvent messages are ignored. Only the monitor list and count are requested
        // again, not the alarm or the plots.
        if (event != null && "InternetFragment_refresh_num".equals(event.getMsg())) {
            loadMonitors();
        }
    }

    /**
     * The monitor strip must be set up before loadData, because the monitor reply writes into
     * monitorAdapter.
     */
    @Override
    public void initViews() {
        super.initViews();
        rvMonitoring.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        monitorAdapter = new MonitorListAdapter(activity, null);
        rvMonitoring.setAdapter(monitorAdapter);
        // A tap on a row and a tap on any of its child views both open the same player for that
        // position.
        monitorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playMonitor(position);
            }
        });
        monitorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                playMonitor(position);
            }
        });
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null baseTitleTv means the views have been unbound, so nothing reloads then. The "" +
        // prefix turns a missing preference into "null", the same string loadData stored, so an
        // unset farm does not reload on every resume.
        if (baseTitleTv != null && !("" + PrefsUtils.getString(activity, "farmId")).equals(farmId)) {
            loadData();
        }
    }

    public final void loadData() {
        // Stored before any request is sent, so the next onResume compares against the farm being
        // loaded now.
        farmId = "" + PrefsUtils.getString(activity, "farmId");
        String farmName = PrefsUtils.getString(activity, "farmName");
        // Falls back to the generic title "物联网" when no farm name is saved.
        baseTitleTv.setText(StringUtils.isEmpty(farmName) ? "物联网" : farmName);
        HashMap<String, String> params = new HashMap<>();
        params.put("farmId", farmId);
        // Not bound to the lifecycle, so replies can arrive after the view is gone; onResponse
        // drops them once baseTitleTv has been cleared.
        HttpRequest.create(1, HttpMethod.Get, "https://server.example/prod-api/mobile/captureRecord/latest", PoliceMessageModel.class)
                .isBindToLifecycle(false).putParams(params).execute(this);
        loadMonitors();
        // Reuses the map that already holds farmId and adds filter=1 for the plot request.
        params.put("filter", "1");
        HttpRequest.create(3, HttpMethod.Get, "https://server.example/prod-api/mobile/plot/listAll", HomePlotListModel.class)
                .isBindToLifecycle(false).putParams(params).execute(this);
    }

    public final void loadMonitors() {
        HashMap<String, String> params = new HashMap<>();
        // Reads the farm from preferences, not the farmId field, so a refresh triggered by an
        // event uses the farm stored now.
        params.put("farmId", "" + PrefsUtils.getString(activity, "farmId"));
        HttpRequest.create(2, HttpMethod.Get, "https://server.example/prod-api/mobile/device/listDeviceAndChannel", DeviceAndChannelListModel.class)
                .isBindToLifecycle(false).putParams(params).execute(this);
    }

    public final void playMonitor(int position) {
        Intent intent = new Intent(activity, MonitorPlayWebViewActivity.class);
        // position indexes the adapter's data as of the tap, which the latest monitor reply
        // replaced.
        intent.putExtra("equipmentInfo", monitorAdapter.getData().get(position));
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        // Returns early on a click that isNotRapidClick rejects, on top of the debouncing listener
        // in the view binding.
        if (!isNotRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_title_tv://切换农场
                ActivityLauncher.startActivity(activity, FarmCutActivity.class);
                break;
            case R.id.img_add://添加设备
                showTypePicker();
                break;
            case R.id.tv_msg_content://报警记录
                // Does nothing until an alarm reply has set latestMessage. The device fields come
                // from that alarm, and selectType is fixed at 0.
                if (latestMessage != null) {
                    Intent intent = new Intent(activity, PoliceSetActivity.class);
                    intent.putExtra("deviceId", latestMessage.getDeviceId());
                    intent.putExtra("deviceSerial", latestMessage.getDeviceSerial());
                    intent.putExtra("deviceName", latestMessage.getDeviceName());
                    intent.putExtra("deviceType", latestMessage.getDeviceType());
                    intent.putExtra("selectType", 0);
                    startActivity(intent);
                }
                break;
            case R.id.ll_monitoring_num://全部监控
                Intent intent = new Intent(activity, MonitorListActivity.class);
                // eqType 0 is the value this screen passes for the full monitor list.
                intent.putExtra("eqType", 0);
                startActivity(intent);
                break;
            case R.id.ll_plot_more://全部地块
                showPlotPicker();
                break;
        }
    }

    /** equipmentType: "0" 智控仪, "1" 摄像机, "2" 录像机 */
    public final void showTypePicker() {
        final List<EquipmentTypeModel> types = new ArrayList<>();
        String[] names = {"智控仪", "摄像机", "录像机"};
        List<String> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            EquipmentTypeModel type = new EquipmentTypeModel();
            type.setId("" + i);
            type.setEquipmentName(names[i]);
            types.add(type);
            items.add(names[i]);
        }
        // The picker opens on the first type. Cancelling does nothing.
        showPicker("选择设备类型", items, 0, new PickerDialog.OnPickListener() {
            @Override
            public void onPicked(String selected, int selectedIndex) {
                Intent intent = new Intent(activity, AddEquipmentActivity.class);
                intent.putExtra("equipmentType", types.get(selectedIndex).getId());
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void showPlotPicker() {
        List<String> items = new ArrayList<>();
        // A null tab name shows as "null" because of the "" + prefix.
        for (InternetTabModel tab : tabs) {
            items.add("" + tab.getTabName());
        }
        // Before the plot reply arrives, tabs is empty and no dialog opens.
        if (items.isEmpty()) {
            return;
        }
        // The current page is preselected. Because picker item i is tab i, selectedIndex is used
        // directly as the pager page.
        showPicker("选择地块", items, vpMonitoring.getCurrentItem(), new PickerDialog.OnPickListener() {
            @Override
            public void onPicked(String selected, int selectedIndex) {
                vpMonitoring.setCurrentItem(selectedIndex);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public final void showPicker(String title, List<String> items, int current, PickerDialog.OnPickListener listener) {
        new PickerDialog.PickerBuilder(activity).setItems(items).setCurrentItem(current).setTitle(title)
                .setOnPickListener(listener).create().show();
    }

    /** One EquipmentListFragment page per tab; pages of an earlier farm are removed first. */
    public final void showTabs() {
        // Every child fragment is removed and the removal runs at once, so pages of an earlier
        // farm do not stay in the same child FragmentManager that the new adapter uses. The commit
        // also goes through after state has been saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment old : getChildFragmentManager().getFragments()) {
            transaction.remove(old);
        }
        transaction.commitNowAllowingStateLoss();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (InternetTabModel tab : tabs) {
            EquipmentListFragment fragment = new EquipmentListFragment();
            Bundle bundle = new Bundle();
            // Each page learns its plot only through the "plotId" argument, and "-1" marks the
            // all-plots page.
            bundle.putString("plotId", tab.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(tab.getTabName());
        }
        // At most four tabs are shown at once. For example, 全部 plus 2 plots shows 3, and 全部 plus 6
        // plots shows 4, with every plot still reachable through the plot picker.
        mXLayout.setxTabDisplayNum(Math.min(tabs.size(), 4));
        // Pages and titles are added in tabs order, which keeps tab, page and picker indices
        // aligned.
        vpMonitoring.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        mXLayout.setupWithViewPager(vpMonitoring);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // A failed reply leaves whatever was shown before. A null baseTitleTv means the views were
        // unbound, so late replies are dropped.
        if (!result.success || baseTitleTv == null) {
            return;
        }
        // requestId is unboxed here, so it has to be the Integer that HttpRequest.create was
        // given.
        switch ((Integer) result.requestId) {
            case 1://最新报警
                PoliceMessageModel model = (PoliceMessageModel) result.data;
                latestMessage = model == null ? null : model.getData();
                tv_no_msg.setVisibility(latestMessage == null ? View.VISIBLE : View.GONE);
                ll_msg_data.setVisibility(latestMessage == null ? View.GONE : View.VISIBLE);
                tvMsgStatus.setVisibility(latestMessage == null ? View.GONE : View.VISIBLE);
                tvMsgContent.setVisibility(latestMessage == null ? View.GONE : View.VISIBLE);
                if (latestMessage != null) {
                    // An empty alarm type is shown as "报警".
                    tvMsgStatus.setText(StringUtils.isEmpty(latestMessage.getType()) ? "报警" : latestMessage.getType());
                    tvMsgContent.setText(latestMessage.getDeviceName() + " " + latestMessage.getCaptureTime());
                }
                break;
            case 2://监控
                List<EquipmentInfo> monitors = ((DeviceAndChannelListModel) result.data).getData();
                // A missing list is shown as count 0 and an empty strip instead of failing.
                if (monitors == null) {
                    monitors = new ArrayList<>();
                }
                tvMonitoringNum.setText("" + monitors.size());
                monitorAdapter.setNewInstance(monitors);
                break;
            case 3://地块
                List<PlotDataInfo> plots = ((HomePlotListModel) result.data).getData();
                // Rebuilt from scratch on each reply. For plots A and B the tabs become [全部(-1),
                // A, B] and page 2 shows B. With null plot data only 全部 remains.
                tabs.clear();
                InternetTabModel all = new InternetTabModel();
                all.setId("-1");
                all.setTabName("全部");
                tabs.add(all);
                if (plots != null) {
                    for (PlotDataInfo plot : plots) {
                        InternetTabModel tab = new InternetTabModel();
                        tab.setId(plot.getId());
                        tab.setTabName(plot.getName());
                        tabs.add(tab);
                    }
                }
                showTabs();
                break;
        }
    }
}
