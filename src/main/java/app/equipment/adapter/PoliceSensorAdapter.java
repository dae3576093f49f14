/*
 * Supplies item_eq_police_pat rows for a list of SensorListModel items; convert looks up the icon,
 * status and time views but sets none of them, so every row shows the layout's own content, and no
 * child-click ids are registered.
 */
package app.equipment.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.SensorListModel;

import java.util.List;

public class PoliceSensorAdapter extends BaseQuickAdapter<SensorListModel, BaseViewHolder> {

    public PoliceSensorAdapter(Context context, List<SensorListModel> list) {
        super(R.layout.item_eq_police_pat, list);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorListModel item) {
        ImageView imgPolice = helper.getView(R.id.img_police);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvTime = helper.getView(R.id.tv_time);

    }
}
