/*
 * Shows each product as a grid cell with its icon, name and plot name. The cell reuses the home
 * list's row layout and hides that layout's area and action views. setData swaps in a new list for
 * each load.
 */
package app.ui.adapter.farm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.product.ProductDataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.image.ImageLoader;
import app.utils.StringUtils;

/**
 * Product grid under the farm map (FarmMapActivity): the product's icon, name and plot.
 */
public class VarietyImageAdapter extends BaseQuickAdapter<ProductDataModel, BaseViewHolder> {
    public Context context;

    /**
     * The layout is item_home_current_breeding, so convert has to hide the extra views it carries;
     * the context is kept for ImageLoader.
     */
    public VarietyImageAdapter(Context context, List<ProductDataModel> data) {
        super(R.layout.item_home_current_breeding, data);
        this.context = context;
    }

    /**
     * Replaces the data through setNewInstance instead of appending, so each call shows only the
     * given list.
     */
    public void setData(List<ProductDataModel> list) {
        setNewInstance(list);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductDataModel item) {
        ImageView img_plot = helper.getView(R.id.img_plot);
        TextView tv_breed_name = helper.getView(R.id.tv_breed_name);
        TextView tv_plot_name = helper.getView(R.id.tv_plot_name);

        String icon = item.getDictProductItemIcon();
        // Skips the image load when the product has no icon URL.
        if (!StringUtils.isEmpty(icon)) {
            ImageLoader.load(context, icon, img_plot);
        }
        tv_breed_name.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        tv_plot_name.setText(StringUtils.isEmpty(item.getPlotName()) ? "" : item.getPlotName());
        // The row's area and action views belong to the home list, not to this grid.
        helper.getView(R.id.tv_cultivation_area).setVisibility(View.GONE);
        helper.getView(R.id.tv_go_fishing).setVisibility(View.GONE);
        helper.getView(R.id.tv_finish_cultivation).setVisibility(View.GONE);
    }
}
