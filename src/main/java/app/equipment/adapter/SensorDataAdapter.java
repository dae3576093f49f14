/*
 * Lists the readings (SensorData) of one sensor in item_sense_present rows. The sensor given to
 * the constructor supplies the name and unit shared by every row, while each item supplies only
 * its own value.
 */
package app.equipment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.SensorData;
import com.brivotix.hnyl.model.internet.SensorInfo;

import app.utils.StringUtils;

import java.util.List;

/**
 * 传感器详情列表
 * */

public class SensorDataAdapter extends BaseQuickAdapter<SensorData, BaseViewHolder> {

    public SensorInfo sensor;

    public SensorDataAdapter(Context context,SensorInfo sensor,List<SensorData> list) {
        super(R.layout.item_sense_present, list);
        this.sensor = sensor;
    }

    @Override
    public void convert(BaseViewHolder helper, SensorData item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSign = helper.getView(R.id.tv_sense_data);
        // Rows are filled only when the check on the shared sensor passes; otherwise neither view
        // is written.
        if (!StringUtils.isEmpty(sensor)) {
            String sensorName = sensor.getSensorName();
            if (!StringUtils.isEmpty(sensorName)) {
                tvName.setText(sensorName);
            }
            String value = item.getValue();
            if(!StringUtils.isEmpty(value)){
                tvSign.setText(value);
            }
            String sensorUnit = sensor.getSensorUnit();
            if (!StringUtils.isEmpty(sensorUnit)) {
                // The unit is appended after the value with a trailing space, so value "7.2" and
                // unit "mg/L" display as "7.2mg/L ".
                tvSign.append(sensorUnit+" ");
            }
        }

    }

}
