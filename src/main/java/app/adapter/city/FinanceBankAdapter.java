/*
 * Shows bank loan products as rows with the product logo, short bank name and interest rate,
 * appending a percent sign to the rate. The stored context is used for image loading. Each field
 * is written only when non-empty, so an empty value keeps the view's earlier content.
 */
package app.adapter.city;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.city.BankDataInfo;

import java.util.List;

import app.image.ImageLoader;
import app.utils.StringUtils;

public class FinanceBankAdapter extends BaseQuickAdapter<BankDataInfo, BaseViewHolder> {
    public Context context;

    public FinanceBankAdapter(Context context, List<BankDataInfo> data) {
        super(R.layout.item_finance_bank_list, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BankDataInfo item) {
        ImageView img_info = helper.getView(R.id.img_info);
        TextView tv_bank_name = helper.getView(R.id.tv_bank_name);
        TextView tv_min_rate_num = helper.getView(R.id.tv_min_rate_num);

        String productLogo = item.getProductLogo();
        if (!StringUtils.isEmpty(productLogo))
            ImageLoader.load(context, productLogo, img_info);

        String bankName = item.getBankName();
        if (!StringUtils.isEmpty(bankName))
            tv_bank_name.setText(bankName);

        String interestRate = item.getInterestRate();
        // The rate is shown as given plus "%", e.g. "4.35" displays as "4.35%".
        if (!StringUtils.isEmpty(interestRate))
            tv_min_rate_num.setText(interestRate + "%");
    }
}
