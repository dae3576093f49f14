/*
 * Binds entrance cells from MobileRoutersModel.DataBean items, reading name, icon and a visibility
 * flag from each item's CityEntranceModel params. The isShow flag gates the whole ll_entrance
 * container: only "1" shows it, while missing params, an empty flag, "0" or any other value hides
 * it. Icons go through ImageLoader.loadAuthImage.
 */
package app.adapter.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.city.CityEntranceModel;
import com.brivotix.hnyl.model.city.MobileRoutersModel;

import java.util.List;

import app.lunar.ImageLoader;
import app.utils.StringUtils;

public class CityEntranceAdapter extends BaseQuickAdapter<MobileRoutersModel.DataBean, BaseViewHolder> {

    public CityEntranceAdapter(List<MobileRoutersModel.DataBean> data) {
        super(R.layout.item_city_entrance, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MobileRoutersModel.DataBean item) {
        helper.getLayoutPosition();

        LinearLayout ll_entrance = helper.getView(R.id.ll_entrance);
        ImageView img_grid_item = helper.getView(R.id.img_grid_item);
        TextView tv_grid_item = helper.getView(R.id.tv_grid_item);

        CityEntranceModel params = item.getParams();
        // Missing params hide the cell but leave the name and icon from an earlier binding in the
        // views.
        if (!StringUtils.isEmpty(params)) {
            String name = params.getName();
            if (!StringUtils.isEmpty(name)) {
                tv_grid_item.setText(name);
            }
            String icon = params.getIcon();
            if (!StringUtils.isEmpty(icon))
                ImageLoader.loadAuthImage(getContext(), icon, img_grid_item);
            
            // Every path through these branches sets visibility, so a recycled cell never keeps
            // its previous item's visibility.
            String isShow = params.getIsShow();
            if (!StringUtils.isEmpty(isShow)) {
                switch (isShow) {
                    case "1":
                        ll_entrance.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        ll_entrance.setVisibility(View.GONE);
                        break;
                    default:
                        ll_entrance.setVisibility(View.GONE);
                        break;
                }
            } else {
                ll_entrance.setVisibility(View.GONE);
            }
        } else {
            ll_entrance.setVisibility(View.GONE);
        }
    }
}
