package app.ui.adapter.farm;

import android.content.Context;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.plot.LocationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.utils.StringUtils;

/**
 * Map search results (MapSearchActivity, AddFarmMapActivity): place name and address. It keeps the
 * caller's list, which the caller refills and then refreshes.
 */
public class MapSearchAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {

    public MapSearchAdapter(Context context, List<LocationInfo> data) {
        super(R.layout.item_jurisdiction, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LocationInfo item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_name.setText(StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        tv_content.setText(StringUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());
    }
}
