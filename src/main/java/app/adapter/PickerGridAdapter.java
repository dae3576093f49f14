/*
 * Renders a grid of picked images where each entry is the literal "ADD" placeholder, a string
 * containing "http" loaded through ImageLoader.loadAuthImage, or any other path loaded directly
 * with Glide. The deletable flag decides whether a delete icon appears on every non-placeholder
 * cell, and taps on that icon arrive as child clicks.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;

import java.util.List;

import app.lunar.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PickerGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Public and writable directly, but only setDeletable also rebinds the rows.
     */
    public boolean deletable = false;

    public PickerGridAdapter(List<String> data) {
        super(R.layout.item_grid_picker2, data);
        addChildClickViewIds(R.id.img_delete);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        // A full rebind is needed because each delete icon's visibility is decided only inside
        // convert.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, String data) {
        ImageView ivImage = helper.getView(R.id.img_select);
        ImageView img_delete = helper.getView(R.id.img_delete);
        // The "ADD" sentinel shows the add icon, and its delete icon stays hidden whatever
        // deletable is.
        if(data.equals("ADD")){
            ivImage.setImageResource(R.mipmap.add_img);
            img_delete.setVisibility(View.GONE);
        }else if (data.contains("http")){
            ImageLoader.loadAuthImage(getContext(),data,ivImage);
        }else {
            // Local paths get a dark placeholder while loading and a light colour if loading
            // fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.com_FF555555)
                    .error(R.color.com_FFF5F5F5);
            Glide.with(getContext()).load(data).apply(options).into(ivImage);
        }

        // With deletable true, ["a.jpg","ADD"] shows the delete icon on the first cell only; with
        // deletable false no cell shows it.
        if (deletable) {
            if(data.equals("ADD")){
                img_delete.setVisibility(View.GONE);
            }else {
                img_delete.setVisibility(View.VISIBLE);
            }
        } else {
            img_delete.setVisibility(View.GONE);
        }
    }

}
