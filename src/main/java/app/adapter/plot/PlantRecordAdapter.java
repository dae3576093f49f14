/*
 * Renders work records as a vertical timeline in which each row shows a work name, a time and an
 * operator. convert sets the text and then decides which connector lines and dot to show. That
 * choice depends on where the row sits in the adapter's current data list, so the decoration is
 * correct only while getData() matches what is displayed.
 */
package app.adapter.plot;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.species.LookSourceModel;

import java.util.List;

import app.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlantRecordAdapter extends BaseQuickAdapter<LookSourceModel.DataBean.WorksBean, BaseViewHolder> {

    public PlantRecordAdapter(Context context, List<LookSourceModel.DataBean.WorksBean> list) {
        super(R.layout.item_plant_record, list);
    }

    @Override
    public void convert(BaseViewHolder helper, LookSourceModel.DataBean.WorksBean item) {
        View viewLineUp = helper.getView(R.id.view_line_up);
        View viewLineDown = helper.getView(R.id.view_line_down);
        View ivCircle = helper.getView(R.id.view_process_history_item_circle_gray);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvOperator = helper.getView(R.id.tv_operator);
        // The title is cleared when empty so a recycled row never keeps the previous record's
        // title.
        if (!StringUtils.isEmpty(item.getDictWorkName())) {
            tvTitle.setText(item.getDictWorkName());
        } else {
            tvTitle.setText("");
        }
        String operateTime = item.getOperateTime();
        // Time and operator are written only when non-empty. Otherwise the views keep the text
        // they already hold.
        if (!StringUtils.isEmpty(operateTime)) {
            tvTime.setText(operateTime);
        }
        String operateBy = item.getOperateBy();
        if (!StringUtils.isEmpty(operateBy)) {
            tvOperator.setText(operateBy);
        }
        //根据位置显示上下连线
        if (getData() != null) {
            // With exactly one record, the whole timeline decoration is hidden: both lines and the
            // dot.
            if (getData().size() == 1) {
                viewLineUp.setVisibility(View.GONE);
                viewLineDown.setVisibility(View.GONE);
                ivCircle.setVisibility(View.GONE);
            } else {
                // With several records, the dot always gets this drawable, and the lines follow
                // position. For three records, position 0 hides the upper line, position 2 hides
                // the lower one, and position 1 shows both, so the lines join neighbouring dots
                // into one chain.
                ivCircle.setBackgroundResource(R.drawable.circle_1ecd99);
                if (helper.getLayoutPosition() == 0) {
                    viewLineUp.setVisibility(View.GONE);
                    viewLineDown.setVisibility(View.VISIBLE);
                    ivCircle.setVisibility(View.VISIBLE);
                } else if (helper.getLayoutPosition() == getData().size() - 1) {
                    viewLineUp.setVisibility(View.VISIBLE);
                    viewLineDown.setVisibility(View.GONE);
                    ivCircle.setVisibility(View.VISIBLE);
                } else {
                    viewLineUp.setVisibility(View.VISIBLE);
                    viewLineDown.setVisibility(View.VISIBLE);
                    ivCircle.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
