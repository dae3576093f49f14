/*
 * Lists the user's application records for the area code saved in preferences and opens the report
 * for a chosen record. initView attaches an empty adapter, sends the list request (type 1) and
 * then registers the row listener. Tapping tv_look_report in a row requests that record's details
 * by id (type 2), and onResponse starts ReportActivity with the returned info. Both requests use
 * this activity as listener, are set with isBindToLifecycle(false), and are told apart by
 * requestId.
 */
package com.brivotix.hnyl.ui.city;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.city.ApplicationProgressModel;
import com.brivotix.hnyl.model.city.ApplyBankReportInfo;
import com.brivotix.hnyl.model.city.ApplyBankReportModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.adapter.city.ApplyBankReportAdapter;
import app.data.request.HttpMethod;
import app.utils.StringUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.PrefsUtils;

import java.util.HashMap;
import java.util.List;

public class ApplicationProgressActivity extends BaseActivity implements ResponseListener {

    public View statusBar;
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public LinearLayout ll_progress;
    public TextView tv_no_progress;
    public RecyclerView rvBank;


    /**
     * Created in initView; every later use assumes initView has already run.
     */
    public ApplyBankReportAdapter adapter;
    public String areaCode;

    /**
     * Static forwarder that gives code outside the instance, such as the row listener, access to
     * the adapter.
     */
    public static ApplyBankReportAdapter getAdapter(ApplicationProgressActivity applicationProgressActivity) {
        return applicationProgressActivity.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_progress;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("申请进度");
        // areaCode + "" in the requests turns a missing value into the text "null" rather than
        // failing.
        areaCode = PrefsUtils.getString3(activity, "city_code");
        rvBank.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ApplyBankReportAdapter(activity, null);

        // The adapter is attached before loadProgressList, because case 1 of onResponse writes
        // into it.
        rvBank.setAdapter(adapter);
        loadProgressList();
        setItemListener();
    }

    /**
     * Only the back image has a click handler; any other id does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.base_back_img) {
            finish();
        }
    }

    public final void loadProgressList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("areaCode", areaCode + "");
        // Type 1 marks the list response in onResponse.
        HttpRequest.create(1,
                HttpMethod.Get,
                "https://api.example/prod-api/mobile/apply-second/applyRecord",
                ApplicationProgressModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    public final void setItemListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_look_report) {
                    // position indexes the adapter's data, and a null row or an empty id returns
                    // without sending a request.
                    ApplyBankReportInfo applyBankReportInfo = ((ApplyBankReportInfo) (getAdapter(ApplicationProgressActivity.this).getData().get(position)));
                    if (StringUtils.isEmpty(applyBankReportInfo)) return;
                    String applyId = applyBankReportInfo.getId();
                    if (StringUtils.isEmpty(applyId)) return;
                    //跳转审批报告
                    loadApplyInfo(applyId);
                }
            }
        });
    }

    /**
     * Static forwarder that lets other code start the detail request for a given id.
     */
    public static void requestApplyInfo(ApplicationProgressActivity applicationProgressActivity, String applyId) {
        applicationProgressActivity.loadApplyInfo(applyId);
    }

    /**
     * Request type 2 carries the id in the URL's query string; its result is handled in case 2 of
     * onResponse.
     */
    public final void loadApplyInfo(String applyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("areaCode", areaCode + "");
        HttpRequest.create(2,
                HttpMethod.Get,
                "https://api.example/prod-api/mobile/apply-second/getApplyInfo/?id=" + applyId,
                ApplyBankReportModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }


    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        // result.requestId is unboxed before the success check, so it must be an Integer. A failed
        // request of either type only hides the loading view.
        int type = (int) result.requestId;
        if (!result.success) return;
        switch (type) {
            case 1://申请进度
                ApplicationProgressModel applicationProgressModel = ((ApplicationProgressModel) result.data);
                if (StringUtils.isEmpty(applicationProgressModel)) return;
                List<ApplyBankReportInfo> data = applicationProgressModel.getData();
                // Clear, then setNewInstance replaces the list when data is non-empty; a null or
                // zero-size list instead shows tv_no_progress and hides ll_progress.
                adapter.getData().clear();
                if (!StringUtils.isEmpty(data) && data.size() > 0) {
                    ll_progress.setVisibility(View.VISIBLE);
                    tv_no_progress.setVisibility(View.GONE);
                    adapter.setNewInstance(data);
                } else {
                    ll_progress.setVisibility(View.GONE);
                    tv_no_progress.setVisibility(View.VISIBLE);
                }
                break;
            case 2://申请明细报告
                // A missing model or missing data returns quietly, so a tap can produce no screen
                // change at all.
                ApplyBankReportModel applyBankReportModel = ((ApplyBankReportModel) result.data);
                if (StringUtils.isEmpty(applyBankReportModel)) {
                    return;
                }
                ApplyBankReportInfo data1 = applyBankReportModel.getData();
                if (StringUtils.isEmpty(data1)) return;
                Intent intent = new Intent();
                intent.setClass(activity, ReportActivity.class);
                // putExtra accepts the object only because ApplyBankReportInfo is Serializable or
                // Parcelable; ReportActivity reads it under the key "applyBankReportInfo".
                intent.putExtra("applyBankReportInfo", data1);
                startActivity(intent);
                break;
        }
    }

}
