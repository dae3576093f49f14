/*
 * Lists plot nodes, each with a name, a plot code, a nested list of its products and an optional
 * selection marker. The public fields showSelect, selectedId and selectMode are shared state read
 * by convert. The two setters change a field and then redraw every row, while selectMode is set
 * only in the constructor. LoadMoreModule lets the host append further pages to the same list.
 */
package app.adapter.plot;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.model.product.ProductDataModel;

import java.util.List;

import app.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @description: 种养节点
 **/
public class PlotAdapter extends BaseQuickAdapter<PlotDataInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * When false, every row's marker is hidden, whatever selectMode is.
     */
    public boolean showSelect = false; //是否显示选择框
    /**
     * In single-select mode, each item's id is compared with this value.
     */
    public String selectedId;//当前选中的节点id
    /**
     * Any value other than 0 or 1 shows the marker but never changes its selected state.
     */
    public int selectMode = 0;//选择模式 0：单选 1；多选
    public Context context;

    /**
     * @param list 节点列表
     */
    public PlotAdapter(Context context, List<PlotDataInfo> list, int selectMode) {
        super(R.layout.item_end_breed, list);
        this.context = context;
        this.selectMode = selectMode;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
        // A full refresh is needed because the flag changes the marker on every row.
        notifyDataSetChanged();
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Redraws all rows so that both the previously chosen row and the newly chosen one update
        // their markers.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, PlotDataInfo item) {
        ImageView rb = helper.getView(R.id.rb_top_right);//选择框
        TextView tv_name = helper.getView(R.id.tv_name);//地块名
        TextView tv_plot_num = helper.getView(R.id.tv_plot_num);//地块编号
        RecyclerView rv_product_list = helper.getView(R.id.rv_product_list);//品种列表
        if (!StringUtils.isEmpty(item.getName())) {
            tv_name.setText(item.getName());
        } else {
            tv_name.setText("");
        }
        if (!StringUtils.isEmpty(item.getPlotCode())) {
            tv_plot_num.setText(item.getPlotCode());
        } else {
            tv_plot_num.setText("");
        }
        if (!StringUtils.isEmpty(item.getPlotCode())) {
            tv_plot_num.setText(item.getPlotCode());
        } else {
            tv_plot_num.setText("");
        }

        if (showSelect) {
            rb.setVisibility(View.VISIBLE);
            switch (selectMode) {
                case 0://单选
                    // With a null or empty id, the marker's selected state is left as it was.
                    if (!StringUtils.isEmpty(selectedId)) {
                        if (selectedId.equals(item.getId())) {
                            rb.setSelected(true);
                        } else {
                            rb.setSelected(false);
                        }
                    }
                    break;
                case 1://多选
                    // Multi-select reads a flag stored on each item, so callers change is_select
                    // on the data and then refresh. A value of 1 means selected, and any other
                    // value means not selected.
                    if (item.getIs_select() == 1) {
                        rb.setSelected(true);
                    } else {
                        rb.setSelected(false);
                    }
                    break;
            }
        } else {
            rb.setVisibility(View.GONE);
        }

        //品种列表
        List<ProductDataModel> productList = item.getProductList();
        // An empty product list clears the previous row's adapter on a recycled view.
        if (!StringUtils.isEmpty(productList)) {
            // A new layout manager and PlotProductAdapter are built on every bind. This makes the
            // nested list show exactly this plot's products.
            rv_product_list.setLayoutManager(new LinearLayoutManager(context));
            PlotProductAdapter plotProductAdapter = new PlotProductAdapter(context, productList);
            rv_product_list.setAdapter(plotProductAdapter);
        } else {
            rv_product_list.setAdapter(null);
        }
    }
}
