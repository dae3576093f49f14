/*
 * Binds each asset linked to a farm-work record into a row inflated from item_product_tag_string,
 * showing only the asset's name.
 */
package app.farm.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.work.AssetsListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.utils.StringUtils;

/**
 * Assets linked to one farm-work record (rows inside FarmRecordAdapter's rv_assets): the asset name.
 */
public class WorkRecordAdapter extends BaseQuickAdapter<AssetsListModel, BaseViewHolder> {

    public WorkRecordAdapter(Context context, List<AssetsListModel> data) {
        super(R.layout.item_product_tag_string, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AssetsListModel item) {
        TextView tv_product_name = helper.getView(R.id.tv_product_name);
        // A null or empty name is written as an empty string, so a reused row never keeps the
        // previous asset's name.
        tv_product_name.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
    }
}
