/*
 * Shows farming work records with a time, a work name, and beneath them either a nested list of
 * linked assets or one line of text. The item's isAssets value picks the branch. "1" shows the
 * asset list through WorkRecordAdapter, and any other non-empty value shows a remark or the
 * product names, depending on the work name. The stored context is used to build the nested layout
 * manager and adapter.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.work.AssetsListModel;
import com.brivotix.hnyl.model.work.WorkDataInfo;

import java.util.List;

import app.farm.adapter.WorkRecordAdapter;
import app.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: 种养记录
 **/
public class FarmRecordAdapter extends BaseQuickAdapter<WorkDataInfo, BaseViewHolder> implements LoadMoreModule {

    public Context context;

    /**
     * 构造函数，传递记录数据
     *
     * @param list 种养记录
     */
    public FarmRecordAdapter(Context context, List<WorkDataInfo> list) {
        super(R.layout.item_farm_record, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WorkDataInfo item) {
        TextView tv_time = helper.getView(R.id.tv_time);//时间
        TextView tv_name = helper.getView(R.id.tv_name);//名称
        LinearLayout ll_breed = helper.getView(R.id.ll_breed);//品种
        TextView tv_operateBy = helper.getView(R.id.tv_operateBy);//品种
        RecyclerView rv_assets = helper.getView(R.id.rv_assets);//关联资产


        // The time is cleared when empty so recycled rows do not show a stale time.
        if (!StringUtils.isEmpty(item.getOperateTime())) {
            tv_time.setText(item.getOperateTime());
        } else {
            tv_time.setText("");
        }

        //设置名字
        String dictWorkName = item.getDictWorkName();
        if (!StringUtils.isEmpty(dictWorkName)) {
            tv_name.setText(dictWorkName);
            switch (dictWorkName) {
                case "种养":

                    break;
                case "收获":

                    break;
            }
        }

        String isAssets = item.getIsAssets();
        // When isAssets is null or empty, neither ll_breed nor rv_assets is touched, so both keep
        // their current visibility.
        if (!StringUtils.isEmpty(isAssets)) {
            // In the asset branch, the breed line is hidden and the list starts hidden. The list
            // is shown only once the asset list proves non-empty.
            if (isAssets.equals("1")) {//有关联资产
                ll_breed.setVisibility(View.GONE);
                rv_assets.setVisibility(View.GONE);
                //关联资产列表
                rv_assets.setLayoutManager(new LinearLayoutManager(context));
                List<AssetsListModel> assetsList = item.getAssetsList();
                if (!StringUtils.isEmpty(assetsList) && assetsList.size() > 0) {
                    rv_assets.setVisibility(View.VISIBLE);
                    WorkRecordAdapter adapter = new WorkRecordAdapter(context, assetsList);
                    rv_assets.setAdapter(adapter);
                } else {
                    rv_assets.setVisibility(View.GONE);
                }
            } else {
                rv_assets.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(dictWorkName)) {
                    switch (dictWorkName) {
                        // These two work names share one branch through fall-through. They show
                        // the remark when there is one and hide the line when there is not.
                        case "种养":
                        case "收获":
                            //种养和收获显示备注
                            String remark = item.getRemark();
                            if (!StringUtils.isEmpty(remark)) {
                                ll_breed.setVisibility(View.VISIBLE);
                                tv_operateBy.setText(remark);
                            } else {
                                ll_breed.setVisibility(View.GONE);
                            }
                            break;
                        // Every other work name lists products, so the line is always visible
                        // here. For product names A and B, the text is the label followed by
                        // StringUtils.join of the list. An empty or null list shows a fixed
                        // placeholder instead.
                        default:
                            //品种列表
                            List<String> productItemNames = item.getProductItemNames();
                            if (!StringUtils.isEmpty(productItemNames) && productItemNames.size() > 0) {
                                ll_breed.setVisibility(View.VISIBLE);
                                tv_operateBy.setText("品种：" + StringUtils.join(productItemNames));
                            } else {
                                ll_breed.setVisibility(View.VISIBLE);
                                tv_operateBy.setText("暂无种养");
                            }
                            break;
                    }

                }
            }

        }

    }
}
