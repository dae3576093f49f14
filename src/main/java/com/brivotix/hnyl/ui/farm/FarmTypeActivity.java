/*
 * Records one farm operation on a plot. The operation types load from the dictionary endpoint as
 * request 1 into a four-column grid, and the tapped type is highlighted. The operate time is set
 * once, when the screen opens. Confirm requires a selected type; saveWork then posts the plot,
 * type id and name, time and remark as request 2, and success posts "FarmRecordFragment_refresh"
 * and closes.
 */
package com.brivotix.hnyl.ui.farm;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.work.DictWorkModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 农事操作：为一个地块选择农事类型并记录一次作业。mBundle {plotId, farmType} (1 from the farm home's
 * plot card, 2 from the plot's farm-work records); after saving, the records reload.
 */
public class FarmTypeActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public RecyclerView rvWorkType;
    public TextView tvOperateTime;
    public EditText etRemark;
    public TextView tvConfirm;

    public String plotId;
    /**
     * Read with a default of 2 when the extra has no value for it.
     */
    public int farmType;
    /**
     * Set once in initView as local time in "yyyy-MM-dd HH:mm:ss". A screen left open still
     * submits the time it was opened, not the time of confirm.
     */
    public String operateTime;
    /**
     * Stays null until a type is tapped. The grid compares it by reference, so only the exact
     * object held here is drawn as selected.
     */
    public DictWorkModel.DataBean selectedType;
    public BaseQuickAdapter<DictWorkModel.DataBean, BaseViewHolder> typeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_type;
    }

    @Override
    public void initView() {
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        rvWorkType = (RecyclerView) findViewById(R.id.rv_work_type);
        tvOperateTime = (TextView) findViewById(R.id.tv_operate_time);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        baseTitleTv.setText("农事操作");

        Bundle bundle = getIntent().getBundleExtra("mBundle");
        plotId = bundle.getString("plotId");
        farmType = bundle.getInt("farmType", 2);
        operateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        tvOperateTime.setText(operateTime);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        baseBackImg.setOnClickListener(listener);
        tvConfirm.setOnClickListener(listener);

        typeAdapter = new BaseQuickAdapter<DictWorkModel.DataBean, BaseViewHolder>(R.layout.item_species_tag, null) {
            @Override
            public void convert(BaseViewHolder helper, DictWorkModel.DataBean item) {
                TextView tvTag = helper.getView(R.id.tv_tag);
                tvTag.setText(item.getName());
                // Uses == rather than equals. If setNewInstance loads new objects, no row shows
                // color_1ECD99 even though selectedType still holds the old object.
                tvTag.setTextColor(getResources().getColor(item == selectedType ? R.color.color_1ECD99 : R.color.color_3));
            }
        };
        rvWorkType.setLayoutManager(new GridLayoutManager(activity, 4));
        rvWorkType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedType = typeAdapter.getData().get(position);
                // Redraws the whole grid because the previously highlighted row is not tracked.
                typeAdapter.notifyDataSetChanged();
            }
        });
        loadTypes();
    }

    /** 农事类型 */
    public final void loadTypes() {
        // The type list is fetched without a loading view. If it fails, the grid stays empty and
        // confirm cannot pass the type check.
        HttpRequest.create(1, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/dictWork/listAll", DictWorkModel.class)
                .execute(this);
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
                // Without a type there is nothing to send as dictWorkId and dictWorkName.
                if (selectedType == null) {
                    ToastUtils.show("请选择农事类型");
                    return;
                }
                saveWork();
                break;
        }
    }

    /** 提交农事记录 */
    public final void saveWork() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // A missing plotId extra is sent as the text "null".
        map.put("plotId", "" + plotId);
        map.put("dictWorkId", selectedType.getId());
        map.put("dictWorkName", selectedType.getName());
        map.put("operateTime", operateTime);
        // The remark is optional: it is trimmed and sent even when empty.
        map.put("remark", etRemark.getText().toString().trim());
        HttpRequest.create(2, HttpMethod.Json, "https://api.agri.example/prod-api/mobile/work", BaseDataModel.class)
                .putJsonParams(gson.toJson(map))
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        if (!result.success) {
            return;
        }
        switch ((Integer) result.requestId) {
            case 1:
                DictWorkModel model = (DictWorkModel) result.data;
                List<DictWorkModel.DataBean> types = model.getData();
                // Only a list that StringUtils.isEmpty does not judge empty replaces the grid
                // contents; otherwise the grid keeps what it had.
                if (!StringUtils.isEmpty(types)) {
                    typeAdapter.setNewInstance(types);
                }
                break;
            case 2:
                ToastUtils.show("提交成功");
                // Tells the plot's farm-record list to reload so the new operation appears.
                EventBus.getDefault().post(new CommonEvent("FarmRecordFragment_refresh"));
                finish();
                break;
        }
    }
}
