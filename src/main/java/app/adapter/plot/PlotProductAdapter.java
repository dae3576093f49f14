/*
 * Binds the product entries nested inside a plot row: name, product item name, breed time, and a
 * farming-type label mapped from a code. PlotAdapter creates one instance for each plot row it
 * binds, passing that plot's product list.
 */
package app.adapter.plot;

import android.content.Context;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.product.ProductDataModel;

import java.util.List;

import app.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: 种养品种列表
 **/
public class PlotProductAdapter extends BaseQuickAdapter<ProductDataModel, BaseViewHolder> {

    /**
     * @param list           品种数据
     */
    public PlotProductAdapter(Context context, List<ProductDataModel> list) {
        super(R.layout.item_harvest_product_list, list);
    }


    @Override
    public void convert(BaseViewHolder helper, ProductDataModel item) {
        TextView tv_breed_name = helper.getView(R.id.tv_breed_name);
        TextView tv_breed_type = helper.getView(R.id.tv_breed_type);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_farm_type = helper.getView(R.id.tv_farm_type);

        String name = item.getName();
        // Name, item name and time are each cleared when empty so a recycled row shows nothing
        // from its previous item.
        if (!StringUtils.isEmpty(name)) {
            tv_breed_name.setText(name);
        } else {
            tv_breed_name.setText("");
        }

        String dictProductItemName = item.getDictProductItemName();
        if (!StringUtils.isEmpty(dictProductItemName)) {
            tv_breed_type.setText(dictProductItemName);
        } else {
            tv_breed_type.setText("");
        }

        String breedTime = item.getBreedTime();
        if (!StringUtils.isEmpty(breedTime)) {
            tv_time.setText(breedTime);
        } else {
            tv_time.setText("");
        }

        String breedType = item.getBreedType();
        if (!StringUtils.isEmpty(breedType)) {
            // The code is matched exactly: "plant" gets one label, while "culture" and "livestock"
            // share the other label. Any other non-empty code matches no case, and the view keeps
            // its current text.
            switch (breedType) {
                case "plant":
                    tv_farm_type.setText("种植");
                    break;
                case "culture":
                    tv_farm_type.setText("养殖");
                    break;
                case "livestock":
                    tv_farm_type.setText("养殖");
                    break;
            }
        } else {
            tv_farm_type.setText("");
        }
    }

}
