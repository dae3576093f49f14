/*
 * Holds one push notification record as plain String fields with matching getters and setters. The
 * class has no constructor of its own and no validation, so an unset field stays null. Because the
 * fields are public, direct access and the accessors read and change the same state. No method
 * here converts or checks values, so callers parse any flag, time or JSON text themselves.
 */
package com.brivotix.hnyl.model;

public class PushJumpModel {

    /**
     * Kept as raw JSON text; nothing in this class parses it.
     */
    public String bizParamJson;
    public String bizTableId;
    public String bizType;
    public String cid;
    public String content;
    public String id;
    /**
     * A String rather than a boolean, so callers compare text to decide whether the notice was
     * read.
     */
    public String isRead;
    public String noticeObject;
    public String noticeType;
    public String pushCode;
    public String pushMsg;
    /**
     * readTime and sendTime are plain text, so ordering or date arithmetic needs parsing by the
     * caller.
     */
    public String readTime;
    public String sendTime;
    public String status;
    public String subType;
    public String title;
    public String userName;
    public String userPhone;

    public String getBizParamJson() {
        return bizParamJson;
    }

    public String getBizTableId() {
        return bizTableId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getNoticeObject() {
        return noticeObject;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getPushCode() {
        return pushCode;
    }

    public String getPushMsg() {
        return pushMsg;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Setters store the value as given, null included, with no trimming or checks.
     */
    public void setBizParamJson(String bizParamJson) {
        this.bizParamJson = bizParamJson;
    }

    public void setBizTableId(String bizTableId) {
        this.bizTableId = bizTableId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setNoticeObject(String noticeObject) {
        this.noticeObject = noticeObject;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
