/*
 * Loads a list of image references into picker cells, one image per row. BaseQuickAdapter calls
 * convert for each row it binds, and convert chooses the loader by inspecting the string.
 */
package app.adapter.plot;

import android.widget.ImageView;

import com.brivotix.hnyl.R;

import app.lunar.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PickerImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PickerImageAdapter(List<String> list) {
        super(R.layout.item_detectrion_picker, list);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imgPic = helper.getView(R.id.img_pic);
        // 网络图片与本地图片分别加载
        if (item.contains("http")) {
            ImageLoader.loadAuthImage(getContext(), item, imgPic);
        } else {
            // For items that are not URLs, Glide shows one colour resource while loading and
            // another if the load fails.
            RequestOptions options = new RequestOptions().placeholder(R.color.com_FF555555)
                    .error(R.color.com_FFF5F5F5);
            Glide.with(getContext())
                    .load(item)
                    .apply(options)
                    .into(imgPic);
        }
    }
}
