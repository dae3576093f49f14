/*
 * Lists companies for real-name verification as rows with name and remark, and highlights the row
 * whose id matches selectedId. A caller picks a company by calling setSelectedId, which rebinds
 * every row so that the old highlight clears and the new one appears.
 */
package app.ui.adapter.misc;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.mine.DictCorpListModel;

import app.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

// 实名认证公司
public class CorpSelectAdapter extends BaseQuickAdapter<DictCorpListModel.DataBean, BaseViewHolder> {

    /**
     * Starts as "" so that convert's selectedId.equals call has a non-null receiver before the
     * first pick; ids passed to setSelectedId must be non-null for the same reason.
     */
    public String selectedId = "";

    public CorpSelectAdapter(Context context, List<DictCorpListModel.DataBean> data) {
        super(R.layout.item_real_name_select, data);
    }

    /**
     * Rebinds all rows because both the previously and the newly selected rows must change state.
     */
    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, DictCorpListModel.DataBean item) {
        helper.getLayoutPosition();
        LinearLayout llCompany = (LinearLayout) helper.getView(R.id.ll_company);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvRemark = (TextView) helper.getView(R.id.tv_remark);

        String name = item.getName();
        if (!StringUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }

        String remark = item.getRemark();
        if (!StringUtils.isEmpty(remark))
            tvRemark.setText(remark);

        String id = item.getId();
        // Rows without an id skip the selection step; with selectedId "7", the row whose id is "7"
        // gets setSelected(true) and every other row with an id gets false.
        if (!StringUtils.isEmpty(id)) {
            if (selectedId.equals(id)) {
                llCompany.setSelected(true);
            } else {
                llCompany.setSelected(false);
            }
        }
    }
}
