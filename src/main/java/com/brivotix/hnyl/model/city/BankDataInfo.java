/*
 * Describes one financial product as String fields with plain getters and setters. It is
 * Serializable, so it can be serialized on its own or inside ApplyBankReportInfo. Every value,
 * including the numeric-looking interest rate, loan limit and term, is stored as text, so any
 * calculation must parse it first and handle null or non-numeric values. The class adds no
 * validation, defaults or derived values; a field that is never set stays null.
 */
package com.brivotix.hnyl.model.city;

import java.io.Serializable;

/**
 * 数据描述:金融产品
 */
public class BankDataInfo implements Serializable {

    public String areaCode;//区域
    public String bankFullName;//银行全称
    public String bankName;//银行简称
    /**
     * bankProductId, id, productNo and uuid are four separate identifier fields, and nothing here
     * links them or checks that they agree.
     */
    public String bankProductId;//银行产品id
    /**
     * Holds whatever text the source supplies for the code picture; the class does not load or
     * check it.
     */
    public String codePic;//二维码图片
    public String content;
    public String createBy;
    public String createTime;
    /**
     * The delete flag is plain text, so callers decide which values count as deleted.
     */
    public String delFlag;
    public String id;
    /**
     * Text, not a number: a value must be parsed before it can be compared or used in arithmetic.
     */
    public String interestRate;//利率
    /**
     * jumpType and jumpUrl are stored independently; nothing here requires a URL when a type is
     * set.
     */
    public String jumpType;
    public String jumpUrl;
    public String linkMan;//联系人
    public String linkPhone;
    /**
     * Text like the interest rate, so limits are compared only after parsing.
     */
    public String loanUpperLimit;//贷款上限
    /**
     * needCode is a String, so callers compare its text rather than test a boolean.
     */
    public String needCode;
    /**
     * Raw JSON text describing the permitted regions; it is not parsed in this class.
     */
    public String permitRegionJson;//地区
    public String permitYear;
    public String productDesc;
    public String productHeadPic;
    public String productLogo;
    public String productName;
    public String productNo;
    public String repayMethod;
    public String status;
    /**
     * termMonth and permitYear are stored as text, so durations need parsing before use.
     */
    public String termMonth;
    public String updateBy;
    /**
     * createTime and updateTime are plain text with no format enforced here.
     */
    public String updateTime;
    public String uuid;

    public String getAreaCode() {
        return areaCode;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankProductId() {
        return bankProductId;
    }

    public String getCodePic() {
        return codePic;
    }

    public String getContent() {
        return content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getLoanUpperLimit() {
        return loanUpperLimit;
    }

    public String getNeedCode() {
        return needCode;
    }

    public String getPermitRegionJson() {
        return permitRegionJson;
    }

    public String getPermitYear() {
        return permitYear;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductHeadPic() {
        return productHeadPic;
    }

    public String getProductLogo() {
        return productLogo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getRepayMethod() {
        return repayMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getTermMonth() {
        return termMonth;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Setters store values as given, with no trimming, parsing or null checks.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBankFullName(String bankFullName) {
        this.bankFullName = bankFullName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankProductId(String bankProductId) {
        this.bankProductId = bankProductId;
    }

    public void setCodePic(String codePic) {
        this.codePic = codePic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setLoanUpperLimit(String loanUpperLimit) {
        this.loanUpperLimit = loanUpperLimit;
    }

    public void setNeedCode(String needCode) {
        this.needCode = needCode;
    }

    public void setPermitRegionJson(String permitRegionJson) {
        this.permitRegionJson = permitRegionJson;
    }

    public void setPermitYear(String permitYear) {
        this.permitYear = permitYear;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductHeadPic(String productHeadPic) {
        this.productHeadPic = productHeadPic;
    }

    public void setProductLogo(String productLogo) {
        this.productLogo = productLogo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setRepayMethod(String repayMethod) {
        this.repayMethod = repayMethod;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTermMonth(String termMonth) {
        this.termMonth = termMonth;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
