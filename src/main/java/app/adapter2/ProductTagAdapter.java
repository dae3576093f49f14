/*
 * Shows each product item's name as a tag. It uses the same row layout as StringTagAdapter, so
 * tags built from product items look the same as tags built from plain strings.
 */
package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.product.ProductItemData;

import java.util.List;

import app.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: 产品适配器
 **/
public class ProductTagAdapter extends BaseQuickAdapter<ProductItemData, BaseViewHolder> {

    /**
     * 构造函数，传递品种数据
     *
     * @param list 品种数据
     */
    public ProductTagAdapter(Context context, List<ProductItemData> list) {
        super(R.layout.item_product_tag_string, list);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductItemData item) {
        TextView tv_product_name = helper.getView(R.id.tv_product_name);//品种名字
        String name = item.getName();
        // Only a non-empty name is written. Otherwise the tag keeps whatever text its view already
        // holds.
        if (!StringUtils.isEmpty(name)) {
            tv_product_name.setText(name);
        }
    }
}
