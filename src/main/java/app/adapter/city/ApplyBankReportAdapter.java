/*
 * Binds application-progress rows: each ApplyBankReportInfo carries a BankDataInfo product whose
 * logo and full name are shown, then a status label and colour chosen from one of two code sets
 * depending on the short bank name, then the opinion remark and creation time. The tv_look_report
 * view is registered for child clicks so the host can react to the report button. The stored
 * context loads images and resolves colours.
 */
package app.adapter.city;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.city.ApplyBankReportInfo;
import com.brivotix.hnyl.model.city.BankDataInfo;

import java.util.List;

import app.image.ImageLoader;
import app.utils.StringUtils;

public class ApplyBankReportAdapter extends BaseQuickAdapter<ApplyBankReportInfo, BaseViewHolder> {
    /**
     * Used for ImageLoader.load and for resolving status colours through getResources.
     */
    public Context context;

    public ApplyBankReportAdapter(Context context, List<ApplyBankReportInfo> data) {
        super(R.layout.item_application_progress, data);
        addChildClickViewIds(R.id.tv_look_report);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyBankReportInfo item) {
        ImageView img_info = helper.getView(R.id.img_info);
        TextView tv_bank_name = helper.getView(R.id.tv_bank_name);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_remark = helper.getView(R.id.tv_remark);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_look_report = helper.getView(R.id.tv_look_report);

        BankDataInfo bankDataInfo = item.getProduct();
        // Logo, name and status all hang on the product; with no product the status view keeps
        // whatever it already held.
        if (!StringUtils.isEmpty(bankDataInfo)) {
            String productLogo = bankDataInfo.getProductLogo();
            if (!StringUtils.isEmpty(productLogo))
                ImageLoader.load(context, productLogo, img_info);

            String bankFullName = bankDataInfo.getBankFullName();
            if (!StringUtils.isEmpty(bankFullName))
                tv_bank_name.setText(bankFullName);
            
            // The short bank name, not the full name shown above, selects which status field is
            // read.
            String bankName = bankDataInfo.getBankName();
            if (!StringUtils.isEmpty(bankName)) {
                switch (bankName) {
                    // Only this exact bank-name literal reads getStatus with five codes; every
                    // other name falls to the default branch and reads getFirstStatus instead.
                    case "邮储银行":
                        String status = item.getStatus();
                        if (!StringUtils.isEmpty(status)) {
                            // Codes "0" (in progress) and "1" (submitted) are orange, "2" (credit
                            // granted) green, "3" (activation failed) and "4" (expired) red; any
                            // other code changes neither text nor colour.
                            switch (status) {
                                case "0":
                                    tv_status.setText("申请中");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_FF9500));
                                    break;
                                case "1":
                                    tv_status.setText("已提交");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_FF9500));
                                    break;
                                case "2":
                                    tv_status.setText("已授信");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_00bb00));
                                    break;
                                case "3":
                                    tv_status.setText("激活失败");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_ff0000));
                                    break;
                                case "4":
                                    tv_status.setText("已失效");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_ff0000));
                                    break;
                            }
                        }
                        break;
                    default:
                        String firstStatus = item.getFirstStatus();
                        if (!StringUtils.isEmpty(firstStatus)) {
                            // First-review codes: "1" (passed) is green, "2" (rejected) and "3"
                            // (in progress) are orange.
                            switch (firstStatus) {
                                case "1":
                                    tv_status.setText("初审通过");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_00bb00));
                                    break;
                                case "2":
                                    tv_status.setText("初审不通过");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_FF9500));
                                    break;
                                case "3":
                                    tv_status.setText("申请中");
                                    tv_status.setTextColor(context.getResources().getColor(R.color.color_FF9500));
                                    break;
                                // Blanks the text but leaves the colour from the previous binding
                                // in place.
                                default:
                                    tv_status.setText("");
                                    break;
                            }
                        }
                        break;
                }
            }
        }

        // Unlike the other fields, an empty opinion is replaced with a "no data" placeholder, so
        // the remark always receives fresh text.
        String opinion = item.getOpinion();
        if (!StringUtils.isEmpty(opinion))
            tv_remark.setText(opinion);
        else 
            tv_remark.setText("暂无数据");

        String createTime = item.getCreateTime();
        // An empty creation time leaves tv_time as it was.
        if (!StringUtils.isEmpty(createTime))
            tv_time.setText(createTime);


    }
}
