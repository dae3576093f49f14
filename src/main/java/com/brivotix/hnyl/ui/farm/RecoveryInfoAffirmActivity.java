/*
 * Confirms and submits one harvest. initView passes every string extra through value, picks the
 * verb from breedType, builds all labels from that verb, and fixes harvestTime when the screen
 * opens. Confirm parses the quantity with BigDecimal. It rejects empty, unparsable or non-positive
 * input and, when restrictFlag is "1", any amount above remaining. saveHarvest then posts the
 * record with the stored farmId, and success posts refresh events to three lists and closes.
 */
package com.brivotix.hnyl.ui.farm;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.PrefsUtils;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 采收信息确认：records a harvest of one product in breeding. mBundle {productId, productName,
 * harvestUnit, lotNum, restrictFlag, remaining, plotIdList, plotName, breedType, harvestType} as put by
 * VarietyListFragment and the farm home (missing values arrive as the text "null"). With restrictFlag
 * "1" the quantity may not exceed the remaining one.
 */
public class RecoveryInfoAffirmActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView tvProductName;
    public TextView tvPlotName;
    public TextView tvLotNum;
    public TextView tvRemaining;
    public TextView tvNumHint;
    public EditText etHarvestNum;
    public TextView tvUnit;
    public TextView tvHarvestTime;
    public TextView tvConfirm;

    /**
     * Once passed through value, none of these is null or the text "null"; a missing value is "",
     * so labels never show "null".
     */
    public String productId, productName, harvestUnit, lotNum, restrictFlag, remaining, plotIdList, plotName, breedType;
    /**
     * Read with a default of 1 and sent as text.
     */
    public int harvestType;
    /**
     * Taken once in initView; the submitted time is when the screen opened, not when confirm was
     * tapped.
     */
    public String harvestTime;
    /** 采收 / 捕捞 / 捕获, after breedType as in the breeding list. */
    public String verb = "采收";

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_info_affirm;
    }

    @Override
    public void initView() {
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        tvPlotName = (TextView) findViewById(R.id.tv_plot_name);
        tvLotNum = (TextView) findViewById(R.id.tv_lot_num);
        tvRemaining = (TextView) findViewById(R.id.tv_remaining);
        tvNumHint = (TextView) findViewById(R.id.tv_num_hint);
        etHarvestNum = (EditText) findViewById(R.id.et_harvest_num);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        tvHarvestTime = (TextView) findViewById(R.id.tv_harvest_time);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);

        Bundle bundle = getIntent().getBundleExtra("mBundle");
        productId = value(bundle.getString("productId"));
        productName = value(bundle.getString("productName"));
        harvestUnit = value(bundle.getString("harvestUnit"));
        lotNum = value(bundle.getString("lotNum"));
        restrictFlag = value(bundle.getString("restrictFlag"));
        remaining = value(bundle.getString("remaining"));
        plotIdList = value(bundle.getString("plotIdList"));
        plotName = value(bundle.getString("plotName"));
        breedType = value(bundle.getString("breedType"));
        harvestType = bundle.getInt("harvestType", 1);

        // Example: breedType "culture" gives 捕捞, so the title reads 捕捞信息确认. Any other value,
        // including "", keeps 采收.
        if ("culture".equals(breedType)) {
            verb = "捕捞";
        } else if ("livestock".equals(breedType)) {
            verb = "捕获";
        }
        baseTitleTv.setText(verb + "信息确认");
        tvProductName.setText("品种：" + productName);
        tvPlotName.setText("地块：" + plotName);
        tvLotNum.setText("批次号：" + lotNum);
        // The remaining line appears under the same restrictFlag "1" condition that limits the
        // quantity on confirm.
        if ("1".equals(restrictFlag)) {
            tvRemaining.setVisibility(View.VISIBLE);
            tvRemaining.setText("剩余数量：" + remaining + harvestUnit);
        } else {
            tvRemaining.setVisibility(View.GONE);
        }
        tvNumHint.setText(verb + "数量：");
        etHarvestNum.setHint("请输入" + verb + "数量");
        tvUnit.setText(harvestUnit);
        harvestTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        tvHarvestTime.setText(verb + "时间：" + harvestTime);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        baseBackImg.setOnClickListener(listener);
        tvConfirm.setOnClickListener(listener);
    }

    /** The senders put ""+x, so a missing value is the text "null". */
    public static String value(String s) {
        // Example: a sender's "" + null arrives as "null" and becomes "", while "12.5" is kept as
        // it is.
        return StringUtils.isEmpty(s) || "null".equals(s) ? "" : s;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_confirm:
                if (!isFastClick()) {
                    return;
                }
                String num = etHarvestNum.getText().toString().trim();
                if (StringUtils.isEmpty(num)) {
                    ToastUtils.show("请输入" + verb + "数量");
                    return;
                }
                BigDecimal harvestNum;
                try {
                    // BigDecimal keeps the typed decimal exactly, so the comparison with remaining
                    // and the text that is sent avoid binary rounding.
                    harvestNum = new BigDecimal(num);
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as "1.2.3", becomes zero and is then rejected
                    // by the positive check below.
                    harvestNum = BigDecimal.ZERO;
                }
                // Zero and negative amounts are refused; "0.00" also has signum 0.
                if (harvestNum.signum() <= 0) {
                    ToastUtils.show("请输入正确的" + verb + "数量");
                    return;
                }
                // Example: with restrictFlag "1" and remaining "10", input "10" passes (compareTo
                // gives 0) and "10.5" is refused. compareTo ignores scale, so "10.0" counts as
                // equal to "10". When remaining is empty, no limit applies.
                if ("1".equals(restrictFlag) && !StringUtils.isEmpty(remaining)
                        && harvestNum.compareTo(new BigDecimal(remaining)) > 0) {
                    ToastUtils.show(verb + "数量不能大于剩余数量");
                    return;
                }
                // toPlainString avoids exponent notation: input "1E+2" is sent as "100".
                saveHarvest(harvestNum.toPlainString());
                break;
        }
    }

    /** 提交采收 */
    public final void saveHarvest(String harvestNum) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // farmId comes from the preferences that SourceFragment writes; a missing value is sent as
        // "null".
        map.put("farmId", "" + PrefsUtils.getString(activity, "farmId"));
        map.put("productId", productId);
        // The plotIdList extra is passed through unchanged as the single "plotId" value.
        map.put("plotId", plotIdList);
        map.put("lotNum", lotNum);
        map.put("harvestNum", harvestNum);
        map.put("unit", harvestUnit);
        map.put("harvestType", "" + harvestType);
        map.put("harvestTime", harvestTime);
        HttpRequest.create(1, HttpMethod.Json, "https://api.agri.example/prod-api/mobile/harvest", BaseDataModel.class)
                .putJsonParams(gson.toJson(map))
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // This screen sends only one request, so any success is the harvest answer and needs no id
        // check.
        hideLoading();
        if (!result.success) {
            return;
        }
        ToastUtils.show("操作成功");
        // The home screen, breeding list and harvest records all show harvest-dependent data, so
        // each is told to reload.
        EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
        EventBus.getDefault().post(new CommonEvent("VarietyListFragment_refresh"));
        EventBus.getDefault().post(new CommonEvent("HarvestRecordFragment_refresh"));
        finish();
    }
}
