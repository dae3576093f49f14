/*
 * Loads the signed-in user's message records from the server into a RecyclerView that sits inside
 * a pull-to-refresh layout. initView wires up the views and installs the adapter with its empty
 * view. It then shows the loading indicator and calls loadMessages, and a pull-to-refresh makes
 * the same call. The activity is its own ResponseListener, so the first load and every refresh
 * both end in onResponse. That method clears both progress indicators before it looks at the
 * result, and only then replaces the adapter's rows.
 */
package com.brivotix.hnyl.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.mine.MessageRecordModel;

import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.ui.adapter.misc.MessageRecordAdapter;
import app.utils.StringUtils;

/**
 * 消息通知: the signed-in user's messages, newest first (the review results of certification, plots
 * and traces). Pull to refresh reloads them; with none the list shows the empty view 暂无消息.
 */
public class MessageRecordActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public MessageRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_record;
    }

    @Override
    public void initView() {
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout_list);
        mRecyclerView = (RecyclerView) findViewById(R.id.recy_activity);

        baseTitleTv.setText(R.string.message_title);
        baseBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows, so the empty view shows until onResponse hands it data
        // with setNewInstance.
        adapter = new MessageRecordAdapter(activity, null);
        adapter.setEmptyView(loadingDialog.createEmptyView(activity, 5));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
        // The loading indicator shown here is hidden in onResponse, whatever the outcome of the
        // request.
        showLoading();
        loadMessages();
    }

    public final void loadMessages() {
        // A GET request with tag 1 whose body is parsed into MessageRecordModel; this activity
        // receives the result in onResponse.
        HttpRequest.create(1, HttpMethod.Get, "https://api.example/prod-api/mobile/message/list", MessageRecordModel.class)
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Both indicators are cleared before the success check, so a failed request still stops
        // the spinner and leaves the rows already shown in place.
        hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        if (!result.success) {
            return;
        }
        MessageRecordModel model = (MessageRecordModel) result.data;
        if (!StringUtils.isEmpty(model)) {
            // setNewInstance replaces the whole list rather than appending, so after each refresh
            // the list holds only the latest rows.
            adapter.setNewInstance(model.getRows());
        }
    }
}
