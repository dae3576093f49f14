/*
 * Binds each JurisdictionModel row in the item_jurisdiction layout by copying its name and
 * description into two text views. An empty value leaves the matching view's current text
 * untouched rather than clearing it.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.JurisdictionModel;

import java.util.List;

import app.utils.StringUtils;

public class JurisdictionAdapter extends BaseQuickAdapter<JurisdictionModel, BaseViewHolder> {

    public JurisdictionAdapter(List<JurisdictionModel> data) {
        super(R.layout.item_jurisdiction, data);
    }

    @Override
    public void convert(BaseViewHolder helper, JurisdictionModel item) {
        helper.getLayoutPosition();

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);

        String name = item.getName();
        if (!StringUtils.isEmpty(name))
            tv_name.setText(name);
        
        String describe = item.getDescribe();
        if (!StringUtils.isEmpty(describe))
            tv_content.setText(describe);
        
    }
}
