/*
 * Renders published-information rows, prefixing each title with a bracketed category label and
 * choosing a category icon from publishType. Publisher and date are copied into their views only
 * when non-empty. Each row's title and icon are set only inside the type switch, so they depend
 * entirely on a recognised type code.
 */
package app.adapter.city;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.city.PublishInfoModel;

import java.util.List;

import app.utils.StringUtils;

/**
 * Function Name： PublishInfoAdapter
 */

public class PublishInfoAdapter extends BaseQuickAdapter<PublishInfoModel.RowsBean, BaseViewHolder> {

    public PublishInfoAdapter(Context context, List<PublishInfoModel.RowsBean> data) {
        super(R.layout.item_city_info_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PublishInfoModel.RowsBean item) {
        ImageView img_info = helper.getView(R.id.img_info);
        TextView tv_title_info = helper.getView(R.id.tv_title_info);
        TextView tv_publishBy = helper.getView(R.id.tv_publishBy);
        TextView tv_time = helper.getView(R.id.tv_time);

        String publishBy = item.getPublishBy();
        if (!StringUtils.isEmpty(publishBy))
            tv_publishBy.setText(publishBy);
        
        String publishDate = item.getPublishDate();
        if (!StringUtils.isEmpty(publishDate))
            tv_time.setText(publishDate);

        String publishType = item.getPublishType();
        // Types "1", "2", "3" and "5" are handled (news, policy and regulations, price index,
        // farming advice); "4", any other value or an empty type leave both title and icon
        // untouched.
        if (!StringUtils.isEmpty(publishType)) {
            switch (publishType) {
                case "1":
                    // With a name the label is prepended, e.g. type "1" with name "X" shows
                    // "【新闻资讯】X"; with no name the title is cleared while the icon is still set.
                    if (!StringUtils.isEmpty(item.getName()))
                        tv_title_info.setText("【新闻资讯】" + item.getName());
                    else
                        tv_title_info.setText("");

                    img_info.setImageResource(R.mipmap.city_new);
                    break;
                case "2":
                    if (!StringUtils.isEmpty(item.getName()))
                        tv_title_info.setText("【政策法规】" + item.getName());
                    else
                        tv_title_info.setText("");
                    
                    img_info.setImageResource(R.mipmap.city_policy);
                    break;
                case "3":
                    if (!StringUtils.isEmpty(item.getName()))
                        tv_title_info.setText("【价格指数】" + item.getName());
                    else
                        tv_title_info.setText("");

                    img_info.setImageResource(R.mipmap.city_price);
                    break;
                case "5":
                    if (!StringUtils.isEmpty(item.getName()))
                        tv_title_info.setText("【农事建议】" + item.getName());
                    else
                        tv_title_info.setText("");
                    
                    img_info.setImageResource(R.mipmap.city_farming);
                    break;
            }
        }
    }
}
