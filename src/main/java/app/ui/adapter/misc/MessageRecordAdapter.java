/*
 * Binds push-message records into rows that show the send time, the content and, for audit
 * messages (bizType "1"), a title and the audit icon. The count badge is hidden on every row.
 * refresh rebinds all rows from the adapter's current list.
 */
package app.ui.adapter.misc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.PushJumpModel;

import app.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MessageRecordAdapter extends BaseQuickAdapter<PushJumpModel, BaseViewHolder> {

    public MessageRecordAdapter(Context context, List<PushJumpModel> data) {
        super(R.layout.item_message_record, data);
    }

    /**
     * Calls notifyDataSetChanged, which rebinds every row from the list the adapter already holds.
     */
    public void refresh(String search) {
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, PushJumpModel item) {
        ImageView imgMsg = (ImageView) helper.getView(R.id.img_msg);
        TextView tvMsgNum = (TextView) helper.getView(R.id.tv_msg_num);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvMsgContent = (TextView) helper.getView(R.id.tv_msg_content);

        String sendTime = item.getSendTime();
        if (!StringUtils.isEmpty(sendTime)) {
            // An empty send time clears the date text instead of leaving whatever the view showed
            // before.
            tvDate.setText("" + sendTime);
        } else {
            tvDate.setText("");
        }

        String content = item.getContent();
        if (!StringUtils.isEmpty(content)) {
            tvMsgContent.setText(content);
        }

        String bizType = item.getBizType();
        if (!StringUtils.isEmpty(bizType)) {
            switch (bizType) {
                case "1"://审核消息
                    // The title is getTitle joined onto ""; when that result is empty, the fixed
                    // label 审核消息 (audit message) is used instead.
                    String s = "" + item.getTitle();
                    if (!StringUtils.isEmpty(s)) {
                        tvTitle.setText(s);
                    } else {
                        tvTitle.setText("审核消息");
                    }
                    imgMsg.setImageResource(R.mipmap.msg_audit);
                    break;
                // Other bizType values set no title or icon here.
                default:
                    break;
            }
        }
        // The badge is hidden for every row, whatever the message type.
        tvMsgNum.setVisibility(View.GONE);
    }
}
