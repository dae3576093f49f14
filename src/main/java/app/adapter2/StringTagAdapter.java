/*
 * Shows plain strings as tags. It uses the row layout that ProductTagAdapter also binds, so both
 * adapters produce the same tag view from raw strings or from product items.
 */
package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.brivotix.hnyl.R;

import java.util.List;

import app.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: 产品适配器
 **/
public class StringTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 构造函数，传递品种数据
     *
     * @param list 品种数据
     */
    public StringTagAdapter(Context context, List<String> list) {
        super(R.layout.item_product_tag_string, list);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tv_product_name = helper.getView(R.id.tv_product_name);//品种名字
        // Null or empty strings are skipped, leaving the tag's current text unchanged.
        if (!StringUtils.isEmpty(item)) {
            tv_product_name.setText(item);
        }
    }
}
