/*
 * Binds alarm capture records (EqSmartPoliceModel.DataBean) into item_eq_smart_police rows showing
 * the capture image, the record type as status text, and the capture time. The image view is
 * registered as a child-click view, so the host receives taps on it with the row position. The
 * stored context is passed to the image loader.
 */
package app.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.EqSmartPoliceModel;

import app.image.ImageLoader;
import app.utils.StringUtils;

import java.util.List;

public class SmartPoliceAdapter extends BaseQuickAdapter<EqSmartPoliceModel.DataBean, BaseViewHolder> {

    public Context context;

    public SmartPoliceAdapter(Context context, List<EqSmartPoliceModel.DataBean> list) {
        super(R.layout.item_eq_smart_police, list);
        addChildClickViewIds(R.id.img_police);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, EqSmartPoliceModel.DataBean item) {
        ImageView imgPolice = helper.getView(R.id.img_police);
        TextView tvStatus = helper.getView(R.id.tv_status);
        View viewHint = helper.getView(R.id.cir_hint);
        TextView tvTime = helper.getView(R.id.tv_time);

        String police_url = item.getImg();
        if (!StringUtils.isEmpty(police_url)) {
            // Loads through app.image.ImageLoader.load, a different loader from the app.lunar one
            // used by MonitorListAdapter; nothing is requested for an empty URL.
            ImageLoader.load(context, police_url, imgPolice);
        }
        String tv_state = item.getType();
        // The type string is shown verbatim as the status label, with no mapping to other text.
        if (!StringUtils.isEmpty(tv_state)) {
            tvStatus.setText(tv_state);
        }

        String time = item.getCaptureTime();
        if (!StringUtils.isEmpty(time)) {
            tvTime.setText(time);
        }

        // The hint dot is hidden in every row regardless of the item.
        viewHint.setVisibility(View.GONE);
    }
}
