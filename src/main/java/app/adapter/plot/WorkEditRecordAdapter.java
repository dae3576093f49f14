/*
 * Renders edit-history records as a timeline of work name, time and operator. Each row's dot
 * reflects the record's display flag, and connector lines are chosen from the row's position in
 * getData(). The position rules mirror the plant record list: a lone record gets no lines, the
 * first row gets a line only below, the last row only above, and middle rows get both.
 */
package app.adapter.plot;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.work.WorkDataInfo;

import java.util.List;

import app.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WorkEditRecordAdapter extends BaseQuickAdapter<WorkDataInfo, BaseViewHolder> {

    public WorkEditRecordAdapter(Context context, List<WorkDataInfo> list) {
        super(R.layout.item_plant_edit_record, list);
    }

    @Override
    public void convert(BaseViewHolder helper, WorkDataInfo item) {
        View viewLineUp = helper.getView(R.id.view_line_up);
        View viewLineDown = helper.getView(R.id.view_line_down);
        ImageView ivCircle = helper.getView(R.id.view_process_history_item_circle_gray);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvOperator = helper.getView(R.id.tv_operator);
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

        // The selected state is set or cleared on every bind, so a recycled row always matches its
        // current record's flag.
        if (item.isDisplay()) {
            ivCircle.setSelected(true);
        } else {
            ivCircle.setSelected(false);
        }

        //根据位置显示上下连线
        if (getData() != null) {
            // A single record keeps its dot but shows neither connector line.
            if (getData().size() == 1) {
                viewLineUp.setVisibility(View.GONE);
                viewLineDown.setVisibility(View.GONE);
                ivCircle.setVisibility(View.VISIBLE);
            } else if (helper.getLayoutPosition() == 0) {
                viewLineUp.setVisibility(View.GONE);
                viewLineDown.setVisibility(View.VISIBLE);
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
