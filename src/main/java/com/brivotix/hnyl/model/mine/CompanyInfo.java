/*
 * Holds one enterprise certification record as a mutable bean: every field is public and also has
 * a getter and setter that read or assign it directly, so field access and accessor calls always
 * see the same value. All codes, including type, review status, join status and the deletion flag,
 * are kept as strings, so checks compare text rather than numbers. The nested ParamsBean wraps two
 * further bean types that declare no fields.
 */
package com.brivotix.hnyl.model.mine;

/**
 * 企业认证详情模型
 */

public class CompanyInfo {


    /**
     * id : uuid
     * name : 企业名称
     * type : 企业类型  1：资源供给方 2：资源需求方
     * businessLicenseImg : 营业执照照片地址
     * identityCardFront : 身份证正面
     * identityCardVerso : 身份证反面
     * submitPerson : 提交的经办人
     * submitTime : 提交时间
     * checkStatus : 审核状态 0：待审核 1：审核通过 2：审核未通过
     * checkRemark : 审核备注说明
     * createTime : 创建时间
     * updateTime : 修改时间
     * createBy : 创建人
     * updateBy : 更新人
     * delFlag : 0未删除 1已删除 2禁用
     * serviceTel : 服务电话
     * companyProfile : 企业简介
     * sysUserId : 归属用户id
     * areaCode : 地区编码
     * authStatus : 申请加入认证状态 0不展示 1待审核 2送审成功 3送审失败，默认 0
     * industryId : 所属行业id
     * params : {"property1":{},"property2":{}}
     * qrCodeImg : 企业二维码图片路径（企业微信二维码）
     * qrCode : 企业二维码地址
     */

    public String id;
    public String name;
    /**
     * Kept as text, so test with "1".equals(type) rather than parsing; that form also avoids a
     * NullPointerException when type is null, and null or any unlisted string matches neither
     * role.
     */
    public String type;
    public String businessLicenseImg;
    public String identityCardFront;
    public String identityCardVerso;
    public String submitPerson;
    public String submitTime;
    /**
     * Text code that stays null on a new object; null matches none of the review codes, so callers
     * should handle it apart from a pending "0" instead of treating it as any one state.
     */
    public String checkStatus;
    public String checkRemark;
    public String createTime;
    public String updateTime;
    public String createBy;
    public String updateBy;
    /**
     * Three values are possible here, so a check only for "1" treats a disabled record ("2") as
     * live; compare with each code explicitly.
     */
    public String delFlag;//企业认证删除标志
    public String serviceTel;
    public String companyProfile;
    public String sysUserId;
    public String areaCode;
    /**
     * The documented default of "0" is not applied in this class: a new object leaves the field
     * null until it is set, and it is never linked to checkStatus.
     */
    public String authStatus;
    public String industryId;
    /**
     * Null until set; getParams() does not create one, so callers must null-check before reaching
     * property1 or property2.
     */
    public ParamsBean params;
    public String qrCodeImg;
    public String qrCode;

    /**
     * Accessors from here on simply return or assign their field with no copying, checks or
     * defaults, so a value written straight into the public field is exactly what the getter
     * returns.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCompanyProfile() {
        return companyProfile;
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

    public String getIdentityCardFront() {
        return identityCardFront;
    }

    public String getIdentityCardVerso() {
        return identityCardVerso;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getName() {
        return name;
    }

    public ParamsBean getParams() {
        return params;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getSubmitPerson() {
        return submitPerson;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public String getType() {
        return type;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters accept null and any string; codes and formats are not validated, so an unknown
     * status value is stored unchanged.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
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

    public void setIdentityCardFront(String identityCardFront) {
        this.identityCardFront = identityCardFront;
    }

    public void setIdentityCardVerso(String identityCardVerso) {
        this.identityCardVerso = identityCardVerso;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public void setSubmitPerson(String submitPerson) {
        this.submitPerson = submitPerson;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static nested, so it can be created without a CompanyInfo instance; both of its members are
     * beans with no fields, so only whether each is present or null carries meaning.
     */
    public static class ParamsBean {
        /**
         * property1 : {}
         * property2 : {}
         */

        public Property1Bean property1;
        public Property2Bean property2;

        public Property1Bean getProperty1() {
            return property1;
        }

        public Property2Bean getProperty2() {
            return property2;
        }

        public void setProperty1(Property1Bean property1) {
            this.property1 = property1;
        }

        public void setProperty2(Property2Bean property2) {
            this.property2 = property2;
        }

        /**
         * Declares no fields, so an instance carries no values of its own.
         */
        public static class Property1Bean {
        }

        public static class Property2Bean {
        }
    }
}
