/*
 * Binds EquipmentInfo items into item_equipment_list rows, choosing the icon from the device type
 * string and the status dot from the state field. Implementing LoadMoreModule lets
 * BaseQuickAdapter supply its load-more module, so the list can be paged. Taps on the settings
 * area reach the host through the adapter's child-click listener, registered by view id in the
 * constructor. Each bind resets name, icon, plot and status before setting them, so recycled rows
 * carry nothing over.
 */
package app.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.EquipmentInfo;

import app.utils.StringUtils;

import java.util.List;

/**
 * 设备列表
 */

public class EquipmentListAdapter extends BaseQuickAdapter<EquipmentInfo, BaseViewHolder> implements LoadMoreModule {

    public EquipmentListAdapter(Context context, List<EquipmentInfo> cameraList) {
        super(R.layout.item_equipment_list, cameraList);
        // Registers ll_eq_set so that its taps are delivered to the adapter's
        // OnItemChildClickListener with the row position, separately from a tap on the whole row.
        addChildClickViewIds(R.id.ll_eq_set);
    }

    @Override
    public void convert(BaseViewHolder helper, EquipmentInfo item) {
        ImageView imgEq = helper.getView(R.id.img_eq);
        ImageView imgSet = helper.getView(R.id.img_set);
        TextView tvName = helper.getView(R.id.tv_eq_name);
        View view_ = helper.getView(R.id.line);
        TextView tvPlotName = helper.getView(R.id.tv_plot_name);
        View viewStatus = helper.getView(R.id.view_status);
        TextView tvStatus = helper.getView(R.id.tv_status);

        String deviceName = item.getDeviceName();
        if (!StringUtils.isEmpty(deviceName)) {
            tvName.setText(deviceName);
        } else {
            // A null or empty name clears the text, so a reused holder does not show an earlier
            // device's name.
            tvName.setText("");
        }

        // Type "1" shares the camera icon used by AisleEquipmentAdapter; types other than 1, 2
        // and 3 show no icon.
        String deviceType = item.getDeviceType();
        // This reset is what leaves unmatched types blank; without it a recycled row would keep
        // the previous item's icon.
        imgEq.setImageDrawable(null);
        if (!StringUtils.isEmpty(deviceType)) {
            switch (deviceType) {
                case "1":
                    imgEq.setImageResource(R.mipmap.eq_sx);
                    break;
                case "2":
                    imgEq.setImageResource(R.mipmap.eq_lxj);
                    break;
                case "3":
                    imgEq.setImageResource(R.mipmap.eq_security);
                    break;
                default:
                    break;
            }

        }

        String farmName = item.getFarmName();
        if (!StringUtils.isEmpty(farmName)) {
            tvPlotName.setText(farmName);
            view_.setVisibility(View.VISIBLE);
        } else {
            tvPlotName.setText("");
            view_.setVisibility(View.GONE);
        }
        // Unlike AisleEquipmentAdapter, status comes from getState and is matched against
        // lowercase "online" and "offline"; String switch matching is case-sensitive, so for
        // example "ONLINE" leaves both dot and label blank.
        String netStatus = item.getState();
        viewStatus.setBackgroundResource(0);
        tvStatus.setText("");
        if (!StringUtils.isEmpty(netStatus)) {
            switch (netStatus) {
                case "online":
                    viewStatus.setBackgroundResource(R.drawable.circle_1ecd99);
                    tvStatus.setText("在线");
                    break;
                case "offline":
                    viewStatus.setBackgroundResource(R.drawable.circle_cccccc);
                    tvStatus.setText("离线");
                    break;

            }
        }
    }
}
