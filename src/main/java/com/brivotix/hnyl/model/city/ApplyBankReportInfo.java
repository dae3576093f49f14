/*
 * Holds one financial product application as String fields plus the applied-for product as a
 * nested BankDataInfo. It is Serializable, and because BankDataInfo is Serializable too, the whole
 * record including the product can be serialized together. All accessors are plain field reads and
 * writes with no validation, so unset fields stay null and callers interpret the status and flag
 * strings themselves.
 */
package com.brivotix.hnyl.model.city;

import java.io.Serializable;

/**
 * 金融产品申请记录
 */
public class ApplyBankReportInfo implements Serializable {

    public String applyName;
    /**
     * The flag fields corpFlag, deviceFlag, plotFlag, productFlag and tradingFlag are Strings, so
     * callers compare text rather than booleans.
     */
    public String corpFlag;
    public String createTime;
    public String deviceFlag;
    public String fileUrl;
    /**
     * firstStatus and status are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    public String firstStatus;
    public String id;
    public String opinion;
    public String phone;
    public String plotFlag;
    /**
     * Holds the full product object, while productId keeps an identifier as text; the class does
     * not check that the two agree.
     */
    public BankDataInfo product;
    public String productFlag;
    public String productId;
    public String status;
    public String tradingFlag;

    public String getApplyName() {
        return applyName;
    }

    public String getCorpFlag() {
        return corpFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceFlag() {
        return deviceFlag;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFirstStatus() {
        return firstStatus;
    }

    public String getId() {
        return id;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlotFlag() {
        return plotFlag;
    }

    /**
     * Returns the nested object itself, so changes made through it affect this record.
     */
    public BankDataInfo getProduct() {
        return product;
    }

    public String getProductFlag() {
        return productFlag;
    }

    public String getProductId() {
        return productId;
    }

    public String getStatus() {
        return status;
    }

    public String getTradingFlag() {
        return tradingFlag;
    }

    /**
     * Setters assign the value directly, null included.
     */
    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setCorpFlag(String corpFlag) {
        this.corpFlag = corpFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceFlag(String deviceFlag) {
        this.deviceFlag = deviceFlag;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFirstStatus(String firstStatus) {
        this.firstStatus = firstStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlotFlag(String plotFlag) {
        this.plotFlag = plotFlag;
    }

    public void setProduct(BankDataInfo product) {
        this.product = product;
    }

    public void setProductFlag(String productFlag) {
        this.productFlag = productFlag;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTradingFlag(String tradingFlag) {
        this.tradingFlag = tradingFlag;
    }
}
