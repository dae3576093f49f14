/*
 * Binds each current breeding product into a home-page card. It loads the product icon, fills the
 * breed and plot names, takes both button labels from the breed type and sets button visibility
 * from the plant state. Taps on the harvest and finish buttons go to the adapter's child-click
 * listener, registered in the constructor, so the host screen decides what they do.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.product.ProductDataModel;
import com.brivotix.hnyl.utils.views.RoundImageView;

import java.util.List;

import app.image.ImageLoader;
import app.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CurrentBreedingAdapter extends BaseQuickAdapter<ProductDataModel, BaseViewHolder> {
    /**
     * Used only to load the icon in convert; set in the constructor after the superclass call.
     */
    public Context context;

    public CurrentBreedingAdapter(Context context, List<ProductDataModel> data) {
        super(R.layout.item_home_current_breeding, data);
        addChildClickViewIds(R.id.tv_go_fishing, R.id.tv_finish_cultivation);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ProductDataModel item) {
        RoundImageView img_plot = helper.getView(R.id.img_plot);
        TextView tv_breed_name = helper.getView(R.id.tv_breed_name);
        TextView tv_plot_name = helper.getView(R.id.tv_plot_name);
        TextView tv_cultivation_area = helper.getView(R.id.tv_cultivation_area);
        TextView tv_go_fishing = helper.getView(R.id.tv_go_fishing);
        TextView tv_finish_cultivation = helper.getView(R.id.tv_finish_cultivation);

        // The icon, breed name and plot name are written only when non-empty; otherwise the view
        // is left untouched.
        String dictProductItemIcon = item.getDictProductItemIcon();
        if (!StringUtils.isEmpty(dictProductItemIcon)) {
            ImageLoader.load(context, dictProductItemIcon, img_plot);
        }

        String name = item.getName();
        if (!StringUtils.isEmpty(name)) {
            tv_breed_name.setText(name);
        }

        String plotName = item.getPlotName();
        if (!StringUtils.isEmpty(plotName)) {
            tv_plot_name.setText(plotName);
        }

        // The area text is hidden for every item, whatever the data holds.
        tv_cultivation_area.setVisibility(View.GONE);

        String breedType = item.getBreedType();
        if (!StringUtils.isEmpty(breedType)) {
            // The breed type picks both button labels. "plant" gives the harvest and end-planting
            // texts, while "culture" and "livestock" each get their own catch text but share the
            // same end-culture text. Any other value leaves the labels as they are.
            switch (breedType) {
                case "plant"://种植
                    tv_go_fishing.setText("去采收");
                    tv_finish_cultivation.setText("结束种植");
                    break;
                case "culture"://养殖
                    tv_go_fishing.setText("去捕捞");
                    tv_finish_cultivation.setText("结束养殖");
                    break;
                case "livestock"://畜禽
                    tv_go_fishing.setText("去捕获");
                    tv_finish_cultivation.setText("结束养殖");
                    break;
            }
        }

        String plantState = item.getPlantState();
        if (!StringUtils.isEmpty(plantState)) {
            // An empty or unlisted plant state changes neither button's visibility.
            switch (plantState){
                case "0"://可采收
                    // The finish button is hidden here but made visible again at the end of this
                    // case, so in state "0" it always ends up shown.
                    tv_finish_cultivation.setVisibility(View.GONE);
                    // For example, state "0" with enableHarvest true shows both buttons; with
                    // false, only the finish button remains.
                    boolean enableHarvest = item.isEnableHarvest();
                    if (enableHarvest){
                        tv_go_fishing.setVisibility(View.VISIBLE);
                    }else {
                        tv_go_fishing.setVisibility(View.GONE);
                    }
                    tv_finish_cultivation.setVisibility(View.VISIBLE);
                    break;
                // In state "1" both the finish button and the harvest button are hidden.
                case "1"://不可采收
                    tv_finish_cultivation.setVisibility(View.GONE);
                    tv_go_fishing.setVisibility(View.GONE);
                    break;
            }
        }

    }
}
