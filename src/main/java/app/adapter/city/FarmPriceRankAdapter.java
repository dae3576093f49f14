/*
 * Lists crop price rankings, showing each item's product name, its second price and a change
 * percentage. The sign of that percentage picks the arrow icon and text colour, resolved through
 * the stored context. Each text is written only when non-empty.
 */
package app.adapter.city;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.city.PublishPriceRankModel;

import java.util.List;

import app.utils.StringUtils;

public class FarmPriceRankAdapter extends BaseQuickAdapter<PublishPriceRankModel.DataBean, BaseViewHolder> {
    public Context context;

    public FarmPriceRankAdapter(Context context, List<PublishPriceRankModel.DataBean> data) {
        super(R.layout.item_farm_price_list, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PublishPriceRankModel.DataBean item) {
        TextView tv_farm_name = helper.getView(R.id.tv_farm_name);
        TextView tv_price_num = helper.getView(R.id.tv_price_num);
        TextView tv_price_unit = helper.getView(R.id.tv_price_unit);
        TextView tv_rate_num = helper.getView(R.id.tv_rate_num);
        ImageView img_rate = helper.getView(R.id.img_rate);

        String productName = item.getProductName();
        if (!StringUtils.isEmpty(productName))
            tv_farm_name.setText(productName);

        String secondPrice = item.getSecondPrice();
        if (!StringUtils.isEmpty(secondPrice))
            tv_price_num.setText(secondPrice);

        String percent = item.getPercent();
        if (!StringUtils.isEmpty(percent)) {
            tv_rate_num.setText(percent);

            // Direction depends on a "-" anywhere in the text: "-3.2%" gives the down arrow in
            // green, while "3.2%" or "0%" give the up arrow in red. An empty percent leaves icon,
            // text and colour unchanged.
            if (percent.contains("-")) {
                img_rate.setImageResource(R.mipmap.price_down);
                tv_rate_num.setTextColor(context.getResources().getColor(R.color.color_2CB10A));
            } else {
                img_rate.setImageResource(R.mipmap.price_up);
                tv_rate_num.setTextColor(context.getResources().getColor(R.color.color_FF3B30));
            }
        }
    }
}
