/*
 * Lists farms as choice rows and marks two separate things on each row. One is the farm stored
 * under the "farmId" preference, shown as current by tv_present_hint. The other is the farm the
 * user has just picked, shown by img_choice. The current-farm id is read once in the constructor,
 * while the pick comes through setSelectedId, which redraws every row.
 */
package app.ui.adapter.misc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.farm.FarmDataInfo;

import app.utils.StringUtils;
import app.lunar.PrefsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FarmSelectAdapter extends BaseQuickAdapter<FarmDataInfo, BaseViewHolder> {

    public Context context;
    public String selectedId = "";
    /**
     * Read once at construction, so a later change to the stored preference is not seen until a
     * new adapter is built.
     */
    public String farmId = "";

    public FarmSelectAdapter(Context context, List<FarmDataInfo> data, int type) {
        super(R.layout.item_city_list, data);
        this.context = context;
        farmId = PrefsUtils.getString(context, "farmId");
    }

    /**
     * Rebinds all rows so that the old tick is cleared and the new one drawn.
     */
    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, FarmDataInfo item) {
        helper.getLayoutPosition();
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvPresentHint = (TextView) helper.getView(R.id.tv_present_hint);
        ImageView imgChoice = (ImageView) helper.getView(R.id.img_choice);

        String name = item.getName();
        if (!StringUtils.isEmpty(name))
            tvContent.setText(name);


        String id = item.getId();
        if (!StringUtils.isEmpty(id)) {
            // The two checks are independent, so one row can show both marks; with farmId "3" and
            // selectedId "5", row "3" shows only the hint and row "5" only the tick.
            if (id.equals(farmId)) {
                tvPresentHint.setVisibility(View.VISIBLE);
            } else {
                tvPresentHint.setVisibility(View.GONE);
            }

            if (id.equals(selectedId)) {
                imgChoice.setVisibility(View.VISIBLE);
            } else {
                imgChoice.setVisibility(View.GONE);
            }
        } else {
            // Rows with an empty id hide both marks explicitly, so a reused view does not keep
            // marks from an earlier row.
            imgChoice.setVisibility(View.GONE);
            tvPresentHint.setVisibility(View.GONE);
        }
    }
}
