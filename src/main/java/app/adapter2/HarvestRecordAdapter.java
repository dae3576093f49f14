/*
 * Lists harvest records with an icon, a product name, an amount, a unit and a time, plus status
 * controls driven by a check status code. Taps on the status text, the regenerate area and the
 * source text go to the host through the child click listener. The status code also decides the
 * label on tv_look_source, so that one view carries either the generate label or the view label.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.species.HarvestRecordModel;
import com.brivotix.hnyl.utils.views.RoundImageView;

import java.util.List;

import app.image.ImageLoader;
import app.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: 收获记录列表
 **/
public class HarvestRecordAdapter extends BaseQuickAdapter<HarvestRecordModel.DataBean, BaseViewHolder> implements LoadMoreModule {

    public Context context;

    /**
     * 构造函数，传递收获记录
     *
     * @param list 收获记录
     */
    public HarvestRecordAdapter(Context context, List<HarvestRecordModel.DataBean> list) {
        super(R.layout.item_harvest_record_list, list);
        // These three views are registered so their taps reach the adapter's child
        // click listener.
        addChildClickViewIds(R.id.tv_status,
                R.id.ll_again_create,//重新生成溯源
                R.id.tv_look_source);//查看溯源
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HarvestRecordModel.DataBean item) {
        RoundImageView img_variety = helper.getView(R.id.img_variety);//图片
        TextView tv_breed_name = helper.getView(R.id.tv_breed_name);//品种名称
        TextView tv_num = helper.getView(R.id.tv_num);//收获量
        TextView tv_unit = helper.getView(R.id.tv_unit);//单位
        TextView tv_time = helper.getView(R.id.tv_time);//收获时间
        LinearLayout ll_again_create = helper.getView(R.id.ll_again_create);//重新生成溯源
        TextView tv_status = helper.getView(R.id.tv_status);//状态
        TextView tv_look_source = helper.getView(R.id.tv_look_source);//查看溯源

        //图标
        String dictProductItemIcon = item.getDictProductItemIcon();
        // Icon, name, amount, time and unit are each applied only when non-empty. An empty value
        // leaves the view's current content in place.
        if (!StringUtils.isEmpty(dictProductItemIcon)) {
            ImageLoader.load(context, dictProductItemIcon, img_variety);
        }
        //品种名称
        String productName = item.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            tv_breed_name.setText(productName);
        }

        //数量
        String harvestNum = item.getHarvestNum();
        if (!StringUtils.isEmpty(harvestNum)) {
            tv_num.setText(harvestNum);
        }

        //收获时间
        String harvestTime = item.getHarvestTime();
        if (!StringUtils.isEmpty(harvestTime)) {
            tv_time.setText(harvestTime);
        }
        //单位
        String unit = item.getUnit();
        if (!StringUtils.isEmpty(unit)) {
            tv_unit.setText(unit);
        }
        //认证状态 0:未生成溯源;  1:待认证 ; 2:已认证 ;3:认证失败
        String checkStatus = item.getCheckStatus();
        if (!StringUtils.isEmpty(checkStatus)) {
            // Code "0" hides the status text and labels the button to generate a source. Codes "1"
            // to "3" show the status in its own colour and label the button to view the source.
            switch (checkStatus) {
                case "0"://未生成溯源
                    tv_status.setVisibility(View.GONE);
                    tv_look_source.setText("生成溯源");
                    break;
                case "1"://待认证
                    tv_status.setVisibility(View.VISIBLE);
                    tv_look_source.setText("查看溯源");
                    // Pending rows hide the regenerate area, so only certified and failed rows
                    // offer regeneration.
                    ll_again_create.setVisibility(View.GONE);
                    tv_status.setText("待认证");
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_f69002));
                    break;
                case "2"://已认证
                    tv_status.setVisibility(View.VISIBLE);
                    tv_look_source.setText("查看溯源");
                    ll_again_create.setVisibility(View.VISIBLE);
                    tv_status.setText("已认证");
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_00bb6b));
                    break;
                case "3"://认证失败
                    tv_status.setVisibility(View.VISIBLE);
                    tv_look_source.setText("查看溯源");
                    ll_again_create.setVisibility(View.VISIBLE);
                    tv_status.setText("认证失败");
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_ff0000));
                    break;
                // Any other code changes nothing in the row.
                default:
                    break;
            }
        }

    }
}
