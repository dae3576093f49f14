/*
 * Binds EquipmentInfo items into item_monitor_list video cards that show the device name over a
 * snapshot loaded from the item's picture URL, with the web view kept hidden. The play area is
 * registered as a child-click view, so the hosting screen receives play taps with the row position
 * through the adapter's child-click listener. The context kept in the constructor is what the
 * image loader receives.
 */
package app.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.EquipmentInfo;

import app.lunar.ImageLoader;
import app.utils.StringUtils;

import java.util.List;

/**
 * 摄像头列表
 */

public class MonitorListAdapter extends BaseQuickAdapter<EquipmentInfo, BaseViewHolder> {

    public Context context;
    public MonitorListAdapter(Context context, List<EquipmentInfo> list) {
        super(R.layout.item_monitor_list, list);
        // Taps on ll_fd_play go to OnItemChildClickListener rather than the row click listener.
        addChildClickViewIds(R.id.ll_fd_play);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, EquipmentInfo item) {
        ImageView imgbg = helper.getView(R.id.img_video_bg);
        WebView webView = helper.getView(R.id.webView);
        ImageView imgPlay = helper.getView(R.id.img_play);
        TextView tvname = helper.getView(R.id.tv_plot_name);
        LinearLayout llPlay = helper.getView(R.id.ll_fd_play);

        item.getNetStatus();
        String deviceName = item.getDeviceName();
        if (!StringUtils.isEmpty(deviceName)) {
            tvname.setText(deviceName);
        } else {
            tvname.setText("");
        }

        // Hidden for every bound row, so the card shows the snapshot image and not web content.
        webView.setVisibility(View.GONE);

        String picUrl = item.getPicUrl();
        // A load is only requested for a non-empty URL, through ImageLoader.loadImageCropped with
        // the stored context.
        if(!StringUtils.isEmpty(picUrl)){
            ImageLoader.loadImageCropped(context, picUrl, imgbg);
        }

        String deviceType = item.getDeviceType();

        if (!StringUtils.isEmpty(deviceType)) {
            switch (deviceType) {
                case "1":

                    break;
                case "2":

                    break;
                case "3":

                    break;
            }
        }

    }
}
