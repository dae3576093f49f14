/*
 * Shows each product on a plot as a row with its icon, name, category, breed time and an action
 * button. The button's label depends on the breed type and its visibility on the plant state. The
 * constructor registers clicks on that button so that the library reports them to a child-click
 * listener, and the adapter does not handle them itself. LoadMoreModule lets the list page in more
 * rows.
 */
package app.ui.adapter.farm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.product.ProductDataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.image.ImageLoader;
import app.utils.StringUtils;

/**
 * Products planted on one plot (VarietyListFragment); a row in state "0" shows the harvest button
 * tv_go_recovery, whose click the fragment handles.
 */
public class VarietyAdapter extends BaseQuickAdapter<ProductDataModel, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    /**
     * The context is kept for ImageLoader in convert.
     */
    public VarietyAdapter(Context context, List<ProductDataModel> data) {
        super(R.layout.item_variety_list, data);
        // Registering this id is what makes the library send tv_go_recovery taps to the
        // child-click listener; without it those taps are not reported.
        addChildClickViewIds(R.id.tv_go_recovery);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ProductDataModel item) {
        ImageView img_plot = helper.getView(R.id.img_plot);
        TextView tv_breed_name = helper.getView(R.id.tv_breed_name);
        TextView tv_breed_type = helper.getView(R.id.tv_breed_type);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_go_recovery = helper.getView(R.id.tv_go_recovery);

        String icon = item.getDictProductItemIcon();
        // A null or empty icon URL skips the load call entirely.
        if (!StringUtils.isEmpty(icon)) {
            ImageLoader.load(context, icon, img_plot);
        }
        tv_breed_name.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        tv_breed_type.setText(StringUtils.isEmpty(item.getDictProductItemName()) ? "" : item.getDictProductItemName());
        tv_time.setText(StringUtils.isEmpty(item.getBreedTime()) ? "" : item.getBreedTime());

        String breedType = item.getBreedType();
        // plant maps to 去采收 (go harvest), culture to 去捕捞 (go fishing) and livestock to 去捕获 (go
        // capture); any other value, or an empty one, sets no text here.
        if (!StringUtils.isEmpty(breedType)) {
            switch (breedType) {
                case "plant"://种植
                    tv_go_recovery.setText("去采收");
                    break;
                case "culture"://养殖
                    tv_go_recovery.setText("去捕捞");
                    break;
                case "livestock"://畜禽
                    tv_go_recovery.setText("去捕获");
                    break;
            }
        }
        // "0" = 可采收: the button shows; the fragment tells the user when it is not yet time.
        tv_go_recovery.setVisibility("0".equals(item.getPlantState()) ? View.VISIBLE : View.GONE);
    }
}
