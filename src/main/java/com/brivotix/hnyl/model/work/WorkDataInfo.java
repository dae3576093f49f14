/*
 * Holds one farm-work record as it was received: when and by whom the work was done, its type
 * name, a remark, the names of linked product items and the linked assets. Values are kept as the
 * server's text or lists, with no parsing or checks. Each public field also has a getter and a
 * setter.
 */
package com.brivotix.hnyl.model.work;

import java.util.List;

/**
 * Work record; isAssets "1" when assetsList holds linked assets.
 */
public class WorkDataInfo {

    public String operateTime;
    public String dictWorkName;
    public String operateBy;
    /**
     * This is a text flag, not a boolean, so compare it with "1" using equals, not ==.
     */
    public String isAssets;
    public List<AssetsListModel> assetsList;
    public String remark;
    public List<String> productItemNames;
    /**
     * The only primitive field: it starts as false and can never be null, unlike every other field
     * here.
     */
    public boolean display;

    public String getOperateTime() {
        return operateTime;
    }

    public String getDictWorkName() {
        return dictWorkName;
    }

    public String getOperateBy() {
        return operateBy;
    }

    public String getIsAssets() {
        return isAssets;
    }

    public List<AssetsListModel> getAssetsList() {
        return assetsList;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getProductItemNames() {
        return productItemNames;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setDictWorkName(String dictWorkName) {
        this.dictWorkName = dictWorkName;
    }

    public void setOperateBy(String operateBy) {
        this.operateBy = operateBy;
    }

    public void setIsAssets(String isAssets) {
        this.isAssets = isAssets;
    }

    public void setAssetsList(List<AssetsListModel> assetsList) {
        this.assetsList = assetsList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setProductItemNames(List<String> productItemNames) {
        this.productItemNames = productItemNames;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }
}
