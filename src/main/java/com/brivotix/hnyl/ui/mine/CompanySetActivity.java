/*
 * Shows and edits a company's name and service telephone. initView sets the title and, when the
 * launching intent carries a corpId, fetches that company. onResponse then fills the two inputs
 * and the certification label. The confirm button sends a PUT with the edited values when corpId
 * is set, or a POST search otherwise, and a successful PUT is followed by a new fetch. All replies
 * come back to onResponse through this activity as the ResponseListener. The number passed to
 * HttpRequest.create (1 search, 2 fetch, 3 update) is the requestId that onResponse uses to tell
 * the replies apart.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.login.CityListModel;
import com.brivotix.hnyl.model.mine.CompanyDataModel;
import com.brivotix.hnyl.model.mine.CompanyInfo;

import app.upgrade.ToastUtils;
import app.utils.StringUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业设置
 */
public class CompanySetActivity extends BaseActivity implements ResponseListener  {

    /**
     * These views are set by CompanySetActivity_ViewBinding and cleared again by its unbind.
     */
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public EditText etName;
    public TextView tv_company_real;
    public EditText etInputPhone;
    public TextView btnConfirm;
    public RelativeLayout rlSubmit;
    public View statusBar;

    /**
     * Company id from the launching intent. When it is null or empty, the screen never fetches,
     * and confirm searches instead of updating.
     */
    public String corpId;

    @Override
    public void initView() {
        baseTitleTv.setText("企业设置");
        //获取企业ID
        corpId = getIntent().getStringExtra("corpId");
        if (!StringUtils.isEmpty(corpId)) {
            loadCompany();
        }
    }

    /**
     * Click handler for the back image, the certification label and the confirm button. Handling
     * goes on only when isFastClick() returns true.
     */
    public void onViewClicked(View view) {
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_company_real:
                // The certification state comes from the stored preference "cropCheckStatus",
                // which defaults to "0". Codes "0" and "3" open RealCompanyActivity. Code "1"
                // shows an under-review toast, and "2" shows an already-certified toast. Any other
                // code leaves status at -1, which matches no case, so nothing happens.
                String cropCheckStatus =PrefsUtils.getString(activity,"cropCheckStatus","0");
                if(!StringUtils.isEmpty(cropCheckStatus)){
                    int status=-1;
                    switch (cropCheckStatus) {
                        case "0":
                            status=0;
                            break;
                        case "1":
                            status=2;
                            break;
                        case "2":
                            status=3;
                            break;
                        case "3":
                            status=1;
                            break;
                        default:
                            break;
                    }
                    switch (status){
                        case 0:
                        case 1:
                            ActivityLauncher.startActivity(activity, RealCompanyActivity.class);
                            break;
                        case 2:
                            ToastUtils.showToast("认证审核中");
                            break;
                        case 3:
                            ToastUtils.showToast("已认证");
                            break;
                    }
                }
                break;
            // With a corpId, confirm updates that company; without one, it searches by the typed
            // name and telephone.
            case R.id.btn_confirm:
                //企业名称
                String companyName = etName.getText().toString().trim().replace(" ", "");
                //联系电话
                String companyTel = etInputPhone.getText().toString().trim().replace(" ", "");
                if (!StringUtils.isEmpty(corpId)) {
                    submitCompany();
                } else {
                    searchCompanyList();
                }
                break;
        }
    }

    /**
     * The JSON body always carries "id". It adds "name" and "serviceTel" only when they are
     * non-empty after trimming and removing every space, so a blank input is left out rather than
     * sent empty. For example, a telephone typed as " 138 0013 8000 " is sent as "13800138000".
     */
    public final void submitCompany() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", "" + corpId);
        String companyName = etName.getText().toString().trim().replace(" ", "");
        if (!StringUtils.isEmpty(companyName)) {
            params.put("name", companyName);
        }
        String companyTel = etInputPhone.getText().toString().trim().replace(" ", "");
        if (!StringUtils.isEmpty(companyTel)) {
            params.put("serviceTel", companyTel);
        }
        String url= "https://api.backend.example/prod-api/mobile/corp/";
        HttpRequest.create(3, HttpMethod.Put, url, BaseDataModel.class)
                .isBindToLifecycle(false)
                .putJsonParams(gson.toJson(params))
                .execute(this);

    }

    /**
     * Sends a GET with corpId appended to the path. The reply comes to onResponse under request id
     * 2 and is decoded as CompanyDataModel.
     */
    public final void loadCompany() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", "" + corpId);
        String url = "https://api.backend.example/prod-api/mobile/corp/" + corpId;
        HttpRequest.create(2, HttpMethod.Get, url, CompanyDataModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }

    /**
     * Sends a form-style POST (putParams, not a JSON body) with only the non-empty name and
     * telephone, so the map is empty when both inputs are blank. Its request id 1 has no case in
     * onResponse, so that reply only hides the loading indicator.
     */
    public final void searchCompanyList() {
        showLoading();
        String companyName = etName.getText().toString().trim().replace(" ", "");
        String companyTel = etInputPhone.getText().toString().trim().replace(" ", "");
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(companyName)) {
            params.put("name", companyName);
        }
        if (!StringUtils.isEmpty(companyTel)) {
            params.put("serviceTel", companyTel);
        }
        String url = "https://api.backend.example/prod-api/api/user/db/list";
        HttpRequest.create(1, HttpMethod.Post, url, CityListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // The indicator is hidden before the success check, so a failed request does not leave it
        // showing.
        hideLoading();
        int requestType = (int) result.requestId;
        if (!result.success) {
            return;
        }
        switch (requestType) {
            case 2:
                // Each check returns early when StringUtils.isEmpty reports the model or its data
                // as empty, and the inputs keep their current text.
                CompanyDataModel dataModel = (CompanyDataModel) result.data;
                if (StringUtils.isEmpty(dataModel)) {
                    return;
                }
                CompanyInfo companyInfo = dataModel.getData();
                if (StringUtils.isEmpty(companyInfo)) {
                    return;
                }
                String companyName = companyInfo.getName();
                // Only non-empty server values replace existing text, so a blank name or telephone
                // keeps what the field already holds.
                if (!StringUtils.isEmpty(companyName)) {
                    etName.setText(companyName);
                }

                // The label maps the stored code one to one: "0" not certified, "1" under review,
                // "2" certified, "3" review failed. An unknown code leaves the label unchanged.
                // For example, a stored "3" reads review failed here, and a click on the label
                // then opens RealCompanyActivity.
                String cropCheckStatus =PrefsUtils.getString(activity,"cropCheckStatus","0");
                if(!StringUtils.isEmpty(cropCheckStatus)){
                    int status=-1;
                    switch (cropCheckStatus) {
                        case "0":
                            status=0;
                            break;
                        case "1":
                            status=1;
                            break;
                        case "2":
                            status=2;
                            break;
                        case "3":
                            status=3;
                            break;
                        default:
                            break;
                    }
                    switch (status){
                        case 0:
                            tv_company_real.setText("未认证");
                            break;
                        case 1:
                            tv_company_real.setText("审核中");
                            break;
                        case 2:
                            tv_company_real.setText("已认证");
                            break;
                        case 3:
                            tv_company_real.setText("审核失败");
                            break;
                    }
                }


                String companyTel = companyInfo.getServiceTel();
                if (!StringUtils.isEmpty(companyTel)) {
                    etInputPhone.setText(companyTel);
                }
                break;

            // After a successful update, the server message is shown. With an id present, the
            // company is fetched again so the inputs and the label show the saved state.
            case 3:
                BaseDataModel model = (BaseDataModel) result.data;
                if (StringUtils.isEmpty(model)) {
                    return;
                }
                ToastUtils.showToast("" + model.getMsg());

                if (!StringUtils.isEmpty(corpId)) {
                    loadCompany();
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_set;
    }
}
