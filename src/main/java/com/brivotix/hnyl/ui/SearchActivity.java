/*
 * A generic search screen, set up from a "search_bun" Bundle in the launching Intent that supplies
 * the search type, the response class and the hint. search() posts the typed key to requestUrl
 * with searchType as the request id and searchClass as the response type, and onResponse receives
 * the result on this listener. A search starts from the keyboard action, the search button, the
 * status view's retry, a RESULT_OK return for request 1025, or onNewIntent, each using the text in
 * the box. Every access to adapter here checks it for null first.
 */
package com.brivotix.hnyl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.CommonEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.data.request.HttpMethod;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.ActivityUtil;
import app.lunar.NetworkUtils;
import app.upgrade.StatusView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class SearchActivity<T extends BaseQuickAdapter> extends BaseActivity implements ResponseListener {

    public EditText mEtSearch;
    public RecyclerView mRecyclerView;
    public ImageView img_delete;
    public LinearLayout ll_wage_warning;

    //别人传递过来的值
    public int searchType;
    /**
     * Filled by an unchecked cast of the bundle's "search_class" value, so a wrong class surfaces
     * only when the response is parsed.
     */
    public Class<T> searchClass;
    public String searchHint;
    public BaseQuickAdapter adapter;
    public Bundle bundle;
    public String requestUrl;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(CommonEvent event) {
        if (StringUtils.isEmpty(event)) return;
    }

    public SearchActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        ActivityUtil.register(this);
        ActivityUtil.addActivity(this);
        // getBundleExtra gives null when "search_bun" is absent, so a launch without that bundle
        // fails on the next line.
        bundle = getIntent().getBundleExtra("search_bun");
        searchType = bundle.getInt("search_type", 0);
        searchClass = (Class<T>) bundle.getSerializable("search_class");
        searchHint = bundle.getString("search_hint");
        String id = bundle.getString("id");
        String searchTime = bundle.getString("searchTime");
        // The layout's own hint stays unless a non-empty one was passed in.
        if (!StringUtils.isEmpty(searchHint)) mEtSearch.setHint(searchHint);
        ll_wage_warning.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        initListeners();
        // If there is no network at start, the empty view is built with style 1, the same style
        // onResponse uses for an offline failure.
        if (!NetworkUtils.isNetworkConnected()) {
            //网络不可用
            View emptyView = loadingDialog.createEmptyView(activity, 1);
            if (adapter != null) adapter.addHeaderView(emptyView);
        }
        // Retry reuses the raw box text, without the trimming the search button applies; empty
        // text clears the list and prompts for input.
        loadingDialog.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View v) {
                String s = mEtSearch.getText().toString();
                if (!StringUtils.isEmpty(s)) {
                    search(s);
                } else {
                    if (adapter != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.show("请输入搜索内容");
                }
            }
        });
        // Any editor action searches, and true is returned even for empty text so the action
        // counts as handled either way.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String sea = mEtSearch.getText().toString();
                if (StringUtils.isEmpty(sea)) return true;
                search(sea);
                return true;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed before the length check, so "  " hides the clear icon and "
                // a" shows it.
                String replace = mEtSearch.getText().toString().replace(" ", "");
                if (replace.length() > 0) img_delete.setVisibility(View.VISIBLE);
                else img_delete.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called by the view binding for the back, clear and search views; when isFastClick() reports
     * false the click is dropped.
     */
    public void OnClick(View v) {
        if (!isFastClick()) return;
        switch (v.getId()) {
            case R.id.img_back_return://返回
                finish();
                break;
            case R.id.img_delete:
                mEtSearch.setText("");
                if (adapter != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_search://搜索
                // Trims and then strips every space, so " a b " is sent as "ab", while the
                // keyboard path would send " a b ".
                String searchStr = mEtSearch.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(searchStr)) {
                    if (adapter != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                search(searchStr);
                break;
        }
    }

    public final void initListeners() {
        if (adapter != null)
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!isFastClick()) return;
                }
            });
        if (adapter != null) adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFastClick()) return;
                switch (searchType) {
                    case 0:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * showLoading here is paired with hideLoading at the start of onResponse, for success and
     * failure alike.
     */
    public final void search(String key) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // Only types 0, 1 and 2 send a "key" parameter; any other type posts an empty map. key +
        // "" turns a null key into the text "null".
        if (searchType == 0 || searchType == 1 || searchType == 2) {
            params.put("key", key + "");
        }
        // searchType is also the request type, and it comes back as result.requestId in onResponse.
        HttpRequest.create(searchType, HttpMethod.Post, requestUrl,
                searchClass)
                .putParams(params)
                .execute(this);
    }

    /**
     * On failure, an empty view is added as a header: style 1 when offline, otherwise style 2.
     */
    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        if (!result.success) {
            if (!NetworkUtils.isNetworkConnected()) {
                View emptyView = loadingDialog.createEmptyView(activity, 1);
                if (adapter != null) adapter.addHeaderView(emptyView);
                return;
            }
            View emptyView = loadingDialog.createEmptyView(activity, 2);
            if (adapter != null) adapter.addHeaderView(emptyView);
        } else {
            if (adapter != null) adapter.getData().clear();
            ((Integer) result.requestId).intValue();
        }
    }

    /**
     * Static forwarders that give other code access to the instance's searchType, search and
     * adapter.
     */
    public static int getSearchType(SearchActivity activity) {
        return activity.searchType;
    }

    public static void doSearch(SearchActivity activity, String key) {
        activity.search(key);
    }

    public static BaseQuickAdapter getAdapter(SearchActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A RESULT_OK return for request 1025 repeats the search with the box's current text;
            // any other result does nothing.
            case 1025:
                if (resultCode != RESULT_OK) return;
                String key = mEtSearch.getText().toString();
                if (StringUtils.isEmpty(key)) return;
                search(key);
                break;
            default:
                break;
        }
    }

    /**
     * The new intent's extras are not read; only text already in the box is searched again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String key = mEtSearch.getText().toString();
        if (StringUtils.isEmpty(key)) return;
        search(key);
    }
}
