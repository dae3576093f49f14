/*
 * Binds each plot to a two-line row with its name and an audit status label, which convert derives
 * from the plot's check-status code; setData replaces the whole list for a fresh load.
 */
package app.ui.adapter.farm;

import android.content.Context;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.utils.StringUtils;

/**
 * Plot grid under the farm map (FarmMapActivity): plot name and its audit status.
 */
public class PlotStatusAdapter extends BaseQuickAdapter<PlotDataInfo, BaseViewHolder> {

    public PlotStatusAdapter(Context context, List<PlotDataInfo> data) {
        super(R.layout.item_jurisdiction, data);
    }

    /**
     * Replaces the adapter's data with the given list through setNewInstance, so the grid redraws
     * from that list instead of appending to the old one.
     */
    public void setData(List<PlotDataInfo> list) {
        setNewInstance(list);
    }

    @Override
    public void convert(BaseViewHolder helper, PlotDataInfo item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_name.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        // Starts empty, so a null, empty or unknown code (anything but "1", "2" or "3") leaves the
        // status line blank; for example "2" gives 通过 (passed) and "4" gives "".
        String status = "";
        String checkStatus = item.getCheckStatus();
        if (!StringUtils.isEmpty(checkStatus)) {
            switch (checkStatus) {
                case "1":
                    status = "待审核";
                    break;
                case "2":
                    status = "通过";
                    break;
                case "3":
                    status = "不通过";
                    break;
            }
        }
        tv_content.setText(status);
    }
}
