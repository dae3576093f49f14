/*
 * Shows one bank application report passed in through the launching Intent and opens its related
 * link or PDF on request. initView reads an ApplyBankReportInfo from the "applyBankReportInfo"
 * extra. It fills the title, status, remark and time views, and shows or hides the bottom bar from
 * the product's jump type. The view fields it writes must already be set by
 * ReportActivity_ViewBinding, which also sends clicks on the back image, the look text and the
 * download text to onViewClicked. The report is kept in reportInfo so the click handler reads the
 * same data the screen shows.
 */
package com.brivotix.hnyl.ui.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.city.ApplyBankReportInfo;
import com.brivotix.hnyl.model.city.BankDataInfo;
import com.brivotix.hnyl.ui.CommonWebViewActivity;

import app.navigation.ActivityLauncher;
import app.utils.StringUtils;

//申请报告
public class ReportActivity extends BaseActivity {


    /**
     * View references set by ReportActivity_ViewBinding from the activity_report layout and set
     * back to null by its unbind. They are public so the binding class can assign them directly.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView baseRightBtn;
    public TextView tvStatus;
    public TextView tv_remark;
    public TextView tvTime;
    public ImageView imgFileType;
    public TextView tvFileName;
    public TextView tvLook;
    public TextView tvDownFile;
    public LinearLayout llBottom;

    /**
     * Set in initView from the Intent extra and read again by onViewClicked for the link and file
     * URLs. It is null when the extra was not supplied.
     */
    public ApplyBankReportInfo reportInfo;

    /**
     * ReportActivity_ViewBinding looks up its ids in this layout, and each one it requires must
     * exist there or the binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        // The cast requires the sender to store an ApplyBankReportInfo under this exact key. Any
        // other Serializable type throws ClassCastException here.
        reportInfo = (ApplyBankReportInfo) getIntent().getSerializableExtra("applyBankReportInfo");
        if (!StringUtils.isEmpty(reportInfo)) {
            BankDataInfo product = reportInfo.getProduct();
            if (!StringUtils.isEmpty(product)) {
                String bankFullName = product.getBankFullName();
                if (!StringUtils.isEmpty(bankFullName)) {
                    baseTitleTv.setText(bankFullName);
                }
                String jumpType = product.getJumpType();
                // The bottom bar is hidden when the jump type is empty or the literal "NONE". Any
                // other non-empty value shows it.
                if (StringUtils.isEmpty(jumpType) || jumpType.equals("NONE")) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
                String bankName = product.getBankName();
                if (!StringUtils.isEmpty(bankName)) {
                    // The status source depends on the bank name. The single named case reads
                    // status with codes "0" to "4", and every other bank reads firstStatus with
                    // codes "1" to "3".
                    switch (bankName) {
                        case "邮储银行":
                            String status = reportInfo.getStatus();
                            if (!StringUtils.isEmpty(status)) {
                                // Codes "0" and "1" use color_FF9500, "2" uses color_00bb00, and
                                // "3" and "4" use color_ff0000. An unlisted code leaves tvStatus
                                // as the layout set it, unlike the default branch below, which
                                // clears the text.
                                switch (status) {
                                    case "0":
                                        tvStatus.setText("申请中");
                                        tvStatus.setTextColor(activity.getResources().getColor(R.color.color_FF9500));
                                        break;
                                    case "1":
                                        tvStatus.setText("已提交");
                                        tvStatus.setTextColor(activity.getResources().getColor(R.color.color_FF9500));
                                        break;
                                    case "2":
                                        tvStatus.setText("已授信");
                                        tvStatus.setTextColor(activity.getResources().getColor(R.color.color_00bb00));
                                        break;
                                    case "3":
                                        tvStatus.setText("激活失败");
                                        tvStatus.setTextColor(activity.getResources().getColor(R.color.color_ff0000));
                                        break;
                                    case "4":
                                        tvStatus.setText("已失效");
                                        tvStatus.setTextColor(activity.getResources().getColor(R.color.color_ff0000));
                                        break;
                                }
                            }
                            break;
                        default:
                            String firstStatus = reportInfo.getFirstStatus();
                            if (!StringUtils.isEmpty(firstStatus)) {
                                // For example, firstStatus "2" gives the second label in
                                // color_FF9500, while "5" empties the text but keeps the current
                                // color.
                                switch (firstStatus) {
                                    case "1":
                                        tvStatus.setText("初审通过");
                                        tvStatus.setTextColor(activity.getResources().getColor(R.color.color_00bb00));
                                        break;
                                    case "2":
                                        tvStatus.setText("初审不通过");
                                        tvStatus.setTextColor(activity.getResources().getColor(R.color.color_FF9500));
                                        break;
                                    case "3":
                                        tvStatus.setText("申请中");
                                        tvStatus.setTextColor(activity.getResources().getColor(R.color.color_FF9500));
                                        break;
                                    default:
                                        tvStatus.setText("");
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
            String opinion = reportInfo.getOpinion();
            // The remark is cleared when the opinion is empty, but below, the time view keeps its
            // layout text when createTime is empty.
            if (!StringUtils.isEmpty(opinion)) {
                tv_remark.setText(opinion);
            } else {
                tv_remark.setText("");
            }
            String createTime = reportInfo.getCreateTime();
            if (!StringUtils.isEmpty(createTime)) {
                tvTime.setText(createTime);
            }
        }
    }

    public void onViewClicked(View view) {
        // Only the three views whose listeners ReportActivity_ViewBinding registers send clicks
        // here. Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_down_file:
                if (!StringUtils.isEmpty(reportInfo)) {
                    BankDataInfo product = reportInfo.getProduct();
                    if (!StringUtils.isEmpty(product)) {
                        String jumpType = product.getJumpType();
                        if (!StringUtils.isEmpty(jumpType)) {
                            // the jump type is not handled here
                        }
                        // The link opens in CommonWebViewActivity with an empty title. Nothing
                        // happens when the report, its product or its jumpUrl is empty.
                        String jumpUrl = product.getJumpUrl();
                        if (!StringUtils.isEmpty(jumpUrl)) {
                            Intent intent = new Intent();
                            intent.setClass(activity, CommonWebViewActivity.class);
                            intent.putExtra("webTitle", "");
                            intent.putExtra("webViewUrl", jumpUrl);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.tv_look:
                if (!StringUtils.isEmpty(reportInfo)) {
                    String fileUrl = reportInfo.getFileUrl();
                    if (!StringUtils.isEmpty(fileUrl)) {
                        // Only URLs ending exactly in ".pdf" open in CheckContractPDFActivity,
                        // passed under the "pdfUrl" key. For example, "report.PDF" or a URL with a
                        // query after the extension is ignored.
                        if (fileUrl.endsWith(".pdf")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pdfUrl", fileUrl);
                            ActivityLauncher.startActivityWithExtras(activity, CheckContractPDFActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }
}
