/*
 * Binds each EquipmentInfo into a camera row of item_eq_aisle_list through BaseQuickAdapter's
 * convert callback, which the library calls for each bound row. Every row gets the same "摄像机"
 * title and camera icon, with the settings area hidden, so only the farm name and the network
 * status vary between items. Because row views are recycled, each varying view is reset before it
 * is set, so a reused row does not keep the previous item's plot name, status dot or label.
 */
package app.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.EquipmentInfo;

import app.utils.StringUtils;

import java.util.List;

/**
 * 摄像头设备列表
 */

public class AisleEquipmentAdapter extends BaseQuickAdapter<EquipmentInfo, BaseViewHolder> {

    /**
     * The list becomes the adapter's data; no child-click ids are registered, so nothing in the
     * row reports taps through the adapter's child-click listener.
     */
    public AisleEquipmentAdapter(Context context, List<EquipmentInfo> cameraList) {
        super(R.layout.item_eq_aisle_list, cameraList);
    }

    @Override
    public void convert(BaseViewHolder helper, EquipmentInfo item) {
       ImageView imgEq = helper.getView(R.id.img_eq);
       LinearLayout llEqSet = helper.getView(R.id.ll_eq_set);
       ImageView imgSet = helper.getView(R.id.img_set);
       TextView tvName = helper.getView(R.id.tv_eq_name);
       View view_ = helper.getView(R.id.line);
       TextView tvPlotName = helper.getView(R.id.tv_plot_name);
       View viewStatus = helper.getView(R.id.view_status);
       TextView tvStatus = helper.getView(R.id.tv_status);

        // Hidden in every row regardless of the item, which also keeps imgSet out of view.
        llEqSet.setVisibility(View.GONE);
        tvName.setText("摄像机");
        imgEq.setImageResource(R.mipmap.eq_sx);

        String farmName = item.getFarmName();
        if (!StringUtils.isEmpty(farmName)) {
            tvPlotName.setText(farmName);
            view_.setVisibility(View.VISIBLE);
        } else {
            // With no farm name the separator hides and tvPlotName is cleared.
            tvPlotName.setText("");
            view_.setVisibility(View.GONE);
        }
        String netStatus = item.getNetStatus();
        // Resetting first matters because holders are reused; without it a recycled row would keep
        // the previous item's colour and label.
        viewStatus.setBackgroundResource(0);
        tvStatus.setText("");
        if (!StringUtils.isEmpty(netStatus)) {
            // Only the two exact server strings set the dot and label; any other value leaves
            // them cleared.
            switch (netStatus) {
                case "在线":
                    viewStatus.setBackgroundResource(R.drawable.circle_1ecd99);
                    tvStatus.setText("在线");
                    break;
                // The server value "不在线" is shown with the grey dot and the label "离线", so the
                // displayed text differs from the raw status.
                case "不在线":
                    viewStatus.setBackgroundResource(R.drawable.circle_cccccc);
                    tvStatus.setText("离线");
                    break;

            }
        }
    }
}
