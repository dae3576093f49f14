/*
 * Binds pump-room sensors (SensorInfo) into item_eq_pump rows showing a state icon, name, current,
 * voltage and a mode label taken from the sensor type. Implementing LoadMoreModule lets the base
 * adapter provide load-more paging. History and settings taps are registered as child clicks for
 * the host. Each field is written only when the item has a non-empty or matching value, and no
 * branch resets a view before writing.
 */
package app.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.SensorInfo;

import app.utils.StringUtils;

import java.util.List;

/**
 * 抽水房传感器列表
 * */
public class PumpSensorAdapter extends BaseQuickAdapter<SensorInfo, BaseViewHolder> implements LoadMoreModule {

    public PumpSensorAdapter(Context context, List<SensorInfo> list) {
        super(R.layout.item_eq_pump, list);
        // Taps on these two views go to the adapter's OnItemChildClickListener with the row
        // position.
        addChildClickViewIds(R.id.tv_history_data, R.id.tv_set);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorInfo item) {
        ImageView imgSwitch = helper.getView(R.id.img_switch);
        TextView tvName = helper.getView(R.id.tv_eq_name);
        TextView tvArea = helper.getView(R.id.tv_plot_name);
        TextView tvEle = helper.getView(R.id.tv_electricity);
        TextView tvVoltage = helper.getView(R.id.tv_voltage);
        LinearLayout llPatternSensor = helper.getView(R.id.ll_pattern_sensor);
        TextView tvPattern = helper.getView(R.id.tv_pattern);
        TextView tvSensor = helper.getView(R.id.tv_sensor);
        LinearLayout llBottom = helper.getView(R.id.ll_bottom);
        TextView tvDataHis = helper.getView(R.id.tv_history_data);
        TextView tvSet = helper.getView(R.id.tv_set);

        String sensorState = item.getSensorState();
        if(!StringUtils.isEmpty(sensorState)){
            // Only the exact lowercase values "online" and "offline" change the image; any other
            // state leaves imgSwitch as it is.
            switch (sensorState) {
                case "online":
                    imgSwitch.setImageResource(R.mipmap.eq_open_1e);
                    break;
                case "offline":
                    imgSwitch.setImageResource(R.mipmap.eq_close_black);
                    break;
                default:
                    break;
            }

        }

        String sensorName = item.getSensorName();
        if (!StringUtils.isEmpty(sensorName)) {
            tvName.setText(sensorName);
        }
        item.getPlotId();

        // Current and voltage are shown as the raw strings from the item, with no unit or
        // formatting added here.
        String electric = item.getElectric();
        if (!StringUtils.isEmpty(electric)) {
            tvEle.setText(electric);
        }

        String voltage = item.getVoltage();
        if (!StringUtils.isEmpty(voltage)) {
            tvVoltage.setText(voltage);
        }

        String sensorType = item.getSensorType();
        if (!StringUtils.isEmpty(sensorType)) {
            // Types "1" and "2" share the label "开关型", "0" is numeric and "3" string; a type such
            // as "4" leaves tvPattern unchanged.
            switch (sensorType) {
                case "0":
                    tvPattern.setText("数值型");
                    break;
                case "1":
                    tvPattern.setText("开关型");
                    break;
                case "2":
                    tvPattern.setText("开关型");
                    break;
                case "3":
                    tvPattern.setText("字符串");
                    break;
                default:
                    break;
            }

        }
        // The bottom bar and its settings button are always hidden, so the click listeners
        // registered in the constructor only fire if something shows them again.
        llBottom.setVisibility(View.GONE);
        tvSet.setVisibility(View.GONE);

    }
}
