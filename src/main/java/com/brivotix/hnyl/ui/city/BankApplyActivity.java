/*
 * Collects an application for a report on one bank product. The product arrives as the
 * "bankDataInfo" extra, the area, name and phone are prefilled from stored preferences, and eight
 * switches choose which categories of data go into the report. The boolean fields are the state
 * shared by initView, onViewClicked and submitReport; each switch only mirrors its flag. Tapping
 * the report view checks that name and phone are filled in, then submitReport sends them with the
 * product id and every flag as "1" or "0" in a JSON PUT with request id 1. On success, onResponse
 * matches that id and opens ReportActivity with the returned ApplyBankReportInfo.
 */
package com.brivotix.hnyl.ui.city;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.city.ApplyBankReportInfo;
import com.brivotix.hnyl.model.city.ApplyBankReportModel;
import com.brivotix.hnyl.model.city.BankDataInfo;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.PrefsUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import java.util.HashMap;

/**
 * The public view fields are assigned by BankApplyActivity_ViewBinding and set back to null by its
 * unbind, so they must not be used after unbinding.
 */
public class BankApplyActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView baseRightBtn;

    public ImageView imgTop;
    public TextView tvArea;
    public EditText etName;
    public EditText etInputPhone;
    public EaseSwitchButton firmSwitchBtn;
    public EaseSwitchButton landSwitchBtn;
    public EaseSwitchButton breedingSwitchBtn;
    public EaseSwitchButton historySwitchBtn;
    public EaseSwitchButton purchaseSwitchBtn;
    public EaseSwitchButton useSwitchBtn;
    public EaseSwitchButton dealSwitchBtn;
    public EaseSwitchButton iotSwitchBtn;
    public TextView tvPreview;
    public TextView tvReport;

    /**
     * Null when the starting intent has no "bankDataInfo" extra, and then tapping the report view
     * does nothing. submitReport reads its id as the productId.
     */
    public BankDataInfo bankDataInfo;

    /**
     * The first two flags start true and the rest false; initView and the click handler keep each
     * switch in step with its flag.
     */
    public boolean corpFlag = true;// 是否导入农企信息
    public boolean plotFlag = true;// 是否导入农地信息
    public boolean productFlag = false;// 是否导入生产情况信息
    public boolean creditFlag = false;// 是否导入历史资信情况信息
    public boolean pesticidePurchaseFlag = false;//是否导入农药采购信息
    public boolean pesticideUsedFlag = false;//是否导入农药使用情况信息
    public boolean tradingFlag = false;// 是否导入交易管理情况信息
    public boolean deviceFlag = false;// 是否导入物联网感知设备信息

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_apply;
    }

    @Override
    public void initView() {
        // getSerializableExtra returns null when the extra is missing, so the title is replaced
        // only when both the product and its full name pass the StringUtils emptiness checks.
        bankDataInfo = (BankDataInfo) getIntent().getSerializableExtra("bankDataInfo");
        if (!StringUtils.isEmpty(bankDataInfo)) {
            String bankFullName = bankDataInfo.getBankFullName();
            if (!StringUtils.isEmpty(bankFullName)) {
                baseTitleTv.setText(bankFullName);
            }
        }

        // 地区
        String cityName = PrefsUtils.getString(activity, "city_name");
        if (!StringUtils.isEmpty(cityName)) {
            tvArea.setText(cityName);
        }

        // Both reads default to "", so a missing cached value leaves the field empty and never
        // puts null into it.
        String phone = cacheHelper.getString("PHONE_NUM", "");
        String userName = cacheHelper.getString("user_name", "");
        if (!StringUtils.isEmpty(userName)) {
            etName.setText(userName);
        }
        if (!StringUtils.isEmpty(phone)) {
            etInputPhone.setText(phone);
        }

        // Each switch is set from its flag so the screen starts out matching the values that will
        // be submitted. With the defaults, firm and land start open and the other six start
        // closed.
        if (corpFlag) {
            firmSwitchBtn.openSwitch();
        } else {
            firmSwitchBtn.closeSwitch();
        }

        if (plotFlag) {
            landSwitchBtn.openSwitch();
        } else {
            landSwitchBtn.closeSwitch();
        }

        if (productFlag) {
            breedingSwitchBtn.openSwitch();
        } else {
            breedingSwitchBtn.closeSwitch();
        }

        if (creditFlag) {
            historySwitchBtn.openSwitch();
        } else {
            historySwitchBtn.closeSwitch();
        }

        if (pesticidePurchaseFlag) {
            purchaseSwitchBtn.openSwitch();
        } else {
            purchaseSwitchBtn.closeSwitch();
        }

        if (pesticideUsedFlag) {
            useSwitchBtn.openSwitch();
        } else {
            useSwitchBtn.closeSwitch();
        }

        if (tradingFlag) {
            dealSwitchBtn.openSwitch();
        } else {
            dealSwitchBtn.closeSwitch();
        }

        if (deviceFlag) {
            iotSwitchBtn.openSwitch();
        } else {
            iotSwitchBtn.closeSwitch();
        }
    }

    /**
     * Click entry point for every view that BankApplyActivity_ViewBinding wires up, dispatched on
     * the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            // The firm and land switches can only be turned on: every click sets the flag to true
            // and opens the switch. As a result corpFlag and plotFlag are always sent as "1".
            case R.id.firm_switch_btn:
                corpFlag = true;
                firmSwitchBtn.openSwitch();
                break;
            case R.id.land_switch_btn:
                plotFlag = true;
                landSwitchBtn.openSwitch();
                break;
            // The other six switches toggle. The flag flips and the switch follows it: false goes
            // to true and opens, and the next click goes back to false and closes.
            case R.id.breeding_switch_btn:
                if (productFlag) {
                    productFlag = false;
                    breedingSwitchBtn.closeSwitch();
                } else {
                    productFlag = true;
                    breedingSwitchBtn.openSwitch();
                }
                break;
            case R.id.history_switch_btn:
                if (creditFlag) {
                    creditFlag = false;
                    historySwitchBtn.closeSwitch();
                } else {
                    creditFlag = true;
                    historySwitchBtn.openSwitch();
                }
                break;
            case R.id.agricultural_purchase_switch_btn:
                if (pesticidePurchaseFlag) {
                    pesticidePurchaseFlag = false;
                    purchaseSwitchBtn.closeSwitch();
                } else {
                    pesticidePurchaseFlag = true;
                    purchaseSwitchBtn.openSwitch();
                }
                break;
            case R.id.agricultural_use_switch_btn:
                if (pesticideUsedFlag) {
                    pesticideUsedFlag = false;
                    useSwitchBtn.closeSwitch();
                } else {
                    pesticideUsedFlag = true;
                    useSwitchBtn.openSwitch();
                }
                break;
            case R.id.deal_switch_btn:
                if (tradingFlag) {
                    tradingFlag = false;
                    dealSwitchBtn.closeSwitch();
                } else {
                    tradingFlag = true;
                    dealSwitchBtn.openSwitch();
                }
                break;
            case R.id.iot_switch_btn:
                if (deviceFlag) {
                    deviceFlag = false;
                    iotSwitchBtn.closeSwitch();
                } else {
                    deviceFlag = true;
                    iotSwitchBtn.openSwitch();
                }
                break;
            case R.id.tv_report:
                // Every space is stripped, not just the ends, so " 138 1234 5678 " becomes
                // "13812345678". A field that holds only spaces therefore counts as empty and
                // triggers the toast.
                String name = etName.getText().toString().trim().replace(" ", "");
                String phone = etInputPhone.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                // Without a product there is no id to submit, so the click silently returns;
                // submitReport dereferences bankDataInfo without any check of its own.
                if (StringUtils.isEmpty(bankDataInfo)) {
                    return;
                }
                submitReport();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the two text fields again and strips spaces the same way as the click handler. It
     * relies on the caller having already checked that bankDataInfo is not empty.
     */
    public final void submitReport() {
        String name = etName.getText().toString().trim().replace(" ", "");
        String phone = etInputPhone.getText().toString().trim().replace(" ", "");

        HashMap<String, String> params = new HashMap<>();
        // Concatenating with "" turns each value, including the id of whatever type getId returns,
        // into a String to match the map's value type.
        params.put("applyName", "" + name);
        params.put("phone", "" + phone);
        params.put("productId", "" + bankDataInfo.getId());
        // Every one of the eight flags is written as "1" for true or "0" for false, so the request
        // body always carries all eight keys.
        if (corpFlag) {
            params.put("corpFlag", "1");
        } else {
            params.put("corpFlag", "0");
        }

        if (plotFlag) {
            params.put("plotFlag", "1");
        } else {
            params.put("plotFlag", "0");
        }

        if (productFlag) {
            params.put("productFlag", "1");
        } else {
            params.put("productFlag", "0");
        }

        if (tradingFlag) {
            params.put("tradingFlag", "1");
        } else {
            params.put("tradingFlag", "0");
        }

        if (deviceFlag) {
            params.put("deviceFlag", "1");
        } else {
            params.put("deviceFlag", "0");
        }

        if (creditFlag) {
            params.put("creditFlag", "1");
        } else {
            params.put("creditFlag", "0");
        }

        if (pesticidePurchaseFlag) {
            params.put("pesticidePurchaseFlag", "1");
        } else {
            params.put("pesticidePurchaseFlag", "0");
        }

        if (pesticideUsedFlag) {
            params.put("pesticideUsedFlag", "1");
        } else {
            params.put("pesticideUsedFlag", "0");
        }

        // Request id 1 is the value onResponse switches on. The body is the map serialized by
        // gson, a flat JSON object of string values such as {"corpFlag":"1","plotFlag":"1",...}.
        HttpRequest.create(1, HttpMethod.Put,
                "https://api.farmfinance.example/prod-api/mobile/apply-second/generateReport", ApplyBankReportModel.class)
                .isBindToLifecycle(false)
                .putJsonParams(gson.toJson(params))
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // The loading indicator is hidden before any checks, so it also goes away when the request
        // fails.
        hideLoading();
        int what = (Integer) result.requestId;
        // A failed request returns with no message to the user.
        if (!result.success) {
            return;
        }
        switch (what) {
            case 1:
                ApplyBankReportModel applyBankReportModel = (ApplyBankReportModel) result.data;
                if (StringUtils.isEmpty(applyBankReportModel)) {
                    return;
                } else {
                    // ReportActivity is started only when both the model and its data pass the
                    // emptiness checks. Otherwise the screen stays as it is.
                    ApplyBankReportInfo applyBankReportInfo = applyBankReportModel.getData();
                    if (!StringUtils.isEmpty(applyBankReportInfo)) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ReportActivity.class);
                        intent.putExtra("applyBankReportInfo", applyBankReportInfo);
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
