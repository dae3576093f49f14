/*
 * Represents one plot with its identity, dictionary references, location text, area, review state
 * and the products grown on it. Most values are text, including area and the status flags, while
 * is_select is the only int. Nested products are ProductDataModel objects, which are Serializable
 * too, so a plot with its product list can pass through Java serialization when the list
 * implementations allow it. Accessors pass values through unchanged, and areaCode is declared
 * after them.
 */
package com.brivotix.hnyl.model.plot;

import com.brivotix.hnyl.model.product.ProductDataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 地块实体类
 */
public class PlotDataInfo implements Serializable {


    /**
     * id : 1538603349652774914
     * corpId : 1387457001956780033
     * plotCode : P20220519000001
     * name : 柜式空气
     * dictIndustryId : 1
     * dictIndustryName : 种植业
     * dictPlotId : 1524328338165198850
     * dictPlotName : 水稻
     * area : 350
     * breedType : 喷灌
     * proveFileUrl : []
     * isUse : 0
     * checkStatus : 0
     * checkRemark : 地块上传失败
     * is_select : 0
     * productList : [{"lotNum":"0520","farmId":"1538603349511020544","productItemId":"1528415919014903810","productItemName":"中药材","id":"1538603350259806210","name":"白菊花大大","plotId":"1538603349652774914","plotCode":"P20220519000001","plotName":"柜式空气","breedDay":"180","liveTime":"3座","breedTime":"2022-05-19 07:31:00","breedType":"规模生产","restrictFlag":"0","breedUnit":"3","remaining":"2200","allRemaining":"3000","dictProductItemName":"中药材","dictProductItemIcon":"张三","farmName":"0520 中药材园区","enableHarvest":true,"dayAge":85}]
     * farmId : 1538603349511020544
     * farmName : 0520 中药材园区
     */

    public String id;
    public String corpId;
    public String plotCode;
    public String name;
    public String dictIndustryId;
    public String dictIndustryName;
    public String dictPlotId;
    public String dictPlotName;
    public String address;
    public String lnglat;
    /**
     * Stored as text; parse before arithmetic, for example "350" gives 350.0, and
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * non-numeric text.
     */
    public String area;
    public String breedType;
    public String proveFileUrl;
    public String isUse;
    /**
     * Text code; compare with "0".equals(checkStatus) style so a null value does not throw.
     */
    public String checkStatus;
    public String checkRemark;
    /**
     * The only int field, so it defaults to 0 and is compared numerically, unlike isUse and
     * checkStatus which need string comparison; setIs_select accepts any int with no range check.
     */
    public int is_select;
    public String plotImg;
    public String farmId;
    public String farmName;

    /**
     * 品种
     */
    public List<String> plotProductNames;
    /**
     * Null unless set. Each element carries its own plotId and plotCode, which can be matched
     * against this plot's id and plotCode, but nothing here keeps them in sync when either side
     * changes.
     */
    public List<ProductDataModel> productList;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBreedType() {
        return breedType;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getDictIndustryId() {
        return dictIndustryId;
    }

    public String getDictIndustryName() {
        return dictIndustryName;
    }

    public String getDictPlotId() {
        return dictPlotId;
    }

    public String getDictPlotName() {
        return dictPlotName;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getId() {
        return id;
    }

    public String getIsUse() {
        return isUse;
    }

    public int getIs_select() {
        return is_select;
    }

    public String getLnglat() {
        return lnglat;
    }

    public String getName() {
        return name;
    }

    public String getPlotCode() {
        return plotCode;
    }

    public String getPlotImg() {
        return plotImg;
    }

    /**
     * Returns the stored list reference, so callers sharing it see each other's changes.
     */
    public List<String> getPlotProductNames() {
        return plotProductNames;
    }

    public List<ProductDataModel> getProductList() {
        return productList;
    }

    public String getProveFileUrl() {
        return proveFileUrl;
    }

    /**
     * Setters store values as given, with no validation, trimming or null checks.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBreedType(String breedType) {
        this.breedType = breedType;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setDictIndustryId(String dictIndustryId) {
        this.dictIndustryId = dictIndustryId;
    }

    public void setDictIndustryName(String dictIndustryName) {
        this.dictIndustryName = dictIndustryName;
    }

    public void setDictPlotId(String dictPlotId) {
        this.dictPlotId = dictPlotId;
    }

    public void setDictPlotName(String dictPlotName) {
        this.dictPlotName = dictPlotName;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public void setLnglat(String lnglat) {
        this.lnglat = lnglat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlotCode(String plotCode) {
        this.plotCode = plotCode;
    }

    public void setPlotImg(String plotImg) {
        this.plotImg = plotImg;
    }

    public void setPlotProductNames(List<String> plotProductNames) {
        this.plotProductNames = plotProductNames;
    }

    public void setProductList(List<ProductDataModel> productList) {
        this.productList = productList;
    }

    public void setProveFileUrl(String proveFileUrl) {
        this.proveFileUrl = proveFileUrl;
    }
    /**
     * Ordinary instance field even though it is declared after the methods; getAreaCode and
     * setAreaCode above use it, and it is null until set.
     */
    public String areaCode;
}
