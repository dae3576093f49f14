/*
 * Ear-tag linking screen: it supplies its layout, sets its title in initView, and handles clicks
 * sent to onViewClicked by AddEarTagActivity_ViewBinding.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;

public class AddEarTagActivity extends BaseActivity{
    /**
     * Public so the binding class can assign and later null these views directly.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView tvOpenBluetooth;
    public LinearLayout llOpenBluetooth;
    public TextView tvBluetoothName;
    public LinearLayout llRfid;
    public TextView tvEarNum;
    public RecyclerView rvBluetoothList;
    public TextView btnComplete;
    public RelativeLayout rlSubmit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ear_tag;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("关联的耳标");
    }


    public void onViewClicked(View v) {
        // A click is acted on only when isFastClick() returns true; otherwise it is ignored.
        if (!isFastClick()) {
            return;
        }

        // Only the back image has a case, which closes the screen.
        switch (v.getId()){
            case R.id.base_back_img:
                finish();
                break;
            default:break;
        }
    }

}
