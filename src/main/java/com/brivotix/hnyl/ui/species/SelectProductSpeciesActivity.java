/*
 * Lets the user pick a product species for the stored farm. searchProducts sends the farm id, plus
 * a name keyword when the box has text, and onResponse fills three sections from the reply: past
 * search terms, hot products and other matches. Tapping a hot or matched product that has a
 * non-empty name and breed type returns its details to the caller with result code 1003 and closes
 * the screen. Tapping a history tag only copies the term into the search box. Clearing history
 * sends a second request, and a successful reply starts a new search. Both requests report to
 * onResponse, which tells them apart by the request tag.
 */
package com.brivotix.hnyl.ui.species;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.product.ProductItemData;
import com.brivotix.hnyl.model.product.SelectProductModel;

import app.adapter2.ProductTagAdapter;
import app.adapter2.SelectProductAdapter;
import app.adapter2.StringTagAdapter;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.data.request.HttpMethod;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.NetworkUtils;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.upgrade.StatusView;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

// 选择产品种类
public class SelectProductSpeciesActivity extends BaseActivity implements ResponseListener {
    /**
     * These view references are assigned by SelectProductSpeciesActivity_ViewBinding and set back
     * to null by its unbind, so activity code must not read them after bindings are cleared.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public EditText etInputSearch;
    public ImageView imgDelete;
    public TextView tvSearch;
    public ImageView imgDeleteHistory;
    public RecyclerView rvHistory;
    public LinearLayout llHistorySearch;
    public RecyclerView rvHot;
    public LinearLayout llHotSearch;
    /**
     * ll_other wraps the matched-product list and ll_no_product is the panel shown in its place; a
     * search response that carries data leaves exactly one of the two visible.
     */
    public LinearLayout ll_other;
    public LinearLayout ll_no_product;
    public TextView tv_add_products;
    public RecyclerView rvProduct;

    /**
     * The adapters start with null data and are refilled through setNewInstance on each search
     * response. The click handlers read each adapter's current data by position.
     */
    public StringTagAdapter historyAdapter;
    public ProductTagAdapter hotAdapter;
    public SelectProductAdapter productAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_product_species;
    }

    /**
     * Builds the three lists, the offline empty view, the search-box listeners and the item
     * clicks, then runs the first search. With an empty box, that search sends only farmId.
     */
    @Override
    public void initView() {
        baseTitleTv.setText("选择产品种类");

        historyAdapter = new StringTagAdapter(activity, null);
        hotAdapter = new ProductTagAdapter(activity, null);
        productAdapter = new SelectProductAdapter(activity, null);
        // History and hot tags are laid out four per row, while matched products form a single
        // vertical list.
        rvHistory.setLayoutManager(new GridLayoutManager(activity, 4));
        rvHot.setLayoutManager(new GridLayoutManager(activity, 4));
        rvProduct.setLayoutManager(new LinearLayoutManager(activity));
        rvHistory.setAdapter(historyAdapter);
        rvHot.setAdapter(hotAdapter);
        rvProduct.setAdapter(productAdapter);

        // Connectivity is checked only once, here. The retry listener set below opens the manual
        // fill-out screen instead of repeating the search.
        if (!NetworkUtils.isNetworkConnected()) {
            //无网络时显示的空布局
            View emptyView = loadingDialog.createEmptyView(activity, 1);
            if (productAdapter != null) {
                productAdapter.setEmptyView(emptyView);
            }
        }
        loadingDialog.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View view) {
                //无网络-->填写品名页面
                ActivityLauncher.startActivity(activity, SpeciesFillOutActivity.class);
            }
        });
        //点击搜索监听
        etInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action with non-empty text starts a search, and returning true
                // consumes the action even when nothing is searched.
                String inputSearch = etInputSearch.getText().toString();
                if (!StringUtils.isEmpty(inputSearch)) {
                    //搜索产品品名
                    searchProducts();
                }
                return true;
            }
        });
        etInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before the length test, so a box holding only spaces keeps
                // the clear button hidden.
                String content = etInputSearch.getText().toString().replace(" ", "");
                if (content.length() > 0) {
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });
        setItemClickListeners();
        searchProducts();
    }

    /**
     * Receives clicks from the five views wired in the binding class. The click is dropped
     * whenever isFastClick returns false.
     */
    public void onViewClicked(View view) {
        if (!isFastClick()) {//点击过快，拦截这次点击事件，不执行下面的代码
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_delete:
                //清除搜索关键字
                etInputSearch.setText("");
                searchProducts();
                break;
            case R.id.tv_search:
                // This is the same normalisation that searchProducts applies, so the button acts
                // only when the query it would send is non-empty.
                String inputSearch = etInputSearch.getText().toString().trim().replace(" ", "");
                if (!StringUtils.isEmpty(inputSearch)) {
                    searchProducts();
                }
                break;
            case R.id.img_delete_history:
                //清除历史记录
                clearSearchHistory();
                break;
            case R.id.tv_add_products:
                //填写品种
                ActivityLauncher.startActivity(activity, SpeciesFillOutActivity.class);
                break;
        }
    }

    //清除历史搜索记录
    public final void clearSearchHistory() {
        HashMap<String, String> params = new HashMap<>();
        ((RequestBuilder) HttpRequest.create(2, HttpMethod.Get,
                "https://api.example/prod-api/mobile/dictProductItem/clearHistory", BaseDataModel.class)
                .putParams(params))
                .execute(this);
    }

    //按照搜索关键字，查询产品
    public final void searchProducts() {
        // onResponse hides this loading state on its first line, so failed replies clear it too.
        showLoading();
        String inputSearch = etInputSearch.getText().toString().trim().replace(" ", "");
        HashMap<String, String> params = new HashMap<>();
        // The "" + prefix turns a null preference into the text "null" instead of a null map
        // value.
        params.put("farmId", "" + PrefsUtils.getString(activity, "farmId"));
        // Trimming and removing spaces means the input " fish pond " is sent as name=fishpond;
        // when no keyword remains, "name" is not sent at all.
        if (!StringUtils.isEmpty(inputSearch)) {
            params.put("name", "" + inputSearch);
        }
        ((RequestBuilder) HttpRequest.create(1, HttpMethod.Get,
                "https://api.example/prod-api/mobile/dictProductItem/selectProduct", SelectProductModel.class)
                .putParams(params))
                .execute(this);
    }

    public final void setItemClickListeners() {
        //历史条目点击监听
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history tag only fills the search box. The search waits for the search
                // key or the search button.
                String historyName = (String) historyAdapter.getData().get(position);
                if (!StringUtils.isEmpty(historyName)) {
                    //搜索输入框显示关键字
                    etInputSearch.setText(historyName);
                }
            }
        });
        //常见产品点击监听
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A product with an empty name is ignored without feedback. An empty breed type
                // shows a toast and keeps the screen open for another choice.
                ProductItemData product = (ProductItemData) hotAdapter.getData().get(position);
                if (!StringUtils.isEmpty(product)) {
                    String productName = product.getName();
                    String productItemId = product.getId();
                    String breedType = product.getBreedType();
                    String breedUnit = product.getBreedUnit();
                    if (!StringUtils.isEmpty(productName)) {
                        if (!StringUtils.isEmpty(breedType)) {
                            Intent intent = new Intent();//创建Intent对象
                            intent.putExtra("productItemId", productItemId);
                            intent.putExtra("productName", productName);
                            intent.putExtra("breedType", breedType);
                            intent.putExtra("breedUnit", breedUnit);
                            // The caller receives result code 1003 with the extras productItemId,
                            // productName, breedType and breedUnit; the id and unit are passed
                            // even when empty.
                            setResult(1003, intent);
                            finish();
                        } else {
                            ToastUtils.showToast("种养类型错误，请重新选择");
                        }
                    }
                }
            }
        });
        //搜索的产品点击监听
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The matched-product list follows the same selection rules and returns the same
                // extras as the hot list.
                ProductItemData product = (ProductItemData) productAdapter.getData().get(position);
                if (!StringUtils.isEmpty(product)) {
                    String productName = product.getName();
                    String productItemId = product.getId();
                    String breedType = product.getBreedType();
                    String breedUnit = product.getBreedUnit();
                    if (!StringUtils.isEmpty(productName)) {
                        if (!StringUtils.isEmpty(breedType)) {
                            Intent intent = new Intent();//创建Intent对象
                            intent.putExtra("productItemId", productItemId);
                            intent.putExtra("productName", productName);
                            intent.putExtra("breedType", breedType);
                            intent.putExtra("breedUnit", breedUnit);
                            setResult(1003, intent);
                            finish();
                        } else {
                            ToastUtils.showToast("种养类型错误，请重新选择");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        // The request tag passed to HttpRequest.create comes back as result.requestId: 1 is the product
        // search, 2 is clearing history. New requests need a tag not used here.
        int type = (int) result.requestId;
        // A failed reply leaves every section as it was, so the previous results stay on screen.
        if (!result.success) {
            return;
        }
        switch (type) {
            case 1://查询的产品种类
                SelectProductModel selectProductModel = (SelectProductModel) result.data;
                if (!StringUtils.isEmpty(selectProductModel)) {
                    SelectProductModel.DataBean data = selectProductModel.getData();
                    if (!StringUtils.isEmpty(data)) {
                        List<String> history = data.getHistory();//历史搜索
                        List<ProductItemData> hot = data.getHot();//热门产品
                        List<ProductItemData> other = data.getOther();//其他产品
                        // A section is shown only when its list passes the emptiness check and has
                        // at least one entry. Otherwise the section is hidden and its adapter
                        // keeps its old data.
                        if (!StringUtils.isEmpty(history)) {
                            if (history.size() > 0) {
                                llHistorySearch.setVisibility(View.VISIBLE);
                                historyAdapter.setNewInstance(history);
                            } else {
                                llHistorySearch.setVisibility(View.GONE);
                            }
                        } else {
                            llHistorySearch.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(hot)) {
                            if (hot.size() > 0) {
                                llHotSearch.setVisibility(View.VISIBLE);
                                hotAdapter.setNewInstance(hot);
                            } else {
                                llHotSearch.setVisibility(View.GONE);
                            }
                        } else {
                            llHotSearch.setVisibility(View.GONE);
                        }
                        // With no matches, the no-product panel replaces the match list, and the
                        // history section is hidden as well, even if it was shown just above.
                        if (!StringUtils.isEmpty(other)) {
                            if (other.size() > 0) {
                                ll_other.setVisibility(View.VISIBLE);
                                ll_no_product.setVisibility(View.GONE);
                                productAdapter.setNewInstance(other);
                            } else {
                                llHistorySearch.setVisibility(View.GONE);
                                ll_other.setVisibility(View.GONE);
                                ll_no_product.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llHistorySearch.setVisibility(View.GONE);
                            ll_other.setVisibility(View.GONE);
                            ll_no_product.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2:
                // A successful clear runs the search again so that every section reflects the
                // server's current data.
                BaseDataModel baseDataModel = (BaseDataModel) result.data;
                if (!StringUtils.isEmpty(baseDataModel)) {
                    //查询产品
                    searchProducts();
                }
                break;
        }
    }
}
