/*
 * Shows the farm's devices in a two-column grid, fetched in full from the server using the farm id
 * stored in preferences and an optional plot id from the fragment arguments. Every request names
 * this fragment as its listener, so all replies arrive in onResponse, which tells them apart by
 * request id: 1 refills the grid, and 2 shows the server message, reloads the list and posts an
 * event so a device count elsewhere can refresh. Tapping a card opens a screen chosen by device
 * type. A child click rebuilds selectHints and records selectedPosition, and a click on ll_eq_set
 * opens a popup menu whose choices lead to rename, delete confirmation, or alarm and settings
 * screens. A CommonEvent carrying a fixed text also triggers a reload.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.internet.EquipmentInfo;
import com.brivotix.hnyl.model.internet.EquipmentListModel;
import com.brivotix.hnyl.model.internet.SelectHintModel;
import com.brivotix.hnyl.ui.internet.MonitorListActivity;
import com.brivotix.hnyl.ui.internet.MonitorPlayWebViewActivity;
import com.brivotix.hnyl.ui.internet.PoliceSetActivity;
import com.brivotix.hnyl.ui.internet.WitConsoleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.equipment.adapter.EquipmentListAdapter;
import app.base.BaseFragment;
import app.upgrade.StatusView;
import app.upgrade.dialog.ConfirmDialog;
import app.upgrade.dialog.InputDialog;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.NetworkUtils;
import app.lunar.PrefsUtils;

/**
 * Implements ResponseListener itself, so each HTTP call built here passes this and its result is
 * handled in onResponse.
 */
public class EquipmentListFragment extends BaseFragment implements ResponseListener {


    //设备列表
    public RecyclerView mRecyclerView;
    /**
     * Its data list is the single source read by the card click handler, the child click handler,
     * the rename and delete flows and the popup menu, all indexed by position or selectedPosition.
     */
    public EquipmentListAdapter deviceAdapter;
    //页数
    public int page = 1;

    //设备操作弹窗
    public PopupWindow screenPopup;
    /**
     * Rebuilt on every showPopupMenu call over selectHints, so it always shows the options from
     * the latest child click.
     */
    public BaseQuickAdapter<SelectHintModel, BaseViewHolder> screenAdapter;
    /**
     * Shared between the child click handler, which clears and refills it, and the popup adapter,
     * which displays it.
     */
    public List<SelectHintModel> selectHints = new ArrayList<>();
    // 重命名弹窗
    public InputDialog inputDialog;
    // 提示弹窗
    public ConfirmDialog confirmDialog;
    // 点击的列表索引
    public int selectedPosition = -1;
    //园区id
    public String plotId;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * EventBus接收的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(CommonEvent event) {
        // Only this exact message text reloads the list; a null event or any other text is
        // ignored.
        if (event != null && "EquipmentListFragment_refresh".equals(event.getMsg())) {
            loadEquipmentList();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        //园区id
        Bundle args = getArguments();

        // Needs a Bundle of arguments, since the result of getArguments() is used without a null
        // check; a missing plotId or "-1" later means no plot filter.
        plotId = args.getString("plotId");


        // Two-column grid that does not scroll vertically on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                // Returning false keeps the grid from scrolling by itself, so any vertical
                // scrolling has to come from its container.
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Starts without devices; the first reply in onResponse fills it.
        deviceAdapter = new EquipmentListAdapter(activity, null);
        mRecyclerView.setAdapter(deviceAdapter);
        // The empty view is picked once, from connectivity at setup: variant 0 when a network is
        // connected, 1 when not; a failed request later swaps in variant 2.
        if (NetworkUtils.isNetworkConnected()) {
            View empytView = loadingView.createEmptyView(activity, 0);
            deviceAdapter.setEmptyView(empytView);
        } else {
            View empytView = loadingView.createEmptyView(activity, 1);
            deviceAdapter.setEmptyView(empytView);
        }
        loadingView.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View view) {
                // Resetting page keeps the empty-result branch in onResponse clearing the list;
                // the request itself sends no page value and always fetches the whole list.
                page = 1;
                loadEquipmentList();
            }
        });
        //请求列表
        loadEquipmentList();
        //设置点击事件
        setItemListeners();
    }

    /**
     * Builds the query and sends request 1, whose reply onResponse treats as a complete
     * replacement of the grid.
     */
    public final void loadEquipmentList() {
        Map<String, Object> params = new HashMap<>();
        params.put("farmId", "" + PrefsUtils.getString(activity, "farmId"));
        // An empty plotId or "-1" leaves the filter out. Example: plotId "5" sends farmId and
        // plotId=5, while "-1" sends only farmId.
        if (!StringUtils.isEmpty(plotId) && !plotId.equals("-1")) {
            params.put("plotId", "" + plotId);
        }


        // Request id 1 selects the list branch of onResponse, and EquipmentListModel is the type
        // the reply body is read into.
        HttpRequest.create(1, HttpMethod.Get, "https://server.example/prod-api/mobile/device/listAll", EquipmentListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    public EquipmentListFragment() {
        // 下拉刷新与加载更多监听（创建后未设置到控件）
        new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadEquipmentList();

            }
        };
        new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadEquipmentList();
            }
        };
    }


    /**
     * Must run after initViews has created deviceAdapter, which is where it is called from.
     */
    public final void setItemListeners() {
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //根据设备类型跳转不同页面
                EquipmentInfo equipmentInfo = deviceAdapter.getData().get(position);
                if (StringUtils.isEmpty(equipmentInfo)) {
                    return;
                }
                String deviceType = equipmentInfo.getDeviceType();
                String id = equipmentInfo.getId();
                String deviceName = equipmentInfo.getDeviceName();
                Intent intent = new Intent();
                // Type "3" opens WitConsoleActivity and "1" opens MonitorPlayWebViewActivity, both
                // carrying the whole EquipmentInfo; "2" opens MonitorListActivity with eqType 1
                // and the id and name as strings; an empty or other type does nothing.
                if (!StringUtils.isEmpty(deviceType)) {
                    switch (deviceType) {
                        case "3":
                            intent.setClass(getContext(), WitConsoleActivity.class);
                            intent.putExtra("equipmentInfo", equipmentInfo);
                            startActivity(intent);
                            break;
                        case "1":
                            intent.setClass(activity, MonitorPlayWebViewActivity.class);
                            intent.putExtra("equipmentInfo", equipmentInfo);
                            startActivity(intent);
                            break;
                        case "2":
                            Intent sensorIntent = new Intent();
                            sensorIntent.setClass(activity, MonitorListActivity.class);
                            sensorIntent.putExtra("eqType", 1);
                            // The "" + prefix makes a null id arrive as the text "null" rather
                            // than as a missing extra; the same holds for the name below.
                            sensorIntent.putExtra("deviceId", "" + id);
                            sensorIntent.putExtra("deviceName", "" + deviceName);
                            startActivity(sensorIntent);
                            break;
                        default:
                            break;
                    }
                }
            }

        });
        deviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded first, even if the item turns out empty; the rename, delete, alarm and
                // settings actions later read deviceAdapter data at this index, so the list must
                // not change while the menu or a dialog is open.
                selectedPosition = position;
                // This row's settings view is the anchor the popup is positioned against.
                LinearLayout ll_eq_set = (LinearLayout) adapter.getViewByPosition(position, R.id.ll_eq_set);
                //根据设备类型显示不同的操作项
                EquipmentInfo equipmentInfo = deviceAdapter.getData().get(position);
                if (StringUtils.isEmpty(equipmentInfo)) {
                    return;
                }
                String deviceType = equipmentInfo.getDeviceType();
                String id = equipmentInfo.getId();
                String deviceName = equipmentInfo.getDeviceName();
                // Cleared and refilled on each child click so the menu shows only the options for
                // the tapped device's type.
                selectHints.clear();
                // 重命名
                SelectHintModel selectHintModel_1 = new SelectHintModel();
                // Ids 0 to 3 are the keys the popup's item click switches on: 0 rename, 1 delete,
                // 2 alarm, 3 settings.
                selectHintModel_1.setId("0");
                selectHintModel_1.setNameStr("重命名");
                // 删除
                SelectHintModel selectHintModel_3 = new SelectHintModel();
                selectHintModel_3.setId("1");
                selectHintModel_3.setNameStr("删除");
                // 报警
                SelectHintModel selectHintModel_4 = new SelectHintModel();
                selectHintModel_4.setId("2");
                selectHintModel_4.setNameStr("报警");
                // 设置
                SelectHintModel selectHintModel_5 = new SelectHintModel();
                selectHintModel_5.setId("3");
                selectHintModel_5.setNameStr("设置");
                if (!StringUtils.isEmpty(deviceType)) {
                    // Type "3" gets rename then delete; types "1" and "2" get alarm, settings,
                    // then delete, in that display order; any other type leaves the menu empty.
                    switch (deviceType) {
                        case "3":
                            selectHints.add(selectHintModel_1);
                            selectHints.add(selectHintModel_3);
                            break;
                        case "1":
                        case "2":
                            selectHints.add(selectHintModel_4);
                            selectHints.add(selectHintModel_5);
                            selectHints.add(selectHintModel_3);

                            break;
                        default:
                            break;
                    }

                    // Only a click on ll_eq_set opens the menu; other child clicks just rebuild
                    // selectHints and selectedPosition, and an empty deviceType shows nothing.
                    switch (view.getId()) {
                        case R.id.ll_eq_set:
                            showPopupMenu(ll_eq_set);
                            break;
                        default:
                            break;
                    }
                }
            }

        });
    }


    public final void showRenameDialog() {
        //编辑弹窗
        if (inputDialog == null) {
            // One InputDialog is created lazily and reused; its listeners are set again on every
            // call.
            inputDialog = new InputDialog(activity);
        }
        inputDialog.setTitle("设备名称修改");
        inputDialog.setHint("请输入设备名称");
        inputDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setConfirmListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = inputDialog.getInputText();
                // An empty input keeps the dialog open with a toast, so the user can retry without
                // reopening the menu.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show("请输入设备名称");
                    return;
                }
                //取出列表中当前状态,更改设备名称
                EquipmentInfo equipmentInfo = deviceAdapter.getData().get(selectedPosition);
                // The device comes from the row recorded when the menu opened, not from anything
                // in the dialog.
                if (!StringUtils.isEmpty(equipmentInfo)) {
                    // Clearing the field before sending means the next rename starts blank.
                    inputDialog.getInputEditText().setText("");
                    updateDeviceName(equipmentInfo.getId(), content);
                }
                inputDialog.dismiss();
            }
        });
        inputDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.show();
    }

    public final void showConfirmDialog(String title, String content, String id) {
        // One ConfirmDialog is reused; the right-button listener is replaced each call, so it
        // deletes the id passed this time.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(activity);
        }
        confirmDialog.setTitle(title + "");
        confirmDialog.setMessage(content + "");
        confirmDialog.setRightText("确定");
        confirmDialog.setLeftText("取消");
        confirmDialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isNotRapidClick returns false the tap does nothing and the dialog stays
                // open.
                if (!isNotRapidClick()) return;
                deleteDevice(id);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    /**
     * 更新设备名称
     */
    public final void updateDeviceName(String id, String deviceName) {

        // The map becomes a JSON body through gson; with an empty name only the id is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (!StringUtils.isEmpty(deviceName)) {
            params.put("deviceName", deviceName);
        }
        // Request id 2 routes the reply to the shared rename and delete branch of onResponse.
        HttpRequest.create(2, HttpMethod.Put, "https://server.example/prod-api/mobile/device", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putJsonParams(gson.toJson(params))
                .execute(this);

    }


    public final void deleteDevice(String id) {
        // The device id goes into the path, and no body or parameters are sent.
        String url = "https://server.example/prod-api/mobile/device/" + id;
        // Uses the same request id 2 as a rename, so onResponse cannot tell the two apart and
        // treats both alike.
        HttpRequest.create(2, HttpMethod.Delete, url, BaseDataModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Any failed request, including a rename or delete, swaps in empty view variant 2 and
        // stops; the current devices stay in the grid, so that view appears only when the list is
        // already empty.
        hideLoading();
        if (!result.success) {
            View empytView = loadingView.createEmptyView(activity, 2);
            deviceAdapter.setEmptyView(empytView);
            return;
        }

        // Switches on the id given to HttpRequest.create, unboxed from the result.
        switch ((Integer) result.requestId) {
            //获取设备列表
            case 1:

                // Data is cleared before the body is checked, so a null body leaves an empty list.
                deviceAdapter.getData().clear();
                // Notifying right after clearing keeps the grid in step with the emptied data even
                // if the method returns early below.
                deviceAdapter.notifyDataSetChanged();
                EquipmentListModel deviceListModel = (EquipmentListModel) result.data;
                if (StringUtils.isEmpty(deviceListModel)) {
                    return;
                }
                List<EquipmentInfo> deviceList = deviceListModel.getData();
                if (!StringUtils.isEmpty(deviceList) && deviceList.size() > 0) {
                    // A non-empty reply replaces the adapter data wholesale rather than appending,
                    // because each request returns the whole list.
                    deviceAdapter.setNewInstance(deviceList);
                } else {
                    // page is only ever 1 here, so an empty result always clears the list before
                    // loadMoreEnd() is called.
                    if (page == 1) {
                        deviceAdapter.setNewInstance(null);
                    }
                    // Tells the adapter's load-more module that no further data follows.
                    deviceAdapter.getLoadMoreModule().loadMoreEnd();
                }
                break;
            //修改设备名称、删除设备
            case 2:
            case 3:
                BaseDataModel deviceName = (BaseDataModel) result.data;
                if (StringUtils.isEmpty(deviceName)) {
                    return;
                }
                // Shows the server's message, then reloads so the renamed or removed device
                // appears as it now is on the server.
                ToastUtils.show(deviceName.getMsg() + "");
                loadEquipmentList();
                //刷新设备数量
                EventBus.getDefault().post(new CommonEvent("InternetFragment_refresh_num"));
                break;
            default:
                break;
        }
    }

    /**
     * 设备操作菜单
     */
    public final void showPopupMenu(View view) {
        // Each call inflates a new content view and PopupWindow, so screenPopup always refers to
        // the latest menu.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_screen_select, null);
        //处理popWindow 显示内容
        screenPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        screenPopup.setFocusable(true);
        screenPopup.setTouchable(true);
        // A background drawable lets outside touches dismiss the popup on older Android versions
        // as well.
        screenPopup.setBackgroundDrawable(new ColorDrawable());
        // 设置点击窗口外边窗口消失
        screenPopup.setOutsideTouchable(true);
        RecyclerView rv_screen_select = (RecyclerView) contentView.findViewById(R.id.rv_add_file);
        rv_screen_select.setLayoutManager(new LinearLayoutManager(activity));
        rv_screen_select.setHasFixedSize(true);
        rv_screen_select.setItemAnimator(new DefaultItemAnimator());
        // 未显示则显示，否则关闭
        if (!screenPopup.isShowing()) {
            // Below API 24 the menu drops straight under the anchor. From 24 on, its height is set
            // to the screen space below the anchor and it is shifted left by the anchor width plus
            // 42 pixels. Example: a 2000 px screen with the anchor bottom at 1500 gives a 500 px
            // tall popup, and a 100 px wide anchor gives an x offset of -142.
            if (Build.VERSION.SDK_INT < 24) {
                // 在目标控件下方显示
                screenPopup.showAsDropDown(view);
            } else {
                Rect visibleFrame = new Rect();
                view.getGlobalVisibleRect(visibleFrame);
                int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
                screenPopup.setHeight(height);
                int xOffet = (contentView.getMeasuredWidth() - view.getMeasuredWidth()) / 2;
                screenPopup.showAsDropDown(view, -(view.getMeasuredWidth() + 42), 0);

            }
            // Dims the activity to half opacity while the menu is open; the dismiss listener set
            // at the end restores it.
            setWindowAlpha(activity, 0.5f);
        } else {
            screenPopup.dismiss();
        }
        // Created after the popup is shown and backed by the shared selectHints list, so the rows
        // are whatever the last child click built.
        screenAdapter = new BaseQuickAdapter<SelectHintModel, BaseViewHolder>(R.layout.item_dialog_screen_select, selectHints) {
            @Override
            public void convert(BaseViewHolder helper, SelectHintModel item) {
                ImageView img_screen = helper.getView(R.id.img_screen);
                TextView tv_screen_name = helper.getView(R.id.tv_screen_name);

                String nameStr = item.getNameStr();
                if (!StringUtils.isEmpty(nameStr)) {
                    tv_screen_name.setText(nameStr);
                }
                // The icon is always hidden, so rows show text only; an empty name leaves the text
                // as inflated.
                img_screen.setVisibility(View.GONE);
            }
        };
        rv_screen_select.setAdapter(screenAdapter);
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectHintModel selectHintModel = screenAdapter.getData().get(position);
                if (StringUtils.isEmpty(selectHintModel)) {
                    return;
                }
                String id = selectHintModel.getId();
                if (!StringUtils.isEmpty(id)) {
                    // Dispatches on the ids assigned in the child click handler rather than on row
                    // position, so the order of options does not matter here.
                    switch (id) {
                        case "0":
                            showRenameDialog();
                            break;
                        case "1":
                            // Delete confirms first; the request is sent only from the dialog's
                            // right button.
                            EquipmentInfo equipmentInfo = deviceAdapter.getData().get(selectedPosition);
                            if (!StringUtils.isEmpty(equipmentInfo)) {
                                showConfirmDialog("提示", "是否确定删除该设备？", equipmentInfo.getId());
                            }
                            break;
                        case "2":
                            // Alarm (id 2) and settings (id 3) both open PoliceSetActivity with
                            // the same device fields, differing only in selectType 0 or 1.
                            Intent intent_police = new Intent();
                            intent_police.setClass(activity, PoliceSetActivity.class);
                            EquipmentInfo equipmentInfo_police = deviceAdapter.getData().get(selectedPosition);
                            intent_police.putExtra("deviceId", equipmentInfo_police.getId());
                            intent_police.putExtra("deviceSerial", equipmentInfo_police.getDeviceSerial());
                            intent_police.putExtra("deviceName", equipmentInfo_police.getDeviceName());
                            intent_police.putExtra("deviceType", equipmentInfo_police.getDeviceType());
                            intent_police.putExtra("selectType", 0);
                            startActivity(intent_police);
                            break;
                        case "3":
                            Intent intent = new Intent();
                            intent.setClass(activity, PoliceSetActivity.class);
                            EquipmentInfo equipmentInfo_set = deviceAdapter.getData().get(selectedPosition);
                            intent.putExtra("deviceId", equipmentInfo_set.getId());
                            intent.putExtra("deviceSerial", equipmentInfo_set.getDeviceSerial());
                            intent.putExtra("deviceName", equipmentInfo_set.getDeviceName());
                            intent.putExtra("deviceType", equipmentInfo_set.getDeviceType());
                            intent.putExtra("selectType", 1);
                            startActivity(intent);
                            break;

                        default:
                            break;
                    }

                }

                // The popup closes after any choice, even an unknown id, which fires the dismiss
                // listener and restores the window alpha.
                screenPopup.dismiss();
            }
        });

        // Restoring alpha in the dismiss listener covers every way the menu closes: a choice, an
        // outside tap or the back key.
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });
    }

    /**
     * An alpha of exactly 1 also clears the dim-behind flag, and any other value adds it, so this
     * pair of calls turns the dimming on and off.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once written back to the window here.
        activity.getWindow().setAttributes(lp);
    }


}
