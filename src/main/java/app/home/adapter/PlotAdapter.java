/*
 * Binds each plot into a home-page card. The card shows the plot's name and code, an audit or
 * approval icon and the action buttons chosen by the check status, plus a flowing row of
 * product-name tags. Taps on the farming-operation, edit and add-plant buttons go to the adapter's
 * child-click listener, registered in the constructor. fillTags rebuilds the tag row on each bind,
 * inflating one tag view per name with the stored Context.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.utils.views.FluidLayout;

import java.util.List;

import app.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlotAdapter extends BaseQuickAdapter<PlotDataInfo, BaseViewHolder> {
    /**
     * Used by fillTags to obtain a LayoutInflater; the constructor sets it before any row can be
     * bound.
     */
    public Context context;

    public PlotAdapter(Context context, List<PlotDataInfo> data) {
        super(R.layout.item_home_plot, data);
        addChildClickViewIds(R.id.tv_farming_operate, R.id.tv_edit_plot, R.id.tv_add_plant);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlotDataInfo item) {
        ImageView img_plot = helper.getView(R.id.img_plot);
        TextView tv_plot_name = helper.getView(R.id.tv_plot_name);
        ImageView img_appove = helper.getView(R.id.img_appove);
        TextView tv_plot_coding = helper.getView(R.id.tv_plot_coding);
        LinearLayout ll_tag = helper.getView(R.id.ll_tag);
        TextView tv_no_tag = helper.getView(R.id.tv_no_tag);
        FluidLayout fluidLayout = helper.getView(R.id.fluidLayout);
        TextView tv_farming_operate = helper.getView(R.id.tv_farming_operate);
        TextView tv_add_plant = helper.getView(R.id.tv_add_plant);
        TextView tv_edit_plot = helper.getView(R.id.tv_edit_plot);
        ImageView img_audit = helper.getView(R.id.img_audit);

        String name = item.getName();
        if (!StringUtils.isEmpty(name)) {
            tv_plot_name.setText(name);
        }

        // Statuses "2", "3" and "1" each set all five status-driven views; an empty or other
        // status sets none of them, so those views keep their previous state.
        String checkStatus = item.getCheckStatus();
        if (!StringUtils.isEmpty(checkStatus)) {
            switch (checkStatus) {
                // Approved: the pass icon shows and the farming and add-plant actions are offered,
                // but editing is not.
                case "2"://通过
                    //审核图标显示隐藏
                    img_audit.setVisibility(View.GONE);
                    img_appove.setVisibility(View.VISIBLE);
                    img_appove.setImageResource(R.mipmap.appove_ps);
                    //农事操作显示隐藏
                    tv_farming_operate.setVisibility(View.VISIBLE);
                    tv_add_plant.setVisibility(View.VISIBLE);
                    //编辑地块（不通过才显示）显示隐藏
                    tv_edit_plot.setVisibility(View.GONE);
                    break;
                // Rejected: the fail icon shows and editing is the only action offered.
                case "3"://不通过
                    //审核图标显示隐藏
                    img_audit.setVisibility(View.GONE);
                    img_appove.setVisibility(View.VISIBLE);
                    img_appove.setImageResource(R.mipmap.appove_ps_no);
                    //农事操作显示隐藏
                    tv_farming_operate.setVisibility(View.GONE);
                    tv_add_plant.setVisibility(View.GONE);
                    //编辑地块（不通过才显示）显示隐藏
                    tv_edit_plot.setVisibility(View.VISIBLE);
                    break;
                // Pending: only the audit icon shows and no action button is offered.
                case "1"://待审核
                    //审核图标显示隐藏
                    img_audit.setVisibility(View.VISIBLE);
                    img_appove.setVisibility(View.GONE);
                    //农事操作显示隐藏
                    tv_farming_operate.setVisibility(View.GONE);
                    tv_add_plant.setVisibility(View.GONE);
                    //编辑地块（不通过才显示）显示隐藏
                    tv_edit_plot.setVisibility(View.GONE);
                    break;
            }
        }

        String plotCode = item.getPlotCode();
        if (!StringUtils.isEmpty(plotCode)) {
            tv_plot_coding.setText(plotCode);
        }

        //地块品种标签
        List<String> plotProductNames = item.getPlotProductNames();
        // A list that StringUtils treats as empty, or one with no entries, shows the no-tag text
        // instead of the tag row. For example, two names give two tags and hide that text.
        if (!StringUtils.isEmpty(plotProductNames)) {
            if (plotProductNames.size() > 0) {//长度大于0
                tv_no_tag.setVisibility(View.GONE);
                fluidLayout.setVisibility(View.VISIBLE);

                fillTags(fluidLayout, plotProductNames);
            } else {
                tv_no_tag.setVisibility(View.VISIBLE);
                fluidLayout.setVisibility(View.GONE);
            }
        } else {
            tv_no_tag.setVisibility(View.VISIBLE);
            fluidLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the layout before adding, so binding the same view again replaces the tags instead of
     * appending to them. A null list returns early and leaves the old tags in place.
     */
    public final void fillTags(FluidLayout fluidLayout, List<String> plantCategoryDict) {
        if (plantCategoryDict == null) {
            return;
        }
        fluidLayout.removeAllViews();
        for (int i = 0; i < plantCategoryDict.size(); i++) {
            String nums = plantCategoryDict.get(i);
            // Inflated with a null parent, so the tag's root layout params are not applied and
            // explicit wrap-content params are built below.
            View childInflate = LayoutInflater.from(context).inflate(R.layout.item_species_tag, null);
            TextView tv_tag = childInflate.findViewById(R.id.tv_tag);
            tv_tag.setText(nums);
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: none on the left, 8 above and below, and 10 on the right to
            // space neighbouring tags.
            layoutParams.setMargins(0, 8, 10, 8);
            fluidLayout.addView(childInflate, layoutParams);
            tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
